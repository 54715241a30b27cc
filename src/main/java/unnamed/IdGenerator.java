/*
 * Holds one static atomic counter shared by every caller, starting at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class IdGenerator {
   public static final AtomicLong counter = new AtomicLong();
}
