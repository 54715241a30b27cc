package unnamed;

import androidx.compose.runtime.Composer;
import com.zalberio.completemusicreadingtrainer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The exercise options' number of questions (SwitchedComposableLambda variant 7's content; the
 * first commit names it but holds no body): a slider from the lowest count to 300. In a custom
 * program the lowest is 8; elsewhere the lowest place (7) stands for an endless drill (0
 * questions, shown as "∞"), as in the older versions' OptionsFragment. A change is stored and
 * checked (validateQuestions keeps the stars' limits below the count).
 */
public final class ir3 implements CallbackTriple, Function1 {
    public final ClefAndKeyExerciseSettings settings;
    public final double lowest;
    public final double count;

    public ir3(ClefAndKeyExerciseSettings settings, double lowest, double count) {
        this.settings = settings;
        this.lowest = lowest;
        this.count = count;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            int questions = this.settings.questions.get();
            cr3.slider(UiUtils.getStringRes(R.string.drill_options_questions, composer), this.count, new ValueRange(this.lowest, 300.0),
                    questions == 0 ? "\u221e" : String.valueOf(questions), 1.0, this, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
        int v = (int) Math.round(((Number) value).doubleValue());
        this.settings.setQuestions(v <= 7 && this.lowest < 8.0 ? 0 : v);
        this.settings.validateQuestions();
        return Unit.INSTANCE;
    }
}
