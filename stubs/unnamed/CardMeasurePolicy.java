// Stand-in for the measure policy of a labelled card (UiHelpers.LabeledCard; see README
// "Stand-ins"): the label sits on the card's top edge, labelOffset from the start with labelPadding
// around it; the content below it, contentPadding inside the border. Lengths are in dp. The
// contents are the label, the separator and the card's content, in that order.
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public final class CardMeasurePolicy implements ContentMeasurePolicy {
    public final float borderWidth;
    public final float labelPadding;
    public final float labelOffset;
    public final float contentPadding;
    public final boolean selected;

    public CardMeasurePolicy(float borderWidth, float labelPadding, float labelOffset, float contentPadding, boolean selected) {
        this.borderWidth = borderWidth;
        this.labelPadding = labelPadding;
        this.labelOffset = labelOffset;
        this.contentPadding = contentPadding;
        this.selected = selected;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List<? extends List<? extends Measurable>> measurables, long constraints) {
        int maxWidth = Constraints.maxWidth(constraints);
        int inset = scope.roundToPx(this.contentPadding + this.borderWidth);
        long loose = Constraints.create(0, maxWidth, 0, Constraints.Infinity);
        Placeable label = measurables.isEmpty() || measurables.get(0).isEmpty() ? null : measurables.get(0).get(0).measure(loose);
        List<? extends Measurable> contentList = measurables.size() > 2 ? measurables.get(2) : Collections.emptyList();
        int contentMax = maxWidth == Constraints.Infinity ? Constraints.Infinity : Math.max(0, maxWidth - 2 * inset);
        Placeable content = contentList.isEmpty() ? null
                : contentList.get(0).measure(Constraints.create(0, contentMax, 0, Constraints.Infinity));
        int labelHeight = label == null ? 0 : label.getHeight();
        int contentWidth = content == null ? 0 : content.getWidth();
        int width = Math.max(Constraints.minWidth(constraints), Math.min(maxWidth, contentWidth + 2 * inset));
        int top = labelHeight / 2 + inset;
        int height = Math.max(Constraints.minHeight(constraints), top + (content == null ? 0 : content.getHeight()) + inset);
        int labelX = scope.roundToPx(this.labelOffset + this.labelPadding);
        return scope.layout(width, height, Collections.emptyMap(), placementScope -> {
            if (label != null) {
                Placeable.PlacementScope.place(placementScope, label, labelX, 0);
            }
            if (content != null) {
                Placeable.PlacementScope.place(placementScope, content, inset, top);
            }
            return Unit.INSTANCE;
        });
    }
}
