// Stand-in for the nodes of Compose UI's vector path data (androidx.compose.ui.graphics.vector
// PathNode; the app's PathOperation): one command of SVG path data ("M", "l", "a", ...) with its
// numbers, as ServiceCredentials.parsePathData reads them. addTo replays a list of them on an
// Android Path, in the path data's own coordinates.
package unnamed;

import android.graphics.Path;

import java.util.List;

/**
 * Holds one SVG path command as its letter and its raw list of numbers, where Compose UI's
 * PathNode is a sealed family with one subclass per command, in absolute and relative forms, each
 * holding its own named coordinates. The superclass gets an int (2 for C and S, 1 for Q and T, 3
 * otherwise) rather than the curve and quad flags Compose's PathNode takes. addTo accepts an
 * untyped list and skips any item that is not a PathCommand.
 */
public final class PathCommand extends PathOperation {
    public final char command;
    public final float[] args;

    public PathCommand(char command, float[] args) {
        super(isCurve(command) ? 2 : isQuad(command) ? 1 : 3);
        this.command = command;
        this.args = args;
    }

    private static boolean isCurve(char c) {
        char u = Character.toUpperCase(c);
        return u == 'C' || u == 'S';
    }

    private static boolean isQuad(char c) {
        char u = Character.toUpperCase(c);
        return u == 'Q' || u == 'T';
    }

    /** Replays the commands on path (current point, subpath start and reflected controls kept). */
    public static void addTo(List commands, Path path) {
        float[] s = new float[6]; // x, y, ctrlX, ctrlY, startX, startY
        char previous = 'm';
        for (Object item : commands) {
            if (!(item instanceof PathCommand)) {
                continue;
            }
            PathCommand node = (PathCommand) item;
            previous = node.replay(path, s, previous);
        }
    }

    private char replay(Path path, float[] s, char previous) {
        float[] a = this.args;
        char c = this.command;
        boolean rel = Character.isLowerCase(c);
        char u = Character.toUpperCase(c);
        int step = u == 'Z' ? 0 : u == 'H' || u == 'V' ? 1 : u == 'M' || u == 'L' || u == 'T' ? 2
                : u == 'S' || u == 'Q' ? 4 : u == 'C' ? 6 : 7;
        if (step == 0) {
            path.close();
            s[0] = s[4];
            s[1] = s[5];
            s[2] = s[0];
            s[3] = s[1];
            path.moveTo(s[0], s[1]);
            return c;
        }
        for (int i = 0; i + step <= a.length; i += step) {
            float ox = rel ? s[0] : 0f;
            float oy = rel ? s[1] : 0f;
            switch (u) {
                case 'M':
                    if (i == 0) {
                        s[0] = a[i] + ox;
                        s[1] = a[i + 1] + oy;
                        s[4] = s[0];
                        s[5] = s[1];
                        path.moveTo(s[0], s[1]);
                    } else {
                        s[0] = a[i] + ox;
                        s[1] = a[i + 1] + oy;
                        path.lineTo(s[0], s[1]);
                    }
                    s[2] = s[0];
                    s[3] = s[1];
                    break;
                case 'L':
                    s[0] = a[i] + ox;
                    s[1] = a[i + 1] + oy;
                    path.lineTo(s[0], s[1]);
                    s[2] = s[0];
                    s[3] = s[1];
                    break;
                case 'H':
                    s[0] = a[i] + ox;
                    path.lineTo(s[0], s[1]);
                    s[2] = s[0];
                    s[3] = s[1];
                    break;
                case 'V':
                    s[1] = a[i] + oy;
                    path.lineTo(s[0], s[1]);
                    s[2] = s[0];
                    s[3] = s[1];
                    break;
                case 'C':
                    path.cubicTo(a[i] + ox, a[i + 1] + oy, a[i + 2] + ox, a[i + 3] + oy, a[i + 4] + ox, a[i + 5] + oy);
                    s[2] = a[i + 2] + ox;
                    s[3] = a[i + 3] + oy;
                    s[0] = a[i + 4] + ox;
                    s[1] = a[i + 5] + oy;
                    break;
                case 'S': {
                    boolean afterCurve = i > 0 || "cCsS".indexOf(previous) >= 0;
                    float x1 = afterCurve ? 2 * s[0] - s[2] : s[0];
                    float y1 = afterCurve ? 2 * s[1] - s[3] : s[1];
                    path.cubicTo(x1, y1, a[i] + ox, a[i + 1] + oy, a[i + 2] + ox, a[i + 3] + oy);
                    s[2] = a[i] + ox;
                    s[3] = a[i + 1] + oy;
                    s[0] = a[i + 2] + ox;
                    s[1] = a[i + 3] + oy;
                    break;
                }
                case 'Q':
                    path.quadTo(a[i] + ox, a[i + 1] + oy, a[i + 2] + ox, a[i + 3] + oy);
                    s[2] = a[i] + ox;
                    s[3] = a[i + 1] + oy;
                    s[0] = a[i + 2] + ox;
                    s[1] = a[i + 3] + oy;
                    break;
                case 'T': {
                    boolean afterQuad = i > 0 || "qQtT".indexOf(previous) >= 0;
                    float x1 = afterQuad ? 2 * s[0] - s[2] : s[0];
                    float y1 = afterQuad ? 2 * s[1] - s[3] : s[1];
                    path.quadTo(x1, y1, a[i] + ox, a[i + 1] + oy);
                    s[2] = x1;
                    s[3] = y1;
                    s[0] = a[i] + ox;
                    s[1] = a[i + 1] + oy;
                    break;
                }
                case 'A': {
                    float x = a[i + 5] + ox;
                    float y = a[i + 6] + oy;
                    arcTo(path, s[0], s[1], x, y, a[i], a[i + 1], a[i + 2], a[i + 3] != 0f, a[i + 4] != 0f);
                    s[0] = x;
                    s[1] = y;
                    s[2] = x;
                    s[3] = y;
                    break;
                }
                default:
                    break;
            }
        }
        return c;
    }

    /** An SVG elliptical arc (endpoint form) as cubic Béziers. */
    private static void arcTo(Path path, float x0, float y0, float x1, float y1, float rx, float ry, float angle,
            boolean largeArc, boolean sweep) {
        if (rx == 0f || ry == 0f || (x0 == x1 && y0 == y1)) {
            path.lineTo(x1, y1);
            return;
        }
        double phi = Math.toRadians(angle);
        double cos = Math.cos(phi);
        double sin = Math.sin(phi);
        double dx = (x0 - x1) / 2.0;
        double dy = (y0 - y1) / 2.0;
        double x1p = cos * dx + sin * dy;
        double y1p = -sin * dx + cos * dy;
        double arx = Math.abs(rx);
        double ary = Math.abs(ry);
        double lambda = (x1p * x1p) / (arx * arx) + (y1p * y1p) / (ary * ary);
        if (lambda > 1) {
            arx *= Math.sqrt(lambda);
            ary *= Math.sqrt(lambda);
        }
        double num = arx * arx * ary * ary - arx * arx * y1p * y1p - ary * ary * x1p * x1p;
        double den = arx * arx * y1p * y1p + ary * ary * x1p * x1p;
        double coef = Math.sqrt(Math.max(0, num / den)) * (largeArc == sweep ? -1 : 1);
        double cxp = coef * arx * y1p / ary;
        double cyp = -coef * ary * x1p / arx;
        double cx = cos * cxp - sin * cyp + (x0 + x1) / 2.0;
        double cy = sin * cxp + cos * cyp + (y0 + y1) / 2.0;
        double theta = Math.atan2((y1p - cyp) / ary, (x1p - cxp) / arx);
        double delta = Math.atan2((-y1p - cyp) / ary, (-x1p - cxp) / arx) - theta;
        if (sweep && delta < 0) {
            delta += 2 * Math.PI;
        } else if (!sweep && delta > 0) {
            delta -= 2 * Math.PI;
        }
        int segments = (int) Math.ceil(Math.abs(delta) / (Math.PI / 2));
        double step = delta / segments;
        double t = 4.0 / 3.0 * Math.tan(step / 4);
        double px = x0;
        double py = y0;
        for (int k = 0; k < segments; k++) {
            double a1 = theta + k * step;
            double a2 = a1 + step;
            double c1 = Math.cos(a1);
            double s1 = Math.sin(a1);
            double c2 = Math.cos(a2);
            double s2 = Math.sin(a2);
            double ex = cx + arx * cos * c2 - ary * sin * s2;
            double ey = cy + arx * sin * c2 + ary * cos * s2;
            double d1x = -arx * cos * s1 - ary * sin * c1;
            double d1y = -arx * sin * s1 + ary * cos * c1;
            double d2x = -arx * cos * s2 - ary * sin * c2;
            double d2y = -arx * sin * s2 + ary * cos * c2;
            path.cubicTo((float) (px + t * d1x), (float) (py + t * d1y), (float) (ex - t * d2x), (float) (ey - t * d2y),
                    (float) ex, (float) ey);
            px = ex;
            py = ey;
        }
    }
}
