package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * STAND-IN: DataStore's SharedPreferences migration marker for "migrate every key" (compared by
 * identity, SuspendLambdaTask kind 14).
 */
public final class KeySets {
    public static final Set ALL = new LinkedHashSet();

    private KeySets() {
    }
}
