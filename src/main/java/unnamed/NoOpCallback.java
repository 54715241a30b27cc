package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Actions that do nothing (kind 10: the menu button AppMenu draws in an inspection). */
public final class NoOpCallback implements Function0 {
    public final byte kind;

    public NoOpCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
