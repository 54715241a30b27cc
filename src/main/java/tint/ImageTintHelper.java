package tint;

import android.content.res.ColorStateList;
import android.widget.ImageView;

/** The older version's (B's) image tint (ImageViewCompat's): the colours the picture is drawn in. */
public final class ImageTintHelper {

  private ImageTintHelper() {
  }

  public static void setImageTintList(ImageView view, ColorStateList tint) {
    view.setImageTintList(tint);
  }
}
