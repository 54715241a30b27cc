/*
 * An interactive wizard page showing four staves in the app's display style. Its subtitle gets
 * note names in the presentation language. The first time it is shown, a delayed spinner demo runs
 * on the toggle staff, and later showings reset that staff to a single note.
 */
package com.zalberio.completetrainerapps.displayonce.pages;

import listeners.SpinnerKeyListener;

import android.view.ViewGroup;
import android.widget.TextView;

import common.ResourceUtils;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.widget.StaffView;

import audio.PreviewPlayer;

import wizard.WizardPage;

import style.DisplayStyle;

public class Wizard_Drill_1_1_1_3 extends WizardPage {

	@Override
	public final int getLayoutId() {
		return 2131558534;
	}

	@Override
	public final boolean isInteractive() {
		return true;
	}

	@Override
	public final void bindViews(ViewGroup view) {
		StaffView example = (StaffView) view.findViewById(2131363000);
		StaffView example1 = (StaffView) view.findViewById(2131362999);
		StaffView example2 = (StaffView) view.findViewById(2131362998);
		StaffView toggle = (StaffView) view.findViewById(2131362997);
		TextView subtitle = (TextView) view.findViewById(2131363004);
		// The subtitle text from the layout is rewritten in place, so the note names it contains
		// match the presentation language.
		String subtitleTemp = subtitle.getText().toString();
		subtitleTemp = ResourceUtils.replaceNoteNames(App.instance.settings.presentationLanguage,
				subtitleTemp);
		subtitle.setText(subtitleTemp);
		DisplayStyle style = App.instance.getDisplayStyle(null);
		example.setStyle(style);
		example1.setStyle(style);
		example2.setStyle(style);
		toggle.setStyle(style);

		toggle.setLanguage(App.instance.settings.presentationLanguage);
	}

	@Override
	public final void onHidden() {
		shown = false;
		PreviewPlayer previewPlayer = App.instance.previewPlayer;
		if (previewPlayer != null)
			previewPlayer.stop();
	}

	@Override
	public final void onShown(final ViewGroup view, boolean firstTime) {
		shown = true;
		final StaffView toggle = (StaffView) view.findViewById(2131362997);
		if (firstTime) {
			// A SpinnerKeyListener is posted for the toggle staff to run after 1000 ms. Later
			// showings skip the demo and just restore the staff to note 2 if it does not hold
			// exactly one note.
			view.postDelayed(new SpinnerKeyListener(29, this, toggle), 1000);
		} else {
			if (toggle.getNumberOfNotes() != 1) {
				toggle.notes.clear();
				toggle.needsRedraw = true;
				toggle.addNote(2);
				toggle.invalidate();
			}
		}
	}

	@Override
	public final void onFinished(boolean success) {
		if (!success) {
			PreviewPlayer previewPlayer = App.instance.previewPlayer;
			if (previewPlayer != null)
				previewPlayer.stop();
		}
	}
}
