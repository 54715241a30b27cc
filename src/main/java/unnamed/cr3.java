package unnamed;

import androidx.compose.runtime.Composer;
import com.zalberio.completemusicreadingtrainer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One numeric row of the exercise options (SwitchedComposableLambda's content; the first commit
 * names it but holds no body): a slider with its title and value. A change is stored in the
 * options and kept within the rules ClefAndKeyExerciseSettings holds for that option. The ranges
 * and steps are the older versions' OptionsFragment's. Kinds: 1 notes before a key signature
 * change (at least), 2 notes before a clef change (at least), 3 seconds asked more often (%),
 * 4 notes before a clef change (at most), 5 wrong answers for 2 stars, 6 time limit (ms), 7 bonus
 * points per ms, 8 notes before a key signature change (at most), 9 points per answer, 10 wrong
 * answers for 3 stars, 11 wrong answers for 4 stars.
 */
public final class cr3 implements CallbackTriple, Function1 {
    public final ClefAndKeyExerciseSettings settings;
    public final byte kind;

    public cr3(ClefAndKeyExerciseSettings settings, byte kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            int value = option().get();
            slider(UiUtils.getStringRes(titleRes(), composer), value, range(), this.kind == 3 ? value + "%" : String.valueOf(value),
                    step(), this, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** An option's slider row (also ir3's): title, value, range, the value's text, step, change. */
    static void slider(String title, double value, ValueRange range, String summary, double step, Function1 onChange,
            Composer composer) {
        ComponentsKt.sliderWithLabel(title, value, range, summary, step, false, false, null, 0.0F, null, null, onChange,
                composer, 0, 0, 6112);
    }

    /** The slider's new value: stored, then kept within the option's rules. */
    @Override
    public Object invoke(Object value) {
        int v = (int) Math.round(((Number) value).doubleValue());
        ClefAndKeyExerciseSettings s = this.settings;
        switch (this.kind) {
            case 1:
                s.minNotesBeforeKeySignatureChange.set(v);
                s.clampMinNotesBeforeKeySignatureChange();
                break;
            case 2:
                s.minNotesBeforeClefChange.set(v);
                s.clampMinNotesBeforeClefChange();
                break;
            case 3:
                s.percentageOfForcedSeconds.set(MathUtils.coerceIn(v, 0, 100));
                break;
            case 4:
                s.maxNotesBeforeClefChange.set(v);
                s.clampMaxNotesBeforeClefChange();
                break;
            case 5:
                s.setMaxWrongAnswers2Stars(v);
                s.validateStarThresholds(2);
                break;
            case 6:
                s.setTimeLimit(v);
                s.validateTimeLimit();
                break;
            case 7:
                s.setBonusPointsPerMs(v);
                s.validateBonusPoints();
                break;
            case 8:
                s.maxNotesBeforeKeySignatureChange.set(v);
                s.clampMaxNotesBeforeKeySignatureChange();
                break;
            case 9:
                s.setPointsPerAnswer(MathUtils.coerceIn(v, 10, 200));
                break;
            case 10:
                s.setMaxWrongAnswers3Stars(v);
                s.validateStarThresholds(3);
                break;
            default:
                s.setMaxWrongAnswers4Stars(v);
                s.validateStarThresholds(4);
                break;
        }
        return Unit.INSTANCE;
    }

    private IntCounter option() {
        ClefAndKeyExerciseSettings s = this.settings;
        switch (this.kind) {
            case 1: return s.minNotesBeforeKeySignatureChange;
            case 2: return s.minNotesBeforeClefChange;
            case 3: return s.percentageOfForcedSeconds;
            case 4: return s.maxNotesBeforeClefChange;
            case 5: return s.maxWrongAnswers2Stars;
            case 6: return s.timeLimit;
            case 7: return s.bonusPointsPerMs;
            case 8: return s.maxNotesBeforeKeySignatureChange;
            case 9: return s.pointsPerAnswer;
            case 10: return s.maxWrongAnswers3Stars;
            default: return s.maxWrongAnswers4Stars;
        }
    }

    private int titleRes() {
        switch (this.kind) {
            case 1: return R.string.drill_options_min_notes_key_signature;
            case 2: return R.string.drill_options_min_notes_clef;
            case 3: return R.string.drill_options_forced_seconds;
            case 4: return R.string.drill_options_max_notes_clef;
            case 5: return R.string.drill_options_wrong_answers_2stars;
            case 6: return R.string.drill_options_time_limit;
            case 7: return R.string.drill_options_bonus;
            case 8: return R.string.drill_options_max_notes_key_signature;
            case 9: return R.string.drill_options_points;
            case 10: return R.string.drill_options_wrong_answers_3stars;
            default: return R.string.drill_options_wrong_answers_4stars;
        }
    }

    private ValueRange range() {
        int questions = this.settings.questions.get();
        switch (this.kind) {
            case 1: case 8: return new ValueRange(2.0, 32.0);
            case 2: case 4: return new ValueRange(1.0, 32.0);
            case 3: return new ValueRange(0.0, 100.0);
            case 5: return new ValueRange(3.0, questions - 1);
            case 6: return new ValueRange(400.0, 8000.0);
            case 7: return new ValueRange(1.0, 5.0);
            case 9: return new ValueRange(10.0, 200.0);
            case 10: return new ValueRange(2.0, questions - 2);
            default: return new ValueRange(1.0, questions - 3);
        }
    }

    private int step() {
        switch (this.kind) {
            case 6: return 100;
            case 9: return 10;
            default: return 1;
        }
    }
}
