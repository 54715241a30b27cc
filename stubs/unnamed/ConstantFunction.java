package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for the lambda class R8 merged as ConstantFunction, with the kind the first commit
 * makes: 21, a lazy list item's key function (RegistryHolder.registerValue): every index gives the
 * key the item was added with.
 */
public final class ConstantFunction implements Function1 {
    public final Object value;
    public final byte kind;

    public ConstantFunction(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return this.value;
    }
}
