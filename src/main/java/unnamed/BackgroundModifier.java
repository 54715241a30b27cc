package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/**
 * R8-merged class: only its Compose UI members are here (background modifiers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class BackgroundModifier {
    /**
     * STAND-IN: a composable the first commit does not hold (only its restart block, ComposeLambda
     * 5, is there; nothing makes that kind): composes the content as is.
     */
    public static void Background(Modifier modifier, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }

    private BackgroundModifier() {
    }

    /** BackgroundKt.background. */
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return BackgroundKt.background(modifier, color, shape);
    }

    /** BackgroundKt.background. */
    public static Modifier l(Modifier modifier, long color, Shape shape) {
        return BackgroundKt.background(modifier, color, shape);
    }

    /** BackgroundKt.background in a rectangle. */
    public static Modifier background(Modifier modifier, long color) {
        return BackgroundKt.background(modifier, color, RectangleShapeKt.RectangleShape);
    }

    /** graphicsLayer with a block (the layer's properties set by it). */
    public static Modifier combine(Modifier modifier, Function1 block) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, block);
    }

    /**
     * graphicsLayer with its Kotlin default arguments as the code calls it: only the shape
     * (mask bit 0x800 left out: the rectangle) and the clip are read; the other properties are
     * their defaults.
     */
    public static Modifier layer(Modifier modifier, float scaleX, float scaleY, float alpha, float translationX,
            float translationY, long shadowElevation, Shape shape, boolean clip, long ambientShadowColor,
            long spotShadowColor, int compositingStrategy, int mask) {
        Shape layerShape = (mask & 0x800) != 0 || shape == null ? RectangleShapeKt.getRectangleShape() : shape;
        boolean layerClip = (mask & 0x1000) == 0 && clip;
        return GraphicsLayerModifierKt.graphicsLayer(modifier, scope -> {
            scope.setShape(layerShape);
            scope.setClip(layerClip);
            return Unit.INSTANCE;
        });
    }

    /** GraphicsLayerModifierKt.graphicsLayer (the lesson wizard's layers). */
    public static Modifier clickable(Modifier modifier, Function1 block) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, block);
    }

    /** SpacerKt.Spacer of a width (the gap between the wizard's buttons). */
    public static void spacer(float width, Composer composer, int changed) {
        SpacerKt.Spacer(SizeKt.width(Modifier.Companion, width), composer, 0);
    }

    /**
     * Taps on the layout, each handed to onTap with its position (the tips overlay's tap
     * to dismiss). The clickable stand-in gives no position: Offset.Zero.
     */
    public static Modifier clickableWith(Modifier modifier, Function1 onTap) {
        return ClickableKt.clickable(modifier, null, null, true, null, null, () -> {
            onTap.invoke(0L);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * The lesson wizard's next button under its key grid (StepContent): the "Next" label (bold),
     * a tap runs onClick. Bit 1 of defaults: modifier left out.
     */
    public static void nextButton(int flags, Modifier modifier, kotlin.jvm.functions.Function0 onClick, Composer composer,
            int changed, int defaults) {
        android.content.Context context = (android.content.Context) composer.consume(
                androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalContext);
        Modifier base = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
        Modifier clickable = ClickableKt.clickable(androidx.compose.foundation.layout.PaddingKt.padding(base, 16f), true, null, null, () -> {
            onClick.invoke();
            return Unit.INSTANCE;
        });
        CrashReporter.Text(context.getString(com.zalberio.completemusicreadingtrainer.R.string.wizard_next), 16f, clickable,
                androidx.compose.ui.text.font.FontWeight.Bold, null, 0, true, 1, 0, composer, 0, 0x130);
    }
}
