/*
 * Lays out three groups taken from the measurables list: leading, middle and trailing. The first
 * leading item and the optional trailing item are measured first. The middle item is then measured
 * with fixed bounds built from the larger of their r values and the end padding. The reported size
 * and the PlacementAction mode depend on baselineMode. Each float padding is passed through
 * scope.e0 to get an int before use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.layout.MeasureResult;

public final class PaddingMeasurePolicy
implements af3 {

    public final float startPadding;
    public final float topOffset;
    public final float bottomPadding;
    public final float endPadding;
    public final boolean baselineMode;

    @Override
    public final MeasureResult c(ma3 scope, List measurables, long constraints) {
        ArrayList measurableGroups = (ArrayList)measurables;
        List leadingContent     = (List)measurableGroups.get(0);
        List measurablesInRange   = (List)measurableGroups.get(1);
        List trailingContent    = (List)measurableGroups.get(2);

        long measureConstraints = et0.a(constraints, 0, 0, 0, 0, 10);
        int edgePadding         = scope.e0(startPadding);
        ny3 naturalLeadingSize = ((ga3)in0.d0(leadingContent)).d(measureConstraints);
        long curConstraints;

        // In baseline mode, the constraints for the trailing item are narrowed by the leading r
        // and the edge padding, floored at 0. For example, 100 from et0.h, leading r 40 and
        // padding 8 give 52; 30 from et0.h would give 0, not -18.
        if (baselineMode && et0.d(measureConstraints)) {
            int allocatedLeadingWidth = et0.h(measureConstraints) - naturalLeadingSize.r - edgePadding;
            curConstraints = et0.a(measureConstraints, 0, allocatedLeadingWidth >= 0 ? allocatedLeadingWidth : 0, 0, 0, 13);
        } else {
            curConstraints = measureConstraints;
        }

        int groupWidth;
        ga3 trailingNode          = (ga3)in0.e0(trailingContent);
        ny3 sizedTrailingNode   = trailingNode != null ? trailingNode.d(curConstraints) : null;
        // With no trailing item, both of its values count as 0.
        int trailingWidth               = sizedTrailingNode != null ? sizedTrailingNode.r : 0;
        int availableWidth              = sizedTrailingNode != null ? sizedTrailingNode.s : 0;

        // groupWidth is the larger of the leading r and the trailing r; for example, 40 and 60
        // give 60.
        groupWidth = Math.max(naturalLeadingSize.r, trailingWidth);
        int calculatedSpacer                = scope.e0(endPadding);
        ga3 curNode                    = (ga3)in0.d0(measurablesInRange);

        if (groupWidth < 0 || calculatedSpacer < 0) {
            bj2.a("width and height must be >= 0");
        }
        ny3 contentNode = curNode.d(ft0.h(groupWidth, groupWidth, calculatedSpacer, calculatedSpacer));

        // For example, leading s 20, top offset 5, spacer 2 and bottom padding 4 give
        // verticalPadding 15, bottomBoundary 22 and virtualOverhang 26.
        int verticalPadding     = naturalLeadingSize.s - scope.e0(topOffset);
        int bottomBoundary      = naturalLeadingSize.s + calculatedSpacer;
        int virtualOverhang     = scope.e0(bottomPadding) + bottomBoundary;

        long finalConstraints = constraints;

        // Final layout calculation
        if (!baselineMode) {
            // Without baseline mode, the width is groupWidth and the height is the overhang plus
            // the trailing s; for example, 26 + 10 = 36.
            return scope.z0(
                    ft0.g(groupWidth, finalConstraints),
                    ft0.f(virtualOverhang + availableWidth, finalConstraints),
                    wo1.r,
                    new PlacementAction(naturalLeadingSize, contentNode, verticalPadding, sizedTrailingNode, virtualOverhang, (byte)0)
            );
        } else {
            // Baseline mode adds the group, the edge padding and the trailing r, for example 60 +
            // 8 + 60 = 128. With no trailing item it reports just groupWidth. The height is the
            // larger of the overhang and the trailing s.
            int paddedGroupWidth    = groupWidth + edgePadding;
            int totalWidth          = sizedTrailingNode != null
                    ? (paddedGroupWidth + trailingWidth)
                    : groupWidth;
            int maxVisibleHeight    = Math.max(virtualOverhang, availableWidth);

            return scope.z0(
                    ft0.g(totalWidth, finalConstraints),
                    ft0.f(maxVisibleHeight, finalConstraints),
                    wo1.r,
                    new PlacementAction(naturalLeadingSize, contentNode, verticalPadding, sizedTrailingNode, paddedGroupWidth, (byte)1)
            );
        }
    }

    /**
     * Arguments come in the order start, end, top, bottom, baselineMode, which differs from the
     * field order; callers must match this order.
     */
    public PaddingMeasurePolicy(float startPadding, float endPadding, float topOffset, float bottomPadding, boolean baselineMode) {
        this.startPadding       = startPadding;
        this.baselineMode       = baselineMode;
        this.endPadding         = endPadding;
        this.topOffset          = topOffset;
        this.bottomPadding      = bottomPadding;
    }

}
