/*
 * Builds a fixed set of shared Length tokens once, in the static initializer, each from a base
 * number, a second Float argument and a list of ScaleRule objects handed to TextStyleFactory. Two
 * rule lists are shared. The first has a single 1.2 SCALE_FACTOR rule under a 720 minimum-height
 * condition. The second adds a 1.12 MAX_SCALE rule under a 400 minimum-height condition. Most
 * tokens pass 1.12 with the first list, while heroSize and bannerSize pass 1.0 with the second;
 * four tokens go through spacingLayout and the rest through sizeLayout.
 */
package unnamed;

import java.util.List;

public abstract class DimensionTokens {

    public static final Length appBarHeight;

    public static final Length bannerSize;

    public static final Length bulletSize;

    public static final Length buttonHeight;

    public static final Length cardPadding;

    public static final Length captionSize;

    public static final Length chipHeight;

    public static final Length dividerWidth;

    public static final Length dotSize;

    public static final Length heroSize;

    public static final Length inputHeight;

    public static final Length labelSize;

    public static final Length largeIconSize;

    public static final Length listIconSize;

    public static final Length sectionSpacing;

    public static final Length smallIconSize;

    public static final Length tinyIconSize;

    public static final Length titleHeight;

    static {
        // Holds one minimum-height condition of 720, not an aspect-ratio rule; it backs
        // desktopList, the rule list most tokens use.
        List aspectRatioCondition = au6.D(new MinHeightCondition(720f));
        ScaleRule[] array = new ScaleRule[2];
        RuleType scaleFactor = RuleType.SCALE_FACTOR;
        List desktopList = au6.D(new ScaleRule(1.2f, scaleFactor, aspectRatioCondition));

        // A separate condition list with the same 720 threshold, used only by the first rule of
        // heroList rather than shared with desktopList.
        List tallCondition = au6.D(new MinHeightCondition(720f));
        array[0] = new ScaleRule(1.2f, scaleFactor, tallCondition);

        List compactCondition = au6.D(new MinHeightCondition(400f));
        Float _1_12 = 1.12f;
        RuleType maxScale = RuleType.MAX_SCALE;
        array[1] = new ScaleRule(1.12f, maxScale, compactCondition);

        // heroList is built from array only after both slots are filled, so its rules run in that
        // order: the 1.2 SCALE_FACTOR rule at height 720, then the 1.12 MAX_SCALE rule at height
        // 400.
        List heroList = au6.E(array);

        float _44 = 44.0f;

        // Every static final field must be assigned exactly once in this block, or the class does
        // not compile, so a new token needs its own assignment here.
        titleHeight = TextStyleFactory.spacingLayout(_44, _1_12, desktopList, 102);

        float _80 = 80.0f;

        largeIconSize = TextStyleFactory.sizeLayout(_80, _1_12, desktopList, 102);

        float _62 = 62.0f;

        appBarHeight = TextStyleFactory.sizeLayout(_62, _1_12, desktopList, 102);

        float _22 = 22.0f;

        smallIconSize = TextStyleFactory.sizeLayout(_22, _1_12, desktopList, 102);

        float _17 = 17.0f;

        tinyIconSize = TextStyleFactory.sizeLayout(_17, _1_12, desktopList, 102);

        float _18 = 18.0f;

        chipHeight = TextStyleFactory.sizeLayout(_18, _1_12, desktopList, 102);

        float _16 = 16.0f;

        listIconSize = TextStyleFactory.sizeLayout(_16, _1_12, desktopList, 102);

        float _9 = 9.0f;

        dotSize = TextStyleFactory.sizeLayout(_9, _1_12, desktopList, 102);

        float _7 = 7.0f;

        bulletSize = TextStyleFactory.sizeLayout(_7, _1_12, desktopList, 102);

        float _13 = 13.0f;

        captionSize = TextStyleFactory.sizeLayout(_13, _1_12, desktopList, 102);

        float _12 = 12.0f;

        labelSize = TextStyleFactory.sizeLayout(_12, _1_12, desktopList, 102);

        float _116 = 116.0f;
        Float _1 = 1.0f;

        // heroSize and bannerSize pass 1.0 instead of 1.12 and take heroList, so these two alone
        // get the 400-height MAX_SCALE rule.
        heroSize = TextStyleFactory.sizeLayout(_116, _1, heroList, 102);

        float _100 = 100.0f;

        bannerSize = TextStyleFactory.sizeLayout(_100, _1, heroList, 102);

        float _14 = 14.0f;

        cardPadding = TextStyleFactory.spacingLayout(_14, _1_12, desktopList, 102);

        float _26 = 26.0f;

        sectionSpacing = TextStyleFactory.spacingLayout(_26, _1_12, desktopList, 102);

        // buttonHeight reuses the 18 base of chipHeight, so the two tokens are built from
        // identical arguments.
        float _18_2 = _18;

        buttonHeight = TextStyleFactory.sizeLayout(_18_2, _1_12, desktopList, 102);

        float _14_2 = 14.0f;

        inputHeight = TextStyleFactory.sizeLayout(_14_2, _1_12, desktopList, 102);

        float _2 = 2.0f;

        dividerWidth = TextStyleFactory.spacingLayout(_2, _1_12, desktopList, 102);
    }
}
