package wizard;

import android.view.ViewGroup;

/**
 * A page of the older version's (B's) tutorial wizard: its layout, whether the user can play with
 * it, filling its views, and what it does when shown, hidden and when the wizard ends. The pages
 * call some of these under a second name (populateView, onPageShown, stopPlayback,
 * onVisibilityChanged); the wizard calls the first names, which hand on to the second ones.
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
