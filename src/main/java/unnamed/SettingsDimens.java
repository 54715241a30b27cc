package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class SettingsDimens {
    public static final Length dividerPadding = MediaSupport.spacingLayout(12.0F, null, null, 254);
    public static final Length dividerThickness = MediaSupport.sizeLayout(1.0F, null, null, 254);
    public static final Length sectionPadding = MediaSupport.spacingLayout(24.0F, null, null, 254);

    private SettingsDimens() {
    }
}
