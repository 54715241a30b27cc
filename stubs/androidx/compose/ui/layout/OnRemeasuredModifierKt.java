// Stand-in for Compose UI's androidx.compose.ui.layout.OnRemeasuredModifierKt (Compose UI cannot be
// had here; see README "Stand-ins"): onSizeChanged.
package androidx.compose.ui.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutAwareModifierNode;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.unit.IntSize;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnRemeasuredModifierKt {
    private OnRemeasuredModifierKt() {
    }

    /** Calls onSizeChanged with the size (an IntSize) the first time and whenever it changes. */
    public static Modifier onSizeChanged(Modifier modifier, Function1<? super IntSize, Unit> onSizeChanged) {
        return modifier.then(new OnSizeChangedElement(onSizeChanged));
    }

    public static final class OnSizeChangedElement extends ModifierNodeElement<OnSizeChangedNode> {
        private final Function1<? super IntSize, Unit> onSizeChanged;

        OnSizeChangedElement(Function1<? super IntSize, Unit> onSizeChanged) {
            this.onSizeChanged = onSizeChanged;
        }

        @Override
        public OnSizeChangedNode create() {
            OnSizeChangedNode node = new OnSizeChangedNode();
            node.onSizeChanged = this.onSizeChanged;
            return node;
        }

        @Override
        public void update(OnSizeChangedNode node) {
            node.onSizeChanged = this.onSizeChanged;
            node.known = false;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof OnSizeChangedElement
                    && Objects.equals(((OnSizeChangedElement) other).onSizeChanged, this.onSizeChanged);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(this.onSizeChanged);
        }
    }

    public static final class OnSizeChangedNode extends Modifier.Node implements LayoutAwareModifierNode {
        Function1<? super IntSize, Unit> onSizeChanged;
        boolean known;
        long size;

        @Override
        public void onRemeasured(long size) {
            if (!this.known || size != this.size) {
                // Unlike Compose, which stores the size only after the callback returns, this stub
                // stores it first, so a callback that throws is not called again for the same
                // size.
                this.known = true;
                this.size = size;
                this.onSizeChanged.invoke(new IntSize(size));
            }
        }
    }
}
