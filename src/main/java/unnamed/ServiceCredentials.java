package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * R8-merged class. Its members here: Compose's vector path parser (kind 24, as UiUtils builds it
 * for a vector drawable: floatBuffer is its scratch space for a command's numbers) and
 * parsePathData, which reads SVG path data into path commands (PathCommand). Other parts add
 * their own members.
 */
public final class ServiceCredentials {
    public final byte kind;
    public float[] floatBuffer = new float[64];

    public ServiceCredentials(byte kind, boolean unused) {
        this.kind = kind;
    }

    /** The commands of SVG path data: a letter, then its numbers (arc flags may run together). */
    public static List parsePathData(ServiceCredentials parser, String pathData) {
        ArrayList commands = new ArrayList();
        int length = pathData.length();
        int index = 0;
        while (index < length) {
            char c = pathData.charAt(index);
            if (!Character.isLetter(c) || c == 'e' || c == 'E') {
                index++;
                continue;
            }
            index++;
            int count = 0;
            boolean arc = c == 'a' || c == 'A';
            while (true) {
                while (index < length && (pathData.charAt(index) == ' ' || pathData.charAt(index) == ','
                        || pathData.charAt(index) == '\n' || pathData.charAt(index) == '\t' || pathData.charAt(index) == '\r')) {
                    index++;
                }
                if (index >= length) {
                    break;
                }
                char next = pathData.charAt(index);
                if (Character.isLetter(next) && next != 'e' && next != 'E') {
                    break;
                }
                if (count == parser.floatBuffer.length) {
                    parser.floatBuffer = Arrays.copyOf(parser.floatBuffer, count * 2);
                }
                int slot = count % 7;
                if (arc && (slot == 3 || slot == 4)) {
                    parser.floatBuffer[count++] = next == '1' ? 1f : 0f;
                    index++;
                    continue;
                }
                int end = numberEnd(pathData, index);
                if (end == index) {
                    index++;
                    continue;
                }
                parser.floatBuffer[count++] = Float.parseFloat(pathData.substring(index, end));
                index = end;
            }
            commands.add(new PathCommand(c, Arrays.copyOf(parser.floatBuffer, count)));
        }
        return commands;
    }

    /** The end of the number starting at start: a sign, digits, one point, an exponent. */
    private static int numberEnd(String s, int start) {
        int i = start;
        int length = s.length();
        if (i < length && (s.charAt(i) == '-' || s.charAt(i) == '+')) {
            i++;
        }
        boolean point = false;
        while (i < length) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') {
                i++;
            } else if (c == '.' && !point) {
                point = true;
                i++;
            } else if ((c == 'e' || c == 'E') && i > start) {
                i++;
                if (i < length && (s.charAt(i) == '-' || s.charAt(i) == '+')) {
                    i++;
                }
            } else {
                break;
            }
        }
        return i;
    }
}
