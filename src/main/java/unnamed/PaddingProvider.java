package unnamed;

import androidx.compose.ui.unit.DpSize;

/**
 * The window the app's screens lay out in (WindowMetricsUtil provides it as metricsProvider): the
 * content size in dp (the window less its insets), the insets, the screen density and the font
 * scale, with what the screens derive from them. SizeResolver reads it as its environment for the
 * conditions of the Length tokens' rules.
 * <p>
 * The other field names are the names callers read the same values by: screenWidth, widthDp, screenWidthDp,
 * availableWidth and spacing are the width; screenHeight, heightDp and offsetY the height;
 * screenDensity the density; textScale and textSize the font scale; isWide and landscape say isLandscape; portrait says isPortrait.
 */
public class PaddingProvider {
    /** A tablet: the smaller side of the window is at least this many dp. */
    public static final float TABLET_MIN_WIDTH = 600.0F;

    public final long contentSize;
    public final Insets2 insets;
    public final float density;
    public final float fontScale;
    public final float width;
    public final float height;
    public final float maxDimension;
    /** The larger side, which MinSizeCondition compares with 1000 dp. */
    public final float screenSize;
    public final boolean isTablet;
    public final boolean isLandscape;
    public final boolean isPortrait;
    /** The window metrics carry no theme; no rule of the code asks for NightCondition. */
    public final boolean isNight;

    public final float screenWidth;
    public final float widthDp;
    public final float screenWidthDp;
    public final float availableWidth;
    public final float spacing;
    public final float screenHeight;
    public final float heightDp;
    public final float offsetY;
    public final float screenDensity;
    public final float textScale;
    public final float textSize;
    public final boolean isWide;
    public final boolean landscape;
    public final boolean portrait;
    /** The results' details link ends the column and gets bottom padding (MultiCaseComposable case 2): in portrait, chosen. */
    public final boolean padBottom;

    public PaddingProvider(long contentSize, Insets2 insets, float density, float fontScale) {
        this.contentSize = contentSize;
        this.insets = insets;
        this.density = density;
        this.fontScale = fontScale;
        this.width = DpSize.getWidth(contentSize);
        this.height = DpSize.getHeight(contentSize);
        this.maxDimension = Math.max(width, height);
        this.screenSize = maxDimension;
        this.isTablet = Math.min(width, height) >= TABLET_MIN_WIDTH;
        this.isLandscape = width > height;
        this.isPortrait = !isLandscape;
        this.padBottom = isPortrait;
        this.isNight = false;
        this.screenWidth = width;
        this.widthDp = width;
        this.screenWidthDp = width;
        this.availableWidth = width;
        this.spacing = width;
        this.screenHeight = height;
        this.heightDp = height;
        this.offsetY = height;
        this.screenDensity = density;
        this.textScale = fontScale;
        this.textSize = fontScale;
        this.isWide = isLandscape;
        this.landscape = isLandscape;
        this.portrait = isPortrait;
    }
}
