package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * STAND-IN: a chain of content wrappers (FilteredListContent wraps its content once per matching
 * entry, ComposeBlockLambda 6 calls the inner link's content with the entry; nothing in the code
 * makes a FilteredListContent). Rendering calls the outermost link's content.
 */
public final class ContentChain {
    public final ContentChain next;
    public final ComposableLambda content;

    public ContentChain(ContentChain next, ComposableLambda content) {
        this.next = next;
        this.content = content;
    }

    public void render(int changed, Composer composer) {
        content.invoke(null, composer, Integer.valueOf(changed));
    }
}
