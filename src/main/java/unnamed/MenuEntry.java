package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

/**
 * A clickable side-menu row: its label, whether it is emphasised (the "continue" row) and whether
 * it stands for the screen shown, and what a click does.
 */
public final class MenuEntry implements MenuElement {
    public final String id;
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;

    public MenuEntry(String id, String label, boolean enabled, boolean selected, Function0 onClick) {
        this.id = id;
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MenuEntry that && id.equals(that.id) && label.equals(that.label)
                && enabled == that.enabled && selected == that.selected && Objects.equals(onClick, that.onClick);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label, enabled, selected, onClick);
    }
}
