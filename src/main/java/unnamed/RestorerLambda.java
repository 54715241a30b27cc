package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import kotlin.jvm.functions.Function1;

/** The lesson wizard's saver, its restore half (kind 16): the saved list of pages shown, as a set again. */
public final class RestorerLambda implements Function1 {
    public final byte kind;

    public RestorerLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object saved) {
        return new LinkedHashSet((Collection) saved);
    }
}
