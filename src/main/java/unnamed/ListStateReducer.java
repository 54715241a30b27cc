package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A task on TaskRunner3's critical queue: its handle (state) and its suspend block (reducer).
 */
public final class ListStateReducer {
    public final DeferredResult state;
    public final Function1 reducer;

    public ListStateReducer(DeferredResult listState, Function1 callback2) {
        this.state = listState;
        this.reducer = callback2;
    }
}
