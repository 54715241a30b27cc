// Stand-in for Compose UI's androidx.compose.ui.input.pointer.PointerInputChange (Compose UI cannot
// be had here; see README "Stand-ins"). Positions are packed Offset longs in the coordinates of
// the node the change is handed to.
package androidx.compose.ui.input.pointer;

/** One pointer's state now and at the previous event. */
public final class PointerInputChange {
    private final long id;
    private final long uptimeMillis;
    private final long position;
    private final boolean pressed;
    private final long previousUptimeMillis;
    private final long previousPosition;
    private final boolean previousPressed;
    /** Shared by the copies of one change that different nodes get. */
    private final boolean[] consumed;

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, long previousUptimeMillis,
            long previousPosition, boolean previousPressed) {
        this(id, uptimeMillis, position, pressed, previousUptimeMillis, previousPosition, previousPressed,
                new boolean[1]);
    }

    private PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, long previousUptimeMillis,
            long previousPosition, boolean previousPressed, boolean[] consumed) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.consumed = consumed;
    }

    /** This change with its positions moved to other coordinates; consuming either consumes both. */
    public PointerInputChange withPositions(long position, long previousPosition) {
        return new PointerInputChange(this.id, this.uptimeMillis, position, this.pressed, this.previousUptimeMillis,
                previousPosition, this.previousPressed, this.consumed);
    }

    public long getId() {
        return this.id;
    }

    public long getUptimeMillis() {
        return this.uptimeMillis;
    }

    public long getPosition() {
        return this.position;
    }

    public boolean getPressed() {
        return this.pressed;
    }

    public long getPreviousUptimeMillis() {
        return this.previousUptimeMillis;
    }

    public long getPreviousPosition() {
        return this.previousPosition;
    }

    public boolean getPreviousPressed() {
        return this.previousPressed;
    }

    public boolean isConsumed() {
        return this.consumed[0];
    }

    public void consume() {
        this.consumed[0] = true;
    }
}
