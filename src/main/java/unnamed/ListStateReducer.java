package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Holds a list state together with its reducer callback and has no logic of its own.
 */
public final class ListStateReducer {
    public final ListState state;
    public final Function1 reducer;

    public ListStateReducer(ListState listState, Function1 callback2) {
        this.state = listState;
        this.reducer = callback2;
    }
}
