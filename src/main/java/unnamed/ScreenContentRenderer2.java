/*
 * Compose lambda that forwards the eleven values captured at construction, plus the composer, to
 * ContentRenderer.render. It does no skipping of its own, so every invocation renders.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
public final class ScreenContentRenderer2 implements Function2 {
    public final ProgressLabel ripple;
    public final EffectSet effects;
    public final TypographySet typography;
    public final MotionSpec motion;
    public final boolean enabled;
    public final Modifier layout;
    public final EditorState host;
    public final Transaction config;
    public final ShapeSet shapes;
    public final TextStyle colors;
    public final BorderSpec border;

    public ScreenContentRenderer2(EditorState host, Modifier layout, boolean enabled, Transaction config, TextStyle colors, ShapeSet shapes, EffectSet effects, TypographySet typography, MotionSpec motion, ProgressLabel ripple, BorderSpec border, int i) {
        this.host = host;
        this.layout = layout;
        this.enabled = enabled;
        this.config = config;
        this.colors = colors;
        this.shapes = shapes;
        this.effects = effects;
        this.typography = typography;
        this.motion = motion;
        this.ripple = ripple;
        this.border = border;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Flags come from the constant 1 rather than from the caller's value, so render gets the
        // same flags on every call.
        int changedFlags = ChangedFlags.update(1);
        ContentRenderer.render(
            this.host,
            this.layout,
            this.enabled,
            this.config,
            this.colors,
            this.shapes,
            this.effects,
            this.typography,
            this.motion,
            this.ripple,
            this.border,
            composer,
            changedFlags
        );
        return Unit.INSTANCE;
    }
}
