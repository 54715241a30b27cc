/*
 * Enumerates the one-time overlay tips. Each constant carries a fixed string that serves both as
 * its Identifiable id and as its PromptHost key, so getId() and key() return the same value.
 */
package unnamed;

public enum OverlayHelper implements Identifiable, PromptHost {
    SECTION_SCORE("overlay_helper_section_score"),
    ARCADE_SCORE("overlay_helper_arcade_score"),
    DRILLS_THEORY("overlay_helper_drills_theory"),
    DRILLS_STARS("overlay_helper_drills_stars"),
    DRILL_NEXT("overlay_helper_drill_next"),
    DRILL_REPLAY("overlay_helper_drill_replay"),
    DRILL_CORRECT("overlay_helper_drill_correct"),
    DRILL_NATURAL("overlay_helper_drill_natural"),
    DRILL_COMPARATIVE("overlay_helper_drill_comparative"),
    DRILL_COMPARATIVE_MELODIC("overlay_helper_drill_comparative_melodic"),
    DRILL_SPELLING_FSHARP("overlay_helper_drill_spelling_fsharp"),
    DRILL_VALIDATE("overlay_helper_drill_validate"),
    DRILL_RESULTS_SHARE("overlay_helper_drill_results_share"),
    DRILL_RESULTS_TIME_BONUS("overlay_helper_drill_results_time_bonus"),
    CUSTOM_DRILL_SAVE("overlay_helper_custom_drill_save"),
    CUSTOM_PROGRAM_SHARE("overlay_helper_custom_program_share"),
    CUSTOM_PROGRAM_EDIT_MODE("overlay_helper_custom_program_edit_mode"),
    CUSTOM_DRILL_WEIGHTS("overlay_helper_custom_drill_weights");

    /**
     * A single ComposableSurfaces created with byte 16 and shared by all constants.
     */
    public static final ComposableSurfaces COMPANION = new ComposableSurfaces((byte) 16);
    /**
     * Set once from the constant's argument; editing one of the strings above changes what both
     * getId and key return for that tip.
     */
    public final String helperId;

    OverlayHelper(String helperId) {
        this.helperId = helperId;
    }

    @Override
    public final String getId() {
        return this.helperId;
    }

    /** The key the one-time prompts' store keeps this tip's shown flag under. */
    @Override
    public final String key() {
        return this.helperId;
    }
}
