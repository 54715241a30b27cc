package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * STAND-IN: the library enum AppHelper.fromId looks up by id (R8 merged the lookup into
 * AppHelper; nothing calls it). No constant of it is named anywhere in the code, so it has none
 * and every lookup fails as a missing id does.
 */
public enum TrackingMode implements IntIdentified {
    ;

    public static final List<TrackingMode> entries = Arrays.asList(values());

    @Override
    public int getId() {
        return ordinal();
    }
}
