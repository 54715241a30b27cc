/*
 * A non-interactive wizard page that applies the app's display style to its two staves and changes
 * nothing else.
 */
package com.zalberio.completetrainerapps.displayonce.pages;

import android.view.ViewGroup;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.widget.StaffView;

import wizard.WizardPage;

import style.DisplayStyle;

public class Wizard_Drill_1_1_1_2 extends WizardPage {

	@Override
	public final int getLayoutId() {
		return 2131558533;
	}

	@Override
	public final void bindViews(ViewGroup view) {
		StaffView subtitle = (StaffView) view.findViewById(2131362996);
		StaffView toggle = (StaffView) view.findViewById(2131362997);
		DisplayStyle style = App.instance.getDisplayStyle(null);
		subtitle.setStyle(style);
		toggle.setStyle(style);
	}

}
