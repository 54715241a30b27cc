package androidx.core.graphics.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Stand-in for androidx.core's IconCompat (an AAR): an icon of a type with its data object. For
 * the URI types (4, and 6 for adaptive bitmaps) mObj1 holds the URI string, which
 * getUriInputStream opens through the content resolver, or as a file for file URIs.
 */
public class IconCompat {
    public static final int TYPE_BITMAP = 1;
    public static final int TYPE_URI = 4;
    public static final int TYPE_ADAPTIVE_BITMAP = 5;
    public static final int TYPE_URI_ADAPTIVE_BITMAP = 6;

    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    public int mType;
    public Object mObj1;
    /** A resource id (type 2) or the offset into the data (type 3). */
    public int mInt1;
    /** The data's length (type 3). */
    public int mInt2;
    /** The resource package (type 2). */
    public String mString1;
    public ColorStateList mTintList;
    public PorterDuff.Mode mTintMode = DEFAULT_TINT_MODE;

    public IconCompat(int type) {
        this.mType = type;
    }

    public String getResPackage() {
        return mString1;
    }

    /** The URI of the URI types, as a string. */
    public String getUri() {
        return String.valueOf(mObj1);
    }

    /**
     * An adaptive bitmap as a legacy icon: its middle two thirds (the part an adaptive icon's
     * mask always shows), scaled to a square of that size.
     */
    public static Bitmap createLegacyIconFromAdaptiveIcon(Bitmap adaptive, boolean addShadow) {
        int size = (int) (Math.min(adaptive.getWidth(), adaptive.getHeight()) * 2 / 3f);
        Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        float left = (size - adaptive.getWidth()) / 2f;
        float top = (size - adaptive.getHeight()) / 2f;
        canvas.drawBitmap(adaptive, left, top, new Paint(Paint.FILTER_BITMAP_FLAG));
        return icon;
    }

    public InputStream getUriInputStream(Context context) {
        Uri uri = Uri.parse(String.valueOf(mObj1));
        try {
            if ("file".equals(uri.getScheme())) {
                return new FileInputStream(uri.getPath());
            }
            return context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    public static final int TYPE_RESOURCE = 2;

    /** A drawable resource of a package (its Resources kept in mObj1, the package in mString1). */
    public static IconCompat createWithResource(android.content.res.Resources resources, String pkg, int resId) {
        IconCompat icon = new IconCompat(TYPE_RESOURCE);
        icon.mObj1 = resources;
        icon.mString1 = pkg;
        icon.mInt1 = resId;
        return icon;
    }

    /** A bitmap (in mObj1). */
    public static IconCompat createWithBitmap(Bitmap bitmap) {
        IconCompat icon = new IconCompat(TYPE_BITMAP);
        icon.mObj1 = bitmap;
        return icon;
    }

    /** A drawable resource of the app (A's shortcut icons). */
    public static IconCompat createWithResource(Context context, int resId) {
        return createWithResource(context.getResources(), context.getPackageName(), resId);
    }

    /** The icon put into a legacy install-shortcut broadcast: the resource as its icon resource. */
    public void addToShortcutIntent(android.content.Intent intent, android.graphics.drawable.Drawable badge, Context context) {
        if (mType == TYPE_RESOURCE) {
            intent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE",
                android.content.Intent.ShortcutIconResource.fromContext(context, mInt1));
        } else if (mType == TYPE_BITMAP) {
            intent.putExtra("android.intent.extra.shortcut.ICON", (Bitmap) mObj1);
        }
    }
}
