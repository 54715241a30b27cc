package keyboard;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.zalberio.completetrainerapps.widget.Keyboard;

/**
 * Grows a black key of the keyboard's opening animation: each frame sets the key's height to the
 * animated value. When the last key is done and the white keys do not animate (labels hidden), the
 * keyboard is shown.
 */
public final class KeyAnimationListener implements ValueAnimator.AnimatorUpdateListener {

  public final Keyboard keyboard;
  public final View key;
  public final boolean last;

  public KeyAnimationListener(Keyboard keyboard, View key, boolean last) {
    this.keyboard = keyboard;
    this.key = key;
    this.last = last;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    ViewGroup.LayoutParams params = key.getLayoutParams();
    params.height = (Integer) animation.getAnimatedValue();
    key.setLayoutParams(params);
    if (last && keyboard.hideLabels && animation.getAnimatedFraction() >= 1f && keyboard.listener != null) {
      keyboard.listener.onKeyboardShown();
    }
  }
}
