/*
 * Interval entry for a lazy layout holding a key function, a content-type function and the
 * composable item lambda; getKey and getType return the first two as given.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.internal.ComposableLambda;
public final class KeyedPair implements LazyLayoutIntervalContent.Interval {
    public final Function1 key;
    public final Function1 type;
    public final ComposableLambda item;

    public KeyedPair(Function1 key, Function1 type, ComposableLambda item) {
        this.key = key;
        this.type = type;
        this.item = item;
    }

    @Override
    public final Function1 getType() {
        return this.type;
    }

    @Override
    public final Function1 getKey() {
        return this.key;
    }
}
