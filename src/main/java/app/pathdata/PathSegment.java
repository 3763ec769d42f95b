/*
 * Holds one SVG-style path command letter with its numbers and turns arrays of such segments into
 * android.graphics.Path calls. createPath walks the segments in order and carries the current
 * point, the last control point and the sub-path start from one segment to the next. It sends
 * elliptical arcs through arcToBezier, which adds cubic Bezier pieces to the same Path. Each
 * segment's numbers are read in fixed-size groups, so one letter can repeat its operation several
 * times. Arc drawing relies on the Path's current point already being the arc's start.
 */
package app.pathdata;

import android.graphics.Path;
import android.util.Log;

import java.util.Arrays;

public final class PathSegment {
    public char command;
    /**
     * A flat list read in groups whose size depends on command, for example 7 per arc and 2 per
     * line; createPath reads past the end unless the length is a multiple of that group size.
     */
    public final float[] params;

    /**
     * Keeps the caller's array itself rather than a copy, so later changes to it show in this
     * segment; the copy constructor below does copy.
     */
    public PathSegment(char command, float[] params) {
        this.command = command;
        this.params = params;
    }

    // Approximates an elliptical arc from (startX, startY) to (endX, endY) with cubic Bezier curves.
    public static void arcToBezier(Path path, float startX, float startY, float endX, float endY, float radiusX,
            float radiusY, float rotation, boolean largeArc, boolean sweep) {
        double radians = Math.toRadians(rotation);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        double x0 = startX;
        double y0 = startY;
        double rx = radiusX;
        // The endpoints are rotated by minus the ellipse rotation and divided by the radii, which
        // turns the ellipse into a unit circle in this primed space.
        double x0p = (y0 * sin + x0 * cos) / rx;
        double ry = radiusY;
        double y0p = (y0 * cos + -startX * sin) / ry;
        double y1 = endY;
        double x1p = (y1 * sin + endX * cos) / rx;
        double y1p = (y1 * cos + -endX * sin) / ry;
        // dx, dy is the chord between the endpoints in unit-circle space and xm, ym is its
        // midpoint; the circle centre lies on the chord's perpendicular through that midpoint.
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double xm = (x0p + x1p) / 2.0;
        double ym = (y0p + y1p) / 2.0;
        double distanceSquared = dy * dy + dx * dx;
        // Equal endpoints define no arc, so nothing is drawn and the Path is left as it was.
        if (distanceSquared == 0.0) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // disc is the squared distance from the midpoint to the centre divided by the squared
        // chord length, 1/d² - 1/4 for a unit circle; it goes negative once the chord is longer
        // than the diameter 2.
        double disc = 1.0 / distanceSquared - 0.25;
        if (disc < 0.0) {
            Log.w("PathParser", "Points are too far apart " + distanceSquared);
            // Radii too small to span the endpoints are enlarged uniformly and the arc is retried;
            // dividing by 1.99999 rather than 2 leaves the rescaled chord just under the diameter.
            // Example: a chord of length 3 gives a scale of 3 / 1.99999, about 1.5.
            float scale = (float) (Math.sqrt(distanceSquared) / 1.99999);
            arcToBezier(path, startX, startY, endX, endY, radiusX * scale, radiusY * scale, rotation, largeArc, sweep);
            return;
        }
        double root = Math.sqrt(disc);
        double scaledDx = dx * root;
        double scaledDy = root * dy;
        double centerXp;
        double centerYp;
        // The two flags choose which of the two possible centres on the perpendicular is used:
        // equal flags put it on one side of the chord, different flags on the other.
        if (largeArc == sweep) {
            centerXp = xm - scaledDy;
            centerYp = ym + scaledDx;
        } else {
            centerXp = xm + scaledDy;
            centerYp = ym - scaledDx;
        }
        // Angles are measured around the centre in unit-circle space; the atan2 difference lies
        // between -2π and 2π and ignores the sweep flag.
        double startAngle = Math.atan2(y0p - centerYp, x0p - centerXp);
        double sweepAngle = Math.atan2(y1p - centerYp, x1p - centerXp) - startAngle;
        int segment = 0;
        // The sweep is shifted by a full turn when its sign disagrees with the sweep flag, where
        // true means a positive angle. Example: sweep true with -π/2 becomes 3π/2.
        if (sweep != sweepAngle >= 0.0) {
            if (sweepAngle > 0.0) {
                sweepAngle -= 6.283185307179586;
            } else {
                sweepAngle += 6.283185307179586;
            }
        }
        // The centre is scaled back by the radii and rotated by the ellipse rotation into path
        // coordinates.
        double scaledCenterX = centerXp * rx;
        double scaledCenterY = centerYp * ry;
        double centerX = scaledCenterX * cos - scaledCenterY * sin;
        double centerY = scaledCenterY * cos + scaledCenterX * sin;
        // Each piece covers at most π/4 of the ellipse angle. Example: a sweep of 3π/2 gives 6
        // pieces of π/4 each. A zero sweep gives no pieces and draws nothing.
        int segmentCount = (int) Math.ceil(Math.abs(sweepAngle * 4.0 / 3.141592653589793));
        double cosTheta = Math.cos(radians);
        double sinTheta = Math.sin(radians);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);
        double negRx = -rx;
        double negRxCos = negRx * cosTheta;
        double rySin = ry * sinTheta;
        // derivativeX, derivativeY is the tangent of the rotated ellipse at startAngle, the
        // derivative of its parametric point; it sets the direction of each piece's first control
        // point.
        double derivativeX = negRxCos * sinStart - rySin * cosStart;
        double negRxSin = negRx * sinTheta;
        double ryCos = ry * cosTheta;
        double derivativeY = cosStart * ryCos + sinStart * negRxSin;
        double anglePerSegment = sweepAngle / segmentCount;
        while (segment < segmentCount) {
            double endAngle = startAngle + anglePerSegment;
            double sinEnd = Math.sin(endAngle);
            double cosEnd = Math.cos(endAngle);
            // End point of this piece on the ellipse in path coordinates, followed by the tangent
            // at that point.
            double segmentEndX = rx * cosTheta * cosEnd + centerX - rySin * sinEnd;
            double segmentEndY = ryCos * sinEnd + (rx * sinTheta * cosEnd + centerY);
            double endDerivativeX = negRxCos * sinEnd - rySin * cosEnd;
            double endDerivativeY = cosEnd * ryCos + sinEnd * negRxSin;
            double delta = endAngle - startAngle;
            double tan = Math.tan(delta / 2.0);
            double sinDelta = Math.sin(delta);
            // alpha is how far both control points sit along their tangents; it depends only on
            // the piece's angle delta.
            double alpha = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * sinDelta / 3.0;
            path.rLineTo(0.0F, 0.0F);
            // cubicTo starts from the Path's current point, so the first piece assumes that point
            // is (startX, startY); the controls are the start plus alpha times its tangent and the
            // end minus alpha times its tangent.
            path.cubicTo((float) (derivativeX * alpha + x0), (float) (derivativeY * alpha + y0),
                    (float) (segmentEndX - alpha * endDerivativeX), (float) (segmentEndY - alpha * endDerivativeY),
                    (float) segmentEndX, (float) segmentEndY);
            segment++;
            // The end of this piece and its tangent become the start of the next, so the pieces
            // meet with matching tangents.
            startAngle = endAngle;
            derivativeY = endDerivativeY;
            derivativeX = endDerivativeX;
            x0 = segmentEndX;
            y0 = segmentEndY;
        }
    }

    // Replays the SVG-style path commands of the segments onto the given path.
    public static void createPath(PathSegment[] segments, Path path) {
        // current point, last control point, start of the current sub-path
        float[] state = new float[6];
        // Starting as 'm' means a leading S, s, T or t finds no previous curve and applies no
        // reflection.
        char previousCommand = 'm';
        for (int i = 0; i < segments.length; i++) {
            PathSegment segment = segments[i];
            char command = segment.command;
            // Locals are loaded from state here and written back after the loop, so each segment
            // continues from where the previous one ended.
            float currentX = state[0];
            float currentY = state[1];
            float controlX = state[2];
            float controlY = state[3];
            float startX = state[4];
            float startY = state[5];
            int increment;
            // increment is how many numbers one repetition of the command consumes.
            switch (command) {
                case 'A':
                case 'a':
                    increment = 7;
                    break;
                case 'C':
                case 'c':
                    increment = 6;
                    break;
                case 'H':
                case 'V':
                case 'h':
                case 'v':
                    increment = 1;
                    break;
                case 'Q':
                case 'S':
                case 'q':
                case 's':
                    increment = 4;
                    break;
                case 'Z':
                case 'z':
                    // Close returns to the sub-path start and resets both the current and control
                    // point to it. It then falls through, so any numbers are stepped in pairs, but
                    // no branch below handles Z and nothing more is drawn.
                    path.close();
                    path.moveTo(startX, startY);
                    currentX = startX;
                    controlX = currentX;
                    currentY = startY;
                    controlY = currentY;
                    // falls through
                default:
                    // L, M, T and their lower-case forms take two numbers; unknown letters also
                    // step by two and draw nothing.
                    increment = 2;
                    break;
            }
            // Each group of increment numbers repeats the command; for example 'L' with four
            // numbers draws two lines.
            for (int k = 0; k < segment.params.length; k += increment) {
                float[] params = segment.params;
                if (command == 'A') {
                    // An arc group is rx, ry, rotation, large-arc flag, sweep flag, end x, end y;
                    // a flag is true when it is non-zero.
                    arcToBezier(path, currentX, currentY, params[k + 5], params[k + 6], params[k + 0], params[k + 1],
                            params[k + 2], params[k + 3] != 0.0F, params[k + 4] != 0.0F);
                    currentX = params[k + 5];
                    currentY = params[k + 6];
                    controlY = currentY;
                    controlX = currentX;
                } else if (command == 'C') {
                    path.cubicTo(params[k + 0], params[k + 1], params[k + 2], params[k + 3], params[k + 4],
                            params[k + 5]);
                    currentX = params[k + 4];
                    currentY = params[k + 5];
                    // The second control point is kept so a following S or s can mirror it.
                    controlX = params[k + 2];
                    controlY = params[k + 3];
                } else if (command == 'H') {
                    path.lineTo(params[k + 0], currentY);
                    currentX = params[k + 0];
                } else if (command == 'Q') {
                    path.quadTo(params[k + 0], params[k + 1], params[k + 2], params[k + 3]);
                    controlX = params[k + 0];
                    controlY = params[k + 1];
                    currentX = params[k + 2];
                    currentY = params[k + 3];
                } else if (command == 'V') {
                    path.lineTo(currentX, params[k + 0]);
                    currentY = params[k + 0];
                } else if (command == 'a') {
                    // Relative arc: the end offsets are added to the current point, while the
                    // radii, rotation and flags are used as given.
                    arcToBezier(path, currentX, currentY, params[k + 5] + currentX, params[k + 6] + currentY,
                            params[k + 0], params[k + 1], params[k + 2], params[k + 3] != 0.0F,
                            params[k + 4] != 0.0F);
                    currentX += params[k + 5];
                    currentY += params[k + 6];
                    controlY = currentY;
                    controlX = currentX;
                } else if (command == 'c') {
                    path.rCubicTo(params[k + 0], params[k + 1], params[k + 2], params[k + 3], params[k + 4],
                            params[k + 5]);
                    // The control point is stored in absolute coordinates like the others, so a
                    // later S or s can mirror it against the current point.
                    controlX = params[k + 2] + currentX;
                    controlY = params[k + 3] + currentY;
                    currentX += params[k + 4];
                    currentY += params[k + 5];
                } else if (command == 'h') {
                    path.rLineTo(params[k + 0], 0.0F);
                    currentX += params[k + 0];
                } else if (command == 'q') {
                    path.rQuadTo(params[k + 0], params[k + 1], params[k + 2], params[k + 3]);
                    controlX = params[k + 0] + currentX;
                    controlY = params[k + 1] + currentY;
                    currentX += params[k + 2];
                    currentY += params[k + 3];
                } else if (command == 'v') {
                    path.rLineTo(0.0F, params[k + 0]);
                    currentY += params[k + 0];
                } else if (command == 'L') {
                    path.lineTo(params[k + 0], params[k + 1]);
                    currentX = params[k + 0];
                    currentY = params[k + 1];
                } else if (command == 'M') {
                    currentX = params[k + 0];
                    currentY = params[k + 1];
                    // Only the first pair of an M moves and starts a new sub-path; later pairs
                    // draw lines, so 'M 0 0 10 0' moves and then draws one line.
                    if (k > 0) {
                        path.lineTo(currentX, currentY);
                    } else {
                        path.moveTo(currentX, currentY);
                        startX = currentX;
                        startY = currentY;
                    }
                } else if (command == 'S') {
                    if (previousCommand == 'c' || previousCommand == 's' || previousCommand == 'C'
                            || previousCommand == 'S') {
                        // The first control point is the previous cubic's second control point
                        // mirrored through the current point. Example: current (10, 10) and
                        // control (6, 8) give (14, 12). Without a preceding cubic the current
                        // point itself is used; currentX and currentY hold that control point only
                        // until the end point is assigned below.
                        currentY = currentY * 2.0F - controlY;
                        currentX = currentX * 2.0F - controlX;
                    }
                    path.cubicTo(currentX, currentY, params[k + 0], params[k + 1], params[k + 2], params[k + 3]);
                    controlX = params[k + 0];
                    controlY = params[k + 1];
                    currentX = params[k + 2];
                    currentY = params[k + 3];
                } else if (command == 'T') {
                    if (previousCommand == 'q' || previousCommand == 't' || previousCommand == 'Q'
                            || previousCommand == 'T') {
                        // Same mirroring for quadratics; the mirrored point is then recorded as
                        // the control, so a chain of T commands keeps reflecting.
                        currentX = currentX * 2.0F - controlX;
                        currentY = currentY * 2.0F - controlY;
                    }
                    path.quadTo(currentX, currentY, params[k + 0], params[k + 1]);
                    controlY = currentY;
                    controlX = currentX;
                    currentX = params[k + 0];
                    currentY = params[k + 1];
                } else if (command == 'l') {
                    path.rLineTo(params[k + 0], params[k + 1]);
                    currentX += params[k + 0];
                    currentY += params[k + 1];
                } else if (command == 'm') {
                    float deltaX = params[k + 0];
                    currentX += deltaX;
                    float deltaY = params[k + 1];
                    currentY += deltaY;
                    // As with M, only the first pair moves and records the sub-path start, here as
                    // the absolute point after the offset is added.
                    if (k > 0) {
                        path.rLineTo(deltaX, deltaY);
                    } else {
                        path.rMoveTo(deltaX, deltaY);
                        startY = currentY;
                        startX = currentX;
                    }
                } else if (command == 's') {
                    float reflectedX;
                    float reflectedY;
                    if (previousCommand != 'c' && previousCommand != 's' && previousCommand != 'C'
                            && previousCommand != 'S') {
                        // In the relative form the reflected control is the offset current minus
                        // control, or zero (the current point) when the previous command was not a
                        // cubic.
                        reflectedY = 0.0F;
                        reflectedX = 0.0F;
                    } else {
                        reflectedY = currentY - controlY;
                        reflectedX = currentX - controlX;
                    }
                    path.rCubicTo(reflectedX, reflectedY, params[k + 0], params[k + 1], params[k + 2], params[k + 3]);
                    controlX = params[k + 0] + currentX;
                    controlY = params[k + 1] + currentY;
                    currentX += params[k + 2];
                    currentY += params[k + 3];
                } else if (command == 't') {
                    float reflectedX;
                    float reflectedY;
                    if (previousCommand != 'q' && previousCommand != 't' && previousCommand != 'Q'
                            && previousCommand != 'T') {
                        reflectedY = 0.0F;
                        reflectedX = 0.0F;
                    } else {
                        reflectedX = currentX - controlX;
                        reflectedY = currentY - controlY;
                    }
                    path.rQuadTo(reflectedX, reflectedY, params[k + 0], params[k + 1]);
                    controlX = reflectedX + currentX;
                    controlY = reflectedY + currentY;
                    currentX += params[k + 0];
                    currentY += params[k + 1];
                }
                // Set per group, so a command repeated within one segment sees itself as the
                // previous command; the second S group mirrors the first.
                previousCommand = command;
            }
            state[0] = currentX;
            state[1] = currentY;
            state[2] = controlX;
            state[3] = controlY;
            state[4] = startX;
            state[5] = startY;
            // Also set after the loop, so a segment with no numbers still counts as the previous
            // command.
            previousCommand = segments[i].command;
        }
    }

    /**
     * Copies the number array, so the new segment can be changed without affecting the source.
     */
    public PathSegment(PathSegment pathSegment) {
        this.command = pathSegment.command;
        float[] source = pathSegment.params;
        this.params = Arrays.copyOf(source, source.length);
    }
}
