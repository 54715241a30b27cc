package unnamed;

import kotlin.jvm.functions.Function1;

/** STAND-IN (see Section): the key of an item that gives none, its index. */
public final class IndexKeyLambda implements Function1 {
    public final byte kind;

    public IndexKeyLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return item;
    }
}
