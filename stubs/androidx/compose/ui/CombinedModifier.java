// Stand-in for Compose UI's androidx.compose.ui.CombinedModifier (Compose UI cannot be had here;
// see README "Stand-ins").
package androidx.compose.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Two chains joined: outer's elements come first. */
public final class CombinedModifier implements Modifier {
    public final Modifier outer;
    public final Modifier inner;

    public CombinedModifier(Modifier outer, Modifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return this.inner.foldIn(this.outer.foldIn(initial, operation), operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return this.outer.foldOut(this.inner.foldOut(initial, operation), operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return this.outer.any(predicate) || this.inner.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return this.outer.all(predicate) && this.inner.all(predicate);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CombinedModifier && ((CombinedModifier) other).outer.equals(this.outer)
                && ((CombinedModifier) other).inner.equals(this.inner);
    }

    @Override
    public int hashCode() {
        return this.outer.hashCode() + 31 * this.inner.hashCode();
    }

    @Override
    public String toString() {
        // Nested chains print with nested brackets here, such as [[a, b], c], unlike Compose,
        // which folds every element into one flat bracketed list.
        return "[" + this.outer + ", " + this.inner + "]";
    }
}
