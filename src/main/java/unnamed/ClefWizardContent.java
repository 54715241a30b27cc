package unnamed;

import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnit;
import android.view.ViewParent;

/**
 * R8-merged static bag: one class holding static members of several libraries. The member here is
 * androidx.core's ViewTree.getParentOrViewTreeDisjointParent (a view's parent, which a view-tree
 * owner lookup walks up through; no view here has a disjoint parent). Other parts add their own
 * members (Image and the app's composables, a remembered scope holder, ...).
 */
public final class ClefWizardContent {
    /**
     * STAND-IN: a composable the first commit does not hold (only its restart block, ComposeLambda
     * 2, is there; nothing makes that kind): composes nothing.
     */
    public static void Content(ItemState state, Modifier modifier, Composer composer, int changed) {
    }

    private ClefWizardContent() {
    }

    /** The view's parent. */
    public static ViewParent getParentView(View view) {
        return view.getParent();
    }

    /** Image in its real shape: bit i of defaults set means the i-th argument was left out. */
    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed,
                defaults);
    }

    /** Image (image). */
    public static void Image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    /** Image (image). */
    public static void ActionButton(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    /** Image (image). */
    public static void h(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    /** Image (image). */
    public static void render(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    /** The runtime's rememberSaveableStateHolder (AppUiUtils.rememberBoundState). */
    public static SaveableStateHolder rememberHolder(Composer composer) {
        return SaveableStateHolderKt.rememberSaveableStateHolder(composer, 0);
    }

    /**
     * A list screen's menu (AppUiUtils.listMenuContent; its body is not in the first commit): the
     * items, whether the list has a selection, the menu's action and the selected items' action.
     * This host shows no menu bar for it, so nothing is composed.
     */
    public static void listMenu(ListMenuItems menuItems, boolean hasItems, Function0 action, Function0 itemAction,
            Composer composer, int changed) {
    }

    /**
     * The drill results' counted-up number (DrillResultsRenderer): value, counted from 0 over
     * duration once delay has passed since startTime (SystemClock.uptimeMillis; duration and delay
     * are Durations), whole once finished; in style's size and color, at least width wide. While it
     * counts, the composition is asked again a frame later. Bit 8 of defaults: no modifier.
     */
    public static void AnimatedNumber(int value, long duration, long delay, boolean finished, long startTime, TextStyle style,
            float width, long color, Modifier modifier, Composer composer, int changed, int defaults) {
        long elapsed = SystemClock.uptimeMillis() - startTime - DurationMath.inWholeMilliseconds(delay);
        long total = DurationMath.inWholeMilliseconds(duration);
        int shown = finished || elapsed >= total ? value : elapsed <= 0 ? 0 : (int) (value * elapsed / total);
        RecomposeScope scope = composer.getRecomposeScope();
        if (shown != value && scope != null) {
            new Handler(Looper.getMainLooper()).postDelayed(scope::invalidate, 16);
        }
        Modifier sized = SizeKt.widthIn((defaults & 0x100) != 0 || modifier == null ? Modifier.Companion : modifier, width, Float.NaN);
        BasicTextKt.BasicText(String.valueOf(shown), sized, new TextStyle(color, style.getFontSize(), FontWeight.Bold,
                0L, 0L, 0, 0, 0L, null, 0x78880), 0, true, 0, 0, composer, 0, 0xF0);
    }

    /** The drill results' rating: five stars, rating of them filled (LeaderboardKt's "stars:" cell), sized to style's text. */
    public static void RatingDisplay(int rating, boolean finished, long startTime, TextStyle style, Composer composer, int changed) {
        float scale = TextUnit.isSp(style.getFontSize()) ? TextUnit.getValue(style.getFontSize()) / 8.0F : 3.0F;
        LeaderboardKt.leaderboardCell(scale, "stars:" + rating, 5 * 10.3F * scale, 10.3F * scale, null, composer, 0);
    }
}
