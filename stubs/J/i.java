// Stand-in for androidx.core's ResourcesCompat.Api21Impl (an AAR) under the name R8 gave it in
// the older version's (B's) code: a is getDrawable(resources, id, theme).
package J;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class i {
    private i() {
    }

    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
