/*
 * Immutable pair of a KeyRef and an int index, equal only when both parts are equal.
 */
package unnamed;

public final class KeyIndexPair {
  public final KeyRef key;
  public final int index;

  public KeyIndexPair(KeyRef key, int index) {
    this.key = key;
    this.index = index;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof KeyIndexPair)) {
      return false;
    } else {
      KeyIndexPair that = (KeyIndexPair) other;
      // key must be non-null, or equals and hashCode throw NullPointerException.
      return this.index == that.index && this.key.equals(that.key);
    }
  }

  @Override
  public final int hashCode() {
    // Example: a key hash of 10 and index 2 give 10 * 31 + 2 = 312.
    return this.key.hashCode() * 31 + this.index;
  }

}
