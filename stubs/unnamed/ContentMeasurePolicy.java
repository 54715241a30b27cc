// Stand-in for Compose UI's MultiContentMeasurePolicy (see README "Stand-ins"): measures the
// layouts of several contents, one list of measurables per content.
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

import java.util.List;

public interface ContentMeasurePolicy {
    MeasureResult measure(MeasureScope scope, List<? extends List<? extends Measurable>> measurables, long constraints);
}
