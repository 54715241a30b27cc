/*
 * Caches image bitmaps decoded from drawable resources, keyed by resource id. Each entry is held
 * through a weak reference, so it can be reclaimed once nothing else uses it, and is then rebuilt
 * on the next call.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidImageBitmap;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BitmapCache {
    public static final SparseArray drawableCache = new SparseArray<>();

    /** The same cache under the leaderboard's name for it. */
    public static final SparseArray cache = drawableCache;

    public static AndroidImageBitmap getCachedDrawable(Resources resources, int id) {
        AndroidImageBitmap cached;
        // Fails fast with a NullPointerException when resources is null.
        resources.getClass();
        SparseArray sparseArray = drawableCache;
        Reference reference = (WeakReference) sparseArray.get(id);
        if (reference == null) {
            cached = null;
        } else {
            cached = (AndroidImageBitmap) reference.get();
        }
        if (cached != null) {
            return cached;
        }
        // Reached on a first request or after the cached bitmap was collected; the drawable must
        // be a BitmapDrawable or the cast below fails.
        Drawable drawable = resources.getDrawable(id, null);
        drawable.getClass();
        AndroidImageBitmap created = new AndroidImageBitmap(((BitmapDrawable) drawable).getBitmap());
        sparseArray.put(id, new WeakReference<>(created));
        return created;
    }
}
