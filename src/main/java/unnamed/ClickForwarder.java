package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Side effects that hand a value on to a callback. Kind 0: AppMenu in an inspection shows no
 * toolbar items, so its items callback gets an empty list (as MenuItemsBlock hands it the shown
 * ones).
 */
public final class ClickForwarder implements Function0 {
    public final Function1 callback;
    public final byte kind;

    public ClickForwarder(Function1 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(CollectionsKt.emptyList());
        return Unit.INSTANCE;
    }
}
