package unnamed;

public abstract class DimensionDefaults {
    public static final re1 smallPadding = na2.K(
            10.0F,
            null, au6.D(
                    new te1(
                            15.0F, bf1.VALUE,
                            sa3.y(720.0F)
                    )
            ), 126
    );

    public static final re1 largePadding = na2.K(
            36.0F,
            null, au6.D(
                    new te1(
                            54.0F, bf1.VALUE,
                            sa3.y(720.0F)
                    )
            ), 126
    );
}
