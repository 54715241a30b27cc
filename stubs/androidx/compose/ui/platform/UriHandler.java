// Stand-in for Compose UI's androidx.compose.ui.platform.UriHandler (Compose UI cannot be had here;
// see README "Stand-ins"): opens a link.
package androidx.compose.ui.platform;

public interface UriHandler {
    void openUri(String uri);
}
