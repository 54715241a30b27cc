package unnamed;

/** STAND-IN: a measurement flag of a double value (its source sets nothing here: 0.0). */
public final class DoubleFlag extends Flag {
    public DoubleFlag(String key, FlagSource source) {
        super(key, 0.0);
    }
}
