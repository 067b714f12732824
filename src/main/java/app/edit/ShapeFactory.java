/*
 * Defines an abstract factory that builds a shape's path together with its draggable control
 * points. A ControlPoint pairs a PointF with the TouchHandler that draws, hit-tests and drags it.
 * A ShapeFeatures bundles the path with those points. The static bridge fills omitted
 * createFeatures arguments from a bit mask and then calls the factory.
 */
package app.edit;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class ShapeFactory {
    /**
     * Size, offset and corner radius shape the path. The two flags select an adjusted form and
     * whether control points carry handles.
     */
    public abstract ShapeFeatures createFeatures(float width, float height, float offset, float cornerRadius, boolean useAdjusted, boolean withHandles);

    public static final class ControlPoint {
        public TouchHandler controller;
        public PointF point;

        public ControlPoint(PointF point, TouchHandler controller) {
            Intrinsics.checkNotNullParameter(point, "point");
            Intrinsics.checkNotNullParameter(controller, "controller");

            // The point is stored by reference, so a handler that drags it changes the same PointF
            // that getPoint returns.
            this.point = point;
            this.controller = controller;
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

        public ShapeFeatures(Path path, ArrayList<ControlPoint> controlPoints) {
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(controlPoints, "controlPointList");

            this.path = path;
            this.controlPoints = controlPoints;
        }

        /**
         * Returns the stored list itself, so callers that add to it change these features.
         */
        public final ArrayList<ControlPoint> getControlPoints() {
            return this.controlPoints;
        }

        public final Path getPath() {
            return this.path;
        }
    }

    /**
     * Default-argument bridge: each set bit in mask replaces that argument, width and height 1
     * and offset, corner radius and both flags 0 or false. For example, mask = 3 resets only the
     * width and height to 1.
     */
    public static ShapeFeatures createFeatures$default(ShapeFactory shapeFactory, float width, float height, float offset, float cornerRadius, boolean useAdjusted, boolean withHandles, int mask, Object marker) {
        // Only a null marker is accepted. As another example, mask 48 forces both flags to false
        // and keeps the four sizes.
        if (marker == null) {
            if ((mask & 1) != 0) {
                width = 1.0f;
            }
            if ((mask & 2) != 0) {
                height = 1.0f;
            }
            if ((mask & 4) != 0) {
                offset = 0.0f;
            }
            if ((mask & 8) != 0) {
                cornerRadius = 0.0f;
            }
            if ((mask & 16) != 0) {
                useAdjusted = false;
            }
            if ((mask & 32) != 0) {
                withHandles = false;
            }
            return shapeFactory.createFeatures(width, height, offset, cornerRadius, useAdjusted, withHandles);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createFeatures");
    }
}
