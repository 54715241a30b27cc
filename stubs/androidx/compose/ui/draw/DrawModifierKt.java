// Stand-in for Compose UI's androidx.compose.ui.draw.DrawModifierKt (Compose UI cannot be had here;
// see README "Stand-ins"): drawBehind and drawWithContent.
package androidx.compose.ui.draw;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.ModifierNodeElement;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawModifierKt {
    private DrawModifierKt() {
    }

    /** Draws onDraw behind what the modifier decorates. */
    public static Modifier drawBehind(Modifier modifier, Function1<? super DrawScope, Unit> onDraw) {
        return modifier.then(new DrawElement(scope -> {
            onDraw.invoke(scope);
            scope.drawContent();
            return Unit.INSTANCE;
        }, onDraw));
    }

    /** onDraw decides where the decorated content goes (ContentDrawScope.drawContent). */
    public static Modifier drawWithContent(Modifier modifier, Function1<? super ContentDrawScope, Unit> onDraw) {
        return modifier.then(new DrawElement(onDraw::invoke, onDraw));
    }

    /** An element whose node runs a draw block; elements with the same source block are equal. */
    public static final class DrawElement extends ModifierNodeElement<DrawNode> {
        private final Function1<ContentDrawScope, Unit> block;
        private final Object source;

        DrawElement(Function1<ContentDrawScope, Unit> block, Object source) {
            this.block = block;
            this.source = source;
        }

        @Override
        public DrawNode create() {
            DrawNode node = new DrawNode();
            node.block = this.block;
            return node;
        }

        @Override
        public void update(DrawNode node) {
            node.block = this.block;
            node.invalidateDraw();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof DrawElement && Objects.equals(((DrawElement) other).source, this.source);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(this.source);
        }
    }

    public static final class DrawNode extends Modifier.Node implements DrawModifierNode {
        Function1<ContentDrawScope, Unit> block;

        @Override
        public void draw(ContentDrawScope scope) {
            this.block.invoke(scope);
        }
    }
}
