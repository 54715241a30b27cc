package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public abstract class StyleDefaults {
    public static final CoroutineContext defaultStyle;

    static {
        var dispatcherProvider = Dispatchers.INSTANCE;
        // The default style is always the main dispatcher instance.
        defaultStyle = Dispatchers.getMain();
    }
}
