package unnamed;

import java.util.Collections;
import java.util.List;

/** The rules of a Length token that has none. */
public final class LengthDefaults {
    public static final List<ScaleRule> DEFAULT = Collections.emptyList();

    private LengthDefaults() {
    }
}
