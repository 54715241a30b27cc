package unnamed;

import android.graphics.RectF;

/** STAND-IN: Compose text's rectangle test (TextInclusionStrategy): whether a segment counts. */
public interface RectMatcher {
    Object matches(RectF segment, RectF area);
}
