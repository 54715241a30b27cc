/*
 * Composable that provides a StyleState through the LocalStyle composition local to its content,
 * remembers a StyleHolder per style, and registers a restart block so recomposition calls Content
 * again with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public abstract class StateBoundComposables {
    public static final LazyNodeFactory LocalStyle;

    static {
        NodeSetter nodeSetter = new NodeSetter((byte) 11);
        LocalStyle = new LazyNodeFactory(nodeSetter, (byte) 1);
    }

    public static final void Content(StyleState style, ComposableLambda content, Composer composer, int i) {
        composer.startRestartGroup(-358532755);
        // Bits 1 to 3 describe style, 4 when changed and 2 when the same, ORed with the caller's
        // flags.
        int changedFlags = (composer.changed(style) ? 4 : 2) | i;
        // Mask 19 covers the force bit 1, the style-same bit 2 and bit 16; only the result 18 lets
        // the composer skip.
        if (composer.shouldExecute((changedFlags & 19) != 18, changedFlags & 1)) {
            DynamicProvidableCompositionLocal.provide(LocalStyle.provides(style), content, composer, 56);
            int styleFlags = changedFlags & 14;
            // The holder is rebuilt only when the style changed or nothing is remembered yet;
            // flags 4 give styleFlags 4 and a fresh holder.
            boolean styleChanged = styleFlags == 4;
            Object remembered = composer.rememberedValue();
            if (styleChanged || remembered == EmptyHolder.EMPTY) {
                remembered = new StyleHolder(style, composer);
                composer.updateRememberedValue(remembered);
            }
            StyleHolder holder = (StyleHolder) remembered;
            holder.state.setValue(composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new RestartLambda((byte) 1, i, style, content));
        }
    }

    /** Restart block of Content: composes it again with the same arguments (updateScope). */
    record RestartLambda(byte kind, int i, StyleState style, ComposableLambda content) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            StateBoundComposables.Content(this.style, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
