package shared.core.app;

import com.zalberio.completemusicreadingtrainer.R;

/**
 * The attribute arrays the oldest version's (A's) tintable views read (declared in
 * res/values/attrs_older.xml).
 */
public final class StyleableAttrs {

  private StyleableAttrs() {
  }

  public static final int[] TintableTextView = R.styleable.TintableTextView;
  public static final int[] TintableImageButton = R.styleable.TintableImageButton;
}
