// Stand-in for androidx.core's ResourcesCompat drawable loading (an AAR; see README "Stand-ins"),
// under the name the older version's (B's) code calls it by: the platform's.
package compat;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {

    private DrawableLoader() {
    }

    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
