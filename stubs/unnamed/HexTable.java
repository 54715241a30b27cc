package unnamed;

/**
 * STAND-IN: Kotlin's hex-format table (kotlin.text HexExtensions): for each byte value, its two
 * lower-case hex digits packed in an int (the first digit in the high byte).
 */
public final class HexTable {
    public static final int[] byteToChars = new int[256];

    static {
        String digits = "0123456789abcdef";
        for (int i = 0; i < 256; i++) {
            byteToChars[i] = digits.charAt(i >> 4) << 8 | digits.charAt(i & 0xf);
        }
    }

    private HexTable() {
    }
}
