package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zalberio.completetrainerapps.widget.Keyboard;

/**
 * The end of an older-version animation (R8's group of end listeners; kind says whose): kind 9 is
 * the keyboard's opening animation, whose end tells the keyboard's listener the keys are shown.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {

  public final int kind;
  public final Object target;

  public AnimationEndListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (kind == 9) {
      Keyboard keyboard = (Keyboard) target;
      if (keyboard.listener != null) {
        keyboard.listener.onKeyboardShown();
      }
    }
  }
}
