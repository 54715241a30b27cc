package unnamed;

import java.util.List;

/** R8-merged class; only its Length-token member is here (others add theirs). */
public final class sa3 {
    private sa3() {
    }

    /** The conditions of a rule that holds on windows at least this tall (FloatLists.ofValue). */
    public static List<RuleCondition> y(float minHeight) {
        return FloatLists.ofValue(minHeight);
    }
}
