package unnamed;

/**
 * The look of the status bar's content: light icons (over a dark bar, the dark theme) or dark ones
 * (over a light bar). UiHelpers.applyStatusBarStyle asks for light status bars, that is dark icons,
 * for DARK_CONTENT.
 */
public enum StatusBarStyle {
    LIGHT_CONTENT,
    DARK_CONTENT
}
