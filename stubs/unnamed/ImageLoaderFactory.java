// Stand-in for Coil's coil3.SingletonImageLoader (see README "Stand-ins"): the process's image
// loader.
package unnamed;

import android.content.Context;

public final class ImageLoaderFactory {
    private static ImageFetcher loader;

    private ImageLoaderFactory() {
    }

    public static synchronized ImageFetcher get(Context context) {
        if (loader == null) {
            loader = new ImageFetcher(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return loader;
    }
}
