package core;

/**
 * The smart keyboard of a drill (older version B): the first key of the keyboard (1..7, C..B), the
 * first key when fewer keys fit (lastKey), and the ideal number of keys.
 */
public final class DrillKeyboardConfiguration {
  public int firstKey;
  public int lastKey;
  public int keyCount;
}
