package com.zalberio.completetrainerapps.fragments.customdrills;

import android.view.View;

import com.google.android.gms.internal.measurement.c2_2;

import callbacks.ResultCallbackWrapper;

/**
 * R8 group of the older version's (B's) options screen (kind: what it does). Kind 2: the
 * reset-to-defaults button asks, as the screen's menu does, before the options go back to their
 * defaults.
 */
public final class OptionsClickListener implements View.OnClickListener {

  private final OptionsFragment fragment;
  private final int kind;

  public OptionsClickListener(OptionsFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    if (kind == 2) {
      c2_2.i(fragment.activity, 2131952140, 2131952141, 2131952140, new ResultCallbackWrapper(17, fragment), null);
    }
  }
}
