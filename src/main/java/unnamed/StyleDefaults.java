package unnamed;

import kotlinx.coroutines.Dispatchers;

public abstract class StyleDefaults {
    public static final CoroutineContext3 defaultStyle;

    static {
        var dispatcherProvider = DispatcherProvider.SELECTOR;
        // The default style is always the main dispatcher instance.
        defaultStyle = Dispatchers.getMain();
    }
}
