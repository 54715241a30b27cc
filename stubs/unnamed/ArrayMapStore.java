package unnamed;

import java.util.HashMap;

/** STAND-IN (see TypefaceCache): the entries kept for good. */
public final class ArrayMapStore extends HashMap {
}
