package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.functions.Function2;

/** The lesson wizard's saver, its save half (kind 10): the pages shown, as a list a bundle keeps. */
public final class SaverLambda implements Function2 {
    public final byte kind;

    public SaverLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        return new ArrayList((Collection) value);
    }
}
