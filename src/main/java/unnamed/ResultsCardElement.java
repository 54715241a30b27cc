package unnamed;

/**
 * The screen elements the tips overlay points at. Screens record where each one is laid out
 * (StateFactory.m0: the bounds, in the window, in the container's elementLayouts); the overlay
 * reads them (OverlayContentComposables.drawOverlayElement).
 */
public enum ResultsCardElement {
    RIGHT_TEXT_ICON,
    CARD_SCORE,
    THEORY_CARD,
    CARD_STARS,
    TIME_BONUS,
    SAVE_ICON,
    SHARE_ICON,
    EDIT_ICON
}
