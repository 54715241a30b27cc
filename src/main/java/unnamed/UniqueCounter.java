/*
 * Each instance takes the next value of a shared counter as its serial and prints as that number.
 */
package unnamed;

public final class UniqueCounter {
    public final long serial = IdGenerator.counter.incrementAndGet();

    @Override
    public final String toString() {
        return String.valueOf(this.serial);
    }
}
