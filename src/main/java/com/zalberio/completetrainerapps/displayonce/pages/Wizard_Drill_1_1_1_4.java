/*
 * An interactive wizard page that teaches note names on two staves. bindViews appends, in bold,
 * the presentation language's row of seven note names to the main subtitle. It then fills a format
 * string with that row's last name and first name. The first time the page is shown, onShown
 * schedules a timed animation that adds notes to each staff. On later showings it redraws the
 * finished five-note state directly.
 */
package com.zalberio.completetrainerapps.displayonce.pages;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.widget.StaffView;

import audio.PreviewPlayer;

import wizard.WizardPage;

import style.DisplayStyle;

import tasks.AddNoteTask;
import tasks.ResetStaffTask;

public class Wizard_Drill_1_1_1_4 extends WizardPage {

	@Override
	public final int getLayoutId() {
		return 2131558535;
	}

	@Override
	public final boolean isInteractive() {
		return true;
	}

	@Override
	public final void bindViews(ViewGroup view) {
		StaffView main = (StaffView) view.findViewById(2131362996);
		StaffView toggle = (StaffView) view.findViewById(2131362997);
		DisplayStyle style = App.instance.getDisplayStyle(null);
		main.setStyle(style);
		toggle.setStyle(style);

		// The same presentation language drives the staves, the phonetic row and the
		// forbidden/replacement pair, so those three must stay consistent.
		final int presentationLanguage = App.instance.settings.presentationLanguage;
		main.setLanguage(presentationLanguage);
		toggle.setLanguage(presentationLanguage);

		TextView mainSubtitle = (TextView) view.findViewById(2131363003);
		String phonetic;
		// Chooses one row of seven note names per presentation language, with codes 3 and 33
		// sharing a row; any other code falls back to the "A B C D E F G" row.
		switch (presentationLanguage) {
		case 1:
			phonetic = "Do R\u00e9 Mi Fa Sol La Si";
			break;
		case 18:
			phonetic = "\u0414\u043e \u0420\u0435 \u041c\u0438 \u0424\u0430 \u0421\u043e\u043b \u041b\u0430 \u0421\u0438";
			break;
		case 3:
		case 33:
			phonetic = "A H C D E F G";
			break;
		case 4:
			phonetic = "Do Re Mi Fa Sol La Si";
			break;
		case 5:
			phonetic = "D\u00f3 R\u00e9 Mi F\u00e1 Sol L\u00e1 Si";
			break;
		case 9:
			phonetic = "\u0414\u043e \u0420\u0435 \u041c\u0456 \u0424\u0430 \u0421\u043e\u043b\u044c \u041b\u044f \u0421\u0456";
			break;
		case 10:
			phonetic = "\u0414\u043e \u0420\u0435 \u041c\u0438 \u0424\u0430 \u0421\u043e\u043b\u044c \u041b\u044f \u0421\u0438";
			break;
		case 40:
			phonetic = "\uac00 \ub098 \ub2e4 \ub77c \ub9c8 \ubc14 \uc0ac";
			break;
		case 41:
			phonetic = "Ga Na Da Ra Ma Ba Sa";
			break;
		default:
			phonetic = "A B C D E F G";
			break;
		}

		// The row is appended as HTML and parsed by Html.fromHtml, so it shows on a new line in
		// bold. Any markup already in the subtitle text is parsed too.
		String mainSubtitleTemp = mainSubtitle.getText().toString() + "<br/><b>" + phonetic + "</b>";
		mainSubtitle.setText(Html.fromHtml(mainSubtitleTemp));

		TextView toggleSubtitle = (TextView) view.findViewById(2131363004);
		String sophegeReplacement = view.getContext().getResources().getString(2131953248);

		String forbidden;
		String replacement;

		// forbidden is always the last name of the row chosen above and replacement the first, for
		// example code 4 gives "Si" and "Do" and the default gives "G" and "A". A new language
		// must be added to all three choices.
		if (presentationLanguage == 1 || presentationLanguage == 4 || presentationLanguage == 5)
			forbidden = "Si";
		else if (presentationLanguage == 18 || presentationLanguage == 10)
			forbidden = "\u0421\u0438";
		else if (presentationLanguage == 9)
			forbidden = "\u0421\u0456";
		else if (presentationLanguage == 40)
			forbidden = "\uc0ac";
		else if (presentationLanguage == 41)
			forbidden = "Sa";
		else 
			forbidden = "G";

		if (presentationLanguage == 1 || presentationLanguage == 4)
			replacement = "Do";
		else if (presentationLanguage == 5)
			replacement = "D\u00f3";
		else if (presentationLanguage == 18 || presentationLanguage == 9 || presentationLanguage == 10)
			replacement = "\u0414\u043e";
		else if (presentationLanguage == 40)
			replacement = "\uac00";
		else if (presentationLanguage == 41)
			replacement = "Ga";
		else 
			replacement = "A";

		// forbidden and replacement are passed as the first and second format arguments of the
		// resource string.
		toggleSubtitle.setText(String.format(sophegeReplacement, forbidden, replacement));  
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
		final StaffView main = (StaffView) view.findViewById(2131362996);
		final StaffView toggle = (StaffView) view.findViewById(2131362997);
		if (firstTime) {
			// The main staff is reset at 1000 ms and then gets notes 3, 4, 5 and 6 at 1500, 2000,
			// 2500 and 3000 ms. The toggle staff is reset at 5000 ms and gets notes 1, 0, -1 and
			// -2 at 5500 through 7000 ms.
			view.postDelayed(new ResetStaffTask(this, main, 0), 1 * 1000);
			for (int i = 0; i <= 3; i++)
				view.postDelayed(new AddNoteTask(this, main, 3 + i, 0), 1 * 1000 + ((i + 1) * 500));

			view.postDelayed(new ResetStaffTask(this, toggle, 1), 5 * 1000);
			for (int i = 0; i <= 3; i++)
				view.postDelayed(new AddNoteTask(this, toggle, 1 - i, 1), 5 * 1000 + ((i + 1) * 500));
		} else {
			// On later showings each staff that does not already hold five notes is rebuilt with
			// its final sequence: 2 up to 6 on the main staff and 2 down to -2 on the toggle
			// staff.
			if (main.getNumberOfNotes() != 5) {
				main.notes.clear();
				main.needsRedraw = true;
				main.addNote(2);
				main.addNote(3);
				main.addNote(4);
				main.addNote(5);
				main.addNote(6);
				main.invalidate();
			}
			if (toggle.getNumberOfNotes() != 5) {
				toggle.notes.clear();
				toggle.needsRedraw = true;
				toggle.addNote(2);
				toggle.addNote(1);
				toggle.addNote(0);
				toggle.addNote(-1);
				toggle.addNote(-2);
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
