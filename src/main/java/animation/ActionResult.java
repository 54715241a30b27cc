package animation;

/**
 * What the older version's (B's) custom-training list is told about as its cards animate, under
 * the name it imports: a holder of actions.ActionResult (the transition that runs).
 */
public class ActionResult extends actions.ActionResult {

  public ActionResult(android.transition.Transition transition) {
    super(transition);
  }
}
