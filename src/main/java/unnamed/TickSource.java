/*
 * One method that returns a long time value in nanoseconds; each implementer chooses the clock
 * behind it.
 */
package unnamed;

public interface TickSource {
   long getTimeNanos();
}
