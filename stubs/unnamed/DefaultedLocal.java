// Stand-in (library internals under the code's name; see README "Stand-ins").
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A value made once, on its first read, by its factory (Kotlin's lazy): NoteSpacingSpecs' two lists
 * of providers. Holder over kotlin.Lazy.
 */
public final class DefaultedLocal implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public DefaultedLocal(Function0<Object> factory) {
        this.lazy = LazyKt.lazy(factory);
    }

    @Override
    public Object getValue() {
        return this.lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return this.lazy.isInitialized();
    }
}
