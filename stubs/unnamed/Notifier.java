package unnamed;

/** STAND-IN for a library observer that is told each new value first (PathLambda kind 15). */
public interface Notifier {
    void notifyValue(Object value);
}
