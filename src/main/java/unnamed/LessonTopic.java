package unnamed;

/**
 * The step-by-step lessons shown before a drill. key names the lesson's texts: step n of a lesson
 * reads the strings "<key>_<n>" and "<key>_<n>_title" (LessonStepList), and
 * KeySignatureUtil.buildWizardDrills finds a chapter's lesson by the key
 * "wizard_drill_<level>_<chapter>_<drill>". The clef lessons (1.5.1 bass, 2.1.1 alto, 2.5.1 tenor,
 * 3.1.1 soprano, 3.4.1 mezzo-soprano, 3.7.1 baritone) show the clef's page.
 */
public enum LessonTopic implements PromptHost {
    KEY_SIGNATURES("wizard_key_signatures"),
    DRILL_1_1_1("wizard_drill_1_1_1"),
    DRILL_1_5_1("wizard_drill_1_5_1"),
    DRILL_2_1_1("wizard_drill_2_1_1"),
    DRILL_2_5_1("wizard_drill_2_5_1"),
    DRILL_3_1_1("wizard_drill_3_1_1"),
    DRILL_3_4_1("wizard_drill_3_4_1"),
    DRILL_3_7_1("wizard_drill_3_7_1"),
    ARCADE_DRILL("wizard_arcade_drill");

    public final String key;

    LessonTopic(String key) {
        this.key = key;
    }

    /** A lesson is shown once; the PromptStore keeps that under its key. */
    @Override
    public String key() {
        return key;
    }
}
