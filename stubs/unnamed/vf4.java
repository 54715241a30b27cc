package unnamed;

import java.util.ArrayList;

/** STAND-IN for the source rememberEntryState wraps (named vf4): its head (c) and its entries (d). */
public final class vf4 {
    public final Object c;
    public final ArrayList d;

    public vf4(Object c, ArrayList d) {
        this.c = c;
        this.d = d;
    }
}
