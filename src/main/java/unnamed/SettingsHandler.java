package unnamed;

import androidx.compose.ui.platform.UriHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The side menu's link opener (MainMenuBuilder, kind 16): opens an address through the screen's
 * UriHandler, as QueuedTask kind 0 does (an unparsable or unopenable address is reported as a
 * message, not thrown).
 */
public final class SettingsHandler implements Function1 {
    public final UriHandler uriHandler;
    public final byte kind;

    public SettingsHandler(UriHandler uriHandler, byte kind) {
        this.uriHandler = uriHandler;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object url) {
        new QueuedTask(url, uriHandler, null, (byte) 0).invoke();
        return Unit.INSTANCE;
    }
}
