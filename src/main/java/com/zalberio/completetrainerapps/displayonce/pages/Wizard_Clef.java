/*
 * A wizard page that introduces one clef, chosen by a code given to the constructor. It draws two
 * staves in that clef, fills the title and text from resources picked by the same code, and
 * animates a demo the first time it is shown. Only codes 3, 4, 6, 7, 8 and 9 are accepted. The
 * constructor's switch and the resource switch in bindViews must list the same codes.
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

public class Wizard_Clef extends WizardPage {

	public final int clef;
	public final int startNote;

	/**
	 * Each clef code maps to the note used when the toggle staff is reset, for example code 4
	 * gives startNote 6 and code 6 gives 0. Any other code throws, so an invalid page fails when
	 * it is constructed, not when it is bound.
	 */
	public Wizard_Clef(int clef) {
		this.clef = clef;
		switch (clef) {
		case 3:
			startNote = 4;
			break;
		case 4:
			startNote = 6;
			break;
		case 6:
			startNote = 0;
			break;
		case 7:
			startNote = 2;
			break;
		case 8:
			startNote = 4;
			break;
		case 9:
			startNote = 6;
			break;
		default:
			throw new IllegalArgumentException("Invalid clef: " + clef);
		}
	}

	@Override
	public final int getLayoutId() {
		return 2131558532;
	}

	@Override
	public final boolean isInteractive() {
		return true;
	}

	@Override
	public final void bindViews(ViewGroup view) {
		StaffView example = (StaffView) view.findViewById(2131362996);
		StaffView toggle = (StaffView) view.findViewById(2131362997);
		DisplayStyle style = App.instance.getDisplayStyle(null);
		example.setStyle(style);
		toggle.setStyle(style);
		example.setClef(clef);
		toggle.setClef(clef);

		// Maps settings.language to a notation code for the toggle staff; several languages share
		// one code, for example 2, 11 and 13 all give 4, and any unlisted language gives 0.
		// onShown later sets the toggle's language again from presentationLanguage.
		int presentationLetterNotationLanguage;
		switch (App.instance.settings.language) {
		case 1:
			presentationLetterNotationLanguage = 1;
			break;
		case 2:
		case 11:
		case 13:
			presentationLetterNotationLanguage = 4;
			break;
		case 3:
		case 5:
		case 7:
			presentationLetterNotationLanguage = 33;
			break;
		case 6:
			presentationLetterNotationLanguage = 5;
			break;
		case 9:
			presentationLetterNotationLanguage = 9;
			break;
		case 10:
			presentationLetterNotationLanguage = 10;
			break;
		case 14:
			presentationLetterNotationLanguage = 35;
			break;
		default:
			presentationLetterNotationLanguage = 0;
			break;
		}
		toggle.setLanguage(presentationLetterNotationLanguage);
		// Only clef code 6 sets a lowest note on the example staff.
		if (clef == 6) 
			example.setLowestNote(2);

		TextView title = (TextView) view.findViewById(2131363003);
		TextView subtitle = (TextView) view.findViewById(2131363004);
		TextView augmented = (TextView) view.findViewById(2131363005);
		int titleResId;
		int subtitleResId;
		int augmentedResId;

		// Picks a title, subtitle and augmented-text string for each clef code. Its default throws
		// like the constructor's, so both switches must be changed together.
		switch (clef) {
		case 3:
			titleResId = 2131953234;
			subtitleResId = 2131953235;
			augmentedResId = 2131953236;
			break;
		case 4:
			titleResId = 2131953237;
			subtitleResId = 2131953238;
			augmentedResId = 2131953239;
			break;
		case 6:
			titleResId = 2131953261;
			subtitleResId = 2131953262;
			augmentedResId = 2131953263;
			break;
		case 7:
			titleResId = 2131953254;
			subtitleResId = 2131953255;
			augmentedResId = 2131953256;
			break;
		case 8:
			titleResId = 2131953226;
			subtitleResId = 2131953227;
			augmentedResId = 2131953228;
			break;
		case 9:
			titleResId = 2131953264;
			subtitleResId = 2131953265;
			augmentedResId = 2131953266;
			break;
		default:
			throw new IllegalArgumentException("Invalid clef: " + clef);
		}

		title.setText(titleResId);
		subtitle.setText(subtitleResId);
		// The augmented text is read as a String so note names in it can be swapped for the
		// presentation language's names before it is shown.
		String aug = view.getContext().getResources().getText(augmentedResId).toString();
		aug = ResourceUtils.replaceNoteNames(App.instance.settings.presentationLanguage, aug);
		augmented.setText(aug);
	}

	/**
	 * Clears shown and stops any preview audio so sound does not continue after the page is left.
	 */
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
		toggle.setLanguage(App.instance.settings.presentationLanguage);
		if (firstTime) {
			// On the first showing, a SpinnerKeyListener is posted to run after 1000 ms. On later
			// showings the toggle staff is reset at once to the single startNote if it does not
			// already hold exactly one note.
			view.postDelayed(new SpinnerKeyListener(28, this, toggle), 1000);
		} else {
			if (toggle.getNumberOfNotes() != 1) {
				toggle.notes.clear();
				toggle.needsRedraw = true;
				toggle.addNote(startNote);
				toggle.invalidate();
			}
		}
	}

	@Override
	public final void onFinished(boolean success) {
		// Preview audio is stopped only when the wizard ends without success.
		if (!success) {
			PreviewPlayer previewPlayer = App.instance.previewPlayer;
			if (previewPlayer != null)
				previewPlayer.stop();
		}
	}
}
