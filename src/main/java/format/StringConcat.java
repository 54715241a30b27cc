package format;

/** The older version's (B's) string template: a number and a text after it. */
public final class StringConcat {

  private StringConcat() {
  }

  public static String concat(int number, String text) {
    return number + text;
  }
}
