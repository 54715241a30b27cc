package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * STAND-IN: the legacy text field cursor's draw block (ComposeLambdaBody's default kind, which no
 * file builds): it draws the content; the cursor line itself is not drawn on this host.
 */
public final class e9 implements Function1 {
    public final uz0 cursor;
    public final un3 offsetMapping;
    public final y85 value;
    public final TextFieldLayoutState state;
    public final ct4 brush;
    public final byte kind;

    public e9(uz0 cursor, un3 offsetMapping, y85 value, TextFieldLayoutState state, ct4 brush, byte kind) {
        this.cursor = cursor;
        this.offsetMapping = offsetMapping;
        this.value = value;
        this.state = state;
        this.brush = brush;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ((androidx.compose.ui.graphics.drawscope.ContentDrawScope) scope).drawContent();
        return Unit.INSTANCE;
    }
}
