/*
 * Describes a clickable modifier. create builds a ClickableNode from the six stored settings, and
 * update pushes them into an existing node. Compose compares elements with equals and hashCode to
 * decide on updates, and onClick is matched by identity, so a new lambda instance counts as a
 * change.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.ClickableNode;
import androidx.compose.foundation.Indication;
final class NodeElement extends ModifierNodeElement {
    public final boolean selected;
    public final ColorScheme interactionSource;
    public final Indication indication;
    public final boolean enabled;
    public final ClickConfig config;
    public final Function1 onClick;

    public NodeElement(boolean selected, ColorScheme interactionSource, Indication indication, boolean enabled, ClickConfig config, Function1 onClick) {
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.config = config;
        this.onClick = onClick;
    }

    @Override
    public final Modifier.Node create() {
        ClickConfig config = this.config;
        Function1 onClick = this.onClick;
        boolean selected = this.selected;
        ColorScheme interactionSource = this.interactionSource;
        Indication indication = this.indication;
        boolean enabled = this.enabled;
        return new ClickableNode(selected, interactionSource, indication, enabled, config, onClick);
    }

    @Override
    public final void update(Modifier.Node node) {
        ClickableNode clickable = (ClickableNode) node;
        boolean wasSelected = clickable.selected;
        boolean selected = this.selected;
        // Invalidation happens only when selected actually flips. The other settings go to
        // updateSettings with false and null for two of its arguments, plus the node's existing
        // source.
        if (wasSelected != selected) {
            clickable.selected = selected;
            ErrorReporter.invalidate(clickable);
        }

        clickable.onClick = onClick;
        FlowSource source = clickable.source;
        clickable.updateSettings(interactionSource, indication, false, enabled, null, config, source);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null && NodeElement.class == other.getClass()) {
                NodeElement element = (NodeElement) other;
                // interactionSource and indication may be null and are compared with objectsEqual.
                // config must be non-null, since equals is called on it. onClick is compared by
                // reference.
                if (selected == element.selected && GraphRequestUtils.objectsEqual(interactionSource, element.interactionSource) && GraphRequestUtils.objectsEqual(indication, element.indication) && enabled == element.enabled && config.equals(element.config) && onClick == element.onClick) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field in with multiplier 31, counting null fields as 0, and adds onClick's
        // hash last.
        int hash = Boolean.hashCode(selected) * 31;
        int withSource = (hash + (interactionSource != null ? interactionSource.hashCode() : 0)) * 31;
        int withEnabled = HashCombiner.combineInt(((withSource + (indication != null ? indication.hashCode() : 0)) * 31 + 1237) * 31, 31, enabled);
        int withConfig = HashCombiner.mixInt(config.value, withEnabled, 31);
        return onClick.hashCode() + withConfig;
    }
}
