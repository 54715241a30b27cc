// Stand-in for Compose Animation's androidx.compose.animation.AnimatedContentKt (Compose UI
// cannot be had here; see README "Stand-ins"): AnimatedContent shows the content of its target
// state in a box, keyed by the target's content key, so a new target's content starts afresh. The
// target changes at once: the transition the spec chooses is not run on this host.
package androidx.compose.animation;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class AnimatedContentKt {
    private static final AnimatedContentScope SCOPE = new AnimatedContentScope() {
    };

    private AnimatedContentKt() {
    }

    /**
     * Bit i of defaults set means the i-th argument was left out (modifier 1, transitionSpec 2,
     * contentAlignment 3: top start, label 4, contentKey 5: the target itself).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void AnimatedContent(Object targetState, Modifier modifier, Function1 transitionSpec,
            Alignment contentAlignment, String label, Function1 contentKey, Function4 content, Composer composer,
            int changed, int defaults) {
        composer = composer.startRestartGroup(-1933220530);
        Modifier actualModifier = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
        Alignment alignment = (defaults & 8) != 0 || contentAlignment == null ? Alignment.TopStart : contentAlignment;
        Object key = (defaults & 32) != 0 || contentKey == null ? targetState : contentKey.invoke(targetState);
        LayoutKt.Layout((c, ch) -> {
            c.startMovableGroup(-1933182237, key);
            content.invoke(SCOPE, targetState, c, 0);
            c.endMovableGroup();
            return Unit.INSTANCE;
        }, actualModifier, BoxKt.maybeCachedBoxMeasurePolicy(alignment, false), composer, 0, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, force) -> {
                AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content, c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
