package com.zalberio.completetrainerapps.fragments;

import android.view.View;
import android.widget.ScrollView;

/**
 * Steps of showing a screen's content (R8's group; kind says which): kind 0 fades the fragment's
 * content in (value: the background colour given, unused here), marking it shown and ready, then
 * finished when the fade ends; kind 1 scrolls a scroll view to the saved position (value) and
 * makes it visible again.
 */
class ShowContentRunnable implements Runnable {

  public final int value;
  public final int kind;
  public final Object target;

  public ShowContentRunnable(int value, int kind, Object target) {
    this.value = value;
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    if (kind == 0) {
      BaseFragment fragment = (BaseFragment) target;
      fragment.onContentShown();
      fragment.contentShown = true;
      fragment.onContentReady();
      fragment.contentView.animate().alpha(1f).setListener(new AnimationEndListener(fragment));
    } else if (kind == 1) {
      ScrollView scrollView = (ScrollView) target;
      scrollView.scrollTo(0, value);
      scrollView.setVisibility(View.VISIBLE);
    }
  }
}
