package unnamed;

import androidx.compose.ui.platform.UriHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens a web page of the app (kind 1: the privacy policy, the sign-in screen's last line). The
 * first commit names no address for it; the one here is a placeholder in the style of the code's
 * other addresses (files.example, teacher.school.example).
 */
public final class UrlOpenAction implements Function0<Unit> {
    public static final String PRIVACY_POLICY_URL = "https://www.app.example/privacy";

    public final UriHandler uriHandler;
    public final byte kind;

    public UrlOpenAction(UriHandler uriHandler, byte kind) {
        this.uriHandler = uriHandler;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.uriHandler.openUri(PRIVACY_POLICY_URL);
        return Unit.INSTANCE;
    }
}
