package unnamed;

/** STAND-IN for Compose Foundation's text selection handles (SwitchLambda kind 26). */
public enum CursorKind {
    Cursor,
    SelectionStart,
    SelectionEnd
}
