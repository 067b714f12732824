/*
 * Represents one free-form shape of a CustomLayout as a closed path through its points, scaled to
 * a requested size. createFeatures builds the path from the normalized points. It fits the path
 * with the same scale that the parent layout's normalized width and height receive, so the shapes
 * of one layout keep their relative positions.
 */
package app.collage.layout.custom;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.edit.ShapeFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CustomShape extends ShapeFactory {
   public CustomLayout layout;
   /**
    * Normalized coordinates in drawing order. The list passed to the constructor is stored as the
    * same reference.
    */
   public final List<PointF> points;

   public CustomShape(CustomLayout layout, List<? extends PointF> points) {
      super();
      Intrinsics.checkNotNullParameter(layout, "layout");
      Intrinsics.checkNotNullParameter(points, "points");
      this.layout = layout;
      this.points = (List<PointF>)points;
   }

   /**
    * offset, cornerRadius and both flags are ignored, and no anchor points are produced.
    */
   @Override
   public ShapeFeatures createFeatures(float width, float height, float offset, float cornerRadius, boolean useAdjusted, boolean withHandles) {
      ArrayList anchorPoints = new ArrayList();
      Path scaledPath = this.buildPath();
      RectF srcRect = new RectF();
      scaledPath.computeBounds(srcRect, true);
      // maps the normalized layout bounds onto the target size
      Matrix layoutMatrix = new Matrix();
      // For layout scale 1 by 0.5 drawn into 200x200, the scale is 200 and the content shifts down
      // by 50. Shape bounds 0,0,0.5,0.5 therefore map to 0,50,100,150.
      layoutMatrix.setRectToRect(new RectF(0.0F, 0.0F, this.layout.getScaleX(), this.layout.getScaleY()), new RectF(0.0F, 0.0F, width, height), Matrix.ScaleToFit.CENTER);
      RectF layoutRect = new RectF();
      layoutMatrix.mapRect(layoutRect, srcRect);
      Matrix shapeMatrix = new Matrix();
      // Fitting the path's own bounds onto that mapped rectangle places the shape where the layout
      // mapping puts it, at the same uniform scale.
      shapeMatrix.setRectToRect(srcRect, layoutRect, Matrix.ScaleToFit.CENTER);
      Path path = new Path();
      scaledPath.transform(shapeMatrix, path);
      return new ShapeFeatures(path, anchorPoints);
   }

   public final Path buildPath() {
      Path shapePath = new Path();
      PointF centerPoint = new PointF();
      int size = this.points.size();
      int i = 0;
      if (i < size) {
         do {
            int index = i++;
            if (index == 0) {
               shapePath.moveTo(this.points.get(index).x, this.points.get(index).y);
            } else {
               // the previous point serves as control point
               shapePath.quadTo(centerPoint.x, centerPoint.y, this.points.get(index).x, this.points.get(index).y);
            }

            // The stored point becomes the next segment's control point. Because that equals the
            // segment's start, each segment comes out straight.
            centerPoint = this.points.get(index);
         } while(i < size);
      }

      // close adds the last edge back to the first point. With an empty point list the path stays
      // empty.
      shapePath.close();
      return shapePath;
   }
}
