package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The app shortcuts (long press on the launcher icon); a shortcut's intent data is
 * "shortcut_" followed by its route. POLYRHYTHMS and FREE_PRACTICE are only offered in the CRT
 * edition. Custom programs have shortcuts of their own ("custom_program_" and the program's id).
 */
public enum ExerciseType {
    CONTINUE,
    ARCADE,
    CUSTOM_TRAINING,
    POLYRHYTHMS,
    FREE_PRACTICE;

    public static final List allTypes = Arrays.asList(values());

    public final String route = name().toLowerCase(Locale.ROOT);
}
