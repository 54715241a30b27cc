/*
 * Entry owned by a ProducerCache that pairs a fixed key and content type with a mutable position
 * and composable content.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

public final class Slot {
    public final Object key;
    public final Object contentType;
    public int index;
    public ComposableLambda content;
    public final ProducerCache owner;

    public Slot(ProducerCache owner, int index, Object key, Object contentType) {
        this.owner = owner;
        this.key = key;
        this.contentType = contentType;
        this.index = index;
    }
}
