package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.BackgroundKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged class: only its Compose UI members are here (offset, clickable and scroll modifiers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class ModifierTranslate {
    private ModifierTranslate() {
    }

    /** OffsetKt.offset; mask bits 1, 2 zero x, y. */
    public static Modifier translate(Modifier modifier, float x, float y, int mask) {
        return OffsetKt.offset(modifier, (mask & 1) != 0 ? 0f : x, (mask & 2) != 0 ? 0f : y);
    }

    /** OffsetKt.offset; mask bits 1, 2 zero x, y. */
    public static Modifier offset(Modifier modifier, float x, float y, int mask) {
        return OffsetKt.offset(modifier, (mask & 1) != 0 ? 0f : x, (mask & 2) != 0 ? 0f : y);
    }

    /**
     * ClickableKt.clickable in the code's shape (the click label left out): bit 2 of mask set
     * means enabled was left out (true), bit 4 that role was (none).
     */
    public static Modifier clickable(Modifier modifier, MutableInteractionSource interactionSource, Indication indication,
            boolean enabled, Role role, Function0<Unit> onClick, int mask) {
        return ClickableKt.clickable(modifier, interactionSource, indication, (mask & 4) != 0 || enabled, null,
                (mask & 0x10) != 0 ? null : role, onClick);
    }

    /** clickable. */
    public static Modifier L(Modifier modifier, MutableInteractionSource interactionSource, Indication indication,
            boolean enabled, Role role, Function0<Unit> onClick, int mask) {
        return clickable(modifier, interactionSource, indication, enabled, role, onClick, mask);
    }

    /** ClickableKt.clickable with a click label (a menu item's). */
    public static Modifier selectable(Modifier modifier, boolean enabled, String onClickLabel, Function0<Unit> onClick) {
        return ClickableKt.clickable(modifier, null, null, enabled, onClickLabel, null, onClick);
    }

    /** ScrollKt.rememberScrollState from 0. */
    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** ScrollKt.rememberScrollState from 0. */
    public static ScrollState rememberScroll(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /**
     * ScrollKt.verticalScroll in the code's shape: enabled, and a fling behavior or overscroll
     * effect the stand-in does not model.
     */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled, Object flingBehavior) {
        return ScrollKt.verticalScroll(modifier, state, enabled, flingBehavior, false);
    }

    /** collectIsPressedAsState. */
    public static State<Boolean> collectState(MutableInteractionSource interactionSource, Composer composer, int changed) {
        return PressInteractionKt.collectIsPressedAsState(interactionSource, composer, changed);
    }

    /** PaddingKt.padding(horizontal, vertical) with its defaults mask: bit 1 horizontal 0, bit 2 vertical 0 (the slider under its label). */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int mask) {
        return PaddingKt.padding(modifier, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    /**
     * The app's card (the custom-program editor's image picker dialog): the content, a column's
     * (its scope first, as LevelListContent takes it), in a box of the shape that hands its size
     * on to the column (as Material's surface does), filled with the theme's background.
     */
    public static void Surface(Modifier modifier, Shape shape, Function2 content, Composer composer, int changed,
            int defaults) {
        Function2<Object, Object, Object> columnContent = (c, flags) -> ((kotlin.jvm.functions.Function3) content)
                .invoke(LayoutScope.instance, c, flags);
        box(modifier, shape, columnContent, true, composer);
    }

    /** The content in a box of the shape, filled with the theme's background. */
    private static void box(Modifier modifier, Shape shape, Function2 content, boolean fill, Composer composer) {
        boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
        Modifier surface = BackgroundKt.background(ClipKt.clip(modifier, shape), ColorPalette.background.forTheme(dark), shape);
        LayoutKt.Layout(content, surface, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, fill), composer, 0, 0);
    }

    /**
     * A surface under ComposeBlockLambda 0's name (a null shape: rectangle; defaults bit 2 left the
     * shape out): its content in the box.
     */
    public static void surface(Modifier modifier, Shape shape, Function2 content, Composer composer, int changed, int defaults) {
        box(modifier, shape != null ? shape : androidx.compose.ui.graphics.RectangleShapeKt.RectangleShape, content, false, composer);
    }

    /** The old statistics database's migration (StartupActionTask 16): OldStatisticsDatabase. */
    public static boolean hasStatisticsTable(android.database.sqlite.SQLiteDatabase database) {
        return OldStatisticsDatabase.hasStatisticsTable(database);
    }

    public static StatisticsMigrationStats readStats(android.database.sqlite.SQLiteDatabase database) {
        return OldStatisticsDatabase.readStats(database);
    }
}
