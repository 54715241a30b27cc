package unnamed;

import androidx.compose.ui.Modifier;

/**
 * STAND-IN: a library modifier element (R8 name) that ComposeLocalHelpers.wrapModifier appends;
 * nothing calls wrapModifier, and the element adds no layout, drawing or input of its own.
 */
public final class at3 implements Modifier.Element {
}
