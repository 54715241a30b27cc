package unnamed;

/**
 * One choice of a settings row with choices (AppUtil.displayStyleSetting): its value and label. The
 * first argument is Kotlin's default-argument mask and the last a flag the callers leave false.
 */
public final class ChoiceItem {
    public final Object value;
    public final String label;
    public final boolean extra;

    public ChoiceItem(int mask, Object value, String label, boolean extra) {
        this.value = value;
        this.label = label;
        this.extra = extra;
    }
}
