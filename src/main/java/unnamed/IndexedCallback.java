package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged one-argument lambdas, chosen by kind. Kind 23: the slider's "value change finished"
 * when its row gives none (ParameterizedContent): nothing to do.
 */
public final class IndexedCallback implements Function1<Object, Unit> {
    public final byte kind;

    public IndexedCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (this.kind) {
            case 23:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no lambda of kind " + this.kind);
        }
    }
}
