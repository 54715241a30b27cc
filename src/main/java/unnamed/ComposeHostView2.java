/*
 * Lazy-layout interval content whose intervals live in focusState; the constructor runs the given
 * content lambda on this instance so the lambda can add intervals to it.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.MutableIntervalList;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;

import kotlin.jvm.functions.Function1;

public final class ComposeHostView2 extends LazyLayoutIntervalContent {
    public final ju2 stateHolder = new ju2(this);

    public ComposeHostView2(Function1 content) {
        // Field initializers run before this body, so focusState and stateHolder already exist
        // when the lambda uses this instance.
        content.invoke(this);
    }

    @Override
    public final MutableIntervalList getIntervals() {
        return this.focusState;
    }

    public static final nv0 DEFAULTS = new nv0((byte) 13);
    public final MutableIntervalList focusState = new MutableIntervalList();
}
