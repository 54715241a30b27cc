// Stand-in for Compose UI's androidx.compose.ui.layout.OnGloballyPositionedModifierKt (Compose UI
// cannot be had here; see README "Stand-ins").
package androidx.compose.ui.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.GlobalPositionAwareModifierNode;
import androidx.compose.ui.node.ModifierNodeElement;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnGloballyPositionedModifierKt {
    private OnGloballyPositionedModifierKt() {
    }

    /** Calls onGloballyPositioned after a layout pass that moved or resized what it decorates. */
    public static Modifier onGloballyPositioned(Modifier modifier, Function1<? super LayoutCoordinates, Unit> onGloballyPositioned) {
        return modifier.then(new OnGloballyPositionedElement(onGloballyPositioned));
    }

    public static final class OnGloballyPositionedElement extends ModifierNodeElement<OnGloballyPositionedNode> {
        private final Function1<? super LayoutCoordinates, Unit> callback;

        OnGloballyPositionedElement(Function1<? super LayoutCoordinates, Unit> callback) {
            this.callback = callback;
        }

        @Override
        public OnGloballyPositionedNode create() {
            OnGloballyPositionedNode node = new OnGloballyPositionedNode();
            node.callback = this.callback;
            return node;
        }

        @Override
        public void update(OnGloballyPositionedNode node) {
            node.callback = this.callback;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof OnGloballyPositionedElement
                    && Objects.equals(((OnGloballyPositionedElement) other).callback, this.callback);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(this.callback);
        }
    }

    public static final class OnGloballyPositionedNode extends Modifier.Node implements GlobalPositionAwareModifierNode {
        Function1<? super LayoutCoordinates, Unit> callback;

        @Override
        public void onGloballyPositioned(LayoutCoordinates coordinates) {
            this.callback.invoke(coordinates);
        }
    }
}
