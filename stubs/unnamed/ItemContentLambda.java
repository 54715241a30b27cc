package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** STAND-IN (see Section): an item of a section, its element as text (the code names it ContentLambda). */
public final class ItemContentLambda implements Function4<Object, Integer, Composer, Integer, Unit> {
    public final List items;
    public final byte kind;

    public ItemContentLambda(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object itemScope, Integer index, Composer composer, Integer changed) {
        BasicTextKt.BasicText(String.valueOf(this.items.get(index)), null, null, 0, false, 0, 0, composer, 0, 0xF6);
        return Unit.INSTANCE;
    }
}
