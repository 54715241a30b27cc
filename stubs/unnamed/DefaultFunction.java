package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for the lambda class R8 merged as DefaultFunction, with the kind the first commit
 * makes: 21, a lazy list item's content type when none was given (RegistryHolder.registerValue):
 * null for every index.
 */
public final class DefaultFunction implements Function1 {
    public final byte kind;

    public DefaultFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}
