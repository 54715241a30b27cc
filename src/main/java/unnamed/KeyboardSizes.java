package unnamed;

/**
 * Length tokens of the answer keyboard (PianoKeyboardKt; see docs/names.md, "Theme colours and
 * dimension tokens"). The code reads them by name but gives no values: they are plain readable
 * ones, chosen for their role.
 */
public final class KeyboardSizes {
    /** Around the keys, inside the keyboard's black frame. */
    public static final Length keyboardPadding = MediaSupport.spacingLayout(4.0F, null, null, 254);
    /** A white key's label, at full size (keys 45 dp or wider). */
    public static final Length labelFontSize = MediaSupport.textSize(18.0F, null, null, 254);
    /** Below a white key's label. */
    public static final Length labelPadding = MediaSupport.spacingLayout(12.0F, null, null, 254);
    /** The line between two white keys. */
    public static final Length labelLength = MediaSupport.sizeLayout(1.0F, null, null, 254);

    private KeyboardSizes() {
    }
}
