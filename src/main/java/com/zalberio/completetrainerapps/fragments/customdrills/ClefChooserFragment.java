/*
 * A custom-drill step where the user picks clefs in a primary ClefChooserView and, when the layout
 * has one, a secondary view. updateSelectedClefs reads the views into selectedClefs in the order
 * 2, 4, 8, 9, 6, 7, 3. onConfirm writes the clefs into customDrill and opens the note chooser.
 * onSaveAndExit first drops selected clefs that have no note positions, then saves. O stores the
 * current choice as the drill configuration of type 31, which onCreateView reads back when the
 * drill has no clefs or the fragment is recreated. storeClefPositions removes "notePositions_"
 * entries for every clef not listed under "clefs".
 */
package com.zalberio.completetrainerapps.fragments.customdrills;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import B1.SaveCallback;
import a1.ConfigUtils;
import com.zalberio.completetrainerapps.R;
import com.zalberio.completetrainerapps.widget.ClefChooserView;
import com.google.android.gms.internal.measurement.c2_2;
import style.DisplayStyle;
import unnamed.CustomDrill;
import q1.EventBus;
import navigation.FragmentType;
import y1.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClefChooserFragment extends CustomDrillFragment {

    public ClefChooserView primaryClefView, secondaryClefView;
    /**
     * Null means no clef is selected; updateSelectedClefs never leaves an empty array here.
     */
    public Integer[] selectedClefs;
    public DisplayStyle clefStyle;
    // All clefs offered by this screen
    public final int[] clefOrder = { 2, 4, 8, 9, 6, 7, 3 };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (!inflateDrillView(container, R.layout.fragment_custom_drill_chooser)) {
            // No view is returned when inflateDrillView reports failure.
            return null;
        }

        TextView subtitle = rootView.findViewById(R.id.subtitle);
        String subtitleText = subtitle.getText().toString();
        subtitle.setText(ViewUtils.styleText(18, 3, subtitleText));

        selectedClefs = customDrill != null ? customDrill.getIntArray("clefs") : null;

        // Without clefs from the drill, or when recreated, use the stored clef configuration
        if (selectedClefs == null || savedInstanceState != null) {
            String drillConfiguration = CustomDrill.loadSerialized(31);
            CustomDrill clefConfiguration = new CustomDrill(drillConfiguration);
            if (drillConfiguration == null) {
                selectedClefs = new Integer[]{2};
            } else {
                selectedClefs = clefConfiguration.getIntArray("clefs");
            }
        }

        primaryClefView = rootView.findViewById(R.id.primary_clef);
        secondaryClefView = rootView.findViewById(R.id.secondary_clef);

        ViewGroup parentView = rootView.findViewById(R.id.parent_view);
        primaryClefView.setViewToDisallowInterceptTouchEvent(parentView);
        // Without a secondary view, all seven clefs are added to the primary view instead, both
        // here and in updateSelectedClefs.
        if (secondaryClefView != null) {
            secondaryClefView.setViewToDisallowInterceptTouchEvent(parentView);
        }

        clefStyle = app.getDisplayStyle(null);
        if (primaryClefView != null) {
            primaryClefView.setStyle(clefStyle);
        }
        if (secondaryClefView != null) {
            secondaryClefView.setStyle(clefStyle);
        }

        // A null selection becomes an empty list, so every clef is added unselected.
        List<Integer> selectedClefsList = this.selectedClefs == null ? new ArrayList<Integer>() :
                Arrays.asList(this.selectedClefs);

        primaryClefView.addClef(2,
                selectedClefsList.contains(2));
        primaryClefView.addClef(4,
                selectedClefsList.contains(4));
        primaryClefView.addClef(8,
                selectedClefsList.contains(8));
        primaryClefView.addClef(9,
                selectedClefsList.contains(9));

        if (secondaryClefView != null) {
            secondaryClefView.addClef(6,
                    selectedClefsList.contains(6));
            secondaryClefView.addClef(7,
                    selectedClefsList.contains(7));
            secondaryClefView.addClef(3,
                    selectedClefsList.contains(3));
        } else {
            primaryClefView.addClef(6,
                    selectedClefsList.contains(6));
            primaryClefView.addClef(7,
                    selectedClefsList.contains(7));
            primaryClefView.addClef(3,
                    selectedClefsList.contains(3));
        }

        return rootView;
    }

    @Override
    public final void L() {
        super.L();

        // The previous style is passed to getDisplayStyle; the result is applied to both views and
        // kept for the next call.
        DisplayStyle clefStyle = app.getDisplayStyle(this.clefStyle);
        if (primaryClefView != null) {
            primaryClefView.setStyle(clefStyle);
        }
        if (secondaryClefView != null) {
            secondaryClefView.setStyle(clefStyle);
        }
        this.clefStyle = clefStyle;
    }

    @Override
    public final void O() {
        // Saving only happens once the view exists, since updateSelectedClefs reads the clef
        // views.
        if (rootView != null) {
            updateSelectedClefs();

            CustomDrill clefDrillConfig = new CustomDrill(
                    CustomDrill.loadSerialized(31));
            clefDrillConfig.setDrillType(31);
            if (selectedClefs != null) {
                clefDrillConfig.putIntArray("clefs", selectedClefs);
                // Key signatures are kept only when a single clef is selected.
                if (selectedClefs.length > 1) {
                    clefDrillConfig.remove("keySignatures");
                }
            } else {
                clefDrillConfig.remove("clefs");
            }

            storeClefPositions(clefDrillConfig);

            CustomDrill.saveSerialized(31, clefDrillConfig.serialize());
        }

        super.O();
    }

    @Override
    public final void onConfirm() {
        // A missing drill is replaced with new CustomDrill(0) so the choice has somewhere to go.
        if (customDrill == null) {
            customDrill = new CustomDrill(0);
        }

        updateSelectedClefs();

        // User didn't select any clef
        if (selectedClefs == null || selectedClefs.length <= 0) {
            c2_2.f(activity, R.string.drill_chooser_error,
                    R.string.drill_chooser_error_clefs, null);
            return;
        }

        customDrill.putIntArray("clefs", selectedClefs);

        // Key signatures are dropped when more than one clef is selected
        if (selectedClefs.length > 1) {
            customDrill.remove("keySignatures");
        }

        storeClefPositions(customDrill);
        // storeClefPositions has already cleared positions for unselected clefs before the note
        // chooser opens.
        EventBus.getInstance().open(FragmentType.NOTE_CHOOSER, buildResultBundle());
    }

    @Override
    public final void onSaveAndExit() {
        // When the current mode (custom program or standalone drill) has no uid, the custom-drill
        // screens are popped without saving.
        if ((inCustomProgram && programDrillUid == null) ||
                (!inCustomProgram && customDrillUid == null)) {
            popCustomDrillFragments();
            return;
        }

        updateSelectedClefs();

        if (selectedClefs == null || selectedClefs.length <= 0) {
            popCustomDrillFragments();
            return;
        }

        // Drop selected clefs that have no note positions
        List<Integer> unconfiguredClefs = new ArrayList<>();
        for (int clef : selectedClefs) {
            Integer[] definedNotePositions =
                    customDrill.getIntArray("notePositions_" + clef);
            if (definedNotePositions == null || definedNotePositions.length == 0) {
                unconfiguredClefs.add(clef);
            }
        }
        for (int clef : unconfiguredClefs) {
            // The clef is removed by copying around its index. For {2,4,6} and clef 4 at index 1,
            // the first copy gives {2} and the second appends 6, giving {2,6}.
            int index = ViewUtils.indexOf(selectedClefs, clef);
            Integer[] remainingClefs;
            if (index == -1) {
                remainingClefs = selectedClefs != null ? selectedClefs.clone() : null;
            } else {
                int length = selectedClefs != null ? selectedClefs.length : 0;
                if (index < 0 || index >= length) {
                    throw new IndexOutOfBoundsException(ConfigUtils.concat("Index: ", index, ", Length: ", length));
                }
                remainingClefs = new Integer[length - 1];
                System.arraycopy(selectedClefs, 0, remainingClefs, 0, index);
                if (index < length - 1) {
                    System.arraycopy(selectedClefs, index + 1, remainingClefs, index, length - index - 1);
                }
            }
            selectedClefs = remainingClefs;
        }
        // Note positions of every clef no longer selected are discarded.
        for (int clef : clefOrder) {
            if (ViewUtils.indexOf(selectedClefs, clef) == -1) {
                customDrill.remove("notePositions_" + clef);
            }
        }

        customDrill.putIntArray("clefs", selectedClefs);

        // Key signatures are dropped when more than one clef is selected
        if (selectedClefs.length > 1) {
            customDrill.remove("keySignatures");
        }

        // If every selected clef lacked positions, the array is now empty and nothing is saved.
        if (selectedClefs.length > 0) {
            saveCustomDrillIfNeeded(new SaveCallback(this));
        } else {
            popCustomDrillFragments();
        }
    }

    /**
     * Works in two passes over the same checks: the first counts the selected clefs, the second
     * fills them in the fixed order. For example, with 7 and 2 selected the count is 2 and the
     * result is {2,7}.
     */
    public final void updateSelectedClefs() {
        int clefsCount = 0;

        if (primaryClefView.isClefSelected(2)) clefsCount++;
        if (primaryClefView.isClefSelected(4)) clefsCount++;
        if (primaryClefView.isClefSelected(8)) clefsCount++;
        if (primaryClefView.isClefSelected(9)) clefsCount++;

        if (secondaryClefView != null) {
            if (secondaryClefView.isClefSelected(6)) clefsCount++;
            if (secondaryClefView.isClefSelected(7)) clefsCount++;
            if (secondaryClefView.isClefSelected(3)) clefsCount++;
        } else {
            if (primaryClefView.isClefSelected(6)) clefsCount++;
            if (primaryClefView.isClefSelected(7)) clefsCount++;
            if (primaryClefView.isClefSelected(3)) clefsCount++;
        }

        // The existing array is reused when its length already matches the count, and every slot
        // is overwritten below.
        if (selectedClefs == null || clefsCount != selectedClefs.length) {
            selectedClefs = new Integer[clefsCount];
        }

        if (clefsCount > 0) {
            int clefIndex = 0;
            if (primaryClefView.isClefSelected(2)) {
                selectedClefs[clefIndex++] = 2;
            }
            if (primaryClefView.isClefSelected(4)) {
                selectedClefs[clefIndex++] = 4;
            }
            if (primaryClefView.isClefSelected(8)) {
                selectedClefs[clefIndex++] = 8;
            }
            if (primaryClefView.isClefSelected(9)) {
                selectedClefs[clefIndex++] = 9;
            }

            if (secondaryClefView != null) {
                if (secondaryClefView.isClefSelected(6)) {
                    selectedClefs[clefIndex++] = 6;
                }
                if (secondaryClefView.isClefSelected(7)) {
                    selectedClefs[clefIndex++] = 7;
                }
                if (secondaryClefView.isClefSelected(3)) {
                    selectedClefs[clefIndex++] = 3;
                }
            } else {
                if (primaryClefView.isClefSelected(6)) {
                    selectedClefs[clefIndex++] = 6;
                }
                if (primaryClefView.isClefSelected(7)) {
                    selectedClefs[clefIndex++] = 7;
                }
                if (primaryClefView.isClefSelected(3)) {
                    selectedClefs[clefIndex] = 3;
                }
            }

        } else {
            // Zero selected clefs is stored as null, not as an empty array.
            selectedClefs = null;
        }
    }

    /**
     * For each clef in clefOrder that is not in the config's "clefs" array, its "notePositions_"
     * key is removed; the labeled continue skips clefs that are found. For example, clefs {2,6}
     * removes positions for 4, 8, 9, 7 and 3. A missing "clefs" array removes all seven.
     */
    public final void storeClefPositions(CustomDrill clefDrillConfig) {
        Integer[] existingClefDrillConfigs = clefDrillConfig.getIntArray("clefs");
        loop: for (int clefDrill : clefOrder) {
            if (existingClefDrillConfigs != null) {
                for (int clef : existingClefDrillConfigs) {
                    if (clef == clefDrill) {
                        continue loop;
                    }
                }
            }
            clefDrillConfig.remove("notePositions_" + clefDrill);
        }
    }
}
