package androidx.transition;

import android.view.ViewGroup;

/**
 * Stand-in for androidx.transition's TransitionManager (an AAR): only the call the code makes, handed
 * to the SDK 35 platform's (a null transition: the default one).
 */
public final class TransitionManager {
    private TransitionManager() {
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, android.transition.Transition transition) {
        android.transition.TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
