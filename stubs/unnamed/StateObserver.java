package unnamed;

/** STAND-IN for an observer of snapshot state reads (SwitchLambda kind 14). */
public interface StateObserver {
    void onChanged(Object state);
}
