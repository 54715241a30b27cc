/*
 * Replays one of two onboarding wizard layouts with a captured WizardState and modifier. Kind 0
 * calls wizardPageLayout, and every other kind calls wizardStepLayout. Both get spreadBits(1) in
 * place of the incoming changed value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
public final class ScopedContentLambda implements Function2 {
    public final byte kind;
    public final WizardState scope;
    public final Modifier state;

    /**
     * The flags argument is not stored, so only kind, scope and state affect invoke.
     */
    public ScopedContentLambda(WizardState scope, Modifier state, int flags, byte kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Modifier state = this.state;
        WizardState scope = this.scope;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        switch (kind) {
            case 0:
                OnboardingWizard.wizardPageLayout(scope, state, composer, ComposeHelpersKt.spreadBits(1));
                return unit;
            default:
                OnboardingWizard.wizardStepLayout(scope, state, composer, ComposeHelpersKt.spreadBits(1));
                return unit;
        }
    }
}
