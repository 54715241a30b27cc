package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 17: whether a navigation entry is the given one (by its uuid); ComposeBlock 2 asks it of
 * each entry that may be resumed.
 */
public final class ItemCallback implements Function1<Object, Boolean> {
    public final NavigationEntry item;
    public final byte kind;

    public ItemCallback(NavigationEntry item, byte kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object other) {
        return other instanceof NavigationEntry && ((NavigationEntry) other).uuid.equals(this.item.uuid);
    }
}
