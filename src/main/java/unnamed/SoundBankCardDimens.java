/*
 * Holds the sound-bank card's lengths as static Length tokens, each built once when the class
 * loads by the MediaSupport factory for its kind: textLayout for text sizes, titleLayout for the
 * title, spacingLayout for paddings and gaps, sizeLayout for fixed sizes.
 */
package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class SoundBankCardDimens {
    public static final Length buttonTextSize = MediaSupport.textLayout(14.0F, null, null, null, null, null, 254);
    public static final Length buttonVerticalPadding = MediaSupport.spacingLayout(8.0F, null, null, 254);
    /**
     * A fixed width rather than a padding, so it is built by sizeLayout.
     */
    public static final Length buttonsColumnWidth = MediaSupport.sizeLayout(120.0F, null, null, 254);
    public static final Length buttonsPaddingTop = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length cardHorizontalPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length cardVerticalPadding = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length descriptionPaddingTop = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length descriptionTextSize = MediaSupport.textLayout(14.0F, null, null, null, null, null, 254);
    public static final Length downloadProgressPaddingTop = MediaSupport.spacingLayout(16.0F, null, null, 254);
    /**
     * The same 24 size as previewSpinnerSize, kept as a separate token so either can change alone.
     */
    public static final Length downloadProgressSize = MediaSupport.sizeLayout(24.0F, null, null, 254);
    public static final Length imageHeight = MediaSupport.sizeLayout(160.0F, null, null, 254);
    public static final Length infoButtonsSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length infoPaddingStart = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length previewSpinnerSize = MediaSupport.sizeLayout(24.0F, null, null, 254);
    public static final Length sizePaddingTop = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length sizeTextSize = MediaSupport.textLayout(12.0F, null, null, null, null, null, 254);
    public static final Length titlePaddingTop = MediaSupport.spacingLayout(16.0F, null, null, 254);
    /**
     * Unlike the other text sizes, the title is built by titleLayout.
     */
    public static final Length titleTextSize = MediaSupport.titleLayout(20.0F, null, null, 254);

    /**
     * The private constructor leaves the class as a holder of static tokens with no instances.
     */
    private SoundBankCardDimens() {
    }
}
