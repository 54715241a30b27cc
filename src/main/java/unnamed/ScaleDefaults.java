/*
 * Builds one shared Length at class load through MediaSupport.textLayout, with base size 24,
 * factor 1.4 and a single 1.2 scale-factor rule at breakpoint 720.
 */
package unnamed;

import java.util.List;

public abstract class ScaleDefaults {
    public static final Length defaultTheme;

    static {
        Float factor = 1.4F;
        List breakpoints = CommonUtils.listOf(720.0F);
        RuleType ruleType = RuleType.SCALE_FACTOR;
        defaultTheme = MediaSupport.textLayout(24.0F, null, null, factor, null,
                RuleLists.of(new ScaleRule(1.2F, ruleType, breakpoints)), 110);
    }
}
