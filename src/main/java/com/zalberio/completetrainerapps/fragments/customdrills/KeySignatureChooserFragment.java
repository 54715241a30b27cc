/*
 * Lets the user choose which key signatures a custom drill uses, through twelve KeySignatureView
 * toggles with values 1 to 6 and -1 to -6. onCreateView builds on inflateDrillView and seeds the
 * toggles from the drill's keySignatures array, or from the stash kept as custom drill 31 when
 * that array is missing or saved state exists. collectSelectedKeySignatures reads the toggles back
 * into selectedKeySignatures. onConfirm and onSaveAndExit then write the selection into the drill,
 * and O writes it into the stash. onConfirm moves forward to OPTIONS, while onSaveAndExit pops
 * back with the result bundle.
 */
package com.zalberio.completetrainerapps.fragments.customdrills;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.zalberio.completetrainerapps.widget.KeySignatureView;

import common.ResourceUtils;

import unnamed.CustomDrill;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import navigation.EventBus;
import navigation.FragmentType;

import style.DisplayStyle;

import ui.ViewUtils;

public class KeySignatureChooserFragment extends CustomDrillFragment {
   public Integer[] selectedKeySignatures;
   public KeySignatureView[] keySignatureViews;
   public DisplayStyle chooserStyle;
   @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);

      // When the drill cannot be resolved, no view is returned.
      if(!this.inflateDrillView(container, 2131558524)) {
         return null;
      }

      // Change the instructions text
      TextView selectText = this.rootView.findViewById(2131362092);
      String selectTextStr = selectText.getText().toString();
      selectText.setText(ViewUtils.formatInstructions(20, 3, selectTextStr));

      // Restore the selected key signatures
      this.selectedKeySignatures = customDrill.getIntegerArray("keySignatures");
      // With saved state present, the drill-31 stash written by O takes priority over the drill's
      // own value, so the in-progress choice survives.
      if(this.selectedKeySignatures == null || savedInstanceState != null) {
         CustomDrill defaultDrill = new CustomDrill(CustomDrill.loadString(31));
         this.selectedKeySignatures = defaultDrill.getIntegerArray("keySignatures");
      }

      GridLayout containingGridLayout = this.rootView.findViewById(2131362394);
      for(int i = 0; i < containingGridLayout.getChildCount(); ++i) {
         View childView = containingGridLayout.getChildAt(i);
         if(childView instanceof TextView) {
            TextView keySignatureTextView = (TextView)childView;
            String textStr = keySignatureTextView.getText().toString();
            // Label text is translated to the note naming chosen in settings before it is
            // formatted.
            textStr = ViewUtils.formatNoteText(ResourceUtils.translateNoteName(this.app.settings.noteNaming, textStr));
            keySignatureTextView.setText(ResourceUtils.getFormatter().format(textStr, false));
         }
      }

      // Get references of the KeySignatureViews
      this.keySignatureViews = new KeySignatureView[12];
      this.keySignatureViews[0] = (KeySignatureView)this.rootView.findViewById(2131362388);
      this.keySignatureViews[1] = (KeySignatureView)this.rootView.findViewById(2131362389);
      this.keySignatureViews[2] = (KeySignatureView)this.rootView.findViewById(2131362390);
      this.keySignatureViews[3] = (KeySignatureView)this.rootView.findViewById(2131362391);
      this.keySignatureViews[4] = (KeySignatureView)this.rootView.findViewById(2131362392);
      this.keySignatureViews[5] = (KeySignatureView)this.rootView.findViewById(2131362393);
      this.keySignatureViews[6] = (KeySignatureView)this.rootView.findViewById(2131362382);
      this.keySignatureViews[7] = (KeySignatureView)this.rootView.findViewById(2131362383);
      this.keySignatureViews[8] = (KeySignatureView)this.rootView.findViewById(2131362384);
      this.keySignatureViews[9] = (KeySignatureView)this.rootView.findViewById(2131362385);
      this.keySignatureViews[10] = (KeySignatureView)this.rootView.findViewById(2131362386);
      this.keySignatureViews[11] = (KeySignatureView)this.rootView.findViewById(2131362387);

      // Reset to null so that refreshStyle asks getDisplayStyle for a fresh style.
      this.chooserStyle = null;
      this.refreshStyle();

      List<Integer> selectedList;
      if(this.selectedKeySignatures == null) {
         selectedList = new ArrayList<>();
      } else {
         selectedList = Arrays.asList(this.selectedKeySignatures);
      }

      this.keySignatureViews[0].setKeySignature(1, selectedList.contains(1));
      this.keySignatureViews[1].setKeySignature(2, selectedList.contains(2));
      this.keySignatureViews[2].setKeySignature(3, selectedList.contains(3));
      this.keySignatureViews[3].setKeySignature(4, selectedList.contains(4));
      this.keySignatureViews[4].setKeySignature(5, selectedList.contains(5));
      this.keySignatureViews[5].setKeySignature(6, selectedList.contains(6));
      this.keySignatureViews[6].setKeySignature(-1, selectedList.contains(-1));
      this.keySignatureViews[7].setKeySignature(-2, selectedList.contains(-2));
      this.keySignatureViews[8].setKeySignature(-3, selectedList.contains(-3));
      this.keySignatureViews[9].setKeySignature(-4, selectedList.contains(-4));
      this.keySignatureViews[10].setKeySignature(-5, selectedList.contains(-5));
      this.keySignatureViews[11].setKeySignature(-6, selectedList.contains(-6));

      return this.rootView;
   }

   @Override public final void L() {
      super.L();
      // Re-applies the display style after the base class's L().
      this.refreshStyle();
   }

   @Override public final void O() {
      // Skipped when no view was built, because collecting reads keySignatureViews.
      if(this.rootView != null) {
         this.collectSelectedKeySignatures();

         // Save the current selection as custom drill 31 so that it can be
         // restored in onCreateView()
         CustomDrill tempDrill = new CustomDrill(CustomDrill.loadString(31));
         tempDrill.setDrillId(31);
         if(this.selectedKeySignatures != null) {
            tempDrill.putIntegerArray("keySignatures", this.selectedKeySignatures);
         } else {
            // An empty selection removes the key, so the stash does not keep an older choice.
            tempDrill.remove("keySignatures");
         }
         CustomDrill.saveString(31, tempDrill.serialize());
      }
      super.O();
   }

   /**
    * No minimum is enforced here; an empty selection removes keySignatures and still moves on to
    * OPTIONS.
    */
   @Override public final void onConfirm() {

      this.collectSelectedKeySignatures();

      if(this.selectedKeySignatures != null) {
         this.customDrill.putIntegerArray("keySignatures", this.selectedKeySignatures);
      } else {
         this.customDrill.remove("keySignatures");
      }
      final android.os.Bundle bundle = this.buildResultBundle();
      EventBus.getInstance().openFragment(FragmentType.OPTIONS, bundle);
   }

   @Override public final void onSaveAndExit() {

      this.collectSelectedKeySignatures();

      if(this.selectedKeySignatures != null) {
         this.customDrill.putIntegerArray("keySignatures", this.selectedKeySignatures);
      } else {
         this.customDrill.remove("keySignatures");
      }
      final android.os.Bundle bundle = this.buildResultBundle();
      EventBus.getInstance().popFragments(1, bundle, true);
   }

   /**
    * Rebuilds selectedKeySignatures from the toggles in index order. The array is reallocated only
    * when the count changes, so previous [1, 2] with 3 and -1 now selected is refilled in place as
    * [3, -1]. A count of 0 leaves it null.
    */
   public final void collectSelectedKeySignatures() {

      int count = 0;

      for(int i = 0; i < 12; i++) {
         if(this.keySignatureViews[i].selected) {
            count++;
         }
      }

      if(this.selectedKeySignatures == null || count != this.selectedKeySignatures.length) {
         this.selectedKeySignatures = new Integer[count];
      }

      if(count > 0) {
         int j = 0;
         for(int i = 0; i < 12; i++) {
            KeySignatureView keySignatureView = this.keySignatureViews[i];
            if(keySignatureView.selected) {
               this.selectedKeySignatures[j] = keySignatureView.getKeySignature();
               j++;
            }
         }
      } else {
         this.selectedKeySignatures = null;
      }
   }

   public final void refreshStyle() {

      // The previous style is passed in, and the result is applied to all twelve views.
      this.chooserStyle = this.app.getDisplayStyle(this.chooserStyle);

      for(int i = 0; i < 12; i++) {
         this.keySignatureViews[i].setStyle(this.chooserStyle);
      }
   }
}
