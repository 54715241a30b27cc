package unnamed;

/**
 * Holder: a drill's colour by its mode, under the drill session's names (the pairs are
 * ColorPalette's drill colours): the classic levels 1 to 3, the easy drills, arcade, quick custom
 * drills. A custom program drill takes its program's colour (StateFactory.colorPairOf).
 */
public final class DrillThemes {
    public static final ColorPair classicTheme1 = ColorPalette.level1Color;
    public static final ColorPair classicTheme2 = ColorPalette.level2Color;
    public static final ColorPair classicTheme3 = ColorPalette.level3Color;
    public static final ColorPair alternateTheme = ColorPalette.quickDrillColor;
    public static final ColorPair quickCustomDrillTheme = ColorPalette.customDrillColor;
    public static final Companion Companion = new Companion();

    private DrillThemes() {
    }

    public static final class Companion {
        public final ColorPair arcadeTheme = ColorPalette.arcadeColor;

        private Companion() {
        }
    }
}
