package unnamed;

import kotlin.jvm.functions.Function1;

final class ModifierElement extends wd3 {
    public final Function1 callback;
    public ModifierElement(Function1 callback)  {
        this.callback = callback;
    }

    @Override
    public qd3 create() {
        ClickNodeState node = new ClickNodeState();
        node.callback = this.callback;
        return node;
    }

    @Override
    public void update(qd3 node) {
        ((ClickNodeState) node).callback = this.callback;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModifierElement)) return false;
        ModifierElement otherElement = (ModifierElement) other;
        return this.callback == otherElement.callback;
    }

    @Override
    public int hashCode() {
        return this.callback.hashCode();
    }
}
