/*
 * Two orientations, with Vertical at ordinal 0 and Horizontal at 1.
 */
package unnamed;

public enum Orientation {
   Vertical,
   Horizontal;
}
