package unnamed;

/** STAND-IN: kotlinx's channel defaults object, read before a flow is shared (CommonUtilsKt.stateIn). */
public final class BufferDefaults {
    public static final BufferDefaults INSTANCE = new BufferDefaults();

    private BufferDefaults() {
    }
}
