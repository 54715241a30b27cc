/*
 * Combines two ints into one, taking a reading direction into account.
 */
package unnamed;

public interface IntCombiner {
	int combine(int first, int second, ReadingDirection direction);
}
