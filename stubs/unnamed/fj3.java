package unnamed;

import java.util.ArrayList;

/** STAND-IN for rememberEntryState's state (named fj3): the current head and entries, brought up to date by its effect. */
public final class fj3 {
    public sf4 head;
    public ArrayList entries;

    public fj3(sf4 head, ArrayList entries) {
        this.head = head;
        this.entries = entries;
    }
}
