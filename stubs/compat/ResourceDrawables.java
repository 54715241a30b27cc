// Stand-in for androidx.core's ResourcesCompat drawable loading (an AAR; see README "Stand-ins"),
// under the other name the older version's (B's) code calls it by: compat.DrawableLoader.
package compat;

public final class ResourceDrawables {

    private ResourceDrawables() {
    }

    public static android.graphics.drawable.Drawable getDrawable(android.content.res.Resources resources, int id,
                                                                 android.content.res.Resources.Theme theme) {
        return DrawableLoader.getDrawable(resources, id, theme);
    }
}
