/*
 * A WebView that catches any NullPointerException raised by the platform's window-focus handling,
 * so a focus change never fails with that exception.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public final class SafeWebView extends WebView {
   public SafeWebView(Context context) {
      super(context);
   }

   @Override
   public final void onWindowFocusChanged(boolean hasWindowFocus) {
      try {
         super.onWindowFocusChanged(hasWindowFocus);
      } catch (NullPointerException ignored) {
      }
   }
}
