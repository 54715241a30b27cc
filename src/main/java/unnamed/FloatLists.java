package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The conditions of a Length token's rule that holds on tall windows: the one MinHeightCondition
 * of the given height in dp (the code's outlined listOf(MinHeightCondition(height))). CommonUtils,
 * BrandConfig, HashCombiner and sa3 hand the same call on here.
 */
public final class FloatLists {
    private FloatLists() {
    }

    public static List<RuleCondition> ofValue(float minHeight) {
        return Collections.singletonList(new MinHeightCondition(minHeight));
    }
}
