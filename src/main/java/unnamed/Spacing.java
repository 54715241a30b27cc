package unnamed;

/**
 * Length tokens of a screen's content (ComposeBlockLambda 4; see docs/names.md, "Theme colours and
 * dimension tokens"). The code reads them by name but gives no values: screenPadding, the side
 * padding of a screen's content, 16 dp (chosen).
 */
public final class Spacing {
    public static final Length screenPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);

    private Spacing() {
    }
}
