package unnamed;

/** STAND-IN: one measurement setting (MeasurementFlags): its key and value, the default until set. */
public class Flag {
    public final String key;
    private volatile Object value;

    public Flag(String key, Object defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }

    /** The value; the argument (a package or app id the setting may depend on) changes nothing here. */
    public final Object get() {
        return value;
    }

    public final Object get(Object scope) {
        return value;
    }

    public final void set(Object value) {
        this.value = value;
    }
}
