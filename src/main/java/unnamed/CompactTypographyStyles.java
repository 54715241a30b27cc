/*
 * Builds four shared Length values once, when the class loads. All of them use line height 1.12
 * and one scale rule with factor 1.2 under a minimum height condition of 720. mediumStyle uses
 * createTextLength, and the other three use createLength.
 */
package unnamed;

import java.util.List;

public abstract class CompactTypographyStyles
{
    public static final Length smallStyle;
    public static final Length largeStyle;
    public static final Length captionStyle;
    public static final Length mediumStyle;
    
    static {
        // All four lengths share this one rules list, so changing the condition or factor affects
        // every style.
        final List conditions = ListUtils.listOf(new MinHeightCondition(720.0f));
        final RuleType scaleFactor = RuleType.SCALE_FACTOR;
        final List rules = ListUtils.listOf(new ScaleRule(1.2f, scaleFactor, conditions));
        final Float lineHeight = 1.12f;
        smallStyle = MediaSupport.createLength(54.0f, lineHeight, rules, 102);
        largeStyle = MediaSupport.createLength(24.0f, lineHeight, rules, 102);
        captionStyle = MediaSupport.createLength(44.0f, lineHeight, rules, 102);
        mediumStyle = MediaSupport.createTextLength(20.0f, lineHeight, rules, 102);
    }
}
