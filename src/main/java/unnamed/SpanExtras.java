/*
 * Layers of extras, each linked to an optional parent. freeze() marks a layer frozen once and
 * returns the layer to use from then on. hasExtras() searches for EXTRAS_KEY from this layer
 * through each parent, and toString lists entries in the same order.
 */
package unnamed;

import androidx.collection.ArraySet;

public abstract class SpanExtras {
    public static final st6 EXTRAS_KEY = new st6();
    public final SpanExtras parent;
    public final ArraySet extras;
    public boolean frozen = false;

    public SpanExtras(SpanExtras spanExtras, ArraySet object) {
        if (spanExtras != null) {
            v06.l(spanExtras.frozen);
        }
        this.parent = spanExtras;
        this.extras = object;
    }

    public final SpanExtras freeze() {
        if (this.frozen) {
            hr1.g("Already frozen");
            return null;
        }
        this.frozen = true;
        // A layer with a parent and no extras of its own returns the parent, so empty layers drop
        // out. Example: freezing an empty child of P gives P.
        return (this.parent == null || !this.extras.isEmpty()) ? this : this.parent;
    }

    public final boolean hasExtras() {
        if (this.extras.containsKey(EXTRAS_KEY)) {
            return true;
        }
        SpanExtras spanExtras = this.parent;
        return spanExtras != null && spanExtras.hasExtras();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SpanExtras<");
        for (SpanExtras spanExtras = this; spanExtras != null; spanExtras = spanExtras.parent) {
            for (int i = 0; i < spanExtras.extras.t; i++) {
                sb.append('[');
                sb.append(spanExtras.extras.j(i));
                sb.append("], ");
            }
        }
        sb.append('>');
        return sb.toString();
    }
}
