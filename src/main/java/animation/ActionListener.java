package animation;

/**
 * The listener of the cards' layout animation under the names the older version's (B's)
 * custom-training list implements (cards.DrillCardAdapter.toggleEditModeAnimated tells it):
 * onStart as the cards start to move, onComplete when they are in place, onPause, onCancel.
 * onError, onFinish and onStop are the screen's own (onComplete hands on to onFinish).
 */
public interface ActionListener {
  void onStart(ActionResult result);

  void onComplete(ActionResult result);

  void onError(ActionResult result);

  void onPause(ActionResult result);

  void onCancel();

  void onFinish(ActionResult result);

  void onStop();
}
