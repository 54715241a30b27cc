package unnamed;

import kotlin.jvm.functions.Function1;

/** A switch's checked-change callback, chosen by kind. Kind 2: hands the new state to the row's callback (ComponentsKt.switchRow). */
public final class CheckedChangeCallback implements Function1 {
    public final Function1 callback;
    public final byte kind;

    public CheckedChangeCallback(Function1 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        switch (this.kind) {
            case 2:
                return this.callback.invoke(checked);
            default:
                throw new IllegalStateException("no checked-change callback of kind " + this.kind);
        }
    }
}
