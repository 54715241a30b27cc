package unnamed;

import android.content.res.Resources;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

/**
 * One slide-transition content lambda per kind. Each wraps a ContentRendererA in a ContentFrame
 * padded from 0 and width.
 */
public final class ResourceContentRenderer implements CallbackTriple {
    public final byte kind;
    public final float width;
    public final ClefAndKeyExerciseSettings style;
    public final Resources resources;

    public ResourceContentRenderer(float width, ClefAndKeyExerciseSettings style, Resources resources, byte i) {
        this.kind = i;
        this.width = width;
        this.style = style;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object slideTransitionSpecs, Object composer, Object num) {
        switch (this.kind) {
            case 0:
                SlideTransitionSpecs it = (SlideTransitionSpecs) slideTransitionSpecs;
                Composer composer22 = (Composer) composer;
                int it2 = (Integer) num;
                // Only slot 0 (the transition spec) is compared, and only when the caller left it
                // uncertain.
                if ((it2 & 6) == 0) {
                    it2 |= composer22.changed(it) ? 4 : 2;
                }
                if (composer22.shouldExecute((it2 & 19) != 18, it2 & 1)) {
                    // (it2 & 14) passes the spec's flags on. 384 sets slot 2 (the new lambda) to
                    // static, so ContentFrame never compares it.
                    ScreenComposables.ContentFrame(it, AppUiUtils.paddingSymmetricOrDefault(Modifier.Companion, 0.0f, this.width, 1), ComposableLambdaFactory.create(-1205987478, new ContentRendererA(this.style, this.resources, (byte) 2), composer22), composer22, (it2 & 14) | 384, 0);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                SlideTransitionSpecs it3 = (SlideTransitionSpecs) slideTransitionSpecs;
                Composer composer3 = (Composer) composer;
                int it4 = (Integer) num;
                if ((it4 & 6) == 0) {
                    it4 |= composer3.changed(it3) ? 4 : 2;
                }
                if (composer3.shouldExecute((it4 & 19) != 18, it4 & 1)) {
                    ScreenComposables.ContentFrame(it3, AppUiUtils.paddingSymmetricOrDefault(Modifier.Companion, 0.0f, this.width, 1), ComposableLambdaFactory.create(1577875985, new ContentRendererA(this.style, this.resources, (byte) 0), composer3), composer3, (it4 & 14) | 384, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                SlideTransitionSpecs it5 = (SlideTransitionSpecs) slideTransitionSpecs;
                Composer composer4 = (Composer) composer;
                int it6 = (Integer) num;
                if ((it6 & 6) == 0) {
                    it6 |= composer4.changed(it5) ? 4 : 2;
                }
                if (composer4.shouldExecute((it6 & 19) != 18, it6 & 1)) {
                    ScreenComposables.ContentFrame(it5, AppUiUtils.paddingSymmetricOrDefault(Modifier.Companion, 0.0f, this.width, 1), ComposableLambdaFactory.create(-846630034, new ContentRendererA(this.style, this.resources, (byte) 1), composer4), composer4, (it6 & 14) | 384, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                SlideTransitionSpecs it7 = (SlideTransitionSpecs) slideTransitionSpecs;
                Composer $composer = (Composer) composer;
                int $dirty = (Integer) num;
                if (($dirty & 6) == 0) {
                    $dirty |= $composer.changed(it7) ? 4 : 2;
                }
                if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
                    ScreenComposables.ContentFrame(it7, AppUiUtils.paddingSymmetricOrDefault(Modifier.Companion, 0.0f, this.width, 1), ComposableLambdaFactory.create(-1553510126, new ContentRendererA(this.style, this.resources, (byte) 3), $composer), $composer, ($dirty & 14) | 384, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
