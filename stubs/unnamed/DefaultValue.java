package unnamed;

/**
 * STAND-IN: the empty store a library's wrapped value starts from (ScreenFactory kind 16:
 * `new WrappedValue(DefaultValue.INSTANCE)`).
 */
public final class DefaultValue {
    public static final DefaultValue INSTANCE = new DefaultValue();
}
