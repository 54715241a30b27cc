/*
 * A random-access list that can return its tail from a given start index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList extends List, RandomAccess {

    IndexedList tail(int startIndex);
}
