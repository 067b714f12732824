/*
 * Builds a layer from JSON that describes free-form shapes, each a list of points in normalized
 * coordinates. parseJson reads the optional normalized width and height into the layer's scale. It
 * then turns each shape_list entry of type custom_shape into a CustomShape that keeps a reference
 * back to this layer and uses it to fit its points to a target size. getPath merges all shapes
 * into one path, and getShape returns a single shape by position.
 */
package app.collage.layout.custom;

import android.graphics.Path;
import android.graphics.PointF;

import app.edit.ShapeFactory;
import app.shape.Layer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CustomLayout extends Layer {
   public ArrayList<CustomShape> shapes = new ArrayList();

   @Override
   public void refresh() {
   }

   public CustomLayout(JSONObject jsonObject) throws JSONException {
      super();
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
      this.parseJson(jsonObject);
   }

   public void parseJson(JSONObject json) throws JSONException {
      Intrinsics.checkNotNullParameter(json, "jsonObject");
      // Both sizes are optional. When one is absent, the scale keeps the value Layer already
      // holds, and CustomShape uses it as the layout bounds.
      if (json.has("normalizedWidth")) {
         this.setScaleX((float)json.getDouble("normalizedWidth"));
      }

      if (json.has("normalizedHeight")) {
         this.setScaleY((float)json.getDouble("normalizedHeight"));
      }

      // shape_list is required, and getJSONArray throws JSONException when it is missing. Entries
      // of any other type are skipped, so getShape indexes count only custom shapes.
      JSONArray shapeArray = json.getJSONArray("shape_list");
      int k = shapeArray.length();
      int i = 0;
      if (i < k) {
         do {
            int shapeIndex = i++;
            JSONObject shapeJson = shapeArray.getJSONObject(shapeIndex);
            if (shapeJson.getString("type").equals("custom_shape")) {
               JSONArray pointArray = shapeJson.getJSONArray("point_list");
               List pointList = new ArrayList();
               int l = pointArray.length();
               int j = 0;
               if (j < l) {
                  do {
                     int pointIndex = j++;
                     String pointText = pointArray.getString(pointIndex);
                     Intrinsics.checkNotNullExpressionValue(pointText, "pointArray.getString(pointIndex)");
                     // Each point is an x,y string. A missing y or a non-numeric part throws from
                     // get or parseFloat and aborts the parse.
                     List pointInfo = StringsKt.split(pointText, new String[]{","}, false, 0);
                     pointList.add(new PointF(Float.parseFloat((String)pointInfo.get(0)), Float.parseFloat((String)pointInfo.get(1))));
                  } while(j < l);
               }

               // Shapes are appended, so parsing a second JSON object adds to the shapes already
               // present.
               this.shapes.add(new CustomShape(this, pointList));
            }
         } while(i < k);
      }

   }

   @Override
   public Path getPath() {
      Path shapePath = new Path();
      Iterator iterator = this.shapes.iterator();

      while(iterator.hasNext()) {
         // Default arguments give a 1 by 1 target, so this combines each shape's path fitted into
         // the unit square.
         shapePath.addPath(ShapeFactory.createFeatures$default(((CustomShape)iterator.next()), 0.0F, 0.0F, 0.0F, 0.0F, false, false, 63, null).getPath());
      }

      return shapePath;
   }

   @Override
   public ShapeFactory getShape(int index) {
      // An index outside 0..shapes.size()-1 throws IndexOutOfBoundsException from the list.
      CustomShape shape = this.shapes.get(index);
      Intrinsics.checkNotNullExpressionValue(shape, "shapeList[index]");
      return shape;
   }
}
