package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Interval entry pairing key and type callbacks with its item content. The getters return them
 * unchanged.
 */
public final class KeyedPair implements IntervalEntry {
    public final Callback2 key;
    public final Callback2 type;
    public final ComposableLambda item;

    public KeyedPair(Callback2 key, Callback2 type, ComposableLambda item) {
        this.key = key;
        this.type = type;
        this.item = item;
    }

    @Override
    public final Callback2 getType() {
        return this.type;
    }

    @Override
    public final Callback2 getKey() {
        return this.key;
    }
}
