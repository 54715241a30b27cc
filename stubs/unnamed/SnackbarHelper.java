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
}
