package unnamed;

import java.util.ArrayList;

import kotlin.text.StringsKt;

/**
 * Holder: kotlin.text's split with one delimiter (which gives an ArrayList), as the code names it.
 */
public final class TextSplitter {
    private TextSplitter() {
    }

    /** text.split(delimiter) */
    public static ArrayList<String> split(CharSequence text, char delimiter) {
        return new ArrayList<>(StringsKt.split(text, new char[]{delimiter}, false, 0));
    }
}
