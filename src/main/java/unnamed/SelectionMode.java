package unnamed;

/**
 * What a drag over the note or clef chooser does (ChooserGestureListener): nothing yet, take the
 * notes it passes out of the selection (it began on a selected one), or add them (it began on an
 * unselected one).
 */
public enum SelectionMode {
    NONE,
    UNSELECTING,
    SELECTING
}
