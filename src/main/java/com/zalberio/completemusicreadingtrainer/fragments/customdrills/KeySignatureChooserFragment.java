/*
 * Lets the user pick which of twelve key signatures, one to six sharps and one to six flats, a
 * custom drill may use. The view starts from the drill's "keySignatures" list, falling back to the
 * persisted settings for drill type 31, and each KeySignatureView shows one signature with its
 * selected state. saveKeySignatures reads the selections back into the keySignatures field.
 * saveSettings writes that field to the persisted settings, while goPrevious and startDrill copy
 * it into the custom drill before opening the neighbouring step. applyStyle runs on creation and
 * on every resume so the views keep the current staff style.
 */
package com.zalberio.completemusicreadingtrainer.fragments.customdrills;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completemusicreadingtrainer.widget.KeySignatureView;

import shared.common.core.DialogUtils;
import shared.common.core.DrillSettings;
import shared.common.core.style.StaffStyle;
import d.g.a.a.d.g.e_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeySignatureChooserFragment extends CustomDrillFragment {

	/**
	 * Twelve views in fixed order: indexes 0 to 5 hold one to six sharps, and 6 to 11 hold one to
	 * six flats.
	 */
	public KeySignatureView[] keySignatureViews;
	/**
	 * Selected key signatures, positive for sharps and negative for flats; null when nothing is
	 * selected.
	 */
	public Integer[] keySignatures;
	public StaffStyle style;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		if (!createView(R.layout.fragment_key_signature_chooser, inflater, container)) {
			return null;
		}

		// If the drill has no value, or the view is being restored from saved instance state, the
		// persisted drill type 31 settings win, so a recreated view shows what saveSettings last
		// stored.
		this.keySignatures = customDrill.getIntegers("keySignatures");
		if(this.keySignatures == null || savedInstanceState != null) {
			String savedSettings = DrillSettings.getSaved(31);
			DrillSettings drillSettings = new DrillSettings(savedSettings);
			this.keySignatures = drillSettings.getIntegers("keySignatures");
		}

		// Reformat the text of the labels in the grid
		GridLayout keySignaturesLayout = (GridLayout)rootView.findViewById(R.id.key_signatures_layout);
		for(int i = 0; i < keySignaturesLayout.getChildCount(); i++) {
			View view = keySignaturesLayout.getChildAt(i);
			if(view instanceof TextView) {
				TextView textView = (TextView)view;
				textView.setText(DialogUtils.getInstance().format(e_2.a(textView.getText().toString()), false));
			}
		}

		// Each array index fixes the value the view gets below and the order in which
		// saveKeySignatures writes the selections.
		this.keySignatureViews = new KeySignatureView[12];
		this.keySignatureViews[0] = (KeySignatureView)this.rootView.findViewById(R.id.keySignatureSharps1);
		this.keySignatureViews[1] = (KeySignatureView)this.rootView.findViewById(R.id.keySignatureSharps2);
		this.keySignatureViews[2] = (KeySignatureView)this.rootView.findViewById(R.id.keySignatureSharps3);
		this.keySignatureViews[3] = (KeySignatureView)this.rootView.findViewById(R.id.keySignatureSharps4);
		this.keySignatureViews[4] = (KeySignatureView)this.rootView.findViewById(R.id.keySignatureSharps5);
		this.keySignatureViews[5] = (KeySignatureView)this.rootView.findViewById(R.id.keySignatureSharps6);
		this.keySignatureViews[6] = (KeySignatureView)this.rootView.findViewById(R.id.keySignatureFlats1);
		this.keySignatureViews[7] = (KeySignatureView)this.rootView.findViewById(R.id.keySignatureFlats2);
		this.keySignatureViews[8] = (KeySignatureView)this.rootView.findViewById(R.id.keySignatureFlats3);
		this.keySignatureViews[9] = (KeySignatureView)this.rootView.findViewById(R.id.keySignatureFlats4);
		this.keySignatureViews[10] = (KeySignatureView)this.rootView.findViewById(R.id.keySignatureFlats5);
		this.keySignatureViews[11] = (KeySignatureView)this.rootView.findViewById(R.id.keySignatureFlats6);

		// Clearing style first means applyStyle asks the style manager without passing a previous
		// style.
		this.style = null;
		applyStyle();

		// With no stored list every view starts unselected; for example, a list [2, -3] selects
		// only the two-sharp and three-flat views.
		List<Integer> keySignaturesList = this.keySignatures == null ? new ArrayList<Integer>() : Arrays.asList(this.keySignatures);
		this.keySignatureViews[0].setKeySignature(1, keySignaturesList.contains(1));
		this.keySignatureViews[1].setKeySignature(2, keySignaturesList.contains(2));
		this.keySignatureViews[2].setKeySignature(3, keySignaturesList.contains(3));
		this.keySignatureViews[3].setKeySignature(4, keySignaturesList.contains(4));
		this.keySignatureViews[4].setKeySignature(5, keySignaturesList.contains(5));
		this.keySignatureViews[5].setKeySignature(6, keySignaturesList.contains(6));
		this.keySignatureViews[6].setKeySignature(-1, keySignaturesList.contains(-1));
		this.keySignatureViews[7].setKeySignature(-2, keySignaturesList.contains(-2));
		this.keySignatureViews[8].setKeySignature(-3, keySignaturesList.contains(-3));
		this.keySignatureViews[9].setKeySignature(-4, keySignaturesList.contains(-4));
		this.keySignatureViews[10].setKeySignature(-5, keySignaturesList.contains(-5));
		this.keySignatureViews[11].setKeySignature(-6, keySignaturesList.contains(-6));

		return this.rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		applyStyle();
	}

	public final void applyStyle() {
		// The current style is passed back to the style manager, and the result is handed to all
		// twelve views.
		this.style = this.styleManager.getStyle(this.style);
		for(int i = 0; i < 12; i++) {
			this.keySignatureViews[i].setStyle(this.style);
		}
	}

	/**
	 * Rebuilds keySignatures in view order, so sharps come before flats; for example, selecting
	 * the three-sharp and one-flat views yields two entries with the three-sharp view's value
	 * first.
	 */
	public final void saveKeySignatures() {
		int keySignaturesSelectedCount = 0;
		for (int i = 0; i < 12; i++) {
			if (this.keySignatureViews[i].isKeySignatureSelected()) {
				keySignaturesSelectedCount++;
			}
		}

		// The old array is reused only when the count is unchanged, and its entries are then
		// overwritten in place.
		if (this.keySignatures == null || keySignaturesSelectedCount != this.keySignatures.length) {
			this.keySignatures = new Integer[keySignaturesSelectedCount];
		}

		if (keySignaturesSelectedCount > 0) {
			int keySignaturesIndex = 0;
			for (int i = 0; i < 12; i++) {
				if (this.keySignatureViews[i].isKeySignatureSelected()) {
					this.keySignatures[keySignaturesIndex++] = this.keySignatureViews[i].getKeySigntaure();
				}
			}
		} else {
			// Null instead of an empty array, so the callers remove the key rather than store an
			// empty list.
			this.keySignatures = null;
		}
	}


	/**************** SETTINGS ****************/

	@Override
	public void saveSettings() {
		// Skipped when no view was created, because saveKeySignatures reads the views.
		if (this.rootView != null) {
			saveKeySignatures();

			// Reloads the persisted settings and replaces only the key signature entry, so the
			// other stored values are kept.
			String savedSettings = DrillSettings.getSaved(31);
			DrillSettings drillSettings = new DrillSettings(savedSettings);
			drillSettings.setDrillType(31);
			if(this.keySignatures != null) {
				drillSettings.values.put("keySignatures", this.keySignatures);
			} else {
				drillSettings.values.remove("keySignatures");
			}
			savedSettings = drillSettings.toSaved();

			DrillSettings.setSaved(31, savedSettings);
		}

		super.saveSettings();
	}


	/**************** DRILL ****************/

	@Override
	public void goPrevious() {
		super.goPrevious();

		// Must run before the copy below so that the drill receives the current selections.
		saveKeySignatures();

		if(this.keySignatures != null) {
			this.customDrill.values.put("keySignatures", this.keySignatures);
		} else {
			this.customDrill.values.remove("keySignatures");
		}

		continueDrill();
		this.activity.openFragment(NoteChooserFragment.class, buildDrillBundle());
	}

	@Override
	public void startDrill() {
		saveKeySignatures();

		if(this.keySignatures != null) {
			this.customDrill.values.put("keySignatures", this.keySignatures);
		} else {
			this.customDrill.values.remove("keySignatures");
		}

		continueDrill();
		// Moving forward opens OptionsFragment; going back opens NoteChooserFragment.
		this.activity.openFragment(OptionsFragment.class, buildDrillBundle());
	}

}
