package unnamed;

/** Holder: the toolbar icons the tips overlay points at, under the name AppMenu uses (ResultsCardElement's constants). */
public final class IconAnchor {
    private IconAnchor() {
    }

    public static final ResultsCardElement SAVE_ICON = ResultsCardElement.SAVE_ICON;
    public static final ResultsCardElement SHARE_ICON = ResultsCardElement.SHARE_ICON;
    public static final ResultsCardElement EDIT_ICON = ResultsCardElement.EDIT_ICON;
}
