/*
 * Lets the user pick note positions for each clef already listed in the drill's clefs array.
 * onCreateView inserts one clef row per clef after a placeholder and keeps each row's views in
 * noteViewsByClef (index 0 the clef view, then two to four NoteChooserViews). It preselects
 * positions from notePositionsByClef, filled from the drill or, when saved state exists or the
 * drill lacks them, from the custom drill 31 stash. collectSelectedNotePositions merges each row's
 * selections back into notePositionsByClef under the clef. onConfirm validates that map and then
 * writes it into the drill as notePositions_<clef>, onSaveAndExit writes it without checks, and O
 * writes it into the stash.
 */
package com.zalberio.completetrainerapps.fragments.customdrills;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberio.completetrainerapps.widget.ClefChooserView;
import com.zalberio.completetrainerapps.widget.NoteChooserView;
import com.google.android.gms.internal.measurement.c2_2;

import unnamed.CustomDrill;

import java.util.ArrayList;
import java.util.HashMap;

import navigation.EventBus;
import navigation.FragmentType;

import style.DisplayStyle;

import ui.ViewUtils;

public class NoteChooserFragment extends CustomDrillFragment {
   public Integer[] selectedClefs;
   public final HashMap notePositionsByClef = new HashMap<>();
   public final HashMap noteViewsByClef = new HashMap<>();
   public DisplayStyle chooserStyle;

   @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      if(!this.inflateDrillView(container, 2131558528)) {
         return null;
      }

      // Change the instructions text
      TextView selectText = this.rootView.findViewById(2131362092);
      String selectTextStr = selectText.getText().toString();
      selectText.setText(ViewUtils.formatInstructions(18, 3, selectTextStr));

      // Restore the selected clefs
      this.selectedClefs = customDrill.getIntegerArray("clefs");
      Integer[] selectedNotePositions;

      // Restore the selected note positions
      CustomDrill defaultDrill = new CustomDrill(CustomDrill.loadString(31));
      for(Integer clef : this.selectedClefs) {
         selectedNotePositions = customDrill.getIntegerArray("notePositions_" + clef);
         // Saved state makes the drill-31 stash win for this clef, matching what O stored.
         if(selectedNotePositions == null || savedInstanceState != null) {
            selectedNotePositions = defaultDrill.getIntegerArray("notePositions_" + clef);
         }
         this.notePositionsByClef.put(clef, selectedNotePositions);
      }

      // Create and insert the necessary clef views
      View clefsView = this.rootView.findViewById(2131362640);
      LinearLayout clefsParent = (LinearLayout)clefsView.getParent();

      // Rows go right after the placeholder, in clef order: a placeholder at index 2 with three
      // clefs puts the rows at 3, 4 and 5.
      int insertAt = 0;
      for(int i = 0; i < clefsParent.getChildCount(); i++) {
         View v = clefsParent.getChildAt(i);
         if(v == clefsView) {
            insertAt = i;
            break;
         }
      }
      ViewGroup newClefView;
      ArrayList<View> noteViews;
      ClefChooserView clefChooserView;
      for(int i = 0; i < this.selectedClefs.length; i++) {
         newClefView = (ViewGroup)inflater.inflate(2131558646, clefsParent, false);
         clefsParent.addView(newClefView, insertAt + 1 + i);

         noteViews = new ArrayList<>();
         noteViews.add(newClefView.findViewById(2131362025));
         noteViews.add(newClefView.findViewById(2131362641));
         noteViews.add(newClefView.findViewById(2131362642));
         // The two extra choosers are optional in the layout, so each row's list holds 3, 4 or 5
         // views; later code checks the size before using index 3 or 4.
         View v = newClefView.findViewById(2131362643);
         if(v != null) {
            noteViews.add(v);
         }
         v = newClefView.findViewById(2131362644);
         if(v != null) {
            noteViews.add(v);
         }
         this.noteViewsByClef.put(this.selectedClefs[i], noteViews);

         // Only with more than one clef is the clef view set up and shown, each with a touch
         // listener bound to its row's clef.
         if(this.selectedClefs.length > 1) {
            // With several clefs, each clef view shows its clef and listens to touches
            clefChooserView = (ClefChooserView)noteViews.get(0);
            clefChooserView.setIsSelectable(false);
            clefChooserView.addClef(this.selectedClefs[i], false);
            clefChooserView.setVisibility(View.VISIBLE);
            clefChooserView.setOnTouchListener(new ClefTouchListener(this, this.selectedClefs[i]));
         }
      }

      this.chooserStyle = null;
      this.refreshStyle();

      // Select all the selected notes
      for(Integer clef : this.selectedClefs) {
         selectedNotePositions = (Integer[])this.notePositionsByClef.get(clef);
         if(selectedNotePositions != null) {
            // Every position is sent to every chooser in the clef's row.
            for(Integer notePosition : selectedNotePositions) {
               ((NoteChooserView)((ArrayList)this.noteViewsByClef.get(clef)).get(1)).selectNote(notePosition);
               ((NoteChooserView)((ArrayList)this.noteViewsByClef.get(clef)).get(2)).selectNote(notePosition);
               if(((ArrayList)this.noteViewsByClef.get(clef)).size() > 3) {
                  ((NoteChooserView)((ArrayList)this.noteViewsByClef.get(clef)).get(3)).selectNote(notePosition);
               }
               if(((ArrayList)this.noteViewsByClef.get(clef)).size() > 4) {
                  ((NoteChooserView)((ArrayList)this.noteViewsByClef.get(clef)).get(4)).selectNote(notePosition);
               }
            }
         }
      }

      // Keep the scrolling content from intercepting touches on the note views
      ViewGroup directDescendent = this.rootView.findViewById(2131362780);
      for(Integer clef : this.selectedClefs) {
         ((NoteChooserView)((ArrayList)this.noteViewsByClef.get(clef)).get(1)).setViewToDisallowInterceptTouchEvent(directDescendent);
         ((NoteChooserView)((ArrayList)this.noteViewsByClef.get(clef)).get(2)).setViewToDisallowInterceptTouchEvent(directDescendent);
         if(((ArrayList)this.noteViewsByClef.get(clef)).size() > 3) {
            ((NoteChooserView)((ArrayList)this.noteViewsByClef.get(clef)).get(3)).setViewToDisallowInterceptTouchEvent(directDescendent);
         }
         if(((ArrayList)this.noteViewsByClef.get(clef)).size() > 4) {
            ((NoteChooserView)((ArrayList)this.noteViewsByClef.get(clef)).get(4)).setViewToDisallowInterceptTouchEvent(directDescendent);
         }
      }

      return this.rootView;
   }

   @Override public final void L() {
      super.L();
      this.refreshStyle();
   }

   @Override public final void O() {
      if(this.rootView != null) {
         this.collectSelectedNotePositions();

         // Save the current selection as custom drill 31 so that it can be
         // restored in onCreateView()
         CustomDrill tempDrill = new CustomDrill(CustomDrill.loadString(31));
         tempDrill.setDrillId(31);
         // Only clefs with a non-empty selection are written, so a clef left empty keeps whatever
         // the earlier stash held.
         for(Integer clef : this.selectedClefs) {
            Integer[] selectedNotePositions = (Integer[])this.notePositionsByClef.get(clef);
            if(selectedNotePositions != null && selectedNotePositions.length > 0) {
               tempDrill.putIntegerArray("notePositions_" + clef, selectedNotePositions);
            }
         }
         CustomDrill.saveString(31, tempDrill.serialize());
      }
      super.O();
   }

   @Override public final void onConfirm() {
      this.collectSelectedNotePositions();

      // Confirming needs at least two notes in total and at least one per clef. For example, two
      // clefs with [3] and nothing gives total 1; [3, 5] and nothing gives total 2 but fails the
      // per-clef rule. A clef with no selection has no map entry after collecting, so it takes the
      // null branch.
      boolean oneNoteSelected = true;
      int totalNotes = 0;
      for(Integer clef : this.selectedClefs) {
         Integer[] selectedNotePositions = (Integer[])this.notePositionsByClef.get(clef);
         if(selectedNotePositions != null) {
            totalNotes += selectedNotePositions.length;
            if(selectedNotePositions.length < 1) {
               oneNoteSelected = false;
            }
         } else {
            oneNoteSelected = false;
         }
      }

      if(totalNotes >= 2 && oneNoteSelected) {
         for(Integer clef : this.selectedClefs) {
            Integer[] selectedNotePositions = (Integer[])this.notePositionsByClef.get(clef);
            this.customDrill.putIntegerArray("notePositions_" + clef, selectedNotePositions);
         }

         final android.os.Bundle bundle;
         // Drills with several clefs go straight to OPTIONS; single-clef drills first pass through
         // the key signature chooser.
         boolean multipleClefSignature = this.customDrill.getIntegerArray("clefs").length > 1;
         if(multipleClefSignature) {
            bundle = this.buildResultBundle();
            EventBus.getInstance().openFragment(FragmentType.OPTIONS, bundle);
         } else {
            bundle = this.buildResultBundle();
            EventBus.getInstance().openFragment(FragmentType.KEY_SIGNATURE_CHOOSER, bundle);
         }
      } else if(totalNotes < 2) {
         // Show dialog for when less than 2 notes are selected
         c2_2.f(this.activity, 2131952019, 2131951996, null);
      } else if(!oneNoteSelected) {
         // Show dialog when one clef has no notes selected
         c2_2.f(this.activity, 2131952019, 2131951995, null);
      }
   }

   @Override public final void onSaveAndExit() {
      this.collectSelectedNotePositions();
      // Clefs with no selection are skipped, so the drill keeps their previous positions.
      for(Integer clef : this.selectedClefs) {
         Integer[] selectedNotePositions = (Integer[])this.notePositionsByClef.get(clef);
         if(selectedNotePositions != null && selectedNotePositions.length > 0) {
            this.customDrill.putIntegerArray("notePositions_" + clef, selectedNotePositions);
         }
      }
      final android.os.Bundle bundle = this.buildResultBundle();
      EventBus.getInstance().popFragments(1, bundle, true);
   }


   /**
    * For each clef, merges the left and right choosers, then the extra pair when present, into one
    * int array via ViewUtils.merge. The result is boxed into Integer[] for the map. An empty or
    * null result removes the clef's entry.
    */
   public final void collectSelectedNotePositions() {

      ArrayList<View> noteViews;
      NoteChooserView leftView;
      NoteChooserView rightView;
      NoteChooserView leftExtraView;
      NoteChooserView rightExtraView;

      int[] selectedLeftPositions;
      int[] selectedRightPositions;
      int[] selectedLeftExtraPositions;
      int[] selectedRightExtraPositions;
      int[] selectedExtraPositions;
      int[] selectedNotePositions;

      Integer[] selectedNotePositionsForCurrentClef;

      for(Integer clef : this.selectedClefs) {

         noteViews = (ArrayList<View>)this.noteViewsByClef.get(clef);

         leftView = (NoteChooserView)noteViews.get(1);
         rightView = (NoteChooserView)noteViews.get(2);

         leftExtraView = null;
         if(noteViews.size() > 3) {
            leftExtraView = (NoteChooserView)noteViews.get(3);
         }

         rightExtraView = null;
         if(noteViews.size() > 4) {
            rightExtraView = (NoteChooserView)noteViews.get(4);
         }

         selectedLeftPositions = leftView.getSelectedNotePositions();
         selectedRightPositions = rightView.getSelectedNotePositions();

         selectedLeftExtraPositions = null;
         if(leftExtraView != null) {
            selectedLeftExtraPositions = leftExtraView.getSelectedNotePositions();
         }

         selectedRightExtraPositions = null;
         if(rightExtraView != null) {
            selectedRightExtraPositions = rightExtraView.getSelectedNotePositions();
         }

         selectedNotePositions = ViewUtils.merge(selectedLeftPositions, selectedRightPositions);

         selectedExtraPositions = null;
         // The extra positions are merged only when the row has a left extra chooser.
         if(leftExtraView != null) {
            selectedExtraPositions = ViewUtils.merge(selectedLeftExtraPositions, selectedRightExtraPositions);
         }
         selectedNotePositions = ViewUtils.merge(selectedNotePositions, selectedExtraPositions);

         if(selectedNotePositions != null && selectedNotePositions.length > 0) {
            selectedNotePositionsForCurrentClef = new Integer[selectedNotePositions.length];
            for(int i = 0; i < selectedNotePositions.length; i++) {
               selectedNotePositionsForCurrentClef[i] = selectedNotePositions[i];
            }
            this.notePositionsByClef.put(clef, selectedNotePositionsForCurrentClef);
         } else {
            this.notePositionsByClef.remove(clef);
         }
      }
   }

   public final void refreshStyle() {

      this.chooserStyle = this.app.getDisplayStyle(this.chooserStyle);

      // Applies the style to every clef and note chooser in every row, checking each view's type
      // because index 0 differs from the rest.
      for(Integer clef : this.selectedClefs) {
         for(View view : (ArrayList<View>)this.noteViewsByClef.get(clef)) {
            if(view instanceof ClefChooserView) {
               ((ClefChooserView)view).setStyle(this.chooserStyle);
            }
            if(view instanceof NoteChooserView) {
               ((NoteChooserView)view).setStyle(this.chooserStyle);
            }
         }
      }
   }
}
