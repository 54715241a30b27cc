package wizard;

import android.view.ViewGroup;

/**
 * A page of the older version's (B's) tutorial wizard: its layout, whether the user can play with
 * it, filling its views, and what it does when shown, hidden and when the wizard ends. The pages
 * call some of these under a second name (populateView, onPageShown, stopPlayback,
 * onVisibilityChanged) and the wizard's screens call some under others (bindView, onSelected,
 * onDeselected); each hands on to the one that does the work.
 */
public abstract class WizardPage {

  /** Whether the page is on screen (set by the page in onShown / onHidden). */
  public boolean shown;
  /** Whether the page's preview plays (set by pages that play, cleared by stopPlayback). */
  public boolean playing;

  /** The page's layout. */
  public abstract int getLayoutId();

  public boolean isInteractive() {
    return false;
  }

  /** Fills the views of the page's inflated layout. */
  public void bindViews(ViewGroup view) {
    populateView(view);
  }

  public void populateView(ViewGroup view) {
  }

  public final void bindView(ViewGroup view) {
    bindViews(view);
  }

  /**
   * The page was selected in the wizard: shown, animated unless the screen was only made again
   * after a configuration change.
   */
  public final void onSelected(ViewGroup view, boolean configurationChanged) {
    onShown(view, !configurationChanged);
  }

  public final void onDeselected() {
    onHidden();
  }

  /** Whether the user has done what the page asks (pages that ask nothing are done). */
  public boolean isCompleted() {
    return true;
  }

  /** The wizard's activity stopped (changingConfigurations: only to be made again). */
  public void onActivityStop(boolean changingConfigurations) {
    if (!changingConfigurations) {
      onHidden();
    }
  }

  /** The page came on screen; firstTime when it was swiped in for the first time. */
  public void onShown(ViewGroup view, boolean firstTime) {
    onVisibilityChanged(true);
    onPageShown(view, firstTime);
  }

  public void onPageShown(ViewGroup view, boolean firstTime) {
  }

  /** The page left the screen. */
  public void onHidden() {
    onVisibilityChanged(false);
    stopPlayback();
  }

  public void onVisibilityChanged(boolean visible) {
  }

  public void stopPlayback() {
  }

  /** The wizard ended, successfully or not. */
  public void onFinished(boolean success) {
  }
}
