package unnamed;

/**
 * Holds a fixed number of float values addressed by index.
 */
public abstract class ValueProvider2 {

  /**
   * Returns the number of values held; 1 by default.
   */
  public int getCount() {
    return 1;
  }

  /**
   * Creates a new provider holding a single value of 0.
   */
  public ValueProvider2 getNext() {
    return new ConstantValueProvider(0.0F);
  }

  /**
   * Returns the value at the given index.
   *
   * @param index The index of the value.
   */
  public abstract float valueAt(int index);

  /**
   * Resets all values.
   */
  public abstract void reset();

  /**
   * Sets the value at the given index.
   *
   * @param index The index of the value to update.
   * @param value The new value.
   */
  public abstract void setValue(int index, float value);
}
