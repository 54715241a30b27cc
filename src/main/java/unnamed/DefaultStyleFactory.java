package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Defaults of the app's composition locals, chosen by kind. Kind 17: ComponentsKt's
 * LocalContentStyle, no style (null) outside a settings row.
 */
public final class DefaultStyleFactory implements Function0 {
    public final byte kind;

    public DefaultStyleFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 17:
                return null;
            default:
                throw new IllegalStateException("no local default of kind " + this.kind);
        }
    }
}
