package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Build-wide configuration read from many places.
 */
public final class ModeConfig {

    /**
     * The edition this build is: the Complete Music Reading Trainer.
     */
    public static final AppEdition edition = AppEdition.CMRT;

    /**
     * The home screen's cards and the side menu's entries when the user has no list of their own
     * (a school's home customization): the ids HomeScreenCards and MainMenuBuilder know, those of
     * this edition, in the order of the older versions' home screen (the edition's own modes
     * after the classic mode; chosen, the code does not list them).
     */
    public static final List defaultItems = Collections.unmodifiableList(Arrays.asList(defaultItemsOf(edition)));

    private ModeConfig() {
    }

    private static String[] defaultItemsOf(AppEdition edition) {
        switch (edition) {
            case CET:
                return new String[]{"easy_mode", "classic_mode", "arcade_mode", "custom_training", "achievements", "leaderboards"};
            case CRT:
                return new String[]{"classic_mode", "arcade_mode", "polyrhythms", "free_practice", "custom_training", "achievements", "leaderboards"};
            default:
                return new String[]{"classic_mode", "arcade_mode", "custom_training", "achievements", "leaderboards"};
        }
    }
}
