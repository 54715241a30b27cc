/*
 * Composes the clef chooser as a vertically scrolling column: one tappable cell per clef in
 * ClefChooserData.items, then a right-aligned row holding the next button. The picked clefs are
 * read from the dialog's selectedClefs state on each composition. A tap writes a new array built
 * by toggle back into that state, which recomposes the cells with their new colour and weight.
 * Each clef's name comes from a string resource found by the clef's number, with clef.name() as
 * the fallback.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The clef chooser's content (ClefChooserKt.showClefChooser): the clefs of ClefChooserData, each a
 * cell with the clef's name, a tap picks it or takes it back (the view model's selectedClefs), the
 * picked ones on the accent colour; then the next button (ActionRunner kind 2: the drill keeps the
 * clefs and the note chooser opens, or a message asks for a clef).
 */
public final class ClefChooserContent implements Function2<Composer, Integer, Unit> {
    public final PaddingProvider padding;
    public final float cellSize;
    public final boolean dark;
    public final ClefChooserDialog dialog;
    public final SizeResolver density;

    public ClefChooserContent(PaddingProvider padding, float cellSize, boolean dark, ClefChooserDialog dialog, SizeResolver density) {
        this.padding = padding;
        this.cellSize = cellSize;
        this.dark = dark;
        this.dialog = dialog;
        this.density = density;
    }

    /** The clefs picked, with clef added when absent, or taken out when there. */
    public static int[] toggle(int[] picked, ActionKind clef) {
        // A null selection counts as empty, so the first tap on it gives a one-element array. The
        // loop returns at the first match, so only one copy of a duplicated code is removed.
        // Example: picked {1, 3} and a clef numbered 3 gives {1}; a clef numbered 5 gives {1, 3,
        // 5}.
        int[] current = picked != null ? picked : new int[0];
        for (int i = 0; i < current.length; i++) {
            if (current[i] == clef.number) {
                // Copies the elements before i, then those after i shifted down by one, leaving
                // out the match.
                int[] fewer = new int[current.length - 1];
                System.arraycopy(current, 0, fewer, 0, i);
                System.arraycopy(current, i + 1, fewer, i, current.length - i - 1);
                return fewer;
            }
        }
        int[] more = java.util.Arrays.copyOf(current, current.length + 1);
        more[current.length] = clef.number;
        return more;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Skips the whole body when the changed bits show nothing new and the composer allows
        // skipping; the column and cells then keep their last composition.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        // Read once per composition to colour and weight the cells; the click handler reads the
        // state afresh instead.
        int[] picked = this.dialog.getSelectedClefs();
        long textColor = ThemeColorPalette.primaryTextColor.forTheme(this.dark);
        long cellColor = ColorPalette.cardBackground.forTheme(this.dark);
        long pickedColor = ThemeColorPalette.accent.forTheme(this.dark);
        Modifier list = ScrollKt.verticalScroll(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 16f),
                ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
        LayoutKt.Layout((c, ignored) -> {
            for (ActionKind clef : ClefChooserData.items) {
                boolean isPicked = false;
                for (int code : picked != null ? picked : new int[0]) {
                    isPicked |= code == clef.number;
                }
                // getIdentifier returns 0 when no string of that name exists, which selects the
                // fallback name on the next line.
                int nameId = context.getResources().getIdentifier("clef_name_" + clef.number, "string", context.getPackageName());
                String name = nameId != 0 ? context.getString(nameId) : clef.name();
                Modifier cell = PaddingKt.padding(ClickableKt.clickable(BackgroundKt.background(PaddingKt.padding(
                        SizeKt.fillMaxWidth(Modifier.Companion, 1f), 4f), isPicked ? pickedColor : cellColor,
                        RoundedCornerShapeKt.RoundedCornerShape(8f)), true, null, null, () -> {
                            // Re-reading the state here makes two taps that land before a
                            // recomposition build on each other instead of both starting from the
                            // stale picked array.
                            this.dialog.selectedClefs.setValue(toggle(this.dialog.getSelectedClefs(), clef));
                            return Unit.INSTANCE;
                        }), 16f, this.cellSize / 4f);
                // Keying the group by the clef ties each cell's composition state to its clef
                // rather than to its position in the list.
                c.startMovableGroup(-1540275291, clef);
                CrashReporter.Text(name, 18f, cell, isPicked ? FontWeight.Bold : FontWeight.Normal,
                        new TextStyle(textColor, 0L, null, 0L, 0L, 0, 0, 0L, null, 493702), 0, true, 1, 0, c, 0, 0x160);
                c.endMovableGroup();
            }
            LayoutKt.Layout((row, i) -> {
                BackgroundModifier.nextButton(0, null, new ActionRunner(0, this.dialog, ClefChooserDialog.class, "onNextClick",
                        "onNextClick()V", 0, (byte) 2), row, 0, 2);
                return Unit.INSTANCE;
            }, PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 0f, 8f, 0f, 0f),
                    RowKt.rowMeasurePolicy(Arrangement.End, Alignment.CenterVertically, c, 0), c, 0, 0);
            return Unit.INSTANCE;
        }, list, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), composer, 0, 0);
        return Unit.INSTANCE;
    }
}
