// Stand-in for Coil's coil3.ImageLoader (Coil is an Android library; see README "Stand-ins"): loads
// the app's own images, a drawable resource (an Integer model) or a local file (a File, or a path
// or file: URI String), decoded whole on the caller's thread; nothing is fetched from the network
// and nothing is cached.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class ImageFetcher {
    public final Context context;

    public ImageFetcher(Context context) {
        this.context = context;
    }

    /** The image of a model, or null when the model is no local image or cannot be decoded. */
    public CanvasImage load(Object model) {
        if (model instanceof Integer) {
            Drawable drawable = this.context.getResources().getDrawable((Integer) model, this.context.getTheme());
            return drawable == null ? null : UiUtils.toPainter(drawable);
        }
        String path = null;
        if (model instanceof File) {
            path = ((File) model).getPath();
        } else if (model instanceof String) {
            String text = (String) model;
            path = text.startsWith("file://") ? text.substring("file://".length()) : text.startsWith("/") ? text : null;
        }
        if (path == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap == null ? null : new BitmapPainterImpl(bitmap);
    }
}
