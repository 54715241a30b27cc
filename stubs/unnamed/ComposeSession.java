package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN: a session that is registered while in use and released after (ValueConverter kinds 17
 * and 18): the registered ones are kept in active.
 */
public class ComposeSession {
    public static final List<ComposeSession> active = new ArrayList<>();

    public void release() {
        active.remove(this);
    }
}
