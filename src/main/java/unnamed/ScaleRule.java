package unnamed;

import java.util.List;

/**
 * A rule of a Length token: when all its conditions hold on the screen (SizeResolver's
 * environment), the factor changes what the type names.
 */
public class ScaleRule {
    public final float factor;
    public final RuleType type;
    public final List<RuleCondition> conditions;

    public ScaleRule(float factor, RuleType type, List<RuleCondition> conditions) {
        this.factor = factor;
        this.type = type;
        this.conditions = conditions;
    }
}
