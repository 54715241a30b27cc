package unnamed;

import android.content.res.Resources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One choice row of the exercise options (SettingsListBuilder's items; the first commit names it but
 * holds no body), framed as the other option rows are (ContentFrame, padded by width): 0 the first
 * key signature (random or one of the drill's key signatures, named by their tonic), 1 the note to
 * focus on (none or one of the drill's note positions). Names follow the user's note naming; a tap
 * opens the list of choices (ChoiceSettings.choiceRow), and the one tapped is set on the options'
 * state, which the options store when saved.
 */
public final class KeySignatureComposable implements CallbackTriple {
    public final Settings2 settings;
    public final float width;
    public final ClefAndKeyExerciseSettings drill;
    public final Resources resources;
    public final byte kind;

    public KeySignatureComposable(Settings2 settings, float width, ClefAndKeyExerciseSettings drill, Resources resources, byte kind) {
        this.settings = settings;
        this.width = width;
        this.drill = drill;
        this.resources = resources;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        return ExerciseOptionFrame.frame(itemScope, composer, changed, this.width, 1176129375 + this.kind, new Row());
    }

    private MutableState option() {
        return this.kind == 0 ? this.drill.firstKeySignature : this.drill.focusOn;
    }

    /** The choices: random and the drill's key signatures, or none and the drill's note positions. */
    private List<ChoiceItem> choices() {
        NoteNames naming = this.settings.getNoteNames();
        List<ChoiceItem> items = new ArrayList<>();
        if (this.kind == 0) {
            items.add(new ChoiceItem(12, KeySignatureType.RANDOM, this.resources.getString(R.string.pref_display_style_random_style), false));
            for (Object key : this.drill.keySignatures) {
                items.add(new ChoiceItem(12, KeySignatureType.fromKey((KeySignature) key), KeyLabels.tonicName((KeySignature) key, naming), false));
            }
        } else {
            items.add(new ChoiceItem(12, null, this.resources.getString(R.string.state_off), false));
            for (Object position : this.drill.notePositions) {
                // The positions are the first clef's staff positions (ClefAndKeyExerciseSettings.notePositions).
                int clef = ((ActionKind) this.drill.clefs.get(0)).number;
                items.add(new ChoiceItem(12, position, com.zalberio.musictheory.Clef.getNoteAt(clef, (Integer) position).getName(naming.scheme, true), false));
            }
        }
        return items;
    }

    /** The row: its title and the current choice; a choice from its list sets it. */
    final class Row implements CallbackTriple, Function1 {
        @Override
        public Object invoke(Object scope, Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                int title = kind == 0 ? R.string.drill_options_first_key_signature : R.string.drill_options_focus_on;
                ChoiceSettings.choiceRow(UiUtils.getStringRes(title, composer), null, option().getValue(), choices(), false,
                        false, this, composer, 0, 48);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object choice) {
            option().setValue(choice);
            return Unit.INSTANCE;
        }
    }
}
