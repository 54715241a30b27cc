/*
 * Builds 21 shared Length values once, when the class loads, through several MediaSupport factory
 * methods. All of them share one rules list that scales by 1.2 under a minimum height condition of
 * 720. Every style except bodyStyle also passes line height 1.4 and the value 110. Names do not
 * track sizes; for example, largeTitleStyle is built from 6 and headerStyle from 480, so choose a
 * style by its arguments.
 */
package unnamed;

import java.util.List;

public abstract class TypographyStyles
{
    public static final Length headerStyle;
    public static final Length bodyStyle;
    public static final Length titleStyle;
    public static final Length subheadStyle;
    public static final Length bodyLargeStyle;
    public static final Length bodyMediumStyle;
    public static final Length smallLabelStyle;
    public static final Length labelLargeStyle;
    public static final Length labelMediumStyle;
    public static final Length tinyLabelStyle;
    public static final Length captionStyle;
    public static final Length captionSmallStyle;
    public static final Length footnoteStyle;
    public static final Length overlineStyle;
    public static final Length largeTitleStyle;
    public static final Length titleSmallStyle;
    public static final Length displayStyle;
    public static final Length minorStyle;
    public static final Length microStyle;
    public static final Length tinyStyle;
    public static final Length dividerStyle;
    
    static {
        // One rules list shared by every style, so editing the condition or factor changes them
        // all together.
        final List conditions = ListUtils.listOf(new MinHeightCondition(720.0f));
        final RuleType scaleFactor = RuleType.SCALE_FACTOR;
        final List rules = ListUtils.listOf(new ScaleRule(1.2f, scaleFactor, conditions));
        final Float lineHeight = 1.4f;
        headerStyle = MediaSupport.createLength(480.0f, lineHeight, rules, 110);
        // fixedLayout takes only the size and the rules, with no line height and no trailing
        // value.
        bodyStyle = MediaSupport.fixedLayout(32.0f, rules);
        titleStyle = MediaSupport.createTextLength(32.0f, lineHeight, rules, 110);
        subheadStyle = MediaSupport.createTextLength(20.0f, lineHeight, rules, 110);
        bodyLargeStyle = MediaSupport.createTextLength(32.0f, lineHeight, rules, 110);
        bodyMediumStyle = MediaSupport.createTextLength(20.0f, lineHeight, rules, 110);
        smallLabelStyle = MediaSupport.createHeadingLength(28.0f, lineHeight, rules, 110);
        // createCustomLength gets null for its unset parameters. labelLargeStyle and
        // tinyLabelStyle are built from identical arguments.
        labelLargeStyle = MediaSupport.createCustomLength(15.0f, null, null, lineHeight, null, rules, 110);
        labelMediumStyle = MediaSupport.createTextLength(16.0f, lineHeight, rules, 110);
        tinyLabelStyle = MediaSupport.createCustomLength(15.0f, null, null, lineHeight, null, rules, 110);
        captionStyle = MediaSupport.createCustomLength(17.0f, null, null, lineHeight, null, rules, 110);
        captionSmallStyle = MediaSupport.createCustomLength(13.0f, null, null, lineHeight, null, rules, 110);
        footnoteStyle = MediaSupport.createTextLength(8.0f, lineHeight, rules, 110);
        overlineStyle = MediaSupport.createTextLength(14.0f, lineHeight, rules, 110);
        largeTitleStyle = MediaSupport.createTextLength(6.0f, lineHeight, rules, 110);
        titleSmallStyle = MediaSupport.createCustomLength(21.0f, null, null, lineHeight, null, rules, 110);
        displayStyle = MediaSupport.createCustomLength(16.0f, null, null, lineHeight, null, rules, 110);
        minorStyle = MediaSupport.createCustomLength(13.0f, null, null, lineHeight, null, rules, 110);
        microStyle = MediaSupport.createTextLength(8.0f, lineHeight, rules, 110);
        // tinyStyle is built from a size of 1.0 through createLength.
        tinyStyle = MediaSupport.createLength(1.0f, lineHeight, rules, 110);
        dividerStyle = MediaSupport.createTextLength(6.0f, lineHeight, rules, 110);
    }
}
