package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * STAND-IN for the web view client of the app's web page view (DispatchFunction kind 6): the
 * address of each page that finishes loading is put in the holder's state.
 */
public final class PageClient extends WebViewClient {
    public final ComposeStateHolder holder;
    public final byte kind;

    public PageClient(ComposeStateHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.holder.state.setValue(url);
    }
}
