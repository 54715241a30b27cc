package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** STAND-IN (see Section): the key of the item at an index, from the list's element. */
public final class KeyLambda implements Function1 {
    public final Function1 key;
    public final List items;
    public final byte kind;

    public KeyLambda(Function1 key, List items, byte kind) {
        this.key = key;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return this.key.invoke(this.items.get((Integer) index));
    }
}
