package unnamed;

/** STAND-IN: a library's lazily made state holder (ScreenFactory kind 7); it holds one value. */
public final class StateBox {
    public Object value;
}
