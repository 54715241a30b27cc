package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * STAND-IN for a library registry of entries (EntryRemovalTask, PathLambda kind 2): the entries
 * that are active and those still pending.
 */
public final class Registry {
    public final Set active = new LinkedHashSet();
    public final Set pending = new LinkedHashSet();
}
