/*
 * Growable buffer of doubles, where values holds the capacity and size counts the filled slots.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleList extends GrowableArrayBuilder {
  public double[] values;
  public int size;

  @Override
  public final Object toArray() {
    return Arrays.copyOf(this.values, this.size);
  }

  @Override
  public final void ensureCapacity(int minCapacity) {
    double[] values = this.values;
    if (values.length < minCapacity) {
      // Grows to the larger of double the current length and minCapacity. Length 4 asking for 5
      // gives 8, asking for 10 gives 10, and an empty array goes straight to minCapacity.
      int newCapacity = values.length << 1;
      if (minCapacity < newCapacity) {
        minCapacity = newCapacity;
      }

      this.values = Arrays.copyOf(values, minCapacity);
    }
  }

  @Override
  public final int size() {
    return this.size;
  }
}
