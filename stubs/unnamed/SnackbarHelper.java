package unnamed;

import android.content.Context;
import android.widget.Toast;

/** R8-merged bag: only the short message shown to the user is here (a toast). */
public final class SnackbarHelper {
    private SnackbarHelper() {
    }

    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The stacked snackbars' items (QueueItem) when R8's merged class is the snackbar host's state
     * (ComposeLambdaBody kind 0, which no file builds); nb removes a dismissed one.
     */
    public final java.util.List b = new java.util.ArrayList();
}
