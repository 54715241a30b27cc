/*
 * Holds the lesson wizard screen's lengths as static constants, each built once when the class
 * loads by a MediaSupport factory from a plain number. The fixedLayout constants come first, each
 * with an empty list. The spacingLayout and sizeLayout ones are called with null, null and 254.
 * WizardLayoutMetrics reads the two base constants to size the wizard picture.
 */
package unnamed;

import java.util.Collections;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class WizardDimens {
    /**
     * WizardLayoutMetrics.startOffset multiplies the picture's width by the resolved BASE_SCALE
     * over the resolved BASE_WIDTH. If these resolve to 640 and 360, a width of 120 gives a height
     * of about 213. Changing either constant reshapes the picture.
     */
    public static final Length BASE_SCALE = MediaSupport.fixedLayout(640.0F, Collections.emptyList());
    public static final Length BASE_WIDTH = MediaSupport.fixedLayout(360.0F, Collections.emptyList());
    public static final Length CLOUD1_X = MediaSupport.fixedLayout(120.0F, Collections.emptyList());
    public static final Length CLOUD1_Y = MediaSupport.fixedLayout(60.0F, Collections.emptyList());
    public static final Length CLOUD2_X = MediaSupport.fixedLayout(100.0F, Collections.emptyList());
    public static final Length CLOUD2_Y = MediaSupport.fixedLayout(50.0F, Collections.emptyList());
    public static final Length CLOUD3_X = MediaSupport.fixedLayout(80.0F, Collections.emptyList());
    public static final Length CLOUD3_Y = MediaSupport.fixedLayout(40.0F, Collections.emptyList());
    public static final Length HALO_X = MediaSupport.fixedLayout(220.0F, Collections.emptyList());
    public static final Length HALO_Y = MediaSupport.fixedLayout(220.0F, Collections.emptyList());
    /**
     * The spacing and size tokens below pass the same trailing arguments as WidgetDefaults'
     * tokens.
     */
    public static final Length bottomPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length buttonSize = MediaSupport.sizeLayout(56.0F, null, null, 254);
    public static final Length contentInset = MediaSupport.spacingLayout(24.0F, null, null, 254);
    public static final Length dotSize = MediaSupport.sizeLayout(8.0F, null, null, 254);
    public static final Length dotSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length horizontalPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length iconSize = MediaSupport.sizeLayout(40.0F, null, null, 254);
    public static final Length indicatorSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length startInset = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length titleSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);

    private WizardDimens() {
    }
}
