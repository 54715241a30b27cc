package unnamed;

/**
 * Holder: the text size SubscriptionDialogsKt's dialog contents read as TextScales.DEFAULT, the
 * dialogs' text size (DialogDimens.textSize, as the dialog card's own texts use).
 */
public final class TextScales {
    public static final Length DEFAULT = DialogDimens.textSize;

    private TextScales() {
    }
}
