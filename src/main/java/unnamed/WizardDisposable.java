package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * The onDispose of the onboarding wizard's keyboard effect (SwitchLambda's default kind): the
 * keyboard's space-key and dismiss actions are cleared if they are still the wizard's.
 */
public final class WizardDisposable implements DisposableEffectResult {
    public final KeyboardState keyboard;
    public final BoundFunction onSpaceKey;
    public final BoundFunction onDismiss;
    public final Object wizard;

    public WizardDisposable(KeyboardState keyboard, BoundFunction onSpaceKey, BoundFunction onDismiss, Object wizard) {
        this.keyboard = keyboard;
        this.onSpaceKey = onSpaceKey;
        this.onDismiss = onDismiss;
        this.wizard = wizard;
    }

    @Override
    public void dispose() {
        if (this.keyboard.action == this.onSpaceKey) {
            this.keyboard.action = null;
        }
        if (this.keyboard.onDismiss == this.onDismiss) {
            this.keyboard.onDismiss = null;
        }
    }
}
