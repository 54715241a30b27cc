package unnamed;

/**
 * The theme's colours of the staff, the drills and some screens, by role, as colour pairs
 * (ColorPair: light and dark). The code names the roles but gives no values; each is one of
 * ColorPalette's pairs (docs/names.md). Read statically or through INSTANCE, shared or defaults,
 * the one instance.
 */
public final class ThemeColorPalette {
    public static final ThemeColorPalette INSTANCE = new ThemeColorPalette();
    public static final ThemeColorPalette shared = INSTANCE;
    public static final ThemeColorPalette defaults = INSTANCE;

    private static final ColorPalette palette = ColorPalette.INSTANCE;

    // The staff: notes, lines, clefs and accidentals, answers.
    public static final ColorPair noteColor = palette.blackAndWhite;
    public static final ColorPair staffColor = ColorPalette.GRAY_33_AND_GRAY_CC;
    public static final ColorPair outlineColor = ColorPalette.GRAY_33_AND_GRAY_CC;
    public static final ColorPair staffLineColor = palette.blackAndGrayCC;
    public static final ColorPair clefColor = palette.blackAndWhite;
    public static final ColorPair bitmapTint = palette.blackAndWhite;
    public static final ColorPair accidentalColor = palette.blackAndWhite;
    public static final ColorPair accidentalTint = palette.blackAndWhite;
    public static final ColorPair accidentalColors = palette.blackAndWhite;
    public static final ColorPair clefColors = palette.blackAndWhite;
    public static final ColorPair originalNoteHeadColors = palette.blackAndWhite;
    // An answered note's head (NotationStyle, by AnswerState: right, then wrong), as its stem and name.
    public static final ColorPair editedNoteHeadColors = ColorPalette.GREEN;
    public static final ColorPair correctNoteHeadColors = ColorPalette.RED;
    public static final ColorPair answeredColor = ColorPalette.GREEN;
    public static final ColorPair correctColor = ColorPalette.GREEN_2;
    public static final ColorPair wrongColor = ColorPalette.RED;
    public static final ColorPair highlightColor = palette.skyBlueAndSlateBlue;
    public static final ColorPair highlightColors = palette.skyBlueAndSlateBlue;

    // Drill colours (ColorPalette's).
    public static final ColorPair level1Color = ColorPalette.level1Color;
    public static final ColorPair level2Color = ColorPalette.level2Color;
    public static final ColorPair level3Color = ColorPalette.level3Color;
    public static final ColorPair level1Colors = ColorPalette.level1Color;
    public static final ColorPair level2Colors = ColorPalette.level2Color;
    public static final ColorPair level3Colors = ColorPalette.level3Color;
    public static final ColorPair easyColors = ColorPalette.quickDrillColor;
    public static final ColorPair arcadeColors = ColorPalette.arcadeColor;
    public static final ColorPair quickCustomDrillColors = ColorPalette.customDrillColor;

    // Text and surfaces.
    public static final ColorPair accent = ColorPalette.accent;
    public static final ColorPair textColor = ColorPalette.GRAY_33_AND_GRAY_CC;
    public static final ColorPair textColors = palette.gray33AndWhite;
    public static final ColorPair primaryTextColor = palette.blackAndWhite;
    public static final ColorPair secondaryTextColor = palette.gray55AndGrayCC;
    public static final ColorPair descriptionColor = palette.gray55AndGrayCC;
    public static final ColorPair labelColor = palette.gray55AndGray82;
    public static final ColorPair valueColor = palette.blackAndWhite;
    public static final ColorPair wizardText = ColorPalette.wizardTextColor;
    /** The tips overlay's veil (OverlayContentComposables): the screen's background, letting the element a tip points at show through. */
    public static final ColorPair backgroundColor = new ColorPair(ContentHolder.withAlpha(palette.whiteAndGray21.light, 0.85F),
            ContentHolder.withAlpha(palette.whiteAndGray21.dark, 0.85F));
    public static final ColorPair dividerColor = palette.grayEEAndGray42;
    /** The prompt cards' surface and the text on it (home screen, UiUtils). */
    public static final SurfaceSet surfaces = new SurfaceSet(ColorPalette.cardBackground, palette.blackAndWhite);

    // Sound banks.
    public static final ColorPair soundBanksScreenColors = palette.whiteAndGray21_5;
    public static final ColorPair soundBankTitleColor = palette.gray33AndWhite;
    public static final ColorPair soundBankDescriptionColor = palette.gray55AndGrayCC;
    public static final ColorPair soundBankSizeLabelColor = palette.gray77AndWhite;
    public static final ColorPair soundBankSizeValueColor = palette.gray33AndWhite_2;
    public static final ColorPair downloadProgressColor = ColorPalette.STEEL_BLUE;
    public static final ColorPair previewLoadingColor = ColorPalette.STEEL_BLUE;
    public static final ColorPair spinnerLabelColor = palette.gray55AndGray82;

    // Date picker.
    public static final ColorPair PICKER_ACCENT = ColorPalette.STEEL_BLUE;
    /** The note wheel's segments (one look: the wheel here has one ring): white labels, a darker face while pressed. */
    public final WheelColorSet wheelPrimary = new WheelColorSet(ColorPalette.WHITE, new ColorPair(
            androidx.compose.ui.graphics.ColorKt.Color(0x40000000), androidx.compose.ui.graphics.ColorKt.Color(0x40000000)));
    public final WheelColorSet wheelSecondary = wheelPrimary;
    public final WheelColorSet wheelTertiary = wheelPrimary;
    public final WheelColorSet wheelQuaternary = wheelPrimary;
    public static final ColorPair pickerContainer = palette.whiteAndGray31_2;

    private ThemeColorPalette() {
    }

    /** The blocking label's icon (TextComposables.showLabel): which drawing is not in the first commit; the lock, chosen. */
    public static final LabelIcon LABEL_ICON = new LabelIcon(new LabelIcon.Image(com.zalberio.completemusicreadingtrainer.R.drawable.b_lock));

    /** An icon of the theme: its image, a drawable. */
    public static final class LabelIcon {
        public final Image icon;

        public LabelIcon(Image icon) {
            this.icon = icon;
        }

        public static final class Image {
            public final int image;

            public Image(int image) {
                this.image = image;
            }
        }
    }
}
