/*
 * Holds a replaceable store function, initially a ValueConverter, and a fixed state object created
 * by StateFactory.Y(null).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComposeStateHolder {

    public Function1 store;
    public final ev3 state;

    public ComposeStateHolder() {
        this.store = new ValueConverter((byte) 13);
        this.state = StateFactory.Y(null);
    }
}
