package strings;

import java.util.List;

/** The older version's outlined list and text helpers. */
public final class StringUtils {

  private StringUtils() {
  }

  /** The element fromEnd places from the end (1 is the last). */
  public static Object getElement(List<?> list, int fromEnd) {
    return list.get(list.size() - fromEnd);
  }
}
