package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * STAND-IN: the initializer rememberSaveable runs for a new lazy list state (TextDefaults.createStyle,
 * R8 merged; kind 1): the state at the given first item, scrolled by 0.
 */
public final class CounterFactory implements Function0 {
    public final int first;
    public final byte kind;

    public CounterFactory(int first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new SuspendCounter(this.first, 0);
    }
}
