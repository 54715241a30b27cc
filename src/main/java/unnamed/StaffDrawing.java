package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import com.zalberio.completemusicreadingtrainer.R;
import java.util.Arrays;
import kotlin.Unit;

/**
 * The second step of drill 1.1.1's lesson (CustomStep kind 0; the older version's page
 * Wizard_Drill_1_1_1_2: two staves in the user's style). The first commit holds the restart
 * blocks of its two staves (DrawActionLambda kinds 0 and 1) but not the page: written here, as the
 * third step's page (AppUiUtils.wizardDrillContent) is, a text over each staff, the first with
 * notes on the five lines, the second with notes in the four spaces (staff steps, 0 the bottom
 * line).
 */
public final class StaffDrawing {
    private StaffDrawing() {
    }

    /** The page: its two texts and staves in a column, sized as the third step's staves. */
    public static void page(Composer composer) {
        composer.startReplaceGroup(-1417523805);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new NotationStyleFactory((byte) 28);
            composer.updateRememberedValue(remembered);
        }
        NotationStyle style = (NotationStyle) SaveableHelpers.rememberSaveable(new Object[0], (kotlin.jvm.functions.Function0) remembered, composer, 48);
        SizeResolver resolver = (SizeResolver) composer.consume(DimensionLocals.local);
        float margin = resolver.resolve(WizardTokens.horizontalMargin);
        float staffWidth = resolver.resolve(StaffTokens.staffWidth);
        float width = Math.min(staffWidth, resolver.metrics.screenWidth - 2.0F * margin);
        float staffHeight = resolver.resolve(StaffTokens.staffHeight) * width / staffWidth;
        String lines = UiUtils.getStringRes(R.string.wizard_drill_1_1_1_2_a, composer);
        String spaces = UiUtils.getStringRes(R.string.wizard_drill_1_1_1_2_b, composer);
        LayoutKt.Layout((c, ignored) -> {
            StyleRenderer2.text(lines, null, ColorPalette.wizardTextColor, resolver.metrics.textSize, null, false, c, 0, 50);
            drawPrimary(width, staffHeight, style, c, 0);
            StyleRenderer2.text(spaces, null, ColorPalette.wizardTextColor, resolver.metrics.textSize, null, false, c, 0, 50);
            drawSecondary(width, staffHeight, style, c, 0);
            return Unit.INSTANCE;
        }, PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1f), margin),
                ColumnKt.columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally, composer, 54), composer, 0, 0);
        composer.endReplaceGroup();
    }

    /** The first staff: a note on each of its five lines. */
    public static void drawPrimary(float width, float height, NotationStyle style, Composer composer, int changed) {
        staff(width, height, style, composer, changed, (byte) 0);
    }

    /** The second staff: a note in each of its four spaces. */
    public static void drawSecondary(float width, float height, NotationStyle style, Composer composer, int changed) {
        staff(width, height, style, composer, changed, (byte) 1);
    }

    /**
     * The staff in the treble clef with its notes from the kind's step up (0 the bottom line, 1 the
     * space above it), one on every other step; restarted by DrawActionLambda of the same kind.
     */
    private static void staff(float width, float height, NotationStyle style, Composer composer, int changed, byte kind) {
        composer.startRestartGroup(-1862125257 - kind);
        int dirty = changed | (composer.changed(width) ? 4 : 2) | (composer.changed(height) ? 32 : 16)
                | (composer.changed(style.ordinal()) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            boolean dark = (Boolean) composer.consume(ThemeLocals.darkTheme);
            Integer[] steps = new Integer[kind == 0 ? 5 : 4];
            for (int i = 0; i < steps.length; i++) {
                steps[i] = kind + 2 * i;
            }
            StaffView.draw(new StaffViewConfig(width, 0.0F, dark, style, AppContainer.getShared().getSettings().getNoteNames(), 5, 2, 2,
                    height, 0.0F, ActionKind.DEFAULT, Arrays.asList(steps), NoteValue.WHOLE_NOTE, 0xEA20), null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DrawActionLambda(width, height, style, changed, kind));
        }
    }
}
