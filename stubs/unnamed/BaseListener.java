package unnamed;

/** STAND-IN for a text input session's listener (ValueListener; SwitchLambda kind 23): told each value with the one before. */
public interface BaseListener {
    void onChange(Object previous, Object value);
}
