/*
 * Turns a polygon of unit-square corners into a drawable path of a given size, with every edge
 * moved by a gap and every corner rounded. createFeatures maps the corners, raw or
 * constraint-adjusted, onto a width by height rectangle and passes them to offsetVertices to shift
 * the edges. It can add a drag handle on each edge whose two ends share a constraint, then traces
 * the rounded outline. The Vertex objects are shared with ConstrainedShape, so offsets changed
 * there show up on the next createFeatures call.
 */
package app.shape.constraint;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.collage.handle.GroupHandle;
import app.edit.ShapeFactory;
import app.geometry.MediaFilesKt;

import java.util.ArrayList;

public final class OffsetShape extends ShapeFactory {

    /**
     * The list order is the outline order, closing from the last corner back to the first.
     */
    public final ArrayList<ConstrainedShape.Vertex> vertices = new ArrayList<>();

    @Override
    public ShapeFactory.ShapeFeatures createFeatures(float width, float height, float offset, float cornerRadius, boolean useAdjusted, boolean withHandles) {
        PointF position;
        Matrix matrix = new Matrix();
        // FILL scales x by width and y by height separately; for example (0.5, 1) on a 200 by 100
        // target becomes (100, 100).
        matrix.setRectToRect(new RectF(0.0f, 0.0f, 1.0f, 1.0f), new RectF(0.0f, 0.0f, width, height), Matrix.ScaleToFit.FILL);
        ArrayList<PointF> mappedPoints = new ArrayList<>();
        int size = vertices.size();
        if (size > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                ConstrainedShape.Vertex vertex = vertices.get(index);
                if (useAdjusted) {
                    position = vertex.getAdjustedPosition();
                } else {
                    position = vertex.getPosition();
                }
                mappedPoints.add(MediaFilesKt.mapPoint(matrix, position));
                if (next >= size) {
                    break;
                }
                index = next;
            }
        }
        // The border tests in offsetVertices compare exactly against 0, width and height, so they
        // only catch corners at unit coordinates 0 or 1.
        ArrayList<PointF> offsetVertices = offsetVertices(mappedPoints, offset, width, height);
        ArrayList<ShapeFactory.ControlPoint> controlPoints = new ArrayList<>();
        if (withHandles) {
            int vertexCount = vertices.size();
            if (vertexCount > 0) {
                int index = 0;
                while (true) {
                    int next = index + 1;
                    // The modulo wraps the last corner to the first, so the closing edge can also
                    // get a handle.
                    int nextIndex = next % vertices.size();
                    // Only the first shared constraint is used, so each edge gets at most one
                    // handle.
                    ConstrainedShape.Constraint sharedConstraint = vertices.get(index).findSharedConstraint(vertices.get(nextIndex));
                    if (sharedConstraint != null) {
                        // The midpoint uses the shifted corners, so the handle lies on the drawn
                        // edge.
                        PointF nextPoint = offsetVertices.get(nextIndex);
                        PointF currentPoint = offsetVertices.get(index);
                        PointF edge = new PointF(nextPoint.x, nextPoint.y);
                        edge.offset(-currentPoint.x, -currentPoint.y);
                        // Handle sits in the middle of the edge shared by both vertices
                        controlPoints.add(new ShapeFactory.ControlPoint(new PointF((float) (offsetVertices.get(index).x + (((double) edge.x) * 0.5d)), (float) (((double) offsetVertices.get(index).y) + (((double) edge.y) * 0.5d))), new GroupHandle(sharedConstraint)));
                    }
                    if (next >= vertexCount) {
                        break;
                    }
                    index = next;
                }
            }
        }
        // Each corner is cut back by the corner radius and rounded with a quadratic curve
        Path path = new Path();
        int pointCount = offsetVertices.size();
        if (pointCount > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                // The index wraps, so the previous corner of corner 0 is the last one.
                PointF previous = offsetVertices.get(((index - 1) + offsetVertices.size()) % offsetVertices.size());
                PointF current = offsetVertices.get(index);
                PointF toPrevious = new PointF(previous.x, previous.y);
                toPrevious.offset(-current.x, -current.y);
                float previousLength = (float) Math.sqrt((double) (Math.abs(toPrevious.x * toPrevious.x) + Math.abs(toPrevious.y * toPrevious.y)));
                float limit = 2 * cornerRadius;
                float previousRatio;
                // An edge no longer than twice the radius is cut at its midpoint, so the roundings
                // at both ends meet without overlapping. Example: corner (0,0), previous (0,100),
                // radius 10 gives ratio 0.1 and start (0,10); with previous (0,15) the ratio is
                // 0.5 and start is (0,7.5).
                if (previousLength <= limit) {
                    previousRatio = 0.5f;
                } else {
                    previousRatio = cornerRadius / previousLength;
                }
                PointF start = new PointF();
                start.x = current.x + (toPrevious.x * previousRatio);
                start.y = current.y + (previousRatio * toPrevious.y);
                // The first cut point starts the contour, and each later one is joined by a
                // straight line to the end of the previous corner's curve.
                if (index == 0) {
                    path.moveTo(start.x, start.y);
                } else {
                    path.lineTo(start.x, start.y);
                }
                PointF nextPoint = offsetVertices.get(next % offsetVertices.size());
                PointF toNext = new PointF(nextPoint.x, nextPoint.y);
                toNext.offset(-current.x, -current.y);
                float nextLength = (float) Math.sqrt((double) (Math.abs(toNext.x * toNext.x) + Math.abs(toNext.y * toNext.y)));
                float nextLimit = 2 * cornerRadius;
                float nextRatio;
                if (nextLength <= nextLimit) {
                    nextRatio = 0.5f;
                } else {
                    nextRatio = cornerRadius / nextLength;
                }
                PointF end = new PointF();
                end.x = current.x + (toNext.x * nextRatio);
                end.y = current.y + (nextRatio * toNext.y);
                // The corner is the curve's control point, so the outline bends toward it without
                // touching it. A radius of 0 gives ratio 0, making start, control and end
                // coincide, so the corners come out sharp.
                path.quadTo(current.x, current.y, end.x, end.y);
                if (next >= pointCount) {
                    break;
                }
                index = next;
            }
        }
        // close draws the straight part of the edge between the last corner and the first, from
        // the last curve's end to the first cut point.
        path.close();
        return new ShapeFactory.ShapeFeatures(path, controlPoints);
    }

    public final ArrayList<ConstrainedShape.Vertex> getVertices() {
        return vertices;
    }

    // Moves every edge of the polygon by offset; vertices lying on the outer bounds get an extra shift toward the inside
    public final ArrayList<PointF> offsetVertices(ArrayList<PointF> srcList, float offset, float width, float height) {
        // Returns one shifted point per input point, in the same order; an empty list gives an
        // empty result. Consecutive points are expected to differ, since each edge is divided by
        // its length.
        ArrayList<PointF> result = new ArrayList<>();
        ArrayList<PointF> normalizedStepList = new ArrayList<>();
        int size = srcList.size();
        if (size > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                PointF nextPoint = srcList.get(next % srcList.size());
                PointF currentPoint = srcList.get(index);
                PointF step = new PointF(nextPoint.x, nextPoint.y);
                step.offset(-currentPoint.x, -currentPoint.y);
                float x = step.x;
                float y = step.y;
                float length = (float) Math.sqrt(x * x + y * y);
                // Unit direction of edge i, from point i to point i+1, wrapping to point 0 after
                // the last.
                normalizedStepList.add(new PointF(step.x / length, step.y / length));
                if (next >= size) {
                    break;
                }
                index = next;
            }
        }
        int pointCount = srcList.size();
        if (pointCount > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                PointF currentStep = normalizedStepList.get(index);
                PointF previousStep = normalizedStepList.get((index - 1 + srcList.size()) % srcList.size());
                // previousStep and currentStep are the unit directions of the edges arriving at
                // and leaving this corner. Dividing offset by the absolute cross product, the sine
                // of the turn angle, makes both adjacent edges move by exactly offset; those edges
                // are expected not to be parallel. Example: corner (0,0) arriving along (0,-1) and
                // leaving along (1,0) has cross magnitude 1 and shift (offset, offset).
                float scale = offset / Math.abs(currentStep.x * previousStep.y - previousStep.x * currentStep.y);
                float dx = (currentStep.x - previousStep.x) * scale;
                float dy = scale * (currentStep.y - previousStep.y);
                // A corner lying exactly on the border x=0, x=width, y=0 or y=height gets another
                // offset toward the inside, ending 2×offset from that border. Example with offset
                // 5: the corner at (0,0) ends at (10,10).
                if (srcList.get(index).x == 0.0F) {
                    dx += offset;
                }
                if (srcList.get(index).x == width) {
                    dx -= offset;
                }
                if (srcList.get(index).y == 0.0F) {
                    dy += offset;
                }
                if (srcList.get(index).y == height) {
                    dy -= offset;
                }
                result.add(new PointF(srcList.get(index).x + dx, srcList.get(index).y + dy));
                if (next >= pointCount) {
                    return result;
                }
                index = next;
            }
        }
        return result;
    }
}
