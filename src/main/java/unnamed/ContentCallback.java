package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Graphics-layer blocks (Function1 of a GraphicsLayerScope). Kind 3: one cloud of the lesson
 * wizard's picture, moved sideways by the offset its CloudAction reads (WizardCloudLayout.drawCloud).
 */
public final class ContentCallback implements Function1 {
    public final Function0 offset;
    public final byte kind;

    public ContentCallback(Function0 offset, byte kind) {
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        ((GraphicsLayerScope) scope).setTranslationX(((Number) this.offset.invoke()).floatValue());
        return Unit.INSTANCE;
    }
}
