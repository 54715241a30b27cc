package strings;

import java.util.List;

/** The older version's outlined list and text helpers. */
public class StringUtils {

  protected StringUtils() {
  }

  /** The element fromEnd places from the end (1 is the last). */
  public static Object getElement(List<?> list, int fromEnd) {
    return list.get(list.size() - fromEnd);
  }

  /** A range of years as text: the start (given with its dash, e.g. "2018-") and the last year. */
  public static String buildYearRange(int lastYear, String start) {
    return start + lastYear;
  }

  /** The number after its prefix: formatNumber(2, "level") is "level2". */
  public static String formatNumber(int number, String prefix) {
    return prefix + number;
  }

  public static String appendNumber(int number, String prefix) {
    return prefix + number;
  }

  public static String appendSuffix(String text, String suffix) {
    return text + suffix;
  }

  public static String concat(String first, String second) {
    return first + second;
  }
}
