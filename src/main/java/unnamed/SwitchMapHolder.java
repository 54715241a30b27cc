/*
 * Fills lookup arrays once at class load, mapping ordinal i to i + 1. The array published in the
 * field is sized by TernaryChoice.values() and holds 1, 2 and 3 at indices 0, 1 and 2.
 */
package unnamed;

public abstract class SwitchMapHolder {

    public static final int[] $SwitchMap$unnamed$BinaryChoice;

    static {
        int[] binaryChoiceMap = new int[BinaryChoice.values().length];
        try {
            binaryChoiceMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            binaryChoiceMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] ternaryChoiceMap = new int[TernaryChoice.values().length];
        try {
            ternaryChoiceMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ternaryChoiceMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ternaryChoiceMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$BinaryChoice = ternaryChoiceMap;
    }
}
