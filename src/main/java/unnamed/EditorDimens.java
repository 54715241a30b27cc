/*
 * Builds the custom-program editor's lengths once, when the class loads, each from a base number
 * passed to a MediaSupport builder. Paddings and gaps use spacingLayout, icon, image, header and
 * corner sizes use sizeLayout, the label uses textLayout and the title uses titleLayout.
 * swatchSizeRatio alone goes through fixedLayout with an empty list, so it holds a fraction rather
 * than a length. The fields are static final and the constructor is private, so the class works
 * only as a shared holder.
 */
package unnamed;

import java.util.Collections;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role
 * (the image picker's entries: maxSize and sizeFraction as the editor's comments give them; the
 * colour swatches: five in the unit's width with gaps between them).
 */
public final class EditorDimens {
    public static final Length buttonsPaddingBottom = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length buttonsPaddingHorizontal = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length buttonsSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
    /**
     * The compact spacing of 4 is half the regular buttonsSpacing of 8.
     */
    public static final Length buttonsSpacingCompact = MediaSupport.spacingLayout(4.0F, null, null, 254);
    /**
     * The close icon (24) and the done icon (24) share one size, so the header's two ends match.
     */
    public static final Length closeIconPadding = MediaSupport.spacingLayout(12.0F, null, null, 254);
    public static final Length closeIconSize = MediaSupport.sizeLayout(24.0F, null, null, 254);
    public static final Length dialogCornerRadius = MediaSupport.sizeLayout(12.0F, null, null, 254);
    public static final Length doneIconSize = MediaSupport.sizeLayout(24.0F, null, null, 254);
    public static final Length formSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length headerHeight = MediaSupport.sizeLayout(56.0F, null, null, 254);
    public static final Length headerPaddingEnd = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length headerPaddingStart = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length headerPaddingTop = MediaSupport.spacingLayout(16.0F, null, null, 254);
    /**
     * imageHeight and imageWidth are both 120, so the program's image gets a square box wherever
     * both are applied.
     */
    public static final Length imageHeight = MediaSupport.sizeLayout(120.0F, null, null, 254);
    public static final Length imageWidth = MediaSupport.sizeLayout(120.0F, null, null, 254);
    public static final Length labelFontSize = MediaSupport.textLayout(14.0F, null, null, null, null, null, 254);
    /**
     * maxSize (200) and sizeFraction (48) both go through sizeLayout like the other absolute
     * sizes, despite sizeFraction's name.
     */
    public static final Length maxSize = MediaSupport.sizeLayout(200.0F, null, null, 254);
    public static final Length optionsPaddingBottom = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length optionsPaddingHorizontal = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length optionsPaddingTop = MediaSupport.spacingLayout(16.0F, null, null, 254);
    /**
     * All four sectionPadding sides, the three textSectionPadding values and sectionSpacing start
     * from 24, so the form's sections keep one even margin.
     */
    public static final Length sectionPaddingBottom = MediaSupport.spacingLayout(24.0F, null, null, 254);
    public static final Length sectionPaddingEnd = MediaSupport.spacingLayout(24.0F, null, null, 254);
    public static final Length sectionPaddingStart = MediaSupport.spacingLayout(24.0F, null, null, 254);
    public static final Length sectionPaddingTop = MediaSupport.spacingLayout(24.0F, null, null, 254);
    public static final Length sectionSpacing = MediaSupport.spacingLayout(24.0F, null, null, 254);
    public static final Length sizeFraction = MediaSupport.sizeLayout(48.0F, null, null, 254);
    public static final Length sliderValueWidth = MediaSupport.sizeLayout(48.0F, null, null, 254);
    /**
     * Five swatches at 0.16 each take 5 × 0.16 = 0.8 of the unit's width. That leaves 0.2 for the
     * four gaps between them, or 0.05 per gap.
     */
    public static final Length swatchSizeRatio = MediaSupport.fixedLayout(0.16F, Collections.emptyList());
    public static final Length textSectionPaddingBottom = MediaSupport.spacingLayout(24.0F, null, null, 254);
    public static final Length textSectionPaddingHorizontal = MediaSupport.spacingLayout(24.0F, null, null, 254);
    public static final Length textSectionPaddingTop = MediaSupport.spacingLayout(24.0F, null, null, 254);
    /**
     * titleFontSize is the only length here built with titleLayout; labelFontSize (14) is the only
     * one built with textLayout.
     */
    public static final Length titleFontSize = MediaSupport.titleLayout(20.0F, null, null, 254);
    public static final Length titlePaddingBottom = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length titlePaddingHorizontal = MediaSupport.spacingLayout(16.0F, null, null, 254);

    private EditorDimens() {
    }
}
