// Stand-in for Compose UI's androidx.compose.ui.input.pointer.PointerInputEventData (see README
// "Stand-ins"): one pointer of a PointerInputEvent (id a PointerId, positions packed Offsets).
package androidx.compose.ui.input.pointer;

public final class PointerInputEventData {
    private final long id;
    private final long uptime;
    private final long position;
    private final boolean down;
    private final int type;
    private final boolean issuesEnterExit;

    public PointerInputEventData(long id, long uptime, long position, boolean down, int type, boolean issuesEnterExit) {
        this.id = id;
        this.uptime = uptime;
        this.position = position;
        this.down = down;
        this.type = type;
        this.issuesEnterExit = issuesEnterExit;
    }

    public long getId() {
        return this.id;
    }

    public long getUptime() {
        return this.uptime;
    }

    public long getPosition() {
        return this.position;
    }

    public boolean getDown() {
        return this.down;
    }

    public int getType() {
        return this.type;
    }

    /** Whether this pointer's events make hover enter and exit events. */
    public boolean getIssuesEnterExit() {
        return this.issuesEnterExit;
    }
}
