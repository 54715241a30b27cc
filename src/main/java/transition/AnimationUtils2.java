package transition;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

/** The older version's transition helper: the platform's delayed transition on a view group. */
public class AnimationUtils2 {

  protected AnimationUtils2() {
  }

  public static void beginDelayedTransition(ViewGroup root, Transition transition) {
    TransitionManager.beginDelayedTransition(root, transition);
  }

  public static void beginTransition(ViewGroup root, Transition transition) {
    beginDelayedTransition(root, transition);
  }
}
