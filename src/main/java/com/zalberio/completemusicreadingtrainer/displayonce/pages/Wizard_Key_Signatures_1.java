/*
 * Static full wizard page whose single staff gets the app's staff style; it adds no notes, sound
 * or lifecycle handling.
 */
package com.zalberio.completemusicreadingtrainer.displayonce.pages;

import android.view.ViewGroup;

import com.zalberio.completemusicreadingtrainer.App;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completemusicreadingtrainer.widget.StaffView;

import lib.music.app.wizard.WizardPage;

public class Wizard_Key_Signatures_1 extends WizardPage {

  @Override
  public int getLayoutId() {
    return R.layout.fragment_wizard_key_signatures;
  }

  @Override
  public void initView(ViewGroup layout) {
    // Only the style is applied here; nothing else on the staff is changed.
    StaffView staffView = (StaffView) layout.findViewById(R.id.wizard_image);
    staffView.setStyle(App.instance.getStaffStyle());
  }

  @Override
  public boolean isFullPage() {
    return true;
  }

}
