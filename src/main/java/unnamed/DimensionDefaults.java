package unnamed;

public abstract class DimensionDefaults {
    public static final Length smallPadding = na2.K(
            10.0F,
            null, au6.D(
                    new te1(
                            15.0F, bf1.VALUE,
                            sa3.y(720.0F)
                    )
            ), 126
    );

    public static final Length largePadding = na2.K(
            36.0F,
            null, au6.D(
                    new te1(
                            54.0F, bf1.VALUE,
                            sa3.y(720.0F)
                    )
            ), 126
    );

    // Tokens read under this name by other screens; the code gives no values: plain readable
    // ones, chosen for their role (docs/names.md).
    public static final Length margin = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length topMargin = MediaSupport.spacingLayout(24.0F, null, null, 254);
}
