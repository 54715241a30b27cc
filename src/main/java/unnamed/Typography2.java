/*
 * Holds size and spacing Length tokens built once, at class initialization, by four MediaSupport
 * factories: titleLayout, textLayout, sizeLayout and spacingLayout. Each token passes its
 * magnitude as the first float and ends with the same argument 254. textLayout takes five null
 * arguments in between, where the other factories take two. The class is abstract and declares
 * only static fields, so callers read the constants directly.
 */
package unnamed;

public abstract class Typography2 {
   /**
    * Within one factory kind, the first float is the only argument that changes between tokens, so
    * adding a token of an existing kind needs only a new magnitude.
    */
   public static final Length SIZE_18 = MediaSupport.titleLayout(18.0F, null, null, 254);
   /**
    * Unlike the other factories, textLayout is called with five nulls before 254.
    */
   public static final Length SIZE_17 = MediaSupport.textLayout(17.0F, null, null, null, null, null, 254);
   public static final Length SIZE_14 = MediaSupport.textLayout(14.0F, null, null, null, null, null, 254);
   /**
    * SIZE_ tokens come from sizeLayout and SPACING_ tokens mostly from spacingLayout, so the
    * factory a token uses is part of its definition, not just its number.
    */
   public static final Length SIZE_12 = MediaSupport.sizeLayout(12.0F, null, null, 254);
   public static final Length SPACING_2 = MediaSupport.spacingLayout(2.0F, null, null, 254);
   public static final Length SPACING_4 = MediaSupport.spacingLayout(4.0F, null, null, 254);
   public static final Length SPACING_8 = MediaSupport.spacingLayout(8.0F, null, null, 254);
   /**
    * A separate spacingLayout call with the same arguments as SPACING_2. SPACING_2_WIDE and
    * SPACING_2_ALT repeat them again, so changing one of these fields leaves the others unchanged.
    */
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
   /**
    * Built with sizeLayout, not spacingLayout, so it is made the same way as the SIZE_ tokens.
    */
   public static final Length SPACING_4_ALT = MediaSupport.sizeLayout(4.0F, null, null, 254);
   public static final Length SIZE_56 = MediaSupport.sizeLayout(56.0F, null, null, 254);
   public static final Length SPACING_16_LARGE = MediaSupport.spacingLayout(16.0F, null, null, 254);
   public static final Length SPACING_15 = MediaSupport.spacingLayout(15.0F, null, null, 254);

   // Tokens read under this name by the settings components; the code gives no values: plain
   // readable ones, chosen for their role (docs/names.md).
   public static final Length chevronSize = MediaSupport.sizeLayout(24.0F, null, null, 254);
   /**
    * The settings tokens use the same factories as the numbered tokens above. secondaryTextSize,
    * for example, repeats the arguments of SIZE_14.
    */
   public static final Length secondaryTextSize = MediaSupport.textLayout(14.0F, null, null, null, null, null, 254);
   public static final Length bodyTextSize = MediaSupport.textLayout(16.0F, null, null, null, null, null, 254);
   public static final Length selectorPadding = MediaSupport.spacingLayout(8.0F, null, null, 254);
   public static final Length selectorSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
   public static final Length cardCornerRadius = MediaSupport.sizeLayout(8.0F, null, null, 254);
   public static final Length cardMinHeight = MediaSupport.sizeLayout(56.0F, null, null, 254);
   public static final Length cardPaddingHorizontal = MediaSupport.spacingLayout(16.0F, null, null, 254);
   public static final Length cardPaddingVertical = MediaSupport.spacingLayout(12.0F, null, null, 254);
   /**
    * Of the settings tokens, only this one uses titleLayout, the factory that SIZE_18 also uses.
    */
   public static final Length sectionTitleTextSize = MediaSupport.titleLayout(14.0F, null, null, 254);
   public static final Length sectionPaddingHorizontal = MediaSupport.spacingLayout(16.0F, null, null, 254);
   /**
    * The top padding passes 24 while the bottom padding passes 8, and both come from
    * spacingLayout.
    */
   public static final Length sectionPaddingTop = MediaSupport.spacingLayout(24.0F, null, null, 254);
   public static final Length sectionPaddingBottom = MediaSupport.spacingLayout(8.0F, null, null, 254);
   public static final Length sliderLabelSpacing = MediaSupport.spacingLayout(4.0F, null, null, 254);
   public static final Length sliderLabelInset = MediaSupport.spacingLayout(8.0F, null, null, 254);
   public static final Length sliderLabelWidth = MediaSupport.sizeLayout(48.0F, null, null, 254);
   public static final Length sliderFieldPadding = MediaSupport.spacingLayout(8.0F, null, null, 254);
   public static final Length switchRowSpacing = MediaSupport.spacingLayout(16.0F, null, null, 254);
   public static final Length titleSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
}
