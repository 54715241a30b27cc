/*
 * An interactive wizard page that styles one example staff and rewrites its subtitle for display.
 */
package com.zalberio.completetrainerapps.displayonce.pages;

import android.view.ViewGroup;
import android.widget.TextView;

import common.ResourceUtils;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.widget.StaffView;

import style.DisplayStyle;

import wizard.WizardPage;

public class Wizard_Key_Signatures_1 extends WizardPage {

	@Override
	public final int getLayoutId() {
		return 2131558536;
	}

	@Override
	public final boolean isInteractive() {
		return true;
	}

	@Override
	public final void bindViews(ViewGroup view) {
		StaffView example = (StaffView) view.findViewById(2131362995);
		DisplayStyle style = App.instance.getDisplayStyle(null);
		example.setStyle(style);

		TextView subtitle = (TextView) view.findViewById(2131363005);
		// The layout's subtitle text first gets note names in the presentation language and is
		// then run through ResourceUtils.formatText. Only that result replaces the subtitle.
		String subtitleTemp = subtitle.getText().toString();
		subtitleTemp = ResourceUtils.replaceNoteNames(App.instance.settings.presentationLanguage, subtitleTemp);
		subtitleTemp = ResourceUtils.getInstance().formatText(subtitleTemp, false);
		subtitle.setText(subtitleTemp);
	}
}
