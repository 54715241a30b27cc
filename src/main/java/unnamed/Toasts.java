package unnamed;

import android.content.Context;

/**
 * R8-merged class: `show(context, text)` is the short message shown to the user (a toast, as
 * SnackbarHelper shows it; AppContainer.toastHost() gives the context). Other parts add their own
 * members.
 */
public final class Toasts {
    private Toasts() {
    }

    public static void show(Context context, CharSequence text) {
        SnackbarHelper.show(context, text);
    }

    /** The same, with the text's resource (TensorUtils' menu 13; the third argument is not read). */
    public static void show(Context context, int textRes, Object unused) {
        show(context, context.getString(textRes));
    }
}
