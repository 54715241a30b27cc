package unnamed;

/** STAND-IN: a library's lazily made slot (ScreenFactory kind 8): a value, null at first, and its flags. */
public final class NullableSlot {
    public Object value;
    public final int flags;

    public NullableSlot(Object value, int flags) {
        this.value = value;
        this.flags = flags;
    }
}
