package unnamed;

/** STAND-IN for an element a filter is asked about (DispatchFunction kind 22). */
public final class LayoutElement {
    public final Object value;

    public LayoutElement(Object value) {
        this.value = value;
    }

    // Holders: the tips overlay names the tracked screen elements under this name;
    // they are ResultsCardElement's constants.
    public static final ResultsCardElement RIGHT_TEXT_ICON = ResultsCardElement.RIGHT_TEXT_ICON;
    public static final ResultsCardElement CARD_SCORE = ResultsCardElement.CARD_SCORE;
    public static final ResultsCardElement THEORY_CARD = ResultsCardElement.THEORY_CARD;
    public static final ResultsCardElement CARD_STARS = ResultsCardElement.CARD_STARS;
    public static final ResultsCardElement TIME_BONUS = ResultsCardElement.TIME_BONUS;
    public static final ResultsCardElement SAVE_ICON = ResultsCardElement.SAVE_ICON;
    public static final ResultsCardElement SHARE_ICON = ResultsCardElement.SHARE_ICON;
    public static final ResultsCardElement EDIT_ICON = ResultsCardElement.EDIT_ICON;
}
