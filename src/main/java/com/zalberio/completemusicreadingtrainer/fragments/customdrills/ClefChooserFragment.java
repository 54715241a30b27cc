/*
 * Lets the user pick which clefs a custom drill uses, on one or two ClefChooserView widgets, and
 * carries that choice into the drill settings. onCreateView seeds the widgets from the incoming
 * drill, from the stored settings of drill type 31, or from a default of clef 2.
 * updateSelectedClefs reads the widgets back into selectedClefs in a fixed order. startDrill, U
 * and onBackPressed each call updateSelectedClefs first, then write the clefs and drop key
 * signatures when more than one clef is chosen. startDrill and U also prune the note positions of
 * unchosen clefs, while onBackPressed drops chosen clefs that have no note positions and then
 * saves.
 */
package com.zalberio.completemusicreadingtrainer.fragments.customdrills;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completemusicreadingtrainer.widget.ClefChooserView;

import trainer.app.core.DialogUtils;
import trainer.app.core.DrillSettings;
import trainer.app.core.style.StaffStyle;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The customDrill bundle is optional for this fragment
public class ClefChooserFragment extends CustomDrillFragment {

  /**
   * Holds clefs 2, 4, 8 and 9, and also 6, 7 and 3 when the layout has no second chooser.
   */
  public ClefChooserView firstClefChooser;
  /**
   * Null when the inflated layout lacks clefChooserView2; every use checks for that and falls back
   * to firstClefChooser.
   */
  public ClefChooserView secondClefChooser;
  /**
   * Last selection read from the widgets, in the order 2, 4, 8, 9, 6, 7, 3; after
   * updateSelectedClefs it is null rather than empty when nothing is selected.
   */
  public Integer[] selectedClefs;
  public StaffStyle style;

  @Override
  public void startDrill() {
    // Without an incoming drill, a fresh settings object of type 31 is started so the choice can
    // still be passed on.
    if(customDrill == null) {
      customDrill = new DrillSettings(31);
    }
    updateSelectedClefs();
    if(selectedClefs != null && selectedClefs.length > 0) {
      customDrill.params.put("clefs", selectedClefs);
      if(selectedClefs.length > 1) {
        // Key signatures stay in the drill only while exactly one clef is chosen; with two or more
        // they are dropped.
        customDrill.params.remove("keySignatures");
      }
      // Runs before the bundle is built below, so the next fragment receives clefs and note
      // positions that agree.
      removeUnusedNotePositions(customDrill);
      continueDrill();
      // Pass the customDrill bundle to NoteChooserFragment
      activity.navigate(NoteChooserFragment.class, buildDrillBundle());
    } else {
      // Nothing is navigated to when no clef is selected; the user stays here and sees a message.
      DialogUtils
          .showMessage(activity, R.string.custom_drill_no_clef_selected);
    }
  }

  /**
   * Makes two passes over the same widgets: the first counts the checked clefs, and the second
   * fills the array in the same order. For example, with 2 and 9 checked on the first chooser and
   * 7 on the second, the count is 3 and the result is {2, 9, 7}.
   */
  public final void updateSelectedClefs() {
    int clefCount = 0;
    if(firstClefChooser.isClefSelected(2)) {
      clefCount++;
    }
    if(firstClefChooser.isClefSelected(4)) {
      clefCount++;
    }
    if(firstClefChooser.isClefSelected(8)) {
      clefCount++;
    }
    if(firstClefChooser.isClefSelected(9)) {
      clefCount++;
    }
    // The last three clefs live on the second chooser when it exists; the fill pass repeats the
    // same branch so both passes read the same widgets.
    if(secondClefChooser != null) {
      if(secondClefChooser.isClefSelected(6)) {
        clefCount++;
      }
      if(secondClefChooser.isClefSelected(7)) {
        clefCount++;
      }
      if(secondClefChooser.isClefSelected(3)) {
        clefCount++;
      }
    } else {
      if(firstClefChooser.isClefSelected(6)) {
        clefCount++;
      }
      if(firstClefChooser.isClefSelected(7)) {
        clefCount++;
      }
      if(firstClefChooser.isClefSelected(3)) {
        clefCount++;
      }
    }
    // An existing array is reused when its length already matches the new count and is replaced
    // otherwise.
    if(selectedClefs == null || clefCount != selectedClefs.length) {
      selectedClefs = new Integer[clefCount];
    }
    if(clefCount > 0) {
      int i = 0;
      if(firstClefChooser.isClefSelected(2)) {
        selectedClefs[i++] = 2;
      }
      if(firstClefChooser.isClefSelected(4)) {
        selectedClefs[i++] = 4;
      }
      if(firstClefChooser.isClefSelected(8)) {
        selectedClefs[i++] = 8;
      }
      if(firstClefChooser.isClefSelected(9)) {
        selectedClefs[i++] = 9;
      }
      if(secondClefChooser != null) {
        if(secondClefChooser.isClefSelected(6)) {
          selectedClefs[i++] = 6;
        }
        if(secondClefChooser.isClefSelected(7)) {
          selectedClefs[i++] = 7;
        }
        if(secondClefChooser.isClefSelected(3)) {
          // No increment is needed here because this is the last slot that can be written.
          selectedClefs[i] = 3;
        }
      } else {
        if(firstClefChooser.isClefSelected(6)) {
          selectedClefs[i++] = 6;
        }
        if(firstClefChooser.isClefSelected(7)) {
          selectedClefs[i++] = 7;
        }
        if(firstClefChooser.isClefSelected(3)) {
          selectedClefs[i] = 3;
        }
      }
    } else {
      // An empty selection becomes null, which callers test for before using the array.
      selectedClefs = null;
    }
  }

  @Override
  public void S() {
    super.S();
    // Reapplies the current style
    applyStyle();
  }

  public final void applyStyle() {
    style = app.resolveStyle(style);
    firstClefChooser.setStyle(style);
    if(secondClefChooser != null) {
      secondClefChooser.setStyle(style);
    }
  }

  /**
   * Writes the current choice into the stored settings of drill type 31, so a later onCreateView
   * without a bundle, or with saved state, restores it. It is skipped when no view was built,
   * since the choosers would not exist.
   */
  @Override
  public void U() {
    // Stores the current clef selection while the view exists
    if(rootView != null) {
      updateSelectedClefs();

      // Starts from whatever is already stored and forces the type to 31, then changes only the
      // clef-related keys.
      DrillSettings newDrill = new DrillSettings(DrillSettings
          .getStored(31));
      newDrill.setType(31);
      // update the selected clefs
      if(selectedClefs != null) {
        newDrill.params.put("clefs", selectedClefs);
        if(selectedClefs.length > 1) {
          newDrill.params.remove("keySignatures");
        }
      } else {
        // With nothing chosen the clefs key is removed, which also makes removeUnusedNotePositions
        // drop all seven note-position keys.
        newDrill.params.remove("clefs");
      }

      removeUnusedNotePositions(newDrill);

      DrillSettings.setStored(31, newDrill.serialize());
    }

    super.U();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    // When createView returns false, no view is returned from here.
    if(!createView(R.layout.fragment_clef_chooser, inflater, container)) {
      return null;
    }

    // The custom drill bundle is optional
    selectedClefs = customDrill != null ? customDrill.getIntegers("clefs") :
        null;
    // The stored settings win over the bundle when state is being restored; a missing stored drill
    // gives the single default clef 2.
    if(selectedClefs == null || savedInstanceState != null) {
      // No clefs were passed to the fragment or the state is being restored
      String storedDrill = DrillSettings
          .getStored(31);
      DrillSettings drillSettings = new DrillSettings(storedDrill);
      if(storedDrill == null) {
        selectedClefs = new Integer[] {2};
      } else {
        selectedClefs = drillSettings.getIntegers("clefs");
      }
    }

    // findViewById returns null when the layout has no view with that id, which is how the
    // one-chooser layout is detected.
    firstClefChooser = (ClefChooserView)rootView.
        findViewById(R.id.clefChooserView1);
    secondClefChooser = (ClefChooserView)rootView.
        findViewById(R.id.clefChooserView2);

    ViewGroup view = (ViewGroup)rootView.findViewById(R.id.scrollView);
    firstClefChooser.setViewToDisallowInterceptTouchEvent(view);
    if(secondClefChooser != null) {
      secondClefChooser.setViewToDisallowInterceptTouchEvent(view);
    }

    // Clears any style left from an earlier view before applyStyle resolves it again.
    style = null;
    applyStyle();

    // Arrays.asList lets contains test each clef id; an empty list leaves every clef unchecked.
    List<Integer> selected;
    if(selectedClefs == null) {
      selected = new ArrayList<>();
    } else {
      selected = Arrays.asList(selectedClefs);
    }
    // Clefs are added in the same order, and onto the same choosers, that updateSelectedClefs
    // reads them from.
    firstClefChooser.addClef(2, selected.contains(2));
    firstClefChooser.addClef(4, selected.contains(4));
    firstClefChooser.addClef(8, selected.contains(8));
    firstClefChooser.addClef(9, selected.contains(9));

    if(secondClefChooser != null) {
      secondClefChooser.addClef(6,
          selected.contains(6));
      secondClefChooser.addClef(7,
          selected.contains(7));
      secondClefChooser.addClef(3,
          selected.contains(3));
    } else {
      firstClefChooser.addClef(6,
          selected.contains(6));
      firstClefChooser.addClef(7,
          selected.contains(7));
      firstClefChooser.addClef(3,
          selected.contains(3));
    }

    return rootView;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();

    // Returns at once unless the fragment is editing an existing drill, meaning a program drill
    // UID in program mode or a quick drill UID otherwise; only then is there a stored drill to
    // save into.
    if((!isCustomProgram || customProgramDrillUID == null) &&
        (isCustomProgram || customDrillUID == null)) {
      navigateBack();
      return;
    }

    updateSelectedClefs();
    if(selectedClefs != null && selectedClefs.length > 0) {
      // Collects the selected clefs that have no note positions
      ArrayList<Integer> noteCursorToDelete = new ArrayList<>();
      for(Integer clef : selectedClefs) {
        Integer[] signatures = customDrill.getIntegers("notePositions_" +
            clef);
        if(signatures == null || signatures.length == 0) {
          noteCursorToDelete.add(clef);
        }
      }

      // Each listed clef is removed from selectedClefs by building a new array one element
      // shorter. When the helper returns -1, the clef is left in place. Otherwise, for {2, 4, 8}
      // with clef 4 at index 1 and length 3, the entries before index 1 and after it are copied,
      // giving {2, 8}.
      for(Integer id : noteCursorToDelete) {
        // Copy of the selection without this clef
        Object[] clefs = selectedClefs;
        int index = h.a.a.a.a_2.a(clefs, id);
        if(index == -1) {
          if(clefs == null) {
            continue;
          }
          Object[] withoutClef = (Object[])clefs.clone();
          continue;
        }
        int length = h.a.a.a.a_2.a(clefs);
        if(index < 0 || index >= length) {
          throw new IndexOutOfBoundsException("Index: " + index + ", Length: " + length);
        }
        int newLength = length - 1;
        // Array.newInstance keeps the Integer component type, so the cast to Integer[] below
        // succeeds.
        Object copy = Array.newInstance(clefs.getClass().getComponentType(), newLength);
        System.arraycopy(clefs, 0, copy, 0, index);
        if(index < newLength) {
          System.arraycopy(clefs, index + 1, copy, index, length - index - 1);
        }
        Object[] withoutClef = (Object[])copy;
        selectedClefs = (Integer[])withoutClef;
      }

      // The pruned list replaces the drill's clefs before saving; saveDrill(true, ...) may ask for
      // confirmation, and navigation back happens only from its callback.
      customDrill.params.put("clefs", selectedClefs);
      if(selectedClefs.length > 1) {
        customDrill.params.remove("keySignatures");
      }

      saveDrill(true, new Runnable() {
        @Override
        public void run() {
          navigateBack();
        }
      });
    } else { // No clef selected, just navigate back
      navigateBack();
    }
  }

  // Removes the stored note positions of the clefs that are not selected
  public final void removeUnusedNotePositions(DrillSettings newDrill) {
    // Fixed list of every clef the choosers offer; the key notePositions_<id> is removed for each
    // one missing from the drill's clefs. For clefs {2, 7}, the keys for 4, 8, 9, 6 and 3 are
    // removed; for null or empty clefs, all seven are removed.
    int[] allClefs = {2, 4, 8, 9, 6, 7, 3};
    Integer[] selectedClefs = newDrill.getIntegers("clefs");
    for(int clef : allClefs) {
      boolean isSelected = false;
      if(selectedClefs != null && selectedClefs.length > 0) {
        for (Integer id : selectedClefs) {
          if (id == clef) {
            isSelected = true;
            break;
          }
        }
      }

      if(!isSelected) {
        String notePositionsKey = "notePositions_" + clef;
        newDrill.params.remove(notePositionsKey);
      }
    }
  }

}
