package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function4;

/**
 * STAND-IN for the lambda class R8 merged as ContentAdapter, with the kind the first commit makes:
 * 3, a single lazy list item's content (RegistryHolder.registerValue): called with the item scope
 * and the item's index, it composes the item's content with the scope alone.
 */
public final class ContentAdapter implements Function4 {
    public final ComposableLambda content;
    public final byte kind;

    public ContentAdapter(ComposableLambda content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        return this.content.invoke(itemScope, (Composer) composer, (Integer) changed);
    }
}
