// Stand-in for Compose Foundation's
// androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode (Compose UI cannot be had here;
// see README "Stand-ins"): the modifier node of a text's layout node. It measures the text, gives
// the node the text's size, and draws the text.
package androidx.compose.foundation.text.modifiers;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextPainter;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntSize;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Modifier node that keeps the text in a MultiParagraphLayoutCache. It measures the text to its
 * own size, calls onTextLayout when a new layout is made, and paints the last layout before the
 * node's content. Unlike Compose's node, it adds no semantics and reports no FirstBaseline or
 * LastBaseline alignment lines, since layout gets an empty map.
 */
public class TextAnnotatedStringNode extends Modifier.Node implements LayoutModifierNode, DrawModifierNode {
    private final MultiParagraphLayoutCache cache;
    private Function1<? super TextLayoutResult, Unit> onTextLayout;

    public TextAnnotatedStringNode(AnnotatedString text, TextStyle style, FontFamily.Resolver fontFamilyResolver,
            Function1<? super TextLayoutResult, Unit> onTextLayout, int overflow, boolean softWrap, int maxLines,
            int minLines) {
        this.cache = new MultiParagraphLayoutCache(text, style, fontFamilyResolver, overflow, softWrap, maxLines, minLines);
        this.onTextLayout = onTextLayout;
    }

    /** Takes the element's new parameters; a change measures and draws the text again. */
    public void update(AnnotatedString text, TextStyle style, FontFamily.Resolver fontFamilyResolver,
            Function1<? super TextLayoutResult, Unit> onTextLayout, int overflow, boolean softWrap, int maxLines,
            int minLines) {
        this.onTextLayout = onTextLayout;
        if (this.cache.update(text, style, fontFamilyResolver, overflow, softWrap, maxLines, minLines)) {
            invalidateMeasurement();
            invalidateDraw();
        }
    }

    public final TextLayoutResult getTextLayoutResult() {
        return this.cache.getTextLayoutResult();
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        TextLayoutResult previous = this.cache.getTextLayoutResult();
        TextLayoutResult result = this.cache.layoutWithConstraints(constraints, scope, scope.getLayoutDirection());
        if (result != previous && this.onTextLayout != null) {
            this.onTextLayout.invoke(result);
        }
        int width = IntSize.getWidth(result.getSize());
        int height = IntSize.getHeight(result.getSize());
        Placeable placeable = measurable.measure(Constraints.fixed(width, height));
        return scope.layout(width, height, Collections.emptyMap(), placementScope -> {
            placementScope.place(placeable, 0, 0);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void draw(ContentDrawScope scope) {
        TextLayoutResult result = this.cache.getTextLayoutResult();
        if (result != null) {
            TextPainter.INSTANCE.paint(scope.getDrawContext().getCanvas(), result, this.cache.getOverflow());
        }
        scope.drawContent();
    }
}
