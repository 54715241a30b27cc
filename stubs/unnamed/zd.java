package unnamed;

import android.graphics.Bitmap;

/** STAND-IN for Compose's Android image bitmap as the code reads it (named zd): the bitmap (a). */
public final class zd {
    public final Bitmap a;

    public zd(Bitmap a) {
        this.a = a;
    }
}
