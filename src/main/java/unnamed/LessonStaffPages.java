package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;

import kotlin.Unit;

/**
 * The lesson steps that show notes on a staff: the clef step (ClefWizardViewModel: its three
 * texts around a staff in the step's clef with the clef's line marked) and the note introduction
 * (QuestionState: a staff in the question's clef with the notes introduced so far). The marked
 * positions are staff steps, 0 the bottom line (StaffView's notes).
 */
public final class LessonStaffPages {
    private LessonStaffPages() {
    }

    /** The clef lesson step. */
    public static void clefStep(ClefWizardViewModel step, Composer composer, int changed) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
        TextStyle style = new TextStyle(ThemeColorPalette.primaryTextColor.forTheme(dark), 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
        LayoutKt.Layout((c, ignored) -> {
            CrashReporter.Text(context.getString(step.titleResId), 20f, null, FontWeight.Bold, style, 0, true, 0, 0, c, 0, 0x1E4);
            CrashReporter.Text(context.getString(step.descriptionResId), 16f, null, null, style, 0, true, 0, 0, c, 0, 0x1EC);
            staff(step.clef, step.pendingState, dark, c);
            CrashReporter.Text(context.getString(step.detailResId), 16f, null, null, style, 0, true, 0, 0, c, 0, 0x1EC);
            return Unit.INSTANCE;
        }, PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 16f),
                ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), composer, 0, 0);
    }

    /** The note introduction step. */
    public static void noteIntroduction(QuestionState step, Composer composer, int changed) {
        boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
        LayoutKt.Layout((c, ignored) -> {
            staff(step.exercise, step.markedIndices, dark, c);
            return Unit.INSTANCE;
        }, PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 16f),
                ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), composer, 0, 0);
    }

    /** A staff in clef with the marked positions (a list state; null or empty: none) as whole notes. */
    private static void staff(ActionKind clef, MutableState marked, boolean dark, Composer composer) {
        Settings2 settings = AppContainer.getShared().settings();
        List notes = (List) marked.getValue();
        StaffViewConfig config = new StaffViewConfig(dark, settings.getDisplayStyle().resolveNotationStyle(), settings.getNoteNames(),
                0, 2, 2, Float.NaN, Float.NaN, clef, notes, NoteValue.WHOLE_NOTE, KeySignature.C_MAJOR, true, false);
        StaffView.draw(config, SizeKt.height(SizeKt.fillMaxWidth(PaddingKt.padding(Modifier.Companion, 0f, 16f), 1f), 120f), composer, 0);
    }
}
