package com.zalberio.completetrainerapps.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull-to-refresh on an older version's (B's) screen: it loads again (its onConfirmAction). */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  private final BaseFragment fragment;

  RefreshListener(BaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.onConfirmAction();
  }
}
