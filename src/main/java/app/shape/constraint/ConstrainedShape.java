/*
 * Builds a layer of polygons from a JSON description, where groups of corners can slide together
 * along one axis. parse reads "point_list" "x,y" pairs into Vertex objects, then "shape_list"
 * vertex-index lists into OffsetShape polygons, then the optional "group_list" into Constraint
 * objects. That order matters, because the later lists refer to vertices by their position in the
 * first. Each Vertex keeps the constraints it belongs to, and getAdjustedPosition adds their
 * offsets. Changing one Constraint's offset therefore moves every polygon corner in its group at
 * once. getPath combines all polygons, and refresh zeroes every group offset.
 */
package app.shape.constraint;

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

/**
 * Layer whose polygons share corner objects; the constructor fills the three lists by calling
 * parse.
 */
public final class ConstrainedShape extends Layer {

    /**
     * Corners in point_list order; each vertex's index equals its position here, which the index
     * lists in shape_list and group_list rely on.
     */
    public final ArrayList<Vertex> vertices = new ArrayList<>();
    /**
     * One polygon per shape_list entry, in file order, so getShape(i) returns the i-th entry.
     */
    public ArrayList<OffsetShape> shapes = new ArrayList<>();
    /**
     * One constraint per group_list entry; it stays empty when the JSON has no group_list.
     */
    public ArrayList<Constraint> constraintList = new ArrayList<>();

    public ConstrainedShape(JSONObject jsonObject) throws JSONException {
        super();
        parse(jsonObject);
    }

    @Override
    public Path getPath() {
        // Each polygon's path ends with its own close, so the polygons stay separate contours; an
        // empty shapes list yields an empty path.
        Path path = new Path();
        Iterator<OffsetShape> iterator = shapes.iterator();
        while (iterator.hasNext()) {
            // Every polygon is built at the default 1 by 1 size with zero offset and radius, so the
            // combined path stays in unit coordinates.
            path.addPath(ShapeFactory.createFeatures$default(iterator.next(), 0, 0, 0, 0, false, false, 63, null).getPath());
        }
        return path;
    }

    @Override
    public ShapeFactory getShape(int index) {
        return shapes.get(index);
    }

    @Override
    public void refresh() {
        Iterator<Constraint> iterator = constraintList.iterator();
        while (iterator.hasNext()) {
            iterator.next().setOffset(0.0f);
        }
    }

    /**
     * Throws JSONException when point_list or shape_list is absent. Malformed numbers throw
     * NumberFormatException and unknown vertex indices throw IndexOutOfBoundsException, leaving
     * the lists partly filled.
     */
    public void parse(JSONObject jsonObject) throws JSONException {
        JSONArray pointArray = jsonObject.getJSONArray("point_list");
        int pointCount = pointArray.length();
        if (pointCount > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                String pointDescription = pointArray.getString(index);
                // An entry like "0.25,0.5" gives x 0.25 and y 0.5 in unit coordinates; any text
                // after a second comma is ignored.
                List coordinates = StringsKt.split(pointDescription, new String[]{","}, false, 0);
                vertices.add(new Vertex(index, Float.parseFloat((String) coordinates.get(0)), Float.parseFloat((String) coordinates.get(1))));
                if (next >= pointCount) {
                    break;
                }
                index = next;
            }
        }
        JSONArray shapeArray = jsonObject.getJSONArray("shape_list");
        int shapeCount = shapeArray.length();
        if (shapeCount > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                OffsetShape offsetShape = new OffsetShape();
                String shapeDescription = shapeArray.getString(index);
                // An entry like "0,1,3" makes a triangle from vertices 0, 1 and 3, in that outline
                // order.
                Iterator it = StringsKt.split(shapeDescription, new String[]{","}, false, 0).iterator();
                while (it.hasNext()) {
                    // Polygons hold the same Vertex objects as the vertices list, so a group
                    // offset moves every polygon sharing that vertex.
                    offsetShape.getVertices().add(vertices.get(Integer.parseInt((String) it.next())));
                }
                shapes.add(offsetShape);
                if (next >= shapeCount) {
                    break;
                }
                index = next;
            }
        }
        // Without group_list no constraints exist, so findSharedConstraint returns null for every
        // edge and no handles are made.
        if (jsonObject.has("group_list")) {
            JSONArray groupArray = jsonObject.getJSONArray("group_list");
            int groupCount = groupArray.length();
            if (groupCount > 0) {
                int index = 0;
                while (true) {
                    int next = index + 1;
                    // Group format: "<axis>:<point indices>[:<offset>]"
                    String groupDescription = groupArray.getString(index);
                    List groupParts = StringsKt.split(groupDescription, new String[]{":"}, false, 0);
                    // The axis is compared case-insensitively with "x"; any other text, not only
                    // "y", gives VERTICAL.
                    Orientation orientation = StringsKt.equals((String) groupParts.get(0), "x", true) ? Orientation.HORIZONTAL : Orientation.VERTICAL;
                    Constraint constraint = new Constraint(orientation);
                    constraintList.add(constraint);
                    Iterator pointIterator = StringsKt.split((CharSequence) groupParts.get(1), new String[]{","}, false, 0).iterator();
                    while (pointIterator.hasNext()) {
                        int parseInt = Integer.parseInt((String) pointIterator.next());
                        constraint.getPointIndices().add(Integer.valueOf(parseInt));
                        // The link goes both ways, and getAdjustedPosition and
                        // findSharedConstraint read the vertex side. A repeated index adds the
                        // constraint to that vertex twice, so its offset is applied twice.
                        // Example: "y:2,5:0.1" makes a VERTICAL group over vertices 2 and 5
                        // starting 0.1 further along y.
                        vertices.get(parseInt).getConstraints().add(constraint);
                    }
                    if (groupParts.size() >= 3) {
                        constraint.setOffset(Float.parseFloat((String) groupParts.get(2)));
                    }
                    if (next >= groupCount) {
                        return;
                    }
                    index = next;
                }
            }
        }
    }

    /**
     * Axis along which a Constraint moves its vertices: HORIZONTAL changes x, VERTICAL changes y.
     */
    public enum Orientation {
        HORIZONTAL,
        VERTICAL;

        /**
         * Returns a new array on each call, so changing it does not affect later calls.
         */
        public static final Orientation[] all() {
            return new Orientation[]{HORIZONTAL, VERTICAL};
        }
    }

    /**
     * Corner in unit coordinates, shared by every polygon that lists its index; constraints holds
     * the groups it belongs to.
     */
    public static final class Vertex {
        public int index;
        public float x;
        public final float y;
        public ArrayList<Constraint> constraints = new ArrayList<>();

        public Vertex(int index, float x, float y) {
            this.index = index;
            this.x = x;
            this.y = y;
        }

        /**
         * Returns the first of this vertex's constraints that the other vertex also holds, or
         * null. areEqual uses equals, which Constraint does not override, so only the same group
         * object matches. OffsetShape uses this to decide whether an edge gets a drag handle.
         */
        public final Constraint findSharedConstraint(Vertex vertex) {
            for (Constraint constraint : constraints) {
                for (Constraint otherConstraint : vertex.constraints) {
                    if (Intrinsics.areEqual(constraint, otherConstraint)) {
                        return constraint;
                    }
                }
            }
            return null;
        }

        /**
         * Offsets on the same axis add up. Example: (0.5, 0.2) in a HORIZONTAL group at 0.1 and a
         * VERTICAL group at -0.05 gives (0.6, 0.15).
         */
        public final PointF getAdjustedPosition() {
            PointF pointF = new PointF(x, y);
            Iterator<Constraint> iterator = constraints.iterator();
            while (iterator.hasNext()) {
                Constraint next = iterator.next();
                switch (next.getOrientation()) {
                    case HORIZONTAL:
                        pointF.x += next.getOffset();
                        break;
                    case VERTICAL:
                        pointF.y += next.getOffset();
                        break;
                }
            }
            return pointF;
        }

        public final ArrayList<Constraint> getConstraints() {
            return constraints;
        }

        public final PointF getPosition() {
            return new PointF(x, y);
        }
    }

    /**
     * Vertices moved together along one axis by offset; offset is 0 unless parse reads one.
     */
    public static final class Constraint {
        public float offset;
        public Orientation orientation;
        /**
         * Positions in ConstrainedShape.vertices of the grouped corners, in group_list order.
         */
        public ArrayList<Integer> pointIndices;

        public Constraint(Orientation orientation) {
            this.orientation = orientation;
            pointIndices = new ArrayList<>();
        }

        public final float getOffset() {
            return offset;
        }

        public final Orientation getOrientation() {
            return orientation;
        }

        public final ArrayList<Integer> getPointIndices() {
            return pointIndices;
        }

        public final void setOffset(float offset) {
            this.offset = offset;
        }
    }
}
