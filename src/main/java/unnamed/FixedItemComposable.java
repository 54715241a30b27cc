package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.zalberio.completemusicreadingtrainer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One on/off row of the exercise options (SettingsListBuilder's items; the first commit names it but
 * holds no body), framed as the other option rows are (ContentFrame, padded by width): 0 starts with
 * a fixed clef, 1 forced time limit, 2 starts with a fixed key signature. A change is set on the
 * options' state, which the options store when they are saved.
 */
public final class FixedItemComposable implements CallbackTriple {
    public final float width;
    public final ClefAndKeyExerciseSettings settings;
    /** ScreenComposables' insets state, handed to every row; no row reads it. */
    public final ValueState state;
    public final byte kind;

    public FixedItemComposable(float width, ClefAndKeyExerciseSettings settings, ValueState state, byte kind) {
        this.width = width;
        this.settings = settings;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        return ExerciseOptionFrame.frame(itemScope, composer, changed, this.width, -1093431275 + this.kind, new Row());
    }

    private MutableState option() {
        switch (this.kind) {
            case 0:
                return this.settings.startsWithFixedClef;
            case 1:
                return this.settings.forcedTimeLimit;
            default:
                return this.settings.startsWithFixedKeySignature;
        }
    }

    private int titleRes() {
        switch (this.kind) {
            case 0:
                return R.string.drill_options_fixed_clef;
            case 1:
                return R.string.drill_options_forced_time_limit;
            default:
                return R.string.drill_options_fixed_key_signature;
        }
    }

    /** The row: its title and a switch showing the option; a toggle sets the option. */
    final class Row implements CallbackTriple, Function1 {
        @Override
        public Object invoke(Object scope, Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                boolean checked = (Boolean) option().getValue();
                ComponentsKt.switchRow(UiUtils.getStringRes(titleRes(), composer), null, checked, false, false, this,
                        composer, 0, 0x18);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object checked) {
            option().setValue(checked);
            return Unit.INSTANCE;
        }
    }
}
