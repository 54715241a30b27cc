package unnamed;

import java.util.Locale;

/**
 * The one-time tips shown over a screen (the app container's prompts queue): the custom program
 * screen's edit-mode and sharing tips for the program's owner, the drill results' time-bonus tip.
 * Each is shown once; the PromptStore keeps that under its key (the lower-case name).
 */
public enum OverlayItem implements PromptHost {
    CUSTOM_PROGRAM_EDIT_MODE,
    CUSTOM_PROGRAM_SHARE,
    DRILL_RESULTS_TIME_BONUS;

    @Override
    public String key() {
        return name().toLowerCase(Locale.ROOT);
    }
}
