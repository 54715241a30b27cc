package unnamed;

import androidx.compose.runtime.State;

/**
 * Where the root's lesson wizard takes its steps (ComposeBlockLambda's default case, the wizard
 * over the screens): currentSteps, the lesson steps as composition state, and fallbackSteps, the
 * waiting queue read when the state holds none yet (as OverlayRegistry for the tips).
 */
public final class LessonStepSource {
    public final State currentSteps;
    public final RecentFlow fallbackSteps;

    public LessonStepSource(State currentSteps, RecentFlow fallbackSteps) {
        this.currentSteps = currentSteps;
        this.fallbackSteps = fallbackSteps;
    }
}
