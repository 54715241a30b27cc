package arrays;

/** The older version's (B's) array helpers: whether an array holds a value (equals). */
public final class ArrayUtils {

  private ArrayUtils() {
  }

  public static boolean contains(Object[] values, Object value) {
    return unnamed.ArrayUtils.indexOfElement(values, value) >= 0;
  }
}
