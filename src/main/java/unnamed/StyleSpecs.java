package unnamed;

/**
 * The display style screen's sizes (DisplayStyles.displayStyleConfiguration). ICON_LENGTH is the
 * style tile's height before the cap by the window's width: 128 dp, the height the tile's label and
 * padding are scaled from (displayStyleItem).
 */
public final class StyleSpecs {
    public static final Length ICON_LENGTH = MediaSupport.createLength(128.0f, null, null, 254);

    private StyleSpecs() {
    }
}
