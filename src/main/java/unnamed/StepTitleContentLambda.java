/*
 * Draws one pager page: the step at the page's index in the step list goes, with the shared wizard
 * state, to OnboardingWizard.stepContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The wizard pager's page content: the step of that page (OnboardingWizard.stepContent). */
public final class StepTitleContentLambda implements Function4 {
    public final LessonStepList steps;
    public final WizardState state;

    public StepTitleContentLambda(LessonStepList steps, WizardState state) {
        this.steps = steps;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object page, Object composer, Object changed) {
        int index = (Integer) page;
        // The page number is used as the step index, so there must be no more pages than steps;
        // only the flag bits under mask 112 are passed on.
        OnboardingWizard.stepContent((OptionalPair) ((List) this.steps.steps).get(index), index, this.state, (Composer) composer, ((Integer) changed) & 112);
        return Unit.INSTANCE;
    }
}
