package unnamed;

import android.content.res.Resources;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.Arrays;
import java.util.List;

/**
 * The statistics page's texts: the clefs it offers (those with a name) and a clef's title.
 */
public final class StatisticsTexts {
    /** The clefs the page offers, in the staff's order: G, F and C clefs with a name. */
    public static final List<ActionKind> items = Arrays.asList(ActionKind.G2, ActionKind.F3, ActionKind.F4,
            ActionKind.C1, ActionKind.C2, ActionKind.C3, ActionKind.C4);

    private StatisticsTexts() {
    }

    /** The clef's name (DrillDescriptions' strings); a clef without one keeps its own name. */
    public static String titleFor(ActionKind clef, Resources resources) {
        int name = DrillDescriptions.clefName(clef);
        return name != 0 ? resources.getString(name) : clef.name();
    }

    /** A period's label (statistics_periods, in RangeType's order). */
    public static String periodLabel(RangeType range, Resources resources) {
        return resources.getStringArray(R.array.statistics_periods)[range.ordinal()];
    }
}
