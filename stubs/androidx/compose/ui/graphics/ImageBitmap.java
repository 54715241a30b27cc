// Stand-in for Compose UI's androidx.compose.ui.graphics.ImageBitmap (Compose UI cannot be had here;
// see README "Stand-ins"). AndroidImageBitmap, over an android.graphics.Bitmap, is the one
// implementation.
package androidx.compose.ui.graphics;

public interface ImageBitmap {
    int getWidth();

    int getHeight();

    android.graphics.Bitmap asAndroidBitmap();
}
