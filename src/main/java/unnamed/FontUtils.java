package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/** R8-merged class: only its font loading is here (a res/font typeface); other parts add their own members. */
public final class FontUtils {
    private FontUtils() {
    }

    /** The typeface of a res/font font. */
    public static Typeface load(Context context, int fontId) {
        return context.getResources().getFont(fontId);
    }
}
