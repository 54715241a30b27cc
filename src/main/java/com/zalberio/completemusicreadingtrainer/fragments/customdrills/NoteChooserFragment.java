/*
 * Lets the user pick, for each clef chosen in the custom drill, which note positions it may use.
 * onCreateView inflates one note_chooser block per clef after noteChooserLayout and keeps each
 * block's clef view and two to four NoteChooserViews in clefViews. It then marks the positions
 * found in the drill or in the persisted drill type 31 settings. saveNotePositions gathers the
 * current selections into notePositions. saveSettings persists them, goPrevious copies them into
 * the drill, and startDrill copies them only after checking that enough notes are selected. With
 * several clefs, touching a clef view toggles all of that clef's notes.
 */
package com.zalberio.completemusicreadingtrainer.fragments.customdrills;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import b.t.Q;

import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completemusicreadingtrainer.widget.ClefChooserView;
import com.zalberio.completemusicreadingtrainer.widget.NoteChooserView;

import shared.common.core.DialogUtils;
import shared.common.core.DrillSettings;
import shared.common.core.style.StaffStyle;
import h.a.a.a.a_2;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("Convert2Lambda")
public class NoteChooserFragment extends CustomDrillFragment {

	/**
	 * Selected positions per clef; after saveNotePositions a clef's entry is either absent or
	 * non-empty.
	 */
	public HashMap<Integer, Integer[]> notePositions = new HashMap<>();

	public Integer[] clefs;
	public StaffStyle style;
	/**
	 * For each clef, index 0 holds the ClefChooserView and 1 and 2 hold NoteChooserViews; 3 and 4
	 * are present only if the inflated layout has them, and the size checks below rely on this
	 * order.
	 */
	public HashMap<Integer, ArrayList<View>> clefViews = new HashMap<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		if (!createView(R.layout.fragment_note_chooser, inflater, container)) {
			return null;
		}

		this.clefs = this.customDrill.getIntegers("clefs");

		String savedSettings = DrillSettings.getSaved(31);
		DrillSettings drillSettings = new DrillSettings(savedSettings);
		// A clef's positions come from the drill unless they are missing or the view is being
		// restored from saved instance state, in which case the persisted settings are used; a
		// clef with neither maps to null.
		for(int clef : this.clefs) {
			Integer[] notePositions = this.customDrill.getIntegers("notePositions_" + clef);
			if(notePositions == null || savedInstanceState != null) {
				notePositions = drillSettings.getIntegers("notePositions_" + clef);
			}
			this.notePositions.put(clef, notePositions);
		}

		View chooserLayout = rootView.findViewById(R.id.noteChooserLayout);
		LinearLayout chooserLayoutParent = ((LinearLayout)chooserLayout.getParent());
		// Finds where noteChooserLayout sits among its siblings, so the clef blocks can be
		// inserted right after it.
		int chooserLayoutIndexInParent = 0;
		for(int i = 0; i < chooserLayoutParent.getChildCount(); i++) {
			if (chooserLayout == chooserLayoutParent.getChildAt(i)) {
				chooserLayoutIndexInParent = i;
				break;
			}
		}

		// Blocks go at successive positions after noteChooserLayout; for example, if it is child 2
		// and there are two clefs, the blocks land at 3 and 4. insertIndex advances only when
		// there are several clefs, since a single block needs only one slot.
		int insertIndex = 1;
		for(int i = 0; i < this.clefs.length; i++) {
			ViewGroup containedChooserLayout = (ViewGroup)inflater.inflate(R.layout.note_chooser, chooserLayoutParent, false);
			chooserLayoutParent.addView(containedChooserLayout, chooserLayoutIndexInParent + insertIndex);
			ArrayList<View> views = new ArrayList<>();
			views.add(containedChooserLayout.findViewById(R.id.clefChooserView));
			views.add(containedChooserLayout.findViewById(R.id.noteChooserView1));
			views.add(containedChooserLayout.findViewById(R.id.noteChooserView2));
			View noteChooserView3 = containedChooserLayout.findViewById(R.id.noteChooserView3);
			if (noteChooserView3 != null) {
				views.add(noteChooserView3);
			}
			View noteChooserView4 = containedChooserLayout.findViewById(R.id.noteChooserView4);
			if (noteChooserView4 != null) {
				views.add(noteChooserView4);
			}

			final int clef = this.clefs[i];
			this.clefViews.put(clef, views);

			// The clef view is shown and made touchable only when there are several clefs; with
			// one clef it stays as the layout defines it.
			if (this.clefs.length > 1) {
				ClefChooserView clefChooserView = (ClefChooserView)views.get(0);
				clefChooserView.setIsSelectable(false);
				clefChooserView.addClef(this.clefs[i], false);

				clefChooserView.setVisibility(View.VISIBLE);
				clefChooserView.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View view, MotionEvent event) {
						// Only the press is consumed, so one touch toggles once.
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							onClefTouched(NoteChooserFragment.this, clef);
							return true;
						}
						return false;
					}
				});
				insertIndex++;
			}
		}

		// As in KeySignatureChooserFragment, the previous style is cleared before the style
		// manager is asked.
		this.style = null;
		applyStyle();
		for(int clef : this.clefs) {
			Integer[] notePositions = this.notePositions.get(clef);
			// Every note chooser of the clef is told to select each stored position.
			if(notePositions != null) {
				for(int pos : notePositions) {
					((NoteChooserView) this.clefViews.get(clef).get(1)).setNoteSelected(pos, true);
					((NoteChooserView) this.clefViews.get(clef).get(2)).setNoteSelected(pos, true);
					if (this.clefViews.get(clef).size() > 3) {
						((NoteChooserView) this.clefViews.get(clef).get(3)).setNoteSelected(pos, true);
					}
					if (this.clefViews.get(clef).size() > 4) {
						((NoteChooserView) this.clefViews.get(clef).get(4)).setNoteSelected(pos, true);
					}
				}
			}
		}

		ViewGroup scrollView = ((ViewGroup)this.rootView.findViewById(R.id.scrollView));
		// Each note chooser of every clef is given the scroll view that contains them.
		for(int clef : clefs) {
			((NoteChooserView) this.clefViews.get(clef).get(1)).setViewToDisallowInterceptTouchEvent(scrollView);
			((NoteChooserView) this.clefViews.get(clef).get(2)).setViewToDisallowInterceptTouchEvent(scrollView);
			if (this.clefViews.get(clef).size() > 3) {
				((NoteChooserView) this.clefViews.get(clef).get(3)).setViewToDisallowInterceptTouchEvent(scrollView);
			}
			if (this.clefViews.get(clef).size() > 4) {
				((NoteChooserView) this.clefViews.get(clef).get(4)).setViewToDisallowInterceptTouchEvent(scrollView);
			}
		}

		return this.rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		applyStyle();
	}

	public final void applyStyle() {
		// Applies the style to the clef and note chooser views of every clef; this runs on
		// creation and on each resume.
		this.style = this.styleManager.getStyle(this.style);
		for(int i = 0; i < this.clefs.length; i++) {
			for (View view : this.clefViews.get(this.clefs[i])) {
				if (view instanceof ClefChooserView) {
					((ClefChooserView) view).setStyle(this.style);
				}
				if (view instanceof NoteChooserView) {
					((NoteChooserView) view).setStyle(this.style);
				}
			}
		}
	}

	/**
	 * Reads the clef's selections across its two to four choosers, then either clears all of them
	 * or selects all of them.
	 */
	public final void toggleAllNotes(int clef) {
		Q.c("I'm here!");
		ArrayList<View> views = this.clefViews.get(clef);

		NoteChooserView chooser1 = (NoteChooserView)views.get(1);
		NoteChooserView chooser2 = (NoteChooserView)views.get(2);
		NoteChooserView chooser3 = null;
		NoteChooserView chooser4 = null;
		if(views.size() > 3) {
			chooser3 = (NoteChooserView)views.get(3);
		}
		if(views.size() > 4) {
			chooser4 = (NoteChooserView)views.get(4);
		}

		// The two-argument a_2.a results may be null, and the checks below allow for that.
		int[] tempClefNotePositions = a_2.a(chooser1.getSelectedNotePositions(), chooser2.getSelectedNotePositions());
		int[] otherNotePositions = null;
		if(chooser3 != null) {
			otherNotePositions = a_2.a(
				chooser3.getSelectedNotePositions(),
				chooser4 != null ? chooser4.getSelectedNotePositions() : null
			);
		}
		tempClefNotePositions = a_2.a(tempClefNotePositions, otherNotePositions);

		// All 29 note positions selected: clear them, otherwise select them all
		if (tempClefNotePositions != null && tempClefNotePositions.length == 29) {
			chooser1.clearAll();
			chooser2.clearAll();
			if (chooser3 != null) {
				chooser3.clearAll();
			}
			if (chooser4 != null) {
				chooser4.clearAll();
			}
			// Clearing removes only this clef's entry, whereas selecting calls saveNotePositions,
			// which rebuilds the entries of every clef.
			notePositions.remove(clef);
		} else {
			chooser1.selectAll();
			chooser2.selectAll();
			if (chooser3 != null) {
				chooser3.selectAll();
			}
			if (chooser4 != null) {
				chooser4.selectAll();
			}
			saveNotePositions();
		}
	}

	/**
	 * Static entry point called by the touch listener on each clef view.
	 */
	public static void onClefTouched(NoteChooserFragment noteChooserFragment, int clef) {
		noteChooserFragment.toggleAllNotes(clef);
	}

	/**
	 * For each clef, gathers the selections of all its note choosers. A non-empty result is stored
	 * through the one-argument a_2.a, whose result the map holds as Integer[]; a null or empty
	 * result removes the clef's entry.
	 */
	public final void saveNotePositions() {
		int[] clefNotePositions;

		for (int clef : this.clefs) {
			ArrayList<View> views = this.clefViews.get(clef);

			NoteChooserView chooser1 = (NoteChooserView)views.get(1);
			NoteChooserView chooser2 = (NoteChooserView)views.get(2);
			NoteChooserView chooser3 = null;
			NoteChooserView chooser4 = null;
			if(views.size() > 3) {
				chooser3 = (NoteChooserView)views.get(3);
			}
			if(views.size() > 4) {
				chooser4 = (NoteChooserView)views.get(4);
			}

			int[] tempClefNotePositions = a_2.a(chooser1.getSelectedNotePositions(), chooser2.getSelectedNotePositions());
			int[] otherNotePositions = null;
			if(chooser3 != null) {
				otherNotePositions = a_2.a(
					chooser3.getSelectedNotePositions(),
					chooser4 != null ? chooser4.getSelectedNotePositions() : null
				);
			}
			clefNotePositions = a_2.a(tempClefNotePositions, otherNotePositions);

			if (clefNotePositions != null && clefNotePositions.length > 0) {
				this.notePositions.put(clef, a_2.a(clefNotePositions));
			} else {
				this.notePositions.remove(clef);
			}
		}
	}


	/**************** SETTINGS ****************/

	@Override
	public void saveSettings() {
		// Runs only when the view exists, because saveNotePositions reads the chooser views; the
		// other persisted values are kept.
		if (this.rootView != null) {
			saveNotePositions();

			String savedSettings = DrillSettings.getSaved(31);
			DrillSettings drillSettings = new DrillSettings(savedSettings);
			drillSettings.setDrillType(31);
			for(int clef : this.clefs) {
				Integer[] notePositions = this.notePositions.get(clef);
				// A missing or empty selection removes the key instead of storing an empty list.
				if(notePositions != null && notePositions.length > 0) {
					drillSettings.values.put("notePositions_" + clef, notePositions);
				} else {
					drillSettings.values.remove("notePositions_" + clef);
				}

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

		// Refreshes the selections before the copy so that the drill receives the current state.
		saveNotePositions();

		for(int clef : this.clefs) {
			Integer[] notePositions = this.notePositions.get(clef);
			if (notePositions != null && notePositions.length > 0) {
				this.customDrill.values.put("notePositions_" + clef, notePositions);
			} else {
				this.customDrill.values.remove("notePositions_" + clef);
			}
		}

		continueDrill();
		// Going back opens ClefChooserFragment.
		this.activity.openFragment(ClefChooserFragment.class, buildDrillBundle());
	}

	@Override
	public void startDrill() {
		saveNotePositions();

		// The drill needs at least two notes across all clefs and at least one per clef. For
		// example, two clefs with 3 and 0 positions give a total of 3 and a minimum of 0, so the
		// per-clef message shows; one clef with 1 position gives a total of 1 and shows the
		// not-enough-notes message.
		int availableNotesCount = 0;
		// Starts at this value and is lowered to the smallest per-clef count; a clef with no entry
		// forces it to 0.
		int minClefNotePositionsCount = 666;
		for(int clef : this.clefs) {
			Integer[] notePositions = this.notePositions.get(clef);
			if (notePositions != null) {
				availableNotesCount += notePositions.length;
				minClefNotePositionsCount = Math.min(minClefNotePositionsCount, notePositions.length);
			} else {
				minClefNotePositionsCount = 0;
			}
		}

		if(availableNotesCount >= 2 && minClefNotePositionsCount > 0) {
			for(int clef : this.clefs) {
				Integer[] notePositions = this.notePositions.get(clef);
				if (notePositions != null && notePositions.length > 0) {
					this.customDrill.values.put("notePositions_" + clef, notePositions);
				} else {
					this.customDrill.values.remove("notePositions_" + clef);
				}
			}

			continueDrill();

			// With several clefs the key signature step is skipped and OptionsFragment opens
			// directly; with one clef KeySignatureChooserFragment comes next.
			final Integer[] drillClefs = this.customDrill.getIntegers("clefs");
			if(drillClefs.length > 1) {
				this.activity.openFragment(OptionsFragment.class, buildDrillBundle());
			} else {
				this.activity.openFragment(KeySignatureChooserFragment.class, buildDrillBundle());
			}
		} else if(availableNotesCount < 2) {
			DialogUtils.showMessage(this.activity, R.string.custom_drill_not_enough_notes_selected);
		} else {
			DialogUtils.showMessage(this.activity, R.string.custom_drill_not_enough_notes_per_clef_selected);
		}
	}
}
