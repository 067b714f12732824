package app.edit;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class ShapeFactory {
    public abstract ShapeFeatures createFeatures(float scaleX, float scaleY, float rotation, float skewX, boolean offsetX, boolean offsetY);

    /**
     * Ties a point on the shape to the handler that drags it.
     */
    public static final class ControlPoint {
        public TouchHandler controller;
        public PointF point;

        public ControlPoint(PointF pointF, TouchHandler touchHandler) {
            Intrinsics.checkNotNullParameter(pointF, "point");
            Intrinsics.checkNotNullParameter(touchHandler, "controller");

            this.point = pointF;
            this.controller = touchHandler;
        }

        public final TouchHandler getController() {
            return this.controller;
        }

        public final PointF getPoint() {
            return this.point;
        }
    }

    public static final class ShapeFeatures {
        public ArrayList<ControlPoint> controlPoints;
        public Path path;

        public ShapeFeatures(Path path2, ArrayList<ControlPoint> arrayList) {
            Intrinsics.checkNotNullParameter(path2, "path");
            Intrinsics.checkNotNullParameter(arrayList, "controlPointList");

            this.path = path2;
            this.controlPoints = arrayList;
        }

        public final ArrayList<ControlPoint> getControlPoints() {
            return this.controlPoints;
        }

        public final Path getPath() {
            return this.path;
        }
    }

    /**
     * Default-argument bridge: each set bit in i replaces that argument, scale 1 and rotation,
     * skew and both flags 0 or false. For example, i = 3 resets only both scales to 1.
     */
    public static ShapeFeatures createFeatures$default(ShapeFactory shapeFactory, float f, float f2, float f3, float f4, boolean z, boolean z2, int i, Object obj) {
        if (obj == null) {
            if ((i & 1) != 0) {
                f = 1.0f;
            }
            if ((i & 2) != 0) {
                f2 = 1.0f;
            }
            if ((i & 4) != 0) {
                f3 = 0.0f;
            }
            if ((i & 8) != 0) {
                f4 = 0.0f;
            }
            if ((i & 16) != 0) {
                z = false;
            }
            if ((i & 32) != 0) {
                z2 = false;
            }
            return shapeFactory.createFeatures(f, f2, f3, f4, z, z2);
        }
        // Reached only when a non-null marker is passed.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createFeatures");
    }
}
