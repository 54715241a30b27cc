package unnamed;

/** The staff's highlight on the note-reading drill, after the drill's header color (UiHelpers.DrillStaff). */
public enum HighlightColor {
    RED,
    ORANGE,
    GREEN,
    BLUE
}
