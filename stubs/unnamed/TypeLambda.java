package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** STAND-IN (see Section): the content type of the item at an index; every item is of one type. */
public final class TypeLambda implements Function1 {
    public final List items;
    public final byte kind;

    public TypeLambda(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}
