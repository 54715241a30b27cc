// Stand-in for the measure policy of a layout node with several contents (see README
// "Stand-ins"): a MeasurePolicy.
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

public interface NodeMeasurePolicy extends MeasurePolicy {
}
