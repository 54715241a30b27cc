package res;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

/**
 * Note labels as the older version's keys and wheel buttons show them: a name marks its alteration
 * sign with brackets ("C[#]"); the brackets go and the sign is drawn smaller, raised when asked.
 */
public final class Localization {

  private static final Localization INSTANCE = new Localization();

  public static Localization getInstance() {
    return INSTANCE;
  }

  public CharSequence localizeString(String text, boolean raised) {
    if (text == null || text.indexOf('[') < 0) {
      return text;
    }
    SpannableStringBuilder builder = new SpannableStringBuilder();
    int i = 0;
    while (i < text.length()) {
      int open = text.indexOf('[', i);
      if (open < 0) {
        builder.append(text, i, text.length());
        break;
      }
      int close = text.indexOf(']', open + 1);
      if (close < 0) {
        builder.append(text, i, text.length());
        break;
      }
      builder.append(text, i, open);
      int start = builder.length();
      builder.append(text, open + 1, close);
      builder.setSpan(new RelativeSizeSpan(0.8f), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      if (raised) {
        builder.setSpan(new SuperscriptSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      i = close + 1;
    }
    return builder;
  }

  public CharSequence format(String text, boolean raised) {
    return localizeString(text, raised);
  }
}
