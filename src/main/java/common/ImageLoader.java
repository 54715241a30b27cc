package common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.zalberio.completetrainerapps.App;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The older version's (B's) images of its screens' backgrounds and headers: pictures in the app's
 * assets, decoded once and kept. A picture the assets do not hold is told to the callback as a
 * failure (the view keeps what it shows).
 */
public class ImageLoader {

  private static final Map<String, Bitmap> cache = new HashMap<>();

  protected ImageLoader() {
  }

  /** The asset's picture, decoded (kept for the next call); null when the assets lack it. */
  public static Bitmap decode(Context context, String asset) {
    synchronized (cache) {
      if (cache.containsKey(asset)) {
        return cache.get(asset);
      }
    }
    Bitmap bitmap = null;
    try (InputStream input = context.getAssets().open(asset)) {
      bitmap = BitmapFactory.decodeStream(input);
    } catch (IOException e) {
      // Not in the assets.
    }
    synchronized (cache) {
      cache.put(asset, bitmap);
    }
    return bitmap;
  }

  /** Shows the asset's picture in the view, then tells the callback (which may be null). */
  public static void loadImage(String asset, ImageView imageView, ImageLoadCallback callback) {
    Bitmap bitmap = decode(imageView.getContext(), asset);
    if (bitmap != null) {
      imageView.setImageBitmap(bitmap);
    }
    if (callback != null) {
      if (bitmap != null) {
        callback.onSuccess();
      } else {
        callback.onFailure();
      }
    }
  }

  public static void loadImage(String asset, ImageView imageView) {
    loadImage(asset, imageView, null);
  }

  public static void loadAssetImage(String asset, ImageView imageView) {
    loadImage(asset, imageView, null);
  }

  /** Decodes a screen's header picture ahead of its showing (the portrait one, by its key). */
  public static void preload(Context context, String key) {
    decode(context, "flexible_" + key + ".webp");
  }

  /** The same (the name B's custom-training list calls it by). */
  public static void load(Context context, String key) {
    preload(context, key);
  }

  public static void preloadImage(Context context, String key) {
    preload(context, key);
  }

  /** The picture of a file or content address, in the view. */
  public static void loadUri(String uri, ImageView imageView) {
    imageView.setImageURI(android.net.Uri.parse(uri));
  }

  public static void displayImage(String uri, ImageView imageView) {
    loadUri(uri, imageView);
  }

  public static void load(String uri, ImageView imageView) {
    loadUri(uri, imageView);
  }

  /** The same as loadImage (the name B's program leaderboard calls it by). */
  public static void load(String asset, ImageView imageView, ImageLoadCallback callback) {
    loadImage(asset, imageView, callback);
  }

  public static void loadAsset(String asset, ImageView imageView) {
    loadImage(asset, imageView, null);
  }

  /** The part of a picture's name that picks its form for the screen: "_land" in landscape. */
  public static String getImageSuffix(Context context) {
    return context.getResources().getConfiguration().orientation
        == android.content.res.Configuration.ORIENTATION_LANDSCAPE ? "_land" : "";
  }
}
