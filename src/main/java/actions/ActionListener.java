package actions;

/**
 * The older version's (B's) listener of a layout animation (a transition of the cards), under the
 * names its screens implement: started, ended, cancelled, paused, resumed.
 */
public interface ActionListener {
  void onPause();

  void onResume();

  void onFinished(ActionResult result);

  void onStart(ActionResult result);

  void onStarted(ActionResult result);

  void onCancel(ActionResult result);

  void onEnd(ActionResult result);
}
