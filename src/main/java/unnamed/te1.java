package unnamed;

import java.util.List;

/** Holder: a Length token's rule (ScaleRule) under its R8 name, as DimensionDefaults makes it. */
public final class te1 extends ScaleRule {
    public te1(float factor, RuleType type, List<RuleCondition> conditions) {
        super(factor, type, conditions);
    }
}
