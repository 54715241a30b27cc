package unnamed;

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function0;

/** STAND-IN for a content draw scope as a clipping indicator reads it (SwitchLambda kind 18): its draw scope, direction, and the content it draws. */
public final class DrawingScope {
    public final CanvasDrawScope drawScope;
    public final LayoutDirection layoutDirection;
    public final Function0 content;

    public DrawingScope(CanvasDrawScope drawScope, LayoutDirection layoutDirection, Function0 content) {
        this.drawScope = drawScope;
        this.layoutDirection = layoutDirection;
        this.content = content;
    }

    public float toPx(float dp) {
        return this.drawScope.toPx(dp);
    }

    public LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    public void drawContent() {
        this.content.invoke();
    }
}
