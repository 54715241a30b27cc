package unnamed;

public abstract class Typography2 {
   public static final Length SIZE_18 = MediaSupport.titleLayout(18.0F, null, null, 254);
   public static final Length SIZE_17 = MediaSupport.textLayout(17.0F, null, null, null, null, null, 254);
   public static final Length SIZE_14 = MediaSupport.textLayout(14.0F, null, null, null, null, null, 254);
   public static final Length SIZE_12 = MediaSupport.sizeLayout(12.0F, null, null, 254);
   public static final Length SPACING_2 = MediaSupport.spacingLayout(2.0F, null, null, 254);
   public static final Length SPACING_4 = MediaSupport.spacingLayout(4.0F, null, null, 254);
   public static final Length SPACING_8 = MediaSupport.spacingLayout(8.0F, null, null, 254);
   public static final Length SPACING_2_SMALL = MediaSupport.spacingLayout(2.0F, null, null, 254);
   public static final Length SPACING_16 = MediaSupport.spacingLayout(16.0F, null, null, 254);
   public static final Length SIZE_120 = MediaSupport.sizeLayout(120.0F, null, null, 254);
   public static final Length SPACING_8_WIDE = MediaSupport.spacingLayout(8.0F, null, null, 254);
   public static final Length SPACING_2_WIDE = MediaSupport.spacingLayout(2.0F, null, null, 254);
   public static final Length SPACING_16_WIDE = MediaSupport.spacingLayout(16.0F, null, null, 254);
   public static final Length SPACING_16_ALT = MediaSupport.spacingLayout(16.0F, null, null, 254);
   public static final Length SPACING_8_ALT = MediaSupport.spacingLayout(8.0F, null, null, 254);
   public static final Length SIZE_20 = MediaSupport.sizeLayout(20.0F, null, null, 254);
   public static final Length SPACING_2_ALT = MediaSupport.spacingLayout(2.0F, null, null, 254);
   public static final Length SPACING_4_ALT = MediaSupport.sizeLayout(4.0F, null, null, 254);
   public static final Length SIZE_56 = MediaSupport.sizeLayout(56.0F, null, null, 254);
   public static final Length SPACING_16_LARGE = MediaSupport.spacingLayout(16.0F, null, null, 254);
   public static final Length SPACING_15 = MediaSupport.spacingLayout(15.0F, null, null, 254);
}
