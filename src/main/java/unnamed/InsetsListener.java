/*
 * Keeps an InsetsHolder in step with the insets from getInsets(8), both during ordinary inset
 * dispatch and across inset animations. onPrepare sets scheduled and animating, onStart clears
 * scheduled, and onEnd clears both and applies the insets saved in lastInsets to sourceInsets,
 * targetInsets and InsetsHolder.update. While an animation is only prepared, onApplyWindowInsets
 * records the insets and, on API 30, posts this runnable so that run can apply them if onStart has
 * not arrived. Each callback that returns insets returns CONSUMED when the holder consumes them.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;
import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsListener extends InsetsAnimationBase implements Runnable, InsetsApplier, View.OnAttachStateChangeListener {
  public final InsetsHolder host;
  public boolean scheduled;
  public boolean animating;
  public WindowInsetsCompat lastInsets;
  public InsetsListener(InsetsHolder insetsHolder) {
    super(insetsHolder.consumes ? 0 : 1);
    this.host = insetsHolder;
  }

  @Override
  public final void onEnd(InsetsAnimation animation) {
    scheduled = false;
    animating = false;
    WindowInsetsCompat insets = lastInsets;
    // A zero-duration animation skips the update, but lastInsets is still cleared below.
    if (animation.impl.getDurationMillis() > 0 && insets != null) {
      InsetsHolder holder = host;
      holder.sourceInsets.update(InsetsConverter.convert(insets.getInsets(8)));
      holder.targetInsets.update(InsetsConverter.convert(insets.getInsets(8)));
      InsetsHolder.update(holder, insets);
    }
    lastInsets = null;
  }

  @Override
  public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations) {
    InsetsHolder holder = host;
    InsetsHolder.update(holder, insets);
    return holder.consumes
      ? WindowInsetsCompat.CONSUMED
      : insets;
  }

  @Override
  public final void onPrepare(InsetsAnimation animation) {
    scheduled = true;
    animating = true;
  }

  @Override
  public final Bounds onStart(InsetsAnimation animation, Bounds bounds) {
    scheduled = false;
    return bounds;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    // Saved so that a later onEnd or run can apply these insets once the animation state allows
    // it.
    lastInsets = insets;
    InsetsHolder holder = host;
    InsetsStore store = holder.targetInsets;
    // targetInsets changes on every dispatch, while sourceInsets and the holder change only when
    // no animation is prepared or running.
    store.update(InsetsConverter.convert(insets.getInsets(8)));
    if (scheduled) {
      if (Build.VERSION.SDK_INT == 30) {
        view.post(this);
      }
    } else if (!animating) {
      holder.sourceInsets.update(InsetsConverter.convert(insets.getInsets(8)));
      InsetsHolder.update(holder, insets);
    }
    return holder.consumes
      ? WindowInsetsCompat.CONSUMED
      : insets;
  }

  @Override
  public final void onViewAttachedToWindow(View view) {
    // Requesting insets on attach makes the framework dispatch onApplyWindowInsets for the newly
    // attached view.
    view.requestApplyInsets();
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
  }

  /**
   * Applies the pending insets if an update was deferred.
   */
  @Override
  public final void run() {
    // Does nothing if onStart has already cleared scheduled, which leaves a started animation in
    // charge of later updates.
    if (scheduled) {
      scheduled = false;
      animating = false;
      WindowInsetsCompat insets = lastInsets;
      if (insets != null) {
        InsetsHolder holder = host;
        holder.sourceInsets.update(InsetsConverter.convert(insets.getInsets(8)));
        InsetsHolder.update(holder, insets);
        lastInsets = null;
      }
    }
  }
}
