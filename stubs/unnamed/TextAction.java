package unnamed;

/** STAND-IN for what a text field's handles show (SwitchLambda kinds 27 and 28). */
public enum TextAction {
    None,
    Selection,
    Cursor
}
