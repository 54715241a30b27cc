package unnamed;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import java.util.List;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The lesson wizard's state (OnboardingWizard.wizardScreen makes it): its steps, the pager that
 * shows one step a page, and the pages shown before, which the wizard saves across recreation.
 * The step on the current page is the active one (markDirty); the one left is cleared.
 */
public final class WizardState {
    public final LessonStepList stepList;
    public final KeyboardState keyboard;
    public final DelayedValue pageState;
    public final Set shownPages;
    public final CompositionScopedCoroutineScopeCanceller scope;
    public int activePage = -1;

    public WizardState(LessonStepList stepList, KeyboardState keyboard, DelayedValue pageState, Set shownPages, CompositionScopedCoroutineScopeCanceller scope) {
        this.stepList = stepList;
        this.keyboard = keyboard;
        this.pageState = pageState;
        this.shownPages = shownPages;
        this.scope = scope;
    }

    public final int currentPage() {
        return this.pageState.getCurrentPage();
    }

    public final boolean isLastPage() {
        return currentPage() >= this.stepList.size() - 1;
    }

    /**
     * Makes the step of page the active one. A page shown for the first time starts its step from
     * the beginning (markDirty(true)); one shown before gets its end state at once.
     */
    public final void setState(int page) {
        List steps = (List) this.stepList.steps;
        if (page == this.activePage || page < 0 || page >= steps.size()) {
            return;
        }
        if (this.activePage >= 0 && this.activePage < steps.size()) {
            ((OptionalPair) steps.get(this.activePage)).clearDirty();
        }
        this.activePage = page;
        ((OptionalPair) steps.get(page)).markDirty(this.shownPages.add(page));
    }

    /** Next: the following page, or the end of the wizard on the last one. */
    public final void goToNextPage() {
        if (isLastPage()) {
            dismissWizard();
            return;
        }
        BuildersKt.launch(this.scope.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageScroll(this.pageState, currentPage() + 1, null));
    }

    /** The space key does what the next (or done) button does. */
    public final void onSpaceKey() {
        goToNextPage();
    }

    /** Skip and done: the active step is cleared and the keyboard lets the wizard go. */
    public final void dismissWizard() {
        List steps = (List) this.stepList.steps;
        if (this.activePage >= 0 && this.activePage < steps.size()) {
            ((OptionalPair) steps.get(this.activePage)).clearDirty();
        }
        this.activePage = -1;
        if (this.keyboard.lessonSteps.getValue() == this.stepList) {
            this.keyboard.lessonSteps.setValue(null);
        }
    }

    /** Scrolls the pager to a page (PagerState.animateScrollToPage). */
    static final class PageScroll extends SuspendLambda implements Function2<Object, Object, Object> {
        final DelayedValue pager;
        final int page;
        int label;

        PageScroll(DelayedValue pager, int page, Continuation continuation) {
            super(2, continuation);
            this.pager = pager;
            this.page = page;
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            return new PageScroll(this.pager, this.page, continuation);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return ((PageScroll) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            if (this.label == 0) {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Object done = this.pager.animateScrollToPage(this.page, 0.0F, null, this);
                if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return done;
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            return Unit.INSTANCE;
        }
    }
}
