package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The note input style screen (NOTE_INPUT_STYLE_CONFIGURATION), which a drill opens before itself
 * while no style was chosen (AppHelper.navigateToDrill): one tile per style (NoteInputStyle, in
 * order), each drawn as the drill shows it (the keyboard with its note names, the keyboard without
 * them, the input staff), side by side. A tap makes the tile's style the one of the
 * screen's orientation (the settings' noteInputStyle or noteInputStyleLand, stored as their
 * preferences) and goes on to the drill (SetupStep.done). The first commit holds no text for the
 * styles, so the tiles show only the inputs.
 */
public final class NoteInputStyleScreen {
    private NoteInputStyleScreen() {
    }

    public static void show(String route, Composer composer, int changed) {
        composer.startReplaceGroup(-2121879650);
        Settings2 settings = AppContainer.getShared().getSettings();
        PaddingProvider metrics = (PaddingProvider) composer.consume(WindowMetricsUtil.LOCAL);
        // A tile is 7 keys of one and a half times the drill's note size wide.
        SizeResolver sizes = (SizeResolver) composer.consume(CompositionLocals.localSizeResolver);
        float keyWidth = 1.5F * sizes.resolve(DrillDimens.noteSize);
        float width = 7 * keyWidth;
        Function2<Composer, Integer, Unit> content = (c, ch) -> {
            Modifier row = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1f), 16f);
            LayoutKt.Layout((tiles, i) -> {
                for (NoteInputStyle style : NoteInputStyle.values()) {
                    tiles.startMovableGroup(-1374962251, style);
                    Modifier tile = ClickableKt.clickable(PaddingKt.padding(Modifier.Companion, 12f), true, null, null, () -> {
                        choose(settings, style, metrics.isPortrait);
                        SetupStep.NOTE_INPUT_STYLE.done(route);
                        return Unit.INSTANCE;
                    });
                    LayoutKt.Layout((t, j) -> {
                        if (style == NoteInputStyle.WHEEL) {
                            StaffViews.staff(settings.getNoteNames(), width, width, null, null, 0.0F, HighlightColor.BLUE, false,
                                    false, null, null, t, 0, 0);
                        } else {
                            PianoKeyboardKt.drawKeyboard(width, keyWidth * 6.727F, null, 7, PitchName.C, settings.getNoteNames(),
                                    style == NoteInputStyle.KEYBOARD_PURE, false, true, null, null, null, t, 0, 3588);
                        }
                        return Unit.INSTANCE;
                    }, tile, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false), tiles, 0, 0);
                    tiles.endMovableGroup();
                }
                return Unit.INSTANCE;
            }, row, RowKt.rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically, c, 0), c, 0, 0);
            return Unit.INSTANCE;
        };
        ScreenComponents.screen(route, ChooserType.NOTE_INPUT_STYLE_CONFIGURATION, null, null, null, null, null, null, false,
                false, null, false, null, false, null, null, null, false, null, null, Boolean.FALSE, null, content, composer,
                0x30, 0, 0, 0);
        composer.endReplaceGroup();
    }

    /** The style of the orientation the screen shows in, as the settings keep it. */
    static void choose(Settings2 settings, NoteInputStyle style, boolean portrait) {
        if (portrait) {
            settings.noteInputStyle.setValue(style);
            Settings2.PreferenceDefaults.noteInputStyle.set(style, new Object[0]);
        } else {
            settings.noteInputStyleLand.setValue(style);
            Settings2.PreferenceDefaults.noteInputStyleLand.set(style, new Object[0]);
        }
    }
}
