package com.zalberio.completetrainerapps.fragments;

import android.view.View;

import com.google.android.gms.internal.measurement.c2_2;
import com.zalberio.completetrainerapps.App;
import com.zalberio.completemusicreadingtrainer.R;

/**
 * R8 group of the older version's (B's) account screen's buttons. With the screen: delete the
 * account, once the user confirms it. With kind 3: the subscription renewed (B's purchase flow is
 * not in the tree: nothing is bought).
 */
class CheckedChangeHandler implements View.OnClickListener {

  private final MyAccountFragment fragment;
  private final int kind;

  CheckedChangeHandler(MyAccountFragment fragment) {
    this.fragment = fragment;
    this.kind = -1;
  }

  CheckedChangeHandler(int kind) {
    this.fragment = null;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    if (fragment != null) {
      c2_2.i(fragment.activity, R.string.delete_account_title, R.string.delete_account_message, R.string.delete_account_confirm,
          (dialog, which) -> fragment.new ReallyReallyDeleteAccountThread().start(), null);
    } else if (kind == 3) {
      App.instance.authManager.launchPaddlePurchaseFlow("cloud_sync_yearly");
    }
  }
}
