package unnamed;

/** STAND-IN for the optional listener told each value after the notifier (PathLambda kind 15). */
public interface Listener {
    void onValue(Object value);
}
