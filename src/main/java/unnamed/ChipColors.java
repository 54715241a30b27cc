package unnamed;

/**
 * Holder: the chooser buttons' coloured styles (ChooserStyle 3-7: GREEN, BLUE, RED, ORANGE,
 * VIOLET) under the names NoteChipDefaults reads them by, handing on to ColorPalette's pairs.
 */
public final class ChipColors {
    public static final Palette palette = new Palette();

    private ChipColors() {
    }

    public static final class Palette {
        public final ColorPair primary = ColorPalette.GREEN;
        public final ColorPair secondary = ColorPalette.BLUE;
        public final ColorPair tertiary = ColorPalette.RED;
        public final ColorPair quaternary = ColorPalette.ORANGE;
        public final ColorPair quinary = ColorPalette.VIOLET;

        private Palette() {
        }
    }
}
