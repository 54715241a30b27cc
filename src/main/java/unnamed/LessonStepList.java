/*
 * Builds, once at construction, the ordered list of tutorial steps for a lesson level from a list
 * of LessonTopic values. Introduction topics add a single QuestionState. Every other topic is
 * walked by index from 1: fixed topic and index pairs yield a prebuilt step object, and any other
 * index yields an OptionalPair of string resource ids looked up by name, until a name has no
 * string resource. The collected steps go through n91.P into steps, and size reports their count.
 */
package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;
import kotlinx.collections.immutable.ImmutableList;

public final class LessonStepList {
    /**
     * Every element must be a LessonTopic, because the constructor loop casts the list to that
     * element type.
     */
    public final List exercises;
    public final int level;

    public final ImmutableList steps;

    public LessonStepList(int level, List exercises) {
        this.exercises = exercises;
        this.level = level;
        ArrayList states = new ArrayList();
        AppContainer appContainer = AppContainer.shared;
        // AppContainer.shared must be set before construction; otherwise sm2.f0 is called and the
        // constructor throws.
        if (appContainer == null) {
            sm2.f0("shared");
            throw null;
        }
        Resources resources = appContainer.getContext().getResources();
        for (LessonTopic exercise : (List<LessonTopic>) exercises) {
            String name = exercise.key;
            // The prefix match is case-sensitive; such a topic contributes exactly one step, and
            // none of its numbered resources are read.
            if (StringsKt.startsWith(name, "wizard_note_introduction_", false)) {
                states.add(new QuestionState(this.level));
                continue;
            }
            // Steps are numbered from 1; the first missing string resource ends the list.
            for (int index = 1; ; index++) {
                OptionalPair state = null;
                // A prebuilt step is added without a resource lookup and the walk goes on to the
                // next index, but only if earlier indices were not cut off. If the string for
                // DRILL_1_1_1 index 1 is missing, the loop breaks before indices 2 to 4 are
                // reached.
                if (exercise == LessonTopic.KEY_SIGNATURES && index == 1) {
                    state = new CustomStep(null, null, (byte) 1);
                } else if (exercise == LessonTopic.DRILL_1_1_1 && index == 2) {
                    state = new CustomStep(null, null, (byte) 0);
                } else if (exercise == LessonTopic.DRILL_1_1_1 && index == 3) {
                    state = new WizardDrillState();
                } else if (exercise == LessonTopic.DRILL_1_1_1 && index == 4) {
                    state = new SettingsSwitchState();
                } else if (exercise == LessonTopic.DRILL_1_5_1 && index == 1) {
                    ActionKind.Companion.getClass();
                    state = new ClefWizardViewModel(ActionKind.BASS);
                } else if (exercise == LessonTopic.DRILL_2_1_1 && index == 1) {
                    ActionKind.Companion.getClass();
                    state = new ClefWizardViewModel(ActionKind.ALTO);
                } else if (exercise == LessonTopic.DRILL_2_5_1 && index == 1) {
                    ActionKind.Companion.getClass();
                    state = new ClefWizardViewModel(ActionKind.TENOR);
                } else if (exercise == LessonTopic.DRILL_3_1_1 && index == 1) {
                    ActionKind.Companion.getClass();
                    state = new ClefWizardViewModel(ActionKind.SOPRANO);
                } else if (exercise == LessonTopic.DRILL_3_4_1 && index == 1) {
                    ActionKind.Companion.getClass();
                    state = new ClefWizardViewModel(ActionKind.MEZZO_SOPRANO);
                } else if (exercise == LessonTopic.DRILL_3_7_1 && index == 1) {
                    ActionKind.Companion.getClass();
                    state = new ClefWizardViewModel(ActionKind.BARITONE);
                }

                if (state != null) {
                    states.add(state);
                } else {
                    // For key k at index 2 the message name is k_2 and the title name is
                    // k_2_title, both looked up as string resources in the app package.
                    String stepName = new StringBuilder(name).append("_").append(index).toString();
                    resources.getClass();
                    int messageResId = resources.getIdentifier(stepName, "string", "com.zalberio.completemusicreadingtrainer");
                    // getIdentifier returns 0 for an unknown name, which ends only this topic's
                    // walk; the outer loop moves on to the next exercise.
                    if (messageResId == 0) {
                        break;
                    }
                    String titleStepName = new StringBuilder(name).append("_").append(index).append("_title").toString();
                    int titleResId = resources.getIdentifier(titleStepName, "string", "com.zalberio.completemusicreadingtrainer");
                    // A missing title is stored as null, while the message id is always nonzero at
                    // this point.
                    states.add(new OptionalPair(titleResId != 0 ? titleResId : null, messageResId));
                }
            }
        }
        this.steps = n91.P(states);
    }

    /**
     * Counts every step of every exercise, prebuilt and introduction steps included.
     */
    public final int size() {
        return this.steps.size();
    }
}
