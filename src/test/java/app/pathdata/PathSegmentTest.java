/*
 * Checks that PathSegment.createPath turns absolute, relative, smooth-curve and arc commands into
 * a Path. It compares the drawn bounds with the extremes worked out by hand in each segment's
 * comment.
 */
package app.pathdata;

import static org.junit.Assert.assertEquals;

import android.graphics.Path;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathSegmentTest {

    @Test
    public void nodesDrawnOntoPath() {
        // Each commented segment supplies one side of the expected bounds.
        PathSegment[] nodes = {
            new PathSegment('M', new float[] {0, 0}),
            new PathSegment('L', new float[] {20, 0}),
            new PathSegment('l', new float[] {10, 10}),                // to (30,10): right edge
            new PathSegment('C', new float[] {20, 40, 25, 20, 10, 20}), // bottom edge 40
            new PathSegment('S', new float[] {5, 10, 0, 0}),            // reflected control (-5,20): left edge
            new PathSegment('A', new float[] {5, 5, 0, 0, 1, 10, 0}),   // half circle up to (5,-5): top edge
            new PathSegment('Z', new float[0]),
        };
        Path path = new Path();
        PathSegment.createPath(nodes, path);
        RectF bounds = new RectF();
        // Exact bounds (true) measure the curves themselves, not their control points.
        path.computeBounds(bounds, true);
        assertEquals(-5f, bounds.left, 1e-3f);
        assertEquals(-5f, bounds.top, 1e-3f);
        assertEquals(30f, bounds.right, 1e-3f);
        assertEquals(40f, bounds.bottom, 1e-3f);
    }
}
