/*
 * Holds listeners built from a name and a callback, in the order they were registered. register
 * appends a new entry, unregister hands the list and a v0 built from the name to
 * CollectionUtils2.U, and hasMatch asks each entry's b about an entitlement.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;

public final class ListenerRegistry {
    public final ArrayList listeners = new ArrayList<>();

    public final boolean hasMatch(Entitlement entitlement) {
        Dispatchers state = Dispatchers.INSTANCE;
        // The loop runs over what CollectionUtils.r0 returns for the list and stops at the first
        // true answer; an empty list gives false.
        for (yr listener : (List<yr>) CollectionUtils.r0(listeners)) {
            if ((Boolean) listener.b.f(entitlement)) {
                return true;
            }
        }
        return false;
    }

    public final void register(String str, Function1 callback2) {
        // A null name fails here with NullPointerException before anything is added; registering
        // the same name twice adds two entries.
        str.getClass();
        Dispatchers state = Dispatchers.INSTANCE;
        listeners.add(new yr(str, callback2));
    }

    public final void unregister(String str) {
        str.getClass();
        Dispatchers state = Dispatchers.INSTANCE;
        CollectionUtils2.U(listeners, new v0(str, (byte) 6));
    }
}
