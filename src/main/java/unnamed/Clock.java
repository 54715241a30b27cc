package unnamed;

/**
 * The time of the frame being drawn (System.nanoTime's clock, nanoseconds), read once per frame
 * by the staff drawing (StaffDrawCallback); 0 before the first frame, when the drawing takes
 * System.nanoTime itself.
 */
public interface Clock {
    long read();
}
