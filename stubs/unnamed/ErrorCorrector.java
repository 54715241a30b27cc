package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.google.zxing.datamatrix.encoder.ErrorCorrection;

/**
 * STAND-IN: ZXing's Data Matrix ErrorCorrection (Reed-Solomon ECC200): its block encoder and
 * factor sets, private in the real jar and reached by reflection.
 */
public final class ErrorCorrector {
    public static final int[] factorSets = (int[]) read("FACTOR_SETS");

    private ErrorCorrector() {
    }

    /** The error correction codewords of one block of data codewords. */
    public static String createCodewords(int errorCodewords, String codewords) {
        try {
            Method block = ErrorCorrection.class.getDeclaredMethod("createECCBlock", CharSequence.class, int.class);
            block.setAccessible(true);
            return (String) block.invoke(null, codewords, errorCodewords);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(String name) {
        try {
            Field field = ErrorCorrection.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
