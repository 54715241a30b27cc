package androidx.core.graphics.drawable;

import android.content.Context;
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

    public int mType;
    public Object mObj1;

    public IconCompat(int type) {
        this.mType = type;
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
}
