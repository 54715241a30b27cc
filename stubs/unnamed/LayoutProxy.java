package unnamed;

/** STAND-IN for a text field's layout holder (SwitchLambda kinds 7 and 24): its current layout. */
public final class LayoutProxy {
    public TextLayout value;
}
