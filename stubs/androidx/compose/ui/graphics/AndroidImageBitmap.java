// Stand-in for Compose UI's androidx.compose.ui.graphics.AndroidImageBitmap (Compose UI cannot be
// had here; see README "Stand-ins").
package androidx.compose.ui.graphics;

public final class AndroidImageBitmap implements ImageBitmap {
    public final android.graphics.Bitmap bitmap;

    public AndroidImageBitmap(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getWidth() {
        return this.bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return this.bitmap.getHeight();
    }

    @Override
    public android.graphics.Bitmap asAndroidBitmap() {
        return this.bitmap;
    }
}
