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

    /** The edition the menu items are checked against (AppMenuItem.isSupported): this build's. */
    public static final AppEdition DEFAULT = edition;

    /**
     * The colour a new custom program starts with (the older versions' default, blue).
     */
    public static final ProgramColor defaultColor = ProgramColor.BLUE;

    /**
     * The home screen's items (cards and side-menu entries) unless a school's own list applies:
     * the modes of this edition, then achievements and leaderboards. A "cp:uid" item would be a
     * custom program.
     */
    public static final List<String> defaultItems = Collections.unmodifiableList(Arrays.asList(
            "classic_mode", "arcade_mode", "custom_training", "achievements", "leaderboards"));

    private ModeConfig() {
    }
}
