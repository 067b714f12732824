/*
 * Draws and drags a handle for one constraint of a collage layout. The constraint's orientation
 * picks which EditResources icon is drawn and hit-tested, and a drag moves the constraint's offset
 * along that same axis by the drag delta. The handle keeps no position of its own: each call gets
 * the center point from the caller. The only state it holds is the constraint object, which it
 * changes in place.
 */
package app.collage.handle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import app.edit.EditResources;
import app.edit.TouchHandler;
import app.shape.constraint.ConstrainedShape.Constraint;
import app.editview.model.StickerGroup;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class GroupHandle extends TouchHandler {
   /**
    * onDrag mutates this object in place, so any other holder of the same constraint sees the new
    * offset.
    */
   public Constraint constraint;

   public GroupHandle(Constraint constraint) {
      super();
      Intrinsics.checkNotNullParameter(constraint, "groupModifier");
      this.constraint = constraint;
   }

   @Override
   public boolean hitTest(PointF centerPoint, float x, float y, EditResources targetContext) {
      Intrinsics.checkNotNullParameter(centerPoint, "centerPoint");
      Intrinsics.checkNotNullParameter(targetContext, "targetContext");
      Bitmap icon;
      // Only the two orientations are handled. Any other value throws NoWhenBranchMatchedException
      // instead of hit-testing.
      switch (this.constraint.getOrientation()) {
         case HORIZONTAL:
            icon = targetContext.getHorizontalIcon();
            break;
         case VERTICAL:
            icon = targetContext.getVerticalIcon();
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      // The box reaches a full icon width and height on each side of the center, so it is twice
      // the drawn icon's size. A 40x30 icon centered at (100,100) accepts x in 60..140 and y in
      // 70..130.
      return (new RectF(centerPoint.x - (float)icon.getWidth(), centerPoint.y - (float)icon.getHeight(), centerPoint.x + (float)icon.getWidth(), centerPoint.y + (float)icon.getHeight())).contains(x, y);
   }

   @Override
   public void drawHandle(Canvas canvas, PointF centerPoint, EditResources targetContext) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      Intrinsics.checkNotNullParameter(centerPoint, "centerPoint");
      Intrinsics.checkNotNullParameter(targetContext, "targetContext");
      Bitmap icon;
      switch (this.constraint.getOrientation()) {
         case HORIZONTAL:
            icon = targetContext.getHorizontalIcon();
            break;
         case VERTICAL:
            icon = targetContext.getVerticalIcon();
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      // The halving is done in integers before the float cast, so an odd width such as 41 shifts
      // by 20 and the icon is centered to within one pixel.
      canvas.drawBitmap(icon, centerPoint.x - (float)(icon.getWidth() / 2), centerPoint.y - (float)(icon.getHeight() / 2), targetContext.getFillPaint());
   }

   @Override
   public void onDrag(PointF firstPoint, PointF secondPoint, float dx, float dy, StickerGroup editInfo, EditResources targetContext) {
      // Only the delta matters here. The points, editInfo and targetContext are null-checked but
      // not otherwise read.
      Intrinsics.checkNotNullParameter(firstPoint, "firstPoint");
      Intrinsics.checkNotNullParameter(secondPoint, "secondPoint");
      Intrinsics.checkNotNullParameter(editInfo, "editInfo");
      Intrinsics.checkNotNullParameter(targetContext, "targetContext");
      // the handle only moves along its own axis
      switch (this.constraint.getOrientation()) {
         case HORIZONTAL:
            this.constraint.setOffset(this.constraint.getOffset() + dx);
            break;
         case VERTICAL:
            // With no default case, any other orientation leaves the offset unchanged rather than
            // throwing as hitTest and drawHandle do.
            this.constraint.setOffset(this.constraint.getOffset() + dy);
      }

   }
}
