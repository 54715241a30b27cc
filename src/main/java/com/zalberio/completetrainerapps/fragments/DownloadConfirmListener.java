package com.zalberio.completetrainerapps.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A screen's pull to refresh (R8's group of listeners under this name; the form with the fragment
 * alone): the refresh is the screen's confirm action, a sync.
 */
class DownloadConfirmListener implements SwipeRefreshLayout.OnRefreshListener {

  public final BaseFragment fragment;

  public DownloadConfirmListener(BaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.onConfirmAction();
  }
}
