package text;

import android.text.Html;

/** The older version's (B's) formatted texts: a text's HTML marks drawn (the second argument: unused here). */
public final class TextFormatter {

  private TextFormatter() {
  }

  public static CharSequence format(String text, Object unused) {
    return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
  }
}
