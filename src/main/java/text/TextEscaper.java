package text;

import android.text.TextUtils;

/** The older version's (B's) escaping of a user's text kept in a custom drill (its name, its description): HTML's. */
public final class TextEscaper {

  public static final TextEscaper INSTANCE = new TextEscaper();

  private TextEscaper() {
  }

  public String escape(String text) {
    return TextUtils.htmlEncode(text);
  }
}
