package unnamed;

/**
 * STAND-IN: okhttp's internal byte helpers R8 merged into AppUiUtils.binarySearch (the public
 * suffix lookup); the class is read before each byte comparison: its empty byte array.
 */
public final class ByteUtils {
    public static final byte[] table = new byte[0];

    private ByteUtils() {
    }
}
