// Stand-in for Compose UI's MultiContentMeasurePolicyImpl (see README "Stand-ins"): each content
// is composed into a layout of its own (ContentList), so the node's children are one per content;
// each becomes its content's list of measurables.
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MultiContentPolicy implements NodeMeasurePolicy {
    public final ContentMeasurePolicy policy;

    public MultiContentPolicy(ContentMeasurePolicy policy) {
        this.policy = policy;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List<? extends Measurable> measurables, long constraints) {
        List<List<Measurable>> lists = new ArrayList<>();
        for (Measurable measurable : measurables) {
            lists.add(Collections.singletonList(measurable));
        }
        return this.policy.measure(scope, lists, constraints);
    }
}
