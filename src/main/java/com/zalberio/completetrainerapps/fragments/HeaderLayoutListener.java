package com.zalberio.completetrainerapps.fragments;

import android.view.ViewTreeObserver;

/**
 * Follows the layout of a header screen's content (kind 0 a scroll view's, 1 a list's): when the
 * content's scroll range changed, the header is set again for the position shown.
 */
class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final FlexibleSpaceFragment fragment;
  public final int kind;

  public HeaderLayoutListener(FlexibleSpaceFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onGlobalLayout() {
    if (fragment.updateScrollRange()) {
      fragment.k(fragment.getScrollY(), false, false);
    }
  }
}
