/*
 * Static full wizard page that applies the app's staff style to its two staves and adds no notes,
 * sounds or lifecycle handling of its own.
 */
package com.zalberio.completemusicreadingtrainer.displayonce.pages;

import android.view.ViewGroup;

import com.zalberio.completemusicreadingtrainer.App;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completemusicreadingtrainer.widget.StaffView;

import lib.music.app.staff.StaffStyle;
import lib.music.app.wizard.WizardPage;

public class Wizard_Drill_1_1_1_2 extends WizardPage {

  @Override
  public int getLayoutId() {
    return R.layout.fragment_wizard_general_2;
  }

  /**
   * Only the style is set here; clef, language and notes stay whatever the layout and StaffView
   * give them.
   */
  @Override
  public void initView(ViewGroup layout) {
    StaffView staffView1 = (StaffView) layout.findViewById(R.id.wizard_image_1);
    StaffView staffView2 = (StaffView) layout.findViewById(R.id.wizard_image_2);

    StaffStyle staffStyle = App.instance.getStaffStyle();
    staffView1.setStyle(staffStyle);
    staffView2.setStyle(staffStyle);
  }

  @Override
  public boolean isFullPage() {
    return true;
  }

}
