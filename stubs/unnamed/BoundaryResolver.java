package unnamed;

import androidx.compose.foundation.text.selection.SelectableInfo;

/**
 * STAND-IN: Compose's selection BoundaryFunction: the bounds (a packed TextRange) of the word or
 * paragraph around an offset of the selected text.
 */
public interface BoundaryResolver {
    long measureText(SelectableInfo info, int offset);
}
