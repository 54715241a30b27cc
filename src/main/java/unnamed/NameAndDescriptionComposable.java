package unnamed;

import android.content.res.Resources;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.LayoutKt;

import com.zalberio.completemusicreadingtrainer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The exercise options' name and description row (SettingsListBuilder's last text item; the first
 * commit names it but holds no body), framed as the other option rows are (ContentFrame, padded by
 * width): the drill's name field (one line; the keyboard's action moves to the description) over its
 * description field (several lines), both the app's text field (FormFields.TextField) on the options'
 * text states, which the options store when they are saved. Only kind 0 is made.
 */
public final class NameAndDescriptionComposable implements CallbackTriple {
    public final float width;
    /** The screen's scale and compact flag, handed to this row as to the title; the fields do not read them. */
    public final float scale;
    public final ClefAndKeyExerciseSettings drill;
    public final Resources resources;
    public final boolean compact;
    public final FocusRequester name;
    public final FocusRequester description;
    public final byte kind;

    public NameAndDescriptionComposable(float width, float scale, ClefAndKeyExerciseSettings drill, Resources resources,
            boolean compact, FocusRequester name, FocusRequester description, byte kind) {
        this.width = width;
        this.scale = scale;
        this.drill = drill;
        this.resources = resources;
        this.compact = compact;
        this.name = name;
        this.description = description;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        return ExerciseOptionFrame.frame(itemScope, composer, changed, this.width, 899075271, new Fields());
    }

    /** The two fields, one under the other. */
    final class Fields implements CallbackTriple {
        @Override
        public Object invoke(Object scope, Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                TextStyleDefaults style = FieldColorsFactory.forTheme((Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme));
                String nameLabel = resources.getString(R.string.drill_options_name);
                String descriptionLabel = resources.getString(R.string.drill_options_description);
                Function0 toDescription = () -> {
                    description.requestFocus();
                    return Unit.INSTANCE;
                };
                Function2<Composer, Integer, Unit> column = (c, ch) -> {
                    FormFields.TextField(drill.nameField, style, null, nameLabel, null, null, 0, false, null,
                            ProgramComposables.singleLineOptions, null, name, false, null, toDescription, c, 0, 0, 0x35f4);
                    FormFields.TextField(drill.descriptionField, style, null, descriptionLabel, null, null, 0, false,
                            new MultiLineSpec(), ProgramComposables.multiLineOptions, null, description, false, null, null,
                            c, 0, 0, 0x74f4);
                    return Unit.INSTANCE;
                };
                LayoutKt.Layout(column, Modifier.Companion, ColumnKt.columnMeasurePolicy(Arrangement.Top,
                        Alignment.Start, composer, 0), composer, 0, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
