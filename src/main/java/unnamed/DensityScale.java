package unnamed;

/**
 * Length token of the loading indicator's padding (ComposeBlock 13; see docs/names.md, "Theme
 * colours and dimension tokens": the code gives no value, this one is chosen for its role).
 */
public final class DensityScale {
    public static final Length converter = MediaSupport.spacingLayout(16.0F, null, null, 254);

    private DensityScale() {
    }
}
