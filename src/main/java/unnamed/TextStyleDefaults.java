/*
 * Bundles text and spacing values, many of which come from constants or from MediaSupport layouts
 * built in the constructor rather than from its arguments. The caller supplies textStyle, colors,
 * lineHeight, letterSpacing, fontSize, ascent, descent and alignment, and supplies tracking only
 * when a flag bit allows it.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

public final class TextStyleDefaults {
    public final FontWeight textStyle;
    public final Length colors;
    public final FontWeight fontWeight;
    public final Length bodyStyle;
    public final FontWeight labelStyle;
    public final Length titleStyle;
    public final Length subtitleStyle;
    public final long lineHeight;
    public final long letterSpacing;
    public final long fontSize;
    public final long tracking;
    public final long baseline;
    public final long ascent;
    public final long descent;
    public final byte alignment;
    public final Length headerStyle;
    public final Length footerStyle;

    public TextStyleDefaults(FontWeight textStyle, Length colors, long lineHeight, long letterSpacing, long fontSize, long tracking, long ascent, long descent, int alignment, int flags) {
        FontWeight textStyle2 = FontFamilyType.DEFAULT;
        Length bodyStyle = MediaSupport.textLayout(12.0F, null, null, null, null, null, 254);
        Length titleStyle = MediaSupport.textLayout(14.0F, null, null, null, null, null, 254);
        Length subtitleStyle = MediaSupport.spacingLayout(6.0F, null, null, 254);

        // Bit 0x400 of flags selects ColorPalette2.defaultColor over the tracking argument: flags
        // 0x400 stores the default, and flags 0 stores the passed tracking. No other flag bit is
        // read.
        long letterSpacing2 = (flags & 0x400) != 0 ? ColorPalette2.defaultColor : tracking;

        Length headerStyle = MediaSupport.spacingLayout(6.0F, null, null, 254);
        long baseline = ColorPalette.INSTANCE.onBackground.value;
        Length footerStyle = MediaSupport.spacingLayout(4.0F, null, null, 254);

        // Dereferencing the style makes a null textStyle fail here with NullPointerException
        // before any field is set.
        textStyle.getClass();
        textStyle2.getClass();

        textStyle2.getClass();

        this.textStyle = textStyle;
        this.colors = colors;
        this.fontWeight = textStyle2;
        this.bodyStyle = bodyStyle;
        // labelStyle ends up as the same FontFamilyType.DEFAULT instance as fontWeight.
        this.labelStyle = this.fontWeight;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.fontSize = fontSize;
        this.tracking = letterSpacing2;
        this.baseline = baseline;
        this.ascent = ascent;
        this.descent = descent;
        // alignment is narrowed to a byte, so values outside -128 to 127 wrap around; for example,
        // 300 is stored as 44.
        this.alignment = (byte) alignment;
        this.headerStyle = headerStyle;
        this.footerStyle = footerStyle;
    }
}
