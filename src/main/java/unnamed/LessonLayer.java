package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * The root's lesson wizard (ScreenContentRenderer kind 1, over the screens, as OverlayLayer for
 * the tips): while the keyboard state holds lesson steps (a drill's lesson, published by
 * KeySignatureUtil.publishDrillState), the wizard (OnboardingWizard.wizardScreen, through
 * ComposeBlockLambda's default kind) fades in over the screen, and out once the wizard lets the
 * steps go (WizardState.dismissWizard). No lesson waits behind the one on show, so the wizard's
 * fallback queue stays empty.
 */
public final class LessonLayer {
    private LessonLayer() {
    }

    public static void show(Composer composer) {
        composer.startReplaceGroup(-1416537390);
        KeyboardState keyboard = (KeyboardState) AppContainer.getShared().keyboardState.getValue();
        MutableState steps = keyboard.lessonSteps;
        Object source = composer.rememberedValue();
        if (source == Composer.Companion.getEmpty()) {
            source = new LessonStepSource(steps, new RecentFlow());
            composer.updateRememberedValue(source);
        }
        ComposableLambda wizard = ComposableLambdaFactory.create(-1806473102, new ComposeBlockLambda(source, keyboard, (byte) 13), composer);
        ComposeHelpersKt.AnimatedVisibilityWithDefaults(steps.getValue() != null, null, null, null, null, wizard, composer, 0, 30);
        composer.endReplaceGroup();
    }
}
