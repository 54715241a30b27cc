package actions;

import android.transition.Transition;

/** What an ActionListener is told about: the transition that runs. */
public class ActionResult {

  public final Transition transition;

  public ActionResult(Transition transition) {
    this.transition = transition;
  }
}
