package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Side effects that hand a list on to a callback. Kind 5: after AppMenu composes, the toolbar items
 * it shows (AppMenuItem, in order) go to its caller's callback (the icons' clicks run their own
 * actions, QueuedTask).
 */
public final class MenuItemsBlock implements Function0 {
    public final Function1 callback;
    public final List items;
    public final byte kind;

    public MenuItemsBlock(Function1 callback, List items, byte kind) {
        this.callback = callback;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.items);
        return Unit.INSTANCE;
    }
}
