package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Holder: Kotlin's synchronized lazy value (LazyKt.lazy) under its R8 name, as ColorPalette makes
 * its lazy colour pairs.
 */
public final class i25 implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public i25(Function0<?> initializer) {
        this.lazy = LazyKt.lazy((Function0<Object>) initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
