package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A derived state's calculation over the exercise options (ScreenComposables.ExerciseScreen, kind
 * 0): whether the scoring rows (points, time limit, bonus) are shown. In a custom program they
 * always are; elsewhere 0 questions is an endless drill without them (the older versions'
 * OptionsFragment.updateQuestions).
 */
public final class SettingsStateLambda implements Function0 {
    public final ClefAndKeyExerciseSettings settings;
    public final byte kind;

    public SettingsStateLambda(ClefAndKeyExerciseSettings settings, byte kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return settings.hasProgram() || settings.questions.getIntValue() != 0;
    }
}
