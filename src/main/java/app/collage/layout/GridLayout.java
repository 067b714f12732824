/*
 * Builds collage grid layouts for an image count, as JSON from which a ConstrainedShape is
 * constructed. The constructor picks a near-square grid that fits the images and counts the cells
 * left over. buildLayout writes the grid's corner points and one quad per cell. It then removes
 * each leftover cell by fusing two adjacent cells near the middle, either side by side or one
 * above the other. getLayouts returns one layout per merge mode, but only the horizontal one when
 * the grid fills exactly.
 */
package app.collage.layout;

import app.shape.Layer;
import app.shape.constraint.ConstrainedShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GridLayout {
   public final int rows;
   public final int columns;
   /**
    * Number of grid cells not filled by an image; buildLayout fuses that many cell pairs.
    */
   public int emptyCells;

   public GridLayout(int imageCount) {
      // For 5 images the size is 2, and 4 is not 5, but 2*3 is at least 5, so the grid is 2 rows
      // by 3 columns with 1 empty cell. For 7 images both tests fail, giving 3 by 3 with 2 empty
      // cells. For 4 images the grid is 2 by 2 with none.
      int size = (int)Math.floor(Math.sqrt(imageCount));
      if (size * size == imageCount) {
         this.columns = size;
         this.rows = size;
      } else if (size * (size + 1) >= imageCount) {
         this.columns = size + 1;
         this.rows = size;
      } else {
         this.rows = size + 1;
         this.columns = size + 1;
      }

      this.emptyCells = this.rows * this.columns - imageCount;
   }

   public final Layer buildLayout(MergeMode mergeMode) {
      try {
         Intrinsics.checkNotNullParameter(mergeMode, "mergeMode");
         float columnWidth = 1.0F / this.columns;
         float rowHeight = 1.0F / this.rows;
         JSONObject jsonObject = new JSONObject();
         JSONArray pointArray = new JSONArray();

         // grid corner points, row by row, in normalized coordinates
         for (int row = 0; row <= this.rows; ++row) {
            for (int column = 0; column <= this.columns; ++column) {
               pointArray.put(column * columnWidth + "," + row * rowHeight);
            }
         }

         jsonObject.put("point_list", pointArray);
         JSONArray shapeArray = new JSONArray();
         HashMap contourPointsMap = new HashMap();

         // one quad per cell as indices into point_list, keyed by cell index
         for (int row = 0; row < this.rows; ++row) {
            for (int column = 0; column < this.columns; ++column) {
               int stride = this.columns + 1;
               // Corners run top-left, top-right, bottom-right, bottom-left. With 3 columns the
               // stride is 4, so the cell at row 1, column 2 becomes 6,7,11,10.
               String contour = stride * row + column + "," + (stride * row + column + 1) + "," + (stride * (row + 1) + column + 1) + "," + (stride * (row + 1) + column);
               contourPointsMap.put(row * this.columns + column, contour);
            }
         }

         // each empty cell is absorbed by merging two neighbouring cells in the middle
         int emptyCount = this.emptyCells;
         for (int i = 0; i < emptyCount; ++i) {
            switch (mergeMode) {
               case MIDDLE_HORIZONTAL: {
                  // Fuses the cell at leftColumn with its right neighbour, taking the left cell's
                  // left corners and the right cell's right corners. For 5 images (2x3, one empty)
                  // leftColumn and middleRow are both 0, so contours 0,1,5,4 and 1,2,6,5 become
                  // 0,2,6,4, leaving 5 shapes.
                  int leftColumn = this.columns / 2 - 1;
                  int middleRow = (this.rows - this.emptyCells) / 2 + i;
                  int rightKey = middleRow * this.columns + (leftColumn + 1);
                  String leftContour = (String)contourPointsMap.remove(middleRow * this.columns + leftColumn);
                  List middlePointList1 = leftContour != null ? StringsKt.split(leftContour, new String[]{","}, false, 0) : null;
                  List middlePointList2 = null;
                  String rightContour = (String)contourPointsMap.remove(rightKey);
                  if (rightContour != null) {
                     middlePointList2 = StringsKt.split(rightContour, new String[]{","}, false, 0);
                  }

                  // If either key was already removed or lies outside the grid, neither half is
                  // put back, so that pair's cells are left out of the layout.
                  if (middlePointList1 != null && middlePointList2 != null) {
                     shapeArray.put(middlePointList1.get(0) + "," + middlePointList2.get(1) + "," + middlePointList2.get(2) + "," + middlePointList1.get(3));
                  }
                  break;
               }
               case MIDDLE_VERTICAL: {
                  // Each empty cell steps one column right and fuses a cell in topRow with the one
                  // below it. For 5 images, cells 1,2,6,5 and 5,6,10,9 become 1,2,10,9.
                  int middleColumn = (this.columns - this.emptyCells) / 2 + i;
                  int topRow = this.rows / 2 - 1;
                  int bottomKey = (topRow + 1) * this.columns + middleColumn;
                  String topContour = (String)contourPointsMap.remove(topRow * this.columns + middleColumn);
                  List middlePointList1 = topContour != null ? StringsKt.split(topContour, new String[]{","}, false, 0) : null;
                  List middlePointList2 = null;
                  String bottomContour = (String)contourPointsMap.remove(bottomKey);
                  if (bottomContour != null) {
                     middlePointList2 = StringsKt.split(bottomContour, new String[]{","}, false, 0);
                  }

                  if (middlePointList1 != null && middlePointList2 != null) {
                     shapeArray.put(middlePointList1.get(0) + "," + middlePointList1.get(1) + "," + middlePointList2.get(2) + "," + middlePointList2.get(3));
                  }
                  break;
               }
               default:
                  break;
            }
         }

         // Untouched cells follow the merged shapes in the HashMap's iteration order, so
         // shape_list is not necessarily sorted by cell index.
         Iterator iterator = contourPointsMap.entrySet().iterator();

         while(iterator.hasNext()) {
            shapeArray.put(((Map.Entry)iterator.next()).getValue());
         }

         jsonObject.put("shape_list", shapeArray);
         return new ConstrainedShape(jsonObject);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   public final ArrayList<Layer> getLayouts() {
      ArrayList layoutList = new ArrayList();
      layoutList.add(this.buildLayout(MergeMode.MIDDLE_HORIZONTAL));
      // With no empty cells the merge loop never runs, and both modes would build the same plain
      // grid, so only one is added.
      if (this.emptyCells != 0) {
         layoutList.add(this.buildLayout(MergeMode.MIDDLE_VERTICAL));
      }

      return layoutList;
   }

   // rethrows checked exceptions such as JSONException without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static enum MergeMode {
      MIDDLE_HORIZONTAL,
      MIDDLE_VERTICAL;

      /**
       * Returns a new array on each call, in declaration order.
       */
      public static final MergeMode[] getAll() {
         return new MergeMode[]{MIDDLE_HORIZONTAL, MIDDLE_VERTICAL};
      }
   }
}
