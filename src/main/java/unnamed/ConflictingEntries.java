/*
 * Holds a key that appeared twice, together with both of its values, and turns the clash into an
 * error.
 */
package unnamed;

public final class ConflictingEntries {
  public final Object key;
  public final Object firstValue;
  public final Object secondValue;

  public ConflictingEntries(Object key, Object firstValue, Object secondValue) {
    this.key = key;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  /**
   * Returns the exception without throwing it. For key a with values 1 and 2, the message reads
   * "Multiple entries with same key: a=1 and a=2", and String.valueOf renders null as "null".
   */
  public final IllegalArgumentException duplicateKeyException() {
    String valueOf = String.valueOf(this.key);
    String valueOf2 = String.valueOf(this.firstValue);
    String valueOf3 = String.valueOf(this.key);
    String valueOf4 = String.valueOf(this.secondValue);
    // 39 is the length of the fixed text: 32 for the prefix, 1 for each of the two equals signs
    // and 5 for " and ".
    StringBuilder stringBuilder = new StringBuilder(((((valueOf.length() + 39) + valueOf2.length()) + valueOf3.length()) + valueOf4.length()));
    stringBuilder.append("Multiple entries with same key: ");
    stringBuilder.append(valueOf);
    stringBuilder.append("=");
    stringBuilder.append(valueOf2);
    stringBuilder.append(" and ");
    stringBuilder.append(valueOf3);
    stringBuilder.append("=");
    stringBuilder.append(valueOf4);
    return new IllegalArgumentException(stringBuilder.toString());
  }
}
