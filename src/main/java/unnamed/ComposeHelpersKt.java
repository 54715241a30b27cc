package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * R8-merged class: only its animation member is here; it hands on to Compose's AnimatedVisibility
 * (see docs/names.md). Other parts add their own members.
 */
public final class ComposeHelpersKt {
    private ComposeHelpersKt() {
    }

    /** AnimatedVisibility; bit i of defaults set means the i-th argument was left out. */
    public static void AnimatedVisibilityWithDefaults(boolean visible, Modifier modifier, EnterTransition enter,
            ExitTransition exit, String label,
            Function3<? super AnimatedVisibilityScope, ? super Composer, ? super Integer, Unit> content, Composer composer,
            int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }
}
