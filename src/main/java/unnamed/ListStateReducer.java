package unnamed;

/**
 * Holds a list state together with its reducer callback and has no logic of its own.
 */
public final class ListStateReducer {
    public final ListState state;
    public final Callback2 reducer;

    public ListStateReducer(ListState listState, Callback2 callback2) {
        this.state = listState;
        this.reducer = callback2;
    }
}
