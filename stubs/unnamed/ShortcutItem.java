/*
 * Reads IconCompat's fields directly, so only bitmap, adaptive bitmap, resource and URI icons are
 * set, and categories, rank and extras are never set, unlike ShortcutInfoCompat.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

/**
 * STAND-IN for androidx.core's ShortcutInfoCompat (SuspendLambdaTask kind 1 publishes a list of
 * them): id, labels, intents and icon, turned into the platform's ShortcutInfo.
 */
public final class ShortcutItem {
    public final Context context;
    public final String id;
    public final CharSequence shortLabel;
    public final CharSequence longLabel;
    public final Intent[] intents;
    public IconCompat icon;

    public ShortcutItem(Context context, String id, CharSequence shortLabel, CharSequence longLabel, Intent[] intents, IconCompat icon) {
        this.context = context;
        this.id = id;
        this.shortLabel = shortLabel;
        this.longLabel = longLabel;
        this.intents = intents;
        this.icon = icon;
    }

    public ShortcutInfo toShortcutInfo() {
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, id).setShortLabel(shortLabel).setIntents(intents);
        if (longLabel != null) {
            builder.setLongLabel(longLabel);
        }
        if (icon != null) {
            if (icon.mType == IconCompat.TYPE_BITMAP && icon.mObj1 instanceof Bitmap) {
                builder.setIcon(Icon.createWithBitmap((Bitmap) icon.mObj1));
            } else if (icon.mType == IconCompat.TYPE_ADAPTIVE_BITMAP && icon.mObj1 instanceof Bitmap) {
                builder.setIcon(Icon.createWithAdaptiveBitmap((Bitmap) icon.mObj1));
            } else if (icon.mType == IconCompat.TYPE_RESOURCE) {
                builder.setIcon(Icon.createWithResource(icon.mString1, icon.mInt1));
            } else if (icon.mType == IconCompat.TYPE_URI) {
                builder.setIcon(Icon.createWithContentUri(String.valueOf(icon.mObj1)));
            }
        }
        return builder.build();
    }
}
