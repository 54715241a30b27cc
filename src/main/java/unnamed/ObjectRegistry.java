/*
 * Holds one process-wide, raw-typed ConcurrentHashMap that any code may read and write.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ObjectRegistry {
    public static final ConcurrentHashMap registry = new ConcurrentHashMap<>();
}
