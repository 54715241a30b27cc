package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/** R8-merged bag: only the font resource loader is here. */
public final class ResourceFonts {
    private ResourceFonts() {
    }

    public static Typeface load(Context context, int resId) {
        return context.getResources().getFont(resId);
    }
}
