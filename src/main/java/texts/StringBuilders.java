package texts;

/** The older version's (B's) text builder helper (Kotlin's buildString as R8 outlined it). */
public final class StringBuilders {

  private StringBuilders() {
  }

  /** A builder starting with the text. */
  public static StringBuilder newBuilder(String text) {
    return new StringBuilder(text);
  }
}
