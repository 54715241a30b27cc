/*
 * Lazily turns a set of o44 providers into a set of their results on the first get, then serves
 * that same set on later calls. providers must be set before the first get; resolved is built once
 * under the object's lock and afterwards read without locking.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider implements o44 {
    public volatile Set providers;

    public volatile Set resolved;

    @Override
    public final Object get() {
        // Double-checked locking: because the field is volatile, later calls skip the lock once
        // resolved is published.
        if (this.resolved == null) {
            synchronized (this) {
                if (this.resolved == null) {
                    Set built = Collections.newSetFromMap(
                        new ConcurrentHashMap<>()
                    );
                    synchronized (this) {
                        for (o44 provider : (Set<o44>) this.providers) {
                            built.add(provider.get());
                        }
                        this.resolved = built;

                        // Dropping providers after the build means the o44 instances are not
                        // called again and can be released.
                        this.providers = null;
                    }
                }
            }
        }

        // Each call wraps the same backing set in a fresh read-only view, so callers cannot add to
        // it.
        return Collections.unmodifiableSet(this.resolved);
    }
}
