/*
 * Static helpers in several groups: switch tables that turn small int codes into booleans, bytes
 * or fixed strings; 31-based hash steps; StringBuilder shortcuts; null checks; and two Compose
 * helpers that run a lambda and then close a node or group. The code tables share one rule: any
 * code without a case reaches throw null and so throws NullPointerException, so callers must pass
 * only the listed values. The methods keep no state, and only the alias methods call another
 * method here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class Helpers {
    /**
     * Codes 1, 4 and 5 give true, and 2, 3 and 6 give false; a code such as 0 or 7 throws.
     */
    public static boolean isEnabledFor(int resultCode) {
        switch(resultCode) {
            case 1:
                return true;
            case 2:
            case 3:
                return false;
            case 4:
            case 5:
                return true;
            case 6:
                return false;
            default:
                throw null;
        }
    }

    /**
     * Returns codes 1 to 4 unchanged as bytes; anything else throws.
     */
    public static byte codeToByte(int intCode) {
        switch(intCode) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                throw null;
        }
    }

    public static String resultName(int resultCode) {
        switch(resultCode) {
            case 1 :
                return "success";
            case 2:
                return "cancel";
            case 3 :
                return "error";
            default:
                throw null;
        }
    }

    /**
     * Code 1 maps to null rather than a string, so callers must allow a null result;
     * audienceConstant maps the same code to "NONE".
     */
    public static String audienceName(int code) {
        switch(code) {
            case 1:
                return null;
            case 2:
                return "only_me";
            case 3:
                return "friends";
            case 4:
                return "everyone";
            default:
                throw null;
        }
    }

    /**
     * Only codes 1 and 2 have names here.
     */
    public static String platformName(int code) {
        switch(code) {
            case 1:
                return "facebook";
            case 2:
                return "instagram";
            default:
                throw null;
        }
    }
    // adds the float's hash code to the given hash and multiplies the sum by the factor
    public static int hashFloat(float element, int code, int factor) {
        return (Float.hashCode(element) + code) * factor;
    }

    /**
     * The same step for a long. For example, element 1, factor 31 and value 5 give (5 + 1) * 31 =
     * 186, since Long.hashCode(5) is 5.
     */
    public static int hashLong(int element, int factor, long value) {
        return (Long.hashCode(value) + element) * factor;
    }

    /** The same step as hashFloat, under the name other callers use. */
    public static int hashCombineFloat(float element, int code, int factor) {
        return hashFloat(element, code, factor);
    }

    /** The same step as hashLong, under the name other callers use. */
    public static int hashCombineLong(int element, int factor, long value) {
        return hashLong(element, factor, value);
    }

    /**
     * Calls cj2.b on the value, then returns a new bp0 built from the byte 4; the value itself is
     * not kept.
     */
    public static bp0 createChecked(String value) {
        cj2.b(value);
        return new bp0((byte) 4);
    }

    // returns the character as a string at the specified index
    public static String charAt(int index, String text) {
        // Throws StringIndexOutOfBoundsException when index is outside 0 to length minus 1.
        String result = String.valueOf(text.charAt(index));
        result.getClass();
        return result;
    }
    // places a long value between two strings
    public static String concatLongStrings(long value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
    // appends a long value and a string to the builder
    public static String appendLong(long value, String string, StringBuilder builder) {
        builder.append(value);
        builder.append(string);
        return builder.toString();
    }
    // concatenates a string with a long value
    public static String concatLong(String string, long value) {
        StringBuilder sb = new StringBuilder(string);
        sb.append(value);
        return sb.toString();
    }
    /**
     * Appends the builder's current contents after string in a new builder; the given builder is
     * not changed.
     */
    public static String concatBuilder(String string, StringBuilder builder) {
        StringBuilder sb = new StringBuilder(string);
        sb.append((Object) builder);
        return sb.toString();
    }
    // appends the upper-cased string, then the tail of another string starting at the given index
    public static String appendUpper(String string, Locale loc, StringBuilder builder, String val, int start) {
        // For example, appendUpper("h", Locale.ROOT, new StringBuilder(), "hello", 1) appends "H"
        // and then "ello", giving "Hello". A start past the end of val throws.
        string = string.toUpperCase(loc);
        string.getClass();
        builder.append((Object) string);
        string = val.substring(start);
        builder.append(string);
        string = builder.toString();
        return string;
    }
    /**
     * Appends to the caller's builder, so its contents change, and returns the full text,
     * including anything the builder held before.
     */
    public static String appendFour(StringBuilder stringBuilder, String val1, String val2, String val3, String str4) {
        stringBuilder.append(val1);
        stringBuilder.append(val2);
        stringBuilder.append(val3);
        stringBuilder.append(str4);
        String result = stringBuilder.toString();
        return result;
    }
    /**
     * Returns the builder, not a string, so callers can keep appending.
     */
    public static StringBuilder buildFloatPair(String first, float v1, String mid, float v2, String end) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(v1);
        sb.append(mid);
        sb.append(v2);
        sb.append(end);
        return sb;
    }
    public static StringBuilder buildStrings(String s1, String s2, String s3, String s4, String s5) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        sb.append(s5);
        return sb;
    }
    public static void requireValid5(int a, int b, int c, int d, int e) {
        bj5.c(a);
        bj5.c(b);
        bj5.c(c);
        bj5.c(d);
        bj5.c(e);
    }
    /**
     * Runs the lambda with key as its int argument, then closes with endNode when flag is true and
     * with endReplaceGroup otherwise. The caller must already have opened the matching node or
     * replace group.
     */
    public static void invokeAndMark(int key, ComposableLambda lambda, Composer composer, boolean flag) {
        lambda.invoke(composer, key);
        if (flag) composer.endNode(); else composer.endReplaceGroup();
    }
    /** Holder: invokeAndMark under the name some callers use. */
    public static void dispatchAndSet(int key, ComposableLambda lambda, Composer composer, boolean flag) {
        invokeAndMark(key, lambda, composer, flag);
    }
    /**
     * Encodes the note from pitch class, accidental and octave base with
     * MusicNoteHelper.encodeNote. It wraps the code in a CalendarUtils and hands that, with count,
     * to MiscUtils.addRepeated on targetList.
     */
    public static void addNote(PitchName pitchClass, Accidental accidental, int octaveBase, ArrayList targetList, int count) {
        int code = MusicNoteHelper.encodeNote(pitchClass, accidental, octaveBase);
        MiscUtils.addRepeated(targetList, new CalendarUtils(code), count);
    }
    /**
     * Each getClass call throws NullPointerException if its argument is null, checking value, then
     * type, then resId.
     */
    public static void requireNonNull3(String value, ChooserType type, ArgumentBundle resId) {
        value.getClass();
        type.getClass();
        resId.getClass();
    }
    // appends four strings to the builder
    public static void appendQuad(StringBuilder stringBuilder, String val1, String val2, String val3, String str4) {
        // Unlike appendFour, this returns nothing; the result exists only in the builder.
        stringBuilder.append(val1);
        stringBuilder.append(val2);
        stringBuilder.append(val3);
        stringBuilder.append(str4);
    }
    // maps an audience code to its constant name
    public static String audienceConstant(int audIn) {
        // Uses the same codes as audienceName, but code 1 gives "NONE" instead of null. Any other
        // code leaves the switch and reaches throw null.
        switch (audIn) {
            case 1: {
                return "NONE";
            }
            case 2: {
                return "ONLY_ME";
            }
            case 3: {
                return "FRIENDS";
            }
            case 4: {
                return "EVERYONE";
            }
            default: {
                break;
            }
        }

        throw null;
    }

    /**
     * Codes 1 to 6 map to fixed names; anything else breaks out of the switch and throws.
     */
    public static String providerName(int providerCode) {
        switch (providerCode) {
            case 1:
                return "NATIVE_WITH_FALLBACK";
            case 2:
                return "NATIVE_ONLY";
            case 3:
                return "KATANA_ONLY";
            case 4:
                return "WEB_ONLY";
            case 5:
                return "DIALOG_ONLY";
            case 6:
                return "DEVICE_AUTH";
            default:break;
        }
        throw null;
    }

}
