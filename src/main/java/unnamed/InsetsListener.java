package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsListener extends InsetsAnimationBase implements Runnable, InsetsApplier, View.OnAttachStateChangeListener {
  public final InsetsHolder host;
  public boolean scheduled;
  public boolean animating;
  public InsetsCompat lastInsets;
  public InsetsListener(InsetsHolder insetsHolder) {
    super(insetsHolder.consumes ? 0 : 1);
    this.host = insetsHolder;
  }

  @Override
  public final void onEnd(InsetsAnimation animation) {
    scheduled = true;
    animating = true;
  }

  @Override
  public final InsetsCompat onProgress(InsetsCompat insets, List runningAnimations) {
    InsetsHolder holder = host;
    InsetsHolder.update(holder, insets);
    return holder.consumes
      ? InsetsCompat.CONSUMED
      : insets;
  }

  @Override
  public final void onPrepare(InsetsAnimation animation) {
    scheduled = false;
    animating = false;
    InsetsCompat insets = lastInsets;
    if (animation.impl.getDurationMillis() > 0 && insets != null) {
      InsetsData data = insets.data;
      InsetsHolder holder = host;
      holder.sourceInsets.update(InsetsConverter.convert(data.getInsets(8)));
      holder.targetInsets.update(InsetsConverter.convert(data.getInsets(8)));
      InsetsHolder.update(holder, insets);
    }
    lastInsets = null;
  }

  @Override
  public final Bounds onStart(InsetsAnimation animation, Bounds bounds) {
    scheduled = false;
    return bounds;
  }

  @Override
  public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
    lastInsets = insets;
    InsetsHolder holder = host;
    InsetsStore store = holder.targetInsets;
    InsetsData data = insets.data;
    store.update(InsetsConverter.convert(data.getInsets(8)));
    if (scheduled) {
      if (Build.VERSION.SDK_INT == 30) {
        view.post(this);
      }
    } else if (!animating) {
      holder.sourceInsets.update(InsetsConverter.convert(data.getInsets(8)));
      InsetsHolder.update(holder, insets);
    }
    return holder.consumes
      ? InsetsCompat.CONSUMED
      : insets;
  }

  @Override
  public final void onViewAttachedToWindow(View view) {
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
    if (scheduled) {
      scheduled = false;
      animating = false;
      InsetsCompat insets = lastInsets;
      if (insets != null) {
        InsetsHolder holder = host;
        holder.sourceInsets.update(InsetsConverter.convert(insets.data.getInsets(8)));
        InsetsHolder.update(holder, insets);
        lastInsets = null;
      }
    }
  }
}
