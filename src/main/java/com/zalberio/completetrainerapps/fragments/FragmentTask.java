package com.zalberio.completetrainerapps.fragments;

/**
 * Work a header screen posts (R8's group; kind says which): 0 turns pull-to-refresh back on once
 * the content is back at its top, 1 sets the header up for the laid-out content (its scroll range
 * and the scroll position kept).
 */
class FragmentTask implements Runnable {

  public final FlexibleSpaceFragment fragment;
  public final int kind;

  public FragmentTask(FlexibleSpaceFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (!fragment.isAdded()) {
      return;
    }
    if (kind == 0) {
      if (fragment.canRefresh()) {
        fragment.swipeRefreshLayout.setEnabled(true);
      }
    } else if (kind == 1) {
      fragment.restoreScrollPosition();
    }
  }
}
