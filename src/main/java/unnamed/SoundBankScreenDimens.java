package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class SoundBankScreenDimens {
    public static final Length dividerThickness = MediaSupport.sizeLayout(1.0F, null, null, 254);
    public static final Length dividerVerticalPadding = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length labelHorizontalPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length labelTextSize = MediaSupport.textLayout(14.0F, null, null, null, null, null, 254);
    public static final Length pickerLabelTextSize = MediaSupport.textLayout(12.0F, null, null, null, null, null, 254);
    public static final Length pickerPaddingBottom = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length pickerPaddingEnd = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length pickerPaddingStart = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length pickerPaddingTop = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length pickerSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);

    private SoundBankScreenDimens() {
    }
}
