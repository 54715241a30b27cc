package text;

/** The older version's (B's) three-part text joins (names of pictures, marked-up numbers). */
public class PathBuilder {

  protected PathBuilder() {
  }

  public static String concat(String first, String second, String third) {
    return first + second + third;
  }

  public static String build(String first, String second, String third) {
    return concat(first, second, third);
  }
}
