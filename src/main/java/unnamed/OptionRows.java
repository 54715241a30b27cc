package unnamed;

/**
 * Length tokens of the option rows (OptionRows is a merged class; others add its composable).
 * The code gives no values: they are plain readable ones, chosen for their role (docs/names.md).
 */
public final class OptionRows {
    public static final Length rowEndPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length rowStartPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);

    private OptionRows() {
    }
}
