/*
 * Builds and drives the options step of the custom drill editor. buildOptionsContent inflates a
 * form and shows only the rows that fit the drill's clefs, key signatures and program flags. It
 * fills each control from the drill, then from earlier settings, then from a fixed default. Most
 * numeric options pair a SeekBar, whose progress is an offset from the option's minimum, with an
 * edit text: bar listeners write the text, and losing focus runs a sync method that parses, clamps
 * and writes back to the bar. collectSettings runs every sync method and copies bars, switches,
 * spinners, name and description into a DrillSettings; openNextChooser, startDrill,
 * updateDefaultDescription and U all go through it. setNumberOfQuestions and setStarsLimit keep
 * the three star thresholds ordered and inside bounds taken from the question count.
 */
package com.zalberio.completemusicreadingtrainer.fragments.customdrills;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import base.tools.ContextUtils;

import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.materialedittext.MaterialEditText;

import core.app.main.DialogUtils;
import core.app.main.DrillSettings;
import core.app.music.ItemCounts;
import core.app.music.StaffPositions;
import core.transitions.Transitions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The form's views are kept as fields so that the listeners set up in buildOptionsContent, the
 * sync methods and collectSettings can reach each other's controls. Fields for rows that are not
 * shown are never assigned and stay null.
 */
public class OptionsFragment extends CustomDrillFragment {

    /**
     * Filled by customDrill.countItems during the build. clefCounts decides whether the low notes
     * row appears, and noteCounts picks the full or the limited low notes list (more than five
     * notes gives the limited one).
     */
    public ItemCounts clefCounts = new ItemCounts();
    public ItemCounts noteCounts = new ItemCounts();
    public ViewGroup optionsContent, pointsPerAnswerLayout, timeLimitLayout,
        bonusPointsLayout;
    /**
     * Read from the drill during the build; their lengths decide which rows are visible.
     * collectSettings repeats the same length tests to decide which views to read, so a test
     * changed in one place must be changed in the other, or a null view gets read.
     */
    public Integer[] keySignatureIds, clefIds, notePositionIds;
    public Spinner firstClefSpinner, firstKeySpinner, focusOnSpinner,
        lowNotesAudioSpinner, nameOptionsSpinner, descriptionOptionsSpinner;
    /**
     * Each bar holds an offset from its option's minimum, not the value itself. The listeners and
     * collectSettings add it back: +1 for clef notes, +2 for key notes, +8 (programs) or +7 with 0
     * as unlimited for questions, ×10+10 for points, ×100+400 for time limit and +1 for bonus.
     */
    public SeekBar percentageForcedSeekBar, minNotesClefSeekBar,
        maxNotesClefSeekBar, minNotesKeySeekBar, maxNotesKeySeekBar,
        questionsSeekBar, maxWrong4StarsSeekBar, maxWrong3StarsSeekBar,
        maxWrong2StarsSeekBar, pointsPerAnswerSeekBar, timeLimitSeekBar,
        bonusPointsSeekBar;
    public MaterialEditText nameEditText, descriptionEditText;
    /**
     * Text twins of the bars. Their content is only read back by the sync methods, which parse it,
     * clamp it and push it into the matching bar.
     */
    public MaterialEditText percentageForcedFeedback, minNotesClefFeedback,
        maxNotesClefFeedback, minNotesKeyFeedback, maxNotesKeyFeedback,
        questionsFeedback, maxWrong4StarsFeedback, maxWrong3StarsFeedback,
        maxWrong2StarsFeedback, pointsPerAnswerFeedback, timeLimitFeedback,
        bonusPointsFeedback;
    public SwitchCompat startsWithFixedClefSwitch, startsWithFixedKeySwitch,
        forcedTimeLimitSwitch;
    /**
     * maxWrongNStars are the current thresholds; collectSettings stores these fields directly, not
     * the bar positions. The min and limit fields are the bounds set by setNumberOfQuestions, and
     * each star bar's progress equals its value minus its minimum.
     */
    public int maxWrong4Stars, maxWrong3Stars, maxWrong2Stars,
        minWrong4Stars, maxWrong4StarsLimit, minWrong3Stars,
        maxWrong3StarsLimit, minWrong2Stars, maxWrong2StarsLimit;
    /**
     * Starts at -1, which no question count equals, so the first setNumberOfQuestions call never
     * takes the early return.
     */
    public int questionsValue = -1;
    public String defaultName, defaultDescription;
    // The name spinner is linked to the name edit text: set before changing the
    // spinner's selection from code, so that the listener ignores the resulting
    // onItemSelected() event.
    public boolean nameSpinnerIgnoreEvent = false;
    /**
     * Last position the name listener accepted; -1 makes the first real user selection count as a
     * change.
     */
    public int lastNameSpinnerPosition = -1;
    public boolean descriptionSpinnerIgnoreEvent = false;
    public int lastDescriptionSpinnerPosition = -1;
    /**
     * When true, every option skips the value stored in the drill and reads previousSettings
     * first, even when the drill has its own value.
     */
    public boolean restoredFromBundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // When restored from a saved state, the previously saved settings take precedence
        restoredFromBundle = savedState != null;

        super.onCreateView(inflater, container, savedState);

        // createView inflates the layout into rootView; when it fails, null is returned and
        // initViews is not run.
        if(!createView(R.layout.fragment_custom_drill_options,
            inflater, container)) {
            return null;
        }

        initViews();

        return rootView;
    }

    @Override
    public void buildOptionsContent() {
        // Paired with saveState.endBuild() at the end of this method, so everything in between
        // runs inside one build for custom programs.
        if(isCustomProgram) {
            saveState.beginBuild();
        }

        ViewGroup options = rootView.findViewById(R.id.options_content);
        // Inflated without a parent; it is attached to the options container near the end of this
        // method, after every row has been set up.
        optionsContent = (ViewGroup) layoutInflater.inflate(R.layout.fragment_custom_drill_options_content, null);

        // Pre-load useful views
        pointsPerAnswerLayout = optionsContent.findViewById(R.id.points_per_answer_layout);
        timeLimitLayout = optionsContent.findViewById(R.id.time_limit_layout);
        bonusPointsLayout = optionsContent.findViewById(R.id.bonus_points_per_ms_layout);

        // Second source for every option. Options missing from the drill, or all options when
        // restoring from a saved state, are read from here.
        DrillSettings previousSettings = new DrillSettings(
            DrillSettings.readSettings(customDrill.getBundle()));

        // Get key signatures
        keySignatureIds = customDrill.getIntArray("keySignatures");

        // Get the clefs and count the clefs and notes
        clefIds = customDrill.getIntArray("clefs");
        // countItems fills both counters in place; they are read later for the low notes row and
        // again in collectSettings.
        customDrill.countItems(clefCounts, noteCounts);

        // Get the note positions of the first clef
        notePositionIds = customDrill.getIntArray("notePositions_"+clefIds[0]);
        // The first clef may have no positions array. The empty array keeps the later length tests
        // for the focus row from failing. clefIds[0] assumes the drill has at least one clef.
        if(notePositionIds == null) {
            notePositionIds = new Integer[]{};
        }

        // With fewer than two clefs, the step label is changed to the step 4 text.
        if(customDrill.getIntArray("clefs").length < 2) {
            ((TextView)rootView.findViewById(R.id.step)).setText(R.string.step4);
        }

        // Starts with a fixed clef
        if(keySignatureIds == null || keySignatureIds.length == 0) {
            // The clef switch is offered only when the drill has no key signatures. For drills
            // with key signatures, collectSettings stores 1 for this option without reading the
            // switch.
            optionsContent.findViewById(R.id.starts_with_a_fixed_clef_layout).setVisibility(View.VISIBLE);
            startsWithFixedClefSwitch = optionsContent.findViewById(R.id.starts_with_a_fixed_clef);

            // Same fallback order as the other options: drill value, then previous settings when
            // the drill value is negative or when restoring, then a default. Example: three clefs
            // and nothing stored gives -1 from both reads, so the switch starts off.
            int startsWithAFixedClef = getIntSetting(-1, customDrill, "startsWithAFixedClef");
            if(startsWithAFixedClef < 0 || restoredFromBundle) {
                startsWithAFixedClef = getIntSetting(-1, previousSettings, "startsWithAFixedClef");
            }
            if(startsWithAFixedClef < 0) {
                if(clefIds != null && clefIds.length > 1) {
                    // Several clefs: not fixed by default
                    startsWithAFixedClef = 0;
                } else {
                    // Only one clef: fixed by default
                    startsWithAFixedClef = 1;
                }
            }

            startsWithFixedClefSwitch.setChecked(startsWithAFixedClef > 0);

            // Show the description matching the switch state
            ((TextView)((ViewGroup)startsWithFixedClefSwitch.getParent()).getChildAt(2)).setText(startsWithAFixedClef > 0 ?
                R.string.custom_drill_starts_with_a_fixed_clef_desc_enabled :
                R.string.custom_drill_starts_with_a_fixed_clef_desc_disabled);
            // Child 2 of the switch's parent row is taken to be the description TextView, both
            // here and in the initial text above. Reordering the row's children in the layout
            // breaks these casts.
            startsWithFixedClefSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ((TextView)((ViewGroup)startsWithFixedClefSwitch.getParent()).getChildAt(2)).setText(isChecked ?
                        R.string.custom_drill_starts_with_a_fixed_clef_desc_enabled :
                        R.string.custom_drill_starts_with_a_fixed_clef_desc_disabled);
                }
            });

            // Tapping the row, not only the switch, toggles the switch
            ((ViewGroup)startsWithFixedClefSwitch.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling through setChecked also fires the checked listener above, so the
                    // description text follows row taps too.
                    startsWithFixedClefSwitch.setChecked(!startsWithFixedClefSwitch.isChecked());
                }
            });
        }

        // First clef
        if(clefIds != null && clefIds.length > 1) {
            // Position 0 is the random entry and the clefs follow in clefIds order, so spinner
            // position i+1 maps to clefIds[i], both here and in collectSettings.
            optionsContent.findViewById(R.id.first_clef_layout).setVisibility(View.VISIBLE);
            firstClefSpinner = optionsContent.findViewById(R.id.first_clef);
            List<String> spinnerItems = new ArrayList<String>();
            spinnerItems.add(getResources().getString(R.string.custom_drill_random_clef));
            for(int i=0; i < clefIds.length; i++) {
                spinnerItems.add(StaffPositions.getClefName(clefIds[i], app.languageSettings.language));
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,  R.layout.options_spinner_item, spinnerItems);
            adapter.setDropDownViewResource(R.layout.options_spinner_dropdown_item);
            firstClefSpinner.setAdapter(adapter);

            // -999 marks a value missing from the drill, and -123 means random, the value
            // collectSettings stores for position 0. If the stored clef is not in clefIds, the
            // loop selects nothing and the spinner keeps whatever it already shows.
            int firstClef = getIntSetting(-999, customDrill, "firstClef");
            if(firstClef == -999 || restoredFromBundle) {
                firstClef = getIntSetting(-123, previousSettings, "firstClef");
            }
            if(firstClef == -123) {
                firstClefSpinner.setSelection(0);
            } else {
                for(int i=0; i < clefIds.length; i++) {
                    if(clefIds[i] == firstClef) {
                        // +1 is for the "Random" first option at the start of the Spinner
                        firstClefSpinner.setSelection(i+1);
                        break;
                    }
                }
            }
        }

        // Minimum number of notes before a clef change
        if(clefIds != null && clefIds.length > 1) {
            optionsContent.findViewById(R.id.minimum_number_of_notes_before_a_clef_change_layout)
                .setVisibility(View.VISIBLE);

            // Defaults to 4 when neither source has a value; together with the max default of 6
            // this gives a valid min ≤ max pair.
            int minNotesClef = getIntSetting(-1, customDrill, "minimumNumberOfNotesBeforeAClefChange");
            if(minNotesClef < 0 || restoredFromBundle) {
                minNotesClef = getIntSetting(-1, previousSettings, "minimumNumberOfNotesBeforeAClefChange");
            }
            if(minNotesClef < 0) {
                minNotesClef = 4;
            }

            // Set max and initial value of the seek bar and of the text box
            minNotesClefSeekBar = optionsContent.findViewById(R.id.minimum_number_of_notes_before_a_clef_change);
            // Example: value 4 becomes progress 3. The progress is set before the listener is
            // attached, so this first value does not touch the max bar, which is only created in
            // the next block.
            minNotesClefSeekBar.setMax(31); // values 1 to 32
            minNotesClefSeekBar.setProgress(minNotesClef - 1);
            minNotesClefFeedback = optionsContent.findViewById(R.id.minimum_number_of_notes_before_a_clef_change_feedback);
            minNotesClefFeedback.setText(""+minNotesClef);

            // Update the text value when user moves the seek bar
            minNotesClefSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // Runs for user moves and for setProgress calls from code, such as the one in
                // syncMinClefField or the one from the max bar's listener pushing this bar down.
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    int currentValue = progress + 1;
                    minNotesClefFeedback.setText(""+currentValue);
                    if(minNotesClefFeedback.hasFocus()) {
                        minNotesClefFeedback.selectAll();
                    }
                    // Keeps min ≤ max: dragging min to 10 while max shows 6 sets the max bar to
                    // progress 9 and its text to 10. That setProgress fires the max listener,
                    // which finds min not above max and changes nothing more.
                    if((maxNotesClefSeekBar.getProgress() + 1) < currentValue) {
                        maxNotesClefSeekBar.setProgress(currentValue - 1);
                        maxNotesClefFeedback.setText(""+currentValue);
                    }
                    // The default description depends on these clef options, so it is rebuilt on
                    // every move.
                    updateDefaultDescription();
                }
                public void onStartTrackingTouch(SeekBar seekBar) {}
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });

            // Allow edit text representing min notes clef to update the seek bar progress
            minNotesClefFeedback.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus) {
                        // Losing focus is the only point where typed text reaches the bar.
                        syncMinClefField();
                    }
                }
            });
        }

        // Maximum number of notes before a clef change
        if(clefIds != null && clefIds.length > 1) {
            optionsContent.findViewById(R.id.maximum_number_of_notes_before_a_clef_change_layout)
                .setVisibility(View.VISIBLE);

            int maxNotesClef = getIntSetting(-1, customDrill, "maximumNumberOfNotesBeforeAClefChange");
            if(maxNotesClef < 0 || restoredFromBundle) {
                maxNotesClef = getIntSetting(-1, previousSettings, "maximumNumberOfNotesBeforeAClefChange");
            }
            if(maxNotesClef < 0) {
                maxNotesClef = 6;
            }
            maxNotesClefSeekBar = optionsContent.findViewById(R.id.maximum_number_of_notes_before_a_clef_change);
            maxNotesClefSeekBar.setMax(31); // values 1 to 32
            // Example: default 6 becomes progress 5, with the same range of 1 to 32 as the min
            // bar.
            maxNotesClefSeekBar.setProgress(maxNotesClef - 1);
            maxNotesClefFeedback = optionsContent.findViewById(R.id.maximum_number_of_notes_before_a_clef_change_feedback);
            maxNotesClefFeedback.setText(""+maxNotesClef);

            // Update the text value when user moves the seek bar
            maxNotesClefSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    int currentValue = progress + 1;
                    maxNotesClefFeedback.setText(""+currentValue);
                    if(maxNotesClefFeedback.hasFocus()) {
                        maxNotesClefFeedback.selectAll();
                    }
                    // Mirror of the min listener: dragging max below min pulls the min bar down to
                    // the same value.
                    if((minNotesClefSeekBar.getProgress() + 1) > currentValue) {
                        minNotesClefSeekBar.setProgress(currentValue - 1);
                        minNotesClefFeedback.setText(""+currentValue);
                    }
                    updateDefaultDescription();
                }
                public void onStartTrackingTouch(SeekBar seekBar) {}
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });

            // Allow edit text representing max notes clef to update the seek bar progress
            maxNotesClefFeedback.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus) {
                        syncMaxClefField();
                    }
                }
            });
        }

        // Starts with a fixed key signature
        if(keySignatureIds != null && keySignatureIds.length > 0) {
            optionsContent.findViewById(R.id.starts_with_a_fixed_key_signature_layout).setVisibility(View.VISIBLE);
            startsWithFixedKeySwitch = optionsContent.findViewById(R.id.starts_with_a_fixed_key_signature);

            // Unlike the clef switch, the fixed key signature switch defaults to on whatever the
            // number of key signatures.
            int startsWithAFixedKeySignature = getIntSetting(-1, customDrill, "startsWithAFixedKeySignature");
            if(startsWithAFixedKeySignature < 0 || restoredFromBundle) {
                startsWithAFixedKeySignature = getIntSetting(-1, previousSettings, "startsWithAFixedKeySignature");
            }
            if(startsWithAFixedKeySignature < 0) {
                startsWithAFixedKeySignature = 1;
            }
            startsWithFixedKeySwitch.setChecked(startsWithAFixedKeySignature > 0);

            // Show the description matching the switch state
            ((TextView)((ViewGroup)startsWithFixedKeySwitch.getParent()).getChildAt(2)).setText(startsWithAFixedKeySignature > 0 ?
                R.string.custom_drill_starts_with_a_fixed_key_signature_desc_enabled :
                R.string.custom_drill_starts_with_a_fixed_key_signature_desc_disabled);
            startsWithFixedKeySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ((TextView)((ViewGroup)startsWithFixedKeySwitch.getParent()).getChildAt(2)).setText(isChecked ?
                        R.string.custom_drill_starts_with_a_fixed_key_signature_desc_enabled :
                        R.string.custom_drill_starts_with_a_fixed_key_signature_desc_disabled);
                }
            });

            // Tapping the row, not only the switch, toggles the switch
            ((ViewGroup)startsWithFixedKeySwitch.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startsWithFixedKeySwitch.setChecked(!startsWithFixedKeySwitch.isChecked());
                }
            });
        }

        // First key signature
        if(keySignatureIds != null && keySignatureIds.length > 1) {
            optionsContent.findViewById(R.id.first_key_signature_layout).setVisibility(View.VISIBLE);
            firstKeySpinner = optionsContent.findViewById(R.id.first_key_signature);
            List<String> spinnerItems = new ArrayList<String>();
            spinnerItems.add(getResources().getString(R.string.custom_drill_random_key_signature));
            for(int i=0; i < keySignatureIds.length; i++) {
                spinnerItems.add(
                    getLocalizedKeySignature(
                        keySignatureIds[i] > 0 ?
                            getResources().getIdentifier(
                                "key_signature_sharps_"+keySignatureIds[i], "string",
                                app.getApplicationContext().getPackageName()) :
                            getResources().getIdentifier(
                                "key_signature_flats_"+(-keySignatureIds[i]), "string",
                                app.getApplicationContext().getPackageName())
                        )
                );
            }
            // Each row's text is passed through the language settings' translate() every time a
            // row is drawn, for both the closed spinner and the drop-down list.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,  R.layout.options_spinner_item, spinnerItems) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    TextView v = (TextView) super.getDropDownView(position, convertView, parent);
                    v.setText(DialogUtils.getLanguageSettings().translate(v.getText().toString()));
                    return v;
                }
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView v = (TextView) super.getView(position, convertView, parent);
                    v.setText(DialogUtils.getLanguageSettings().translate(v.getText().toString()));
                    return v;
                }
            };
            adapter.setDropDownViewResource(R.layout.options_spinner_dropdown_item);
            firstKeySpinner.setAdapter(adapter);

            // -456 means random here, the value collectSettings stores for position 0, so the
            // first clef's and first key's sentinels stay distinct.
            int firstKeySignature = getIntSetting(-999, customDrill, "firstKeySignature");
            if(firstKeySignature == -999 || restoredFromBundle) {
                firstKeySignature = getIntSetting(-456, previousSettings, "firstKeySignature");
            }
            if(firstKeySignature == -456) {
                firstKeySpinner.setSelection(0);
            } else {
                for(int i=0; i < keySignatureIds.length; i++) {
                    if(keySignatureIds[i] == firstKeySignature) {
                        // +1 is for the "Random" first option at the start of the Spinner
                        firstKeySpinner.setSelection(i+1);
                        break;
                    }
                }
            }
        }

        // Minimum number of notes before a key signature change
        if(keySignatureIds != null && keySignatureIds.length > 1) {
            optionsContent.findViewById(R.id.minimum_number_of_notes_before_a_key_signature_change_layout)
                .setVisibility(View.VISIBLE);

            int minNotesKey = getIntSetting(-1, customDrill, "minimumNumberOfNotesBeforeAKeySignatureChange");
            if(minNotesKey < 0 || restoredFromBundle) {
                minNotesKey = getIntSetting(-1, previousSettings, "minimumNumberOfNotesBeforeAKeySignatureChange");
            }
            if(minNotesKey < 0) {
                minNotesKey = 4;
            }

            // Set max and initial value of the seek bar and of the text box
            minNotesKeySeekBar = optionsContent.findViewById(R.id.minimum_number_of_notes_before_a_key_signature_change);
            // Example: default 4 becomes progress 2, and the top progress of 30 maps to 32.
            minNotesKeySeekBar.setMax(30); // values 2 to 32
            minNotesKeySeekBar.setProgress(minNotesKey - 2);
            minNotesKeyFeedback = optionsContent.findViewById(R.id.minimum_number_of_notes_before_a_key_signature_change_feedback);
            minNotesKeyFeedback.setText(""+minNotesKey);

            // Update the text value when user moves the seek bar
            minNotesKeySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    int currentValue = progress + 2;
                    minNotesKeyFeedback.setText(""+currentValue);
                    if(minNotesKeyFeedback.hasFocus()) {
                        minNotesKeyFeedback.selectAll();
                    }
                    // Keeps min ≤ max on the two-based scale: min 9 with max 6 sets the max bar to
                    // progress 7, value 9.
                    if((maxNotesKeySeekBar.getProgress() + 2) < currentValue) {
                        maxNotesKeySeekBar.setProgress(currentValue - 2);
                        maxNotesKeyFeedback.setText(""+currentValue);
                    }
                }
                public void onStartTrackingTouch(SeekBar seekBar) {}
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });

            // Allow edit text representing min notes key to update the seek bar progress
            minNotesKeyFeedback.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus) {
                        syncMinKeyField();
                    }
                }
            });
        }

        // Maximum number of notes before a key signature change
        if(keySignatureIds != null && keySignatureIds.length > 1) {
            optionsContent.findViewById(R.id.maximum_number_of_notes_before_a_key_signature_change_layout)
                .setVisibility(View.VISIBLE);

            int maxNotesKey = getIntSetting(-1, customDrill, "maximumNumberOfNotesBeforeAKeySignatureChange");
            if(maxNotesKey < 0 || restoredFromBundle) {
                maxNotesKey = getIntSetting(-1, previousSettings, "maximumNumberOfNotesBeforeAKeySignatureChange");
            }
            if(maxNotesKey < 0) {
                maxNotesKey = 6;
            }
            maxNotesKeySeekBar = optionsContent.findViewById(R.id.maximum_number_of_notes_before_a_key_signature_change);
            maxNotesKeySeekBar.setMax(30); // values 2 to 32
            maxNotesKeySeekBar.setProgress(maxNotesKey - 2);
            maxNotesKeyFeedback = optionsContent.findViewById(R.id.maximum_number_of_notes_before_a_key_signature_change_feedback);
            maxNotesKeyFeedback.setText(""+maxNotesKey);

            // Update the text value when user moves the seek bar
            maxNotesKeySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    int currentValue = progress + 2;
                    maxNotesKeyFeedback.setText(""+currentValue);
                    if(maxNotesKeyFeedback.hasFocus()) {
                        maxNotesKeyFeedback.selectAll();
                    }
                    if((minNotesKeySeekBar.getProgress() + 2) > currentValue) {
                        minNotesKeySeekBar.setProgress(currentValue - 2);
                        minNotesKeyFeedback.setText(""+currentValue);
                    }
                }
                public void onStartTrackingTouch(SeekBar seekBar) {}
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });

            // Allow edit text representing max notes key to update the seek bar progress
            maxNotesKeyFeedback.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus) {
                        syncMaxKeyField();
                    }
                }
            });
        }

        // Focus on: Spinner
        if(clefIds != null && clefIds.length == 1 && notePositionIds.length >= 3 && notePositionIds.length <= 10) {
            // Only a single clef with 3 to 10 note positions gets this row; collectSettings tests
            // the same condition before reading the spinner.
            optionsContent.findViewById(R.id.focus_on_layout).setVisibility(View.VISIBLE);
            focusOnSpinner = optionsContent.findViewById(R.id.focus_on);
            ItemCounts notePositionCount = new ItemCounts();
            List<String> spinnerItems = new ArrayList<String>();
            spinnerItems.add(getResources().getString(R.string.custom_drill_focus_on_nothing));
            for(int i=0; i < notePositionIds.length; i++) {
                // One label per position in notePositionIds order, after the leading "nothing"
                // entry, so spinner position i+1 maps back to notePositionIds[i].
                StaffPositions.countPosition(clefIds[0], notePositionIds[i], notePositionCount);
                spinnerItems.add(notePositionCount.describe(app.languageSettings.notation, true));
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,  R.layout.options_spinner_item, spinnerItems);
            adapter.setDropDownViewResource(R.layout.options_spinner_dropdown_item);
            focusOnSpinner.setAdapter(adapter);

            // -666 marks no focus. It selects the "nothing" entry, and collectSettings removes the
            // key instead of storing a value.
            int focusOn = getIntSetting(-666, customDrill, "focusOn");
            if(focusOn == -666 || restoredFromBundle) {
                focusOn = getIntSetting(-666, previousSettings, "focusOn");
            }
            if(focusOn != -666) {
                for(int i=0; i < notePositionIds.length; i++) {
                    if(notePositionIds[i] == focusOn) {
                        // +1 is for the "Nothing" first option at the start of the Spinner
                        focusOnSpinner.setSelection(i+1);
                        break;
                    }
                }
            } else {
                focusOnSpinner.setSelection(0);
            }

        }

        // Percentage of forced seconds
        int percentageOfForcedSeconds = getIntSetting(-1, customDrill, "percentageOfForcedSeconds");
        // Here previous settings default to 0, so a drill with no stored percentage starts at 0.
        if(percentageOfForcedSeconds < 0 || restoredFromBundle) {
            percentageOfForcedSeconds = getIntSetting(0, previousSettings, "percentageOfForcedSeconds");
        }

        // Set max and initial value of the seek bar and of the text box
        percentageForcedSeekBar = optionsContent.findViewById(R.id.percentage_of_forced_seconds);
        percentageForcedSeekBar.setMax(100);
        percentageForcedSeekBar.setProgress(percentageOfForcedSeconds);
        percentageForcedFeedback = optionsContent.findViewById(R.id.percentage_of_forced_seconds_feedback);
        percentageForcedFeedback.setText(""+percentageOfForcedSeconds);

        // Update the text value when user moves the seek bar
        percentageForcedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Progress is the percentage itself, with no offset.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                percentageForcedFeedback.setText(""+progress);
                if(percentageForcedFeedback.hasFocus()) {
                    percentageForcedFeedback.selectAll();
                }
            }
            public void onStartTrackingTouch(SeekBar seekBar) {}
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // Allow edit text representing percentage to update the seek bar progress
        percentageForcedFeedback.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    syncPercentageField();
                }
            }
        });

        // Low notes and audio: shown for fewer than two clef items, or for exactly two with one single
        // when the key signatures include -6
        if(
            clefCounts.getTotal() < 2 ||
            (
                (clefCounts.getTotal() == 2 && clefCounts.getSingles() == 1) &&
                keySignatureIds != null && keySignatureIds.length > 0 && Arrays.asList(keySignatureIds).contains(-6)
            )
        ) {
            // More than five notes selects the limited list, which lacks the full list's second
            // option.
            optionsContent.findViewById(R.id.low_notes_and_audio_layout).setVisibility(View.VISIBLE);
            lowNotesAudioSpinner = optionsContent.findViewById(R.id.low_notes_and_audio);
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity,
                noteCounts.getTotal() <= 5 ? R.array.custom_drill_low_notes_and_audio_options : R.array.custom_drill_low_notes_and_audio_limited_options,
                R.layout.options_spinner_item);
            adapter.setDropDownViewResource(R.layout.options_spinner_dropdown_item);
            lowNotesAudioSpinner.setAdapter(adapter);

            int lowNotesAndAudio = getIntSetting(-1, customDrill, "lowNotesAndAudio");
            if(lowNotesAndAudio < 0 || restoredFromBundle) {
                // Defaults to option 2 of the full list. Values are 1-based positions in the full
                // list.
                lowNotesAndAudio = getIntSetting(2, previousSettings, "lowNotesAndAudio");
            }
            // The limited list has no option 2: fall back to option 1
            if(noteCounts.getTotal() > 5 && lowNotesAndAudio == 2) {
                lowNotesAndAudio = 1;
            }
            // The limited list lacks option 2, so the following options move up by one
            if(noteCounts.getTotal() > 5 && lowNotesAndAudio > 2) {
                lowNotesAndAudio -= 1;
            }
            // Example with more than five notes: stored 3 becomes 2 and selects index 1, and
            // stored 2 becomes 1 and selects index 0. With five or fewer notes, stored 3 simply
            // selects index 2.
            lowNotesAudioSpinner.setSelection(lowNotesAndAudio-1);
        }

        if(isCustomProgram && customProgram.areStarsEnabled()) {
            optionsContent.findViewById(R.id.max_wrong_answers_4stars_layout).setVisibility(View.VISIBLE);
            optionsContent.findViewById(R.id.max_wrong_answers_3stars_layout).setVisibility(View.VISIBLE);
            optionsContent.findViewById(R.id.max_wrong_answers_2stars_layout).setVisibility(View.VISIBLE);
            maxWrong4StarsSeekBar = optionsContent.findViewById(R.id.max_wrong_answers_4stars);
            maxWrong3StarsSeekBar = optionsContent.findViewById(R.id.max_wrong_answers_3stars);
            maxWrong2StarsSeekBar = optionsContent.findViewById(R.id.max_wrong_answers_2stars);
            maxWrong4StarsFeedback = optionsContent.findViewById(R.id.max_wrong_answers_4stars_feedback);
            maxWrong3StarsFeedback = optionsContent.findViewById(R.id.max_wrong_answers_3stars_feedback);
            maxWrong2StarsFeedback = optionsContent.findViewById(R.id.max_wrong_answers_2stars_feedback);
            // Only the three values are resolved here, with defaults 3, 6 and 9. Bar ranges,
            // positions and texts are set by setNumberOfQuestions, called at the end of the
            // questions block below.
            maxWrong4Stars = getIntSetting(-1, customDrill, "maxWrongAnswers_4stars");
            if(maxWrong4Stars < 0 || restoredFromBundle) {
                maxWrong4Stars = getIntSetting(-1, previousSettings, "maxWrongAnswers_4stars");
            }
            if(maxWrong4Stars < 0) {
                maxWrong4Stars = 3;
            }
            maxWrong3Stars = getIntSetting(-1, customDrill, "maxWrongAnswers_3stars");
            if(maxWrong3Stars < 0 || restoredFromBundle) {
                maxWrong3Stars = getIntSetting(-1, previousSettings, "maxWrongAnswers_3stars");
            }
            if(maxWrong3Stars < 0) {
                maxWrong3Stars = 6;
            }
            maxWrong2Stars = getIntSetting(-1, customDrill, "maxWrongAnswers_2stars");
            if(maxWrong2Stars < 0 || restoredFromBundle) {
                maxWrong2Stars = getIntSetting(-1, previousSettings, "maxWrongAnswers_2stars");
            }
            if(maxWrong2Stars < 0) {
                maxWrong2Stars = 9;
            }
            maxWrong4StarsSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Code-driven setProgress calls from setStarsLimit arrive with fromUser false
                    // and are ignored, which keeps setStarsLimit from re-entering itself. Example:
                    // min 1 and progress 4 give 5 wrong answers.
                    if(fromUser) {
                        setStarsLimit(4, progress+minWrong4Stars);
                    }
                }
                @Override public void onStartTrackingTouch(SeekBar seekBar) {}
                @Override public void onStopTrackingTouch(SeekBar seekBar) {}

            });
            maxWrong4StarsFeedback.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        // syncStarsField clamps the typed value and calls setStarsLimit only when
                        // it differs from the stored threshold.
                        syncStarsField(4);
                    }
                }
            });

            maxWrong3StarsSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if(fromUser) {
                        setStarsLimit(3, progress+minWrong3Stars);
                    }
                }
                @Override public void onStartTrackingTouch(SeekBar seekBar) {}
                @Override public void onStopTrackingTouch(SeekBar seekBar) {}

            });
            maxWrong3StarsFeedback.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        syncStarsField(3);
                    }
                }
            });

            maxWrong2StarsSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if(fromUser) {
                        setStarsLimit(2, progress+minWrong2Stars);
                    }
                }
                @Override public void onStartTrackingTouch(SeekBar seekBar) {}
                @Override public void onStopTrackingTouch(SeekBar seekBar) {}

            });
            maxWrong2StarsFeedback.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        syncStarsField(2);
                    }
                }
            });
        }

        // These three scoring rows are shown for plain drills and for programs with scoring;
        // setNumberOfQuestions hides them again when a plain drill is set to unlimited questions.
        if(!isCustomProgram || customProgram.isScoringEnabled()) {
            // Get points per answer
            pointsPerAnswerLayout.setVisibility(View.VISIBLE);
            int pointsPerAnswer = getIntSetting(-1, customDrill, "pointsPerAnswer");
            if(pointsPerAnswer < 0 || restoredFromBundle) {
                pointsPerAnswer = getIntSetting(-1, previousSettings, "pointsPerAnswer");
            }
            if(pointsPerAnswer < 0) {
                pointsPerAnswer = 100;
            }

            // Set initial value of the seek bar and of the text box
            pointsPerAnswerSeekBar = optionsContent.findViewById(R.id.points_per_answer);
            pointsPerAnswerSeekBar.setMax(19);
            // Example: 100 points gives progress 9, and max progress 19 maps to 200, so the range
            // is 10 to 200 in steps of 10.
            pointsPerAnswerSeekBar.setProgress((pointsPerAnswer - 10) / 10);
            pointsPerAnswerFeedback = optionsContent.findViewById(R.id.points_per_answer_feedback);
            pointsPerAnswerFeedback.setText(""+pointsPerAnswer);

            // Update the text value when user moves the seek bar
            pointsPerAnswerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Inverse of the mapping above: progress 9 shows 100.
                    pointsPerAnswerFeedback.setText(""+((progress*10)+10));
                    if(pointsPerAnswerFeedback.hasFocus()) {
                        pointsPerAnswerFeedback.selectAll();
                    }
                }
                @Override public void onStartTrackingTouch(SeekBar seekBar) {}
                @Override public void onStopTrackingTouch(SeekBar seekBar) {}
            });

            // Allow edit text to update the seek bar progress
            pointsPerAnswerFeedback.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        syncPointsField();
                    }
                }
            });
        }

        if(!isCustomProgram || customProgram.isScoringEnabled()) {
            // Get time limit
            timeLimitLayout.setVisibility(View.VISIBLE);
            int timeLimit = getIntSetting(-1, customDrill, "timeLimit");
            if(timeLimit < 0 || restoredFromBundle) {
                int previousTimeLimit = getIntSetting(-1, previousSettings, "timeLimit");
                timeLimit = previousTimeLimit;
            }
            if(timeLimit < 0) {
                customDrill.getDefaultTimeLimit();
                // A missing time limit starts at 2000, which is progress 16 below.
                timeLimit = 2000;
            }

            // Set initial value of the seek bar and of the text box
            timeLimitSeekBar = optionsContent.findViewById(R.id.time_limit);
            timeLimitSeekBar.setMax(76); // (8000 - 400) / 100
            // Example: 2000 gives (2000-400)/100 = 16. The listener is attached after this call,
            // so the initial value does not adjust the bonus bar.
            timeLimitSeekBar.setProgress((timeLimit - 400) / 100);
            timeLimitFeedback = optionsContent.findViewById(R.id.time_limit_feedback);
            timeLimitFeedback.setText(""+timeLimit);

            // Update the text value when user moves the seek bar
            timeLimitSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    int currentValue = (progress*100)+400;
                    timeLimitFeedback.setText(""+currentValue);
                    if(timeLimitFeedback.hasFocus()) {
                        timeLimitFeedback.selectAll();
                    }
                    // Keep the bonus points per ms low enough that bonus * time limit stays below 40000
                    for(int i=2; i<=5; i++) {
                        // Finds the first multiplier i from 2 to 5 whose product with the time
                        // limit exceeds 39999. Example: at 8000, 8000×5 = 40000, so the bonus
                        // bar's max becomes 3 (bonus 1 to 4). At 7900 the largest product is
                        // 39500, so i reaches 5 without exceeding it and the max goes back to 4.
                        if(currentValue * i > 39999) {
                            if((bonusPointsSeekBar.getProgress() + 1) > i) {
                                bonusPointsSeekBar.setProgress(i-1);
                                bonusPointsFeedback.setText(""+(i-1));
                            }
                            bonusPointsSeekBar.setMax(i-2);
                            break;
                        } else if(i == 5 && bonusPointsSeekBar.getMax() != 4) {
                            bonusPointsSeekBar.setMax(4);
                        }
                    }
                }
                @Override public void onStartTrackingTouch(SeekBar seekBar) {}
                @Override public void onStopTrackingTouch(SeekBar seekBar) {}

            });

            // Allow edit text to update the seek bar progress
            timeLimitFeedback.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        syncTimeLimitField();
                    }
                }
            });
        }

        if(!isCustomProgram || customProgram.isScoringEnabled()) {
            // Get bonus points per ms
            bonusPointsLayout.setVisibility(View.VISIBLE);
            int bonusPointsPerMs = getIntSetting(-1, customDrill, "bonusPointsPerMs");
            if(bonusPointsPerMs < 0 || restoredFromBundle) {
                bonusPointsPerMs = getIntSetting(-1, previousSettings, "bonusPointsPerMs");
            }
            if(bonusPointsPerMs < 0) {
                bonusPointsPerMs = 1;
            }

            // Set initial value of the seek bar and of the text box
            bonusPointsSeekBar = optionsContent.findViewById(R.id.bonus_points_per_ms);
            bonusPointsSeekBar.setMax(4);
            // Example: bonus 1 gives progress 0, and max progress 4 maps to 5.
            bonusPointsSeekBar.setProgress((bonusPointsPerMs) - 1);
            bonusPointsFeedback = optionsContent.findViewById(R.id.bonus_points_per_ms_feedback);
            bonusPointsFeedback.setText(""+bonusPointsPerMs);

            // Update the text value when user moves the seek bar
            bonusPointsSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress 0 shows 1; the bar never stores a bonus of 0.
                    bonusPointsFeedback.setText(""+(progress+1));
                    if(bonusPointsFeedback.hasFocus()) {
                        bonusPointsFeedback.selectAll();
                    }
                }
                @Override public void onStartTrackingTouch(SeekBar seekBar) {}
                @Override public void onStopTrackingTouch(SeekBar seekBar) {}
            });

            // Allow edit to update the progress of the seekbar
            bonusPointsFeedback.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        syncBonusField();
                    }
                }
            });
        }

        if(isCustomProgram && customProgram.getRequiredStars() > 0) {
            optionsContent.findViewById(R.id.forced_time_limit_layout).setVisibility(View.VISIBLE);
            forcedTimeLimitSwitch = (SwitchCompat) optionsContent.findViewById(R.id.forced_time_limit);
            // Shown only for programs that require stars, and on by default.
            int forcedTimeLimit = getIntSetting(-1, customDrill, "forcedTimeLimit");
            if(forcedTimeLimit < 0 || restoredFromBundle) {
                forcedTimeLimit = getIntSetting(-1, previousSettings, "forcedTimeLimit");
            }
            if(forcedTimeLimit < 0) {
                forcedTimeLimit = 1;
            }
            forcedTimeLimitSwitch.setChecked(forcedTimeLimit > 0);
            ((ViewGroup)forcedTimeLimitSwitch.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    forcedTimeLimitSwitch.setChecked(!forcedTimeLimitSwitch.isChecked());
                }
            });
        }

        // name
        nameOptionsSpinner = (Spinner) optionsContent.findViewById(R.id.name_options);
        // Name spinner: position 0 uses the drill's default name and position 1 a custom name. The
        // stored name mode is 1 for default and 2 for custom, one above the position.
        nameEditText = (MaterialEditText) optionsContent.findViewById(R.id.name);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity,
            R.array.custom_drill_name_options,  R.layout.options_spinner_item);
        adapter.setDropDownViewResource(R.layout.options_spinner_dropdown_item);
        nameOptionsSpinner.setAdapter(adapter);

        defaultName = customDrill.getDefaultName(app.languageSettings.language, activity);
        // Unlike the options above, the name mode is read only from the drill, not from previous
        // settings, even when restoring.
        int name = getIntSetting(-1, customDrill, "name");
        if(name < 0) { // Undefined -> default
            name = 1;
        }
        // Mode 2 with no stored name falls through to the default name.
        if(name == 2 && customDrill.getName() != null) {
            nameEditText.setText(customDrill.getName());
            // setSelection() will fire an onItemSelected() that must be ignored
            nameSpinnerIgnoreEvent = true;
            nameOptionsSpinner.setSelection(1);
        } else {
            nameEditText.setText(defaultName);
            nameSpinnerIgnoreEvent = true;
            nameOptionsSpinner.setSelection(0);
        }

        // Link the spinner to the edit text
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text other than the default name moves the spinner to custom (1), and text
                // equal to it moves it back to default (0). The flag is set only when the position
                // actually changes, so it is not left pending without a selection event to consume
                // it.
                if(!s.toString().equals(defaultName)) {
                    if(nameOptionsSpinner.getSelectedItemPosition() != 1) {
                        nameSpinnerIgnoreEvent = true;
                        nameOptionsSpinner.setSelection(1);
                    }
                } else {
                    if(nameOptionsSpinner.getSelectedItemPosition() != 0) {
                        nameSpinnerIgnoreEvent = true;
                        nameOptionsSpinner.setSelection(0);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Handle clicks on spinner (only if the value actually changed)
        nameOptionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A selection made from code consumes the flag and only records its position, so
                // the text is not overwritten.
                if(nameSpinnerIgnoreEvent) {
                    nameSpinnerIgnoreEvent = false;
                    lastNameSpinnerPosition = position;
                    return;
                }
                // Re-selecting the current position does nothing.
                if(position != lastNameSpinnerPosition) {
                    lastNameSpinnerPosition = position;
                    if(position == 0) {
                        // Setting the default text fires the text watcher, which finds the spinner
                        // already at 0 and leaves it alone.
                        nameEditText.setText(defaultName);
                        if(nameEditText.hasFocus()) {
                            nameEditText.setSelection(defaultName.length());
                        }
                    } else if(position == 1) {
                        // Choosing custom focuses the field, asks for the soft keyboard and
                        // selects all, so typing replaces the default name.
                        nameEditText.requestFocus();
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(nameEditText, InputMethodManager.SHOW_IMPLICIT);
                        nameEditText.selectAll();
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // description
        descriptionOptionsSpinner = optionsContent.findViewById(R.id.description_options);
        descriptionEditText = optionsContent.findViewById(R.id.description);
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(activity,
            R.array.custom_drill_description_options,  R.layout.options_spinner_item);
        adapter2.setDropDownViewResource(R.layout.options_spinner_dropdown_item);
        descriptionOptionsSpinner.setAdapter(adapter2);

        defaultDescription = customDrill.getDefaultDescription(app.languageSettings.language, app.languageSettings.notation, activity);
        // Description spinner positions equal the stored modes: 0 empty, 1 default description, 2
        // custom. Without a stored mode, programs default to 1 and plain drills to 0.
        int description = getIntSetting(-1, customDrill, "description");
        if(description < 0) { // Undefined -> default
            if(isCustomProgram) {
                description = 1;
            } else {
                description = 0;
            }
        }
        // Mode 2 with no stored description falls to the last branch and shows an empty text in
        // mode 0.
        if(description == 2 && customDrill.getDescription() != null) {
            descriptionEditText.setText(customDrill.getDescription());
            // setSelection() will fire an onItemSelected() that must be ignored
            descriptionSpinnerIgnoreEvent = true;
            descriptionOptionsSpinner.setSelection(2);
        } else if(description == 1) {
            descriptionEditText.setText(defaultDescription);
            descriptionSpinnerIgnoreEvent = true;
            descriptionOptionsSpinner.setSelection(1);
        } else {
            descriptionEditText.setText("");
            descriptionSpinnerIgnoreEvent = true;
            descriptionOptionsSpinner.setSelection(0);
        }

        // Link the spinner to the edit text
        descriptionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text selects 0, text equal to the default description selects 1, and any
                // other text selects 2, each time flagging the change as coming from code.
                if(s.toString().isEmpty()) {
                    if(descriptionOptionsSpinner.getSelectedItemPosition() != 0) {
                        descriptionSpinnerIgnoreEvent = true;
                        descriptionOptionsSpinner.setSelection(0);
                    }
                } else if(s.toString().equals(defaultDescription)) {
                    if(descriptionOptionsSpinner.getSelectedItemPosition() != 1) {
                        descriptionSpinnerIgnoreEvent = true;
                        descriptionOptionsSpinner.setSelection(1);
                    }
                } else {
                    if(descriptionOptionsSpinner.getSelectedItemPosition() != 2) {
                        descriptionSpinnerIgnoreEvent = true;
                        descriptionOptionsSpinner.setSelection(2);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Handle clicks on spinner (only if the value actually changed)
        descriptionOptionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(descriptionSpinnerIgnoreEvent) {
                    descriptionSpinnerIgnoreEvent = false;
                    lastDescriptionSpinnerPosition = position;
                    return;
                }
                if(position != lastDescriptionSpinnerPosition) {
                    lastDescriptionSpinnerPosition = position;
                    if(position == 0) {
                        // Clearing the text fires the watcher, which finds position 0 already
                        // selected.
                        descriptionEditText.setText("");
                    } else if(position == 1) {
                        descriptionEditText.setText(defaultDescription);
                        if(descriptionEditText.hasFocus()) {
                            descriptionEditText.setSelection(defaultDescription.length());
                        }
                    } else if(position == 2) {
                        descriptionEditText.requestFocus();
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(descriptionEditText, InputMethodManager.SHOW_IMPLICIT);
                        descriptionEditText.selectAll();
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        if(!isCustomProgram || customProgram.isScoringEnabled()) {
            // Get number of questions
            optionsContent.findViewById(R.id.number_of_questions_layout).setVisibility(View.VISIBLE);
            // Programs get the finite description, because they cannot use the unlimited value 0.
            if(isCustomProgram) {
                ((TextView)optionsContent.findViewById(R.id.number_of_questions_desc))
                    .setText(R.string.custom_drill_number_of_questions_desc_finite);
            } else {
                ((TextView)optionsContent.findViewById(R.id.number_of_questions_desc))
                    .setText(R.string.custom_drill_number_of_questions_desc);
            }
            int questions = getIntSetting(-1, customDrill, "questions");
            if(questions < 0 || restoredFromBundle) {
                questions = getIntSetting(-1, previousSettings, "questions");
            }
            // Without a stored value, programs start at 48 questions and plain drills at 0,
            // meaning unlimited.
            if(questions < 0) {
                if(isCustomProgram) {
                    customDrill.getBundle();
                    DrillSettings.getDefaultNumberOfQuestions();
                    questions = 48;
                } else { // 0 means unlimited questions
                    questions = 0;
                }
            }
            // A program whose stored value is 0 is raised to 48, since the program bar has no
            // unlimited position.
            if(isCustomProgram && questions == 0) { // custom programs need a finite number of questions
                customDrill.getBundle();
                DrillSettings.getDefaultNumberOfQuestions();
                questions = 48;
            }

            // Set initial value of the seek bar and of the text box
            questionsSeekBar = optionsContent.findViewById(R.id.number_of_questions);
            if(isCustomProgram) {
                // Example: 48 gives progress 40, and max 292 maps to 300.
                questionsSeekBar.setMax(292); // values 8 to 300
                questionsSeekBar.setProgress((questions - 8));
            } else {
                questionsSeekBar.setMax(293); // 0 (unlimited), then 8 to 300
                // Progress 0 is unlimited, and progress 1 onward maps to 8 onward. Example: 48
                // gives progress 41 and 300 gives 293.
                questionsSeekBar.setProgress(questions == 0 ? 0 : (questions - 8 + 1));
            }
            questionsFeedback = optionsContent.findViewById(R.id.number_of_questions_feedback);

            // Update the text value when user moves the seek bar
            questionsSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Inverse of the mapping above. setNumberOfQuestions then rewrites the text,
                    // shows or hides the scoring rows and rescales the star bars.
                    setNumberOfQuestions(isCustomProgram ?
                        progress+8 :
                        progress == 0 ? 0 : progress+8-1);
                    if(questionsFeedback.hasFocus()) {
                        questionsFeedback.selectAll();
                    }
                }
                @Override public void onStartTrackingTouch(SeekBar seekBar) {}
                @Override public void onStopTrackingTouch(SeekBar seekBar) {}
            });

            // Allow edit text to update the seek bar progress
            questionsFeedback.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        syncQuestionsField();
                    }
                }
            });

            // The bar's progress was set before its listener existed, so this call fills the text
            // and the star ranges for the first time. questionsValue is still -1, so it never
            // returns early here.
            setNumberOfQuestions(questions);
        }

        rootView.findViewById(R.id.next).setOnClickListener(this);

        if(isCustomProgram && !customProgram.isScoringEnabled()) {
            // A program without scoring shows none of the scoring rows, so this separator is
            // hidden too.
            optionsContent.findViewById(R.id.separator3).setVisibility(View.GONE);
        }

        if(activity.screen.isTablet()) {
            // On tablets the first child of the options content is dropped before it is attached.
            optionsContent.removeViewAt(0);
        }

        // Inserted just before the container's last child, which stays at the bottom.
        options.addView(optionsContent, options.getChildCount() - 1);

        // On wide tablets, set the scroll view to 80% of the screen width, kept between
        // 520 and 860 (converted with toPx)
        if(activity.screen.isTablet() && activity.screen.getWidth() > activity.screen.toPx(552f)) {
            // Example, if toPx returned its argument unchanged: width 800 gives 640, width 600
            // gives 480 and is raised to 520, and width 1200 gives 960 and is cut to 860.
            int scrollViewWidth = activity.screen.getWidth() * 8 / 10;
            if(scrollViewWidth < activity.screen.toPx(508f+12f)) {
                scrollViewWidth = activity.screen.toPx(508f+12f);
            }
            if(scrollViewWidth > activity.screen.toPx(848f+12f)) {
                scrollViewWidth = activity.screen.toPx(848f+12f);
            }
            ScrollView scrollViewContent = (ScrollView)rootView.findViewById(R.id.scrollView);
            ViewGroup.LayoutParams params = scrollViewContent.getLayoutParams();
            params.width = scrollViewWidth;
            scrollViewContent.setLayoutParams(params);
        }

        if(isCustomProgram) {
            saveState.endBuild();
        }
    }

    @Override
    public void openNextChooser() {
        // The drill gets this screen's values and is saved before buildDrillBundle runs for the
        // next screen.
        super.openNextChooser();

        // Get settings from widgets
        collectSettings(customDrill);

        saveSettings();

        // Choose the next screen depending on the number of clefs
        if(customDrill.getIntArray("clefs").length > 1) {
            activity.navigate(NoteChooserFragment.class, buildDrillBundle());
        } else {
            activity.navigate(KeySignatureChooserFragment.class, buildDrillBundle());
        }
    }

    @Override
    public void startDrill() {
        // Programs and ready apps collect the settings and hand the launch step to saveDrill. The
        // launch step opens the program's drill list for a program, or starts the drill with its
        // bundle for a plain drill. Any other case goes through checkLockAndStart.
        if(isCustomProgram || app.ready) {
            final Runnable launch = new Runnable() {
                @Override
                public void run() {
                    if(isCustomProgram) {
                        openCustomProgramDrills();
                    } else {
                        launchDrill(customDrill, buildDrillBundle());
                    }
                }
            };

            collectSettings(customDrill);
            saveDrill(true, launch);
        } else {
            checkLockAndStart();
        }
    }

    public void updateDefaultDescription() {
        // Collecting runs every sync method, which also clears focus from each feedback field, and
        // stores the current options in the drill so that the default description reflects them.
        collectSettings(customDrill);
        defaultDescription = customDrill.getDefaultDescription(app.languageSettings.language, app.languageSettings.notation, activity);
        // The text is replaced only in default mode, which keeps an empty or custom description.
        // defaultDescription is updated before setText, so the watcher sees the new text as the
        // default and keeps position 1.
        if(descriptionOptionsSpinner.getSelectedItemPosition() == 1) {
            descriptionEditText.setText(defaultDescription);
        }
    }

    @Override
    public void U() {
        // Store the options currently shown when the view exists
        if(rootView != null) {
            try {
                // The current widget values are collected over the settings already in the bundle,
                // so options whose rows are not shown keep their earlier values. A
                // NullPointerException from reading or collecting is logged, and super.U() still
                // runs.
                DrillSettings settings = new DrillSettings(DrillSettings.readSettings(customDrill.bundle));
                settings.setBundle(customDrill.bundle);
                collectSettings(settings);
                DrillSettings.writeSettings(customDrill.bundle, settings.serialize());
            } catch(NullPointerException e) {
                ContextUtils.logException(e);
            }
        }
        super.U();
    }

    /**
     * Parses the typed value, with 0 for empty or non-numeric text, and clamps it to 1..32.
     * Example: "45" gives 32, which is progress 31.
     */
    public final void syncMinClefField() {
        int minNotesClef;
        try {
            minNotesClef = Integer.parseInt(minNotesClefFeedback.getText().toString());
        } catch(Exception e) {
            minNotesClef = 0;
        }
        if(minNotesClef < 1) {
            minNotesClef = 1;
        }
        if (minNotesClef > 32) {
            minNotesClef = 32;
        }
        // setProgress fires the bar listener, which rewrites the text and may push the max bar, so
        // it is called only when the position differs.
        if(minNotesClefSeekBar.getProgress() != (minNotesClef-1)) {
            minNotesClefSeekBar.setProgress(minNotesClef-1);
        }
        if(!minNotesClefFeedback.getText().toString().equals(""+minNotesClef)) {
            minNotesClefFeedback.setText(""+minNotesClef);
        }
        // Clearing focus ends editing; a later focus loss runs this method again and finds the
        // value already synced.
        minNotesClefFeedback.clearFocus();
    }

    public final void syncMaxClefField() {
        int maxNotesClef;
        try {
            maxNotesClef = Integer.parseInt(maxNotesClefFeedback.getText().toString());
        } catch(Exception e) {
            maxNotesClef = 0;
        }
        if (maxNotesClef < 1) {
            maxNotesClef = 1;
        }
        if (maxNotesClef > 32) {
            maxNotesClef = 32;
        }
        if(maxNotesClefSeekBar.getProgress() != (maxNotesClef-1)) {
            maxNotesClefSeekBar.setProgress(maxNotesClef-1);
        }
        if(!maxNotesClefFeedback.getText().toString().equals(""+maxNotesClef)) {
            maxNotesClefFeedback.setText(""+maxNotesClef);
        }
        maxNotesClefFeedback.clearFocus();
    }

    /**
     * Same steps as the clef version on the 2..32 range. Example: "1" gives 2, which is progress
     * 0.
     */
    public final void syncMinKeyField() {
        int minNotesKey;
        try {
            minNotesKey = Integer.parseInt(minNotesKeyFeedback.getText().toString());
        } catch(Exception e) {
            minNotesKey = 0;
        }
        if(minNotesKey < 2) {
            minNotesKey = 2;
        }
        if(minNotesKey > 32) {
            minNotesKey = 32;
        }
        if(minNotesKeySeekBar.getProgress() != (minNotesKey-2)) {
            minNotesKeySeekBar.setProgress(minNotesKey-2);
        }
        if(!minNotesKeyFeedback.getText().toString().equals(""+minNotesKey)) {
            minNotesKeyFeedback.setText(""+minNotesKey);
        }
        minNotesKeyFeedback.clearFocus();
    }

    public final void syncMaxKeyField() {
        int maxNotesKey;
        try {
            maxNotesKey = Integer.parseInt(maxNotesKeyFeedback.getText().toString());
        } catch(Exception e) {
            maxNotesKey = 0;
        }
        if(maxNotesKey < 2) {
            maxNotesKey = 2;
        }
        if(maxNotesKey > 32) {
            maxNotesKey = 32;
        }
        if(maxNotesKeySeekBar.getProgress() != (maxNotesKey-2)) {
            maxNotesKeySeekBar.setProgress(maxNotesKey-2);
        }
        if(!maxNotesKeyFeedback.getText().toString().equals(""+maxNotesKey)) {
            maxNotesKeyFeedback.setText(""+maxNotesKey);
        }
        maxNotesKeyFeedback.clearFocus();
    }

    /**
     * The infinity sign shown for unlimited does not parse and gives 0.
     */
    public final void syncQuestionsField() {
        int questions;
        try {
            questions = Integer.parseInt(questionsFeedback.getText().toString());
        } catch(Exception e) {
            questions = 0;
        }
        // 0 stays 0 only for plain drills, where it means unlimited; programs raise it to 8.
        // Example: "5" gives 8 and "500" gives 300.
        if(questions != 0 || isCustomProgram) {
            if(questions < 8) {
                questions = 8;
            }
        }
        if (questions > 300) {
            questions = 300;
        }
        int progress = 0;
        if(questions != 0) {
            // Example: 48 gives progress 40 for a program and 41 for a plain drill, where progress
            // 0 is reserved for unlimited.
            progress = questions-8+(isCustomProgram ? 0 : 1);
        }
        if(questionsSeekBar.getProgress() != progress) {
            questionsSeekBar.setProgress(progress);
        }
        String questionsString = questions == 0 ? "\u221E" : ""+questions; // infinite \u221E
        if(!questionsFeedback.getText().toString().equals(questionsString)) {
            questionsFeedback.setText(questionsString);
        }
        questionsFeedback.clearFocus();
    }

    /**
     * Clamps the typed percentage to 0..100; the progress equals the value.
     */
    public final void syncPercentageField() {
        int percentage;
        try {
            percentage = Integer.parseInt(percentageForcedFeedback.getText().toString());
        } catch(Exception e) {
            percentage = 0;
        }
        if (percentage < 0) {
            percentage = 0;
        }
        if (percentage > 100) {
            percentage = 100;
        }
        if(percentageForcedSeekBar.getProgress() != percentage) {
            percentageForcedSeekBar.setProgress(percentage);
        }
        if(!percentageForcedFeedback.getText().toString().equals(percentage)) {
            percentageForcedFeedback.setText(""+percentage);
        }
        percentageForcedFeedback.clearFocus();
    }

    public final void syncPointsField() {
        int pointsPerAnswer;
        try {
            pointsPerAnswer = Integer.parseInt(pointsPerAnswerFeedback.getText().toString());
        } catch(Exception e) {
            pointsPerAnswer = 0;
        }
        if(pointsPerAnswer < 10) {
            pointsPerAnswer = 10;
        }
        if(pointsPerAnswer > 200) {
            pointsPerAnswer = 200;
        }
        // The value is clamped first and then rounded down to a multiple of 10. Example: "155"
        // gives 150, which is progress 14, and "5" gives 10, which is progress 0.
        pointsPerAnswer = (pointsPerAnswer/10)*10; // enforce multiple of 10
        if(pointsPerAnswerSeekBar.getProgress() != ((pointsPerAnswer-10)/10)) {
            pointsPerAnswerSeekBar.setProgress((pointsPerAnswer-10)/10);
        }
        if(!pointsPerAnswerFeedback.getText().toString().equals(""+pointsPerAnswer)) {
            pointsPerAnswerFeedback.setText(""+pointsPerAnswer);
        }
        pointsPerAnswerFeedback.clearFocus();
    }

    /**
     * Clamps to 400..8000 and then rounds down to a multiple of 100. Example: "2550" gives 2500,
     * which is progress 21.
     */
    public final void syncTimeLimitField() {
        int timeLimit;
        try {
            timeLimit = Integer.parseInt(timeLimitFeedback.getText().toString());
        } catch(Exception e) {
            timeLimit = 0;
        }
        if(timeLimit < 400) {
            timeLimit = 400;
        }
        if(timeLimit > 8000) {
            timeLimit = 8000;
        }
        timeLimit = (timeLimit/100)*100; // enforce multiple of 100
        if(timeLimitSeekBar.getProgress() != ((timeLimit-400)/100)) {
            timeLimitSeekBar.setProgress((timeLimit-400)/100);
        }
        if(!timeLimitFeedback.getText().toString().equals(""+timeLimit)) {
            timeLimitFeedback.setText(""+timeLimit);
        }
        timeLimitFeedback.clearFocus();
    }

    /**
     * Clamps to 1..5 and uses progress = value - 1. The bar's max can be lower after a time limit
     * of 8000, and this method does not check that max.
     */
    public final void syncBonusField() {
        int bonusPointsPerMs;
        try {
            bonusPointsPerMs = Integer.parseInt(bonusPointsFeedback.getText().toString());
        } catch(Exception e) {
            bonusPointsPerMs = 0;
        }
        if(bonusPointsPerMs < 1) {
            bonusPointsPerMs = 1;
        }
        if(bonusPointsPerMs > 5) { // force maximum value
            bonusPointsPerMs = 5;
        }
        if(bonusPointsSeekBar.getProgress() != (bonusPointsPerMs-1)) {
            bonusPointsSeekBar.setProgress(bonusPointsPerMs-1);
        }
        if(!bonusPointsFeedback.getText().toString().equals(""+bonusPointsPerMs)) {
            bonusPointsFeedback.setText(""+bonusPointsPerMs);
        }
        bonusPointsFeedback.clearFocus();
    }

    /**
     * Clamps the typed threshold to the bounds from setNumberOfQuestions. Example with 48
     * questions: typing 50 into the 4-star field gives 45, and setStarsLimit then pushes the
     * 3-star and 2-star thresholds above it.
     */
    public final void syncStarsField(int stars) {
        if(stars == 4) {
            int newMaxWrongAnswers;
            try {
                newMaxWrongAnswers = Integer.parseInt(maxWrong4StarsFeedback.getText().toString());
            } catch(Exception e) {
                newMaxWrongAnswers = 0;
            }
            if(newMaxWrongAnswers < minWrong4Stars) {
                newMaxWrongAnswers = minWrong4Stars;
            }
            if(newMaxWrongAnswers > maxWrong4StarsLimit) {
                newMaxWrongAnswers = maxWrong4StarsLimit;
            }
            if(!maxWrong4StarsFeedback.getText().toString().equals(""+newMaxWrongAnswers)) {
                maxWrong4StarsFeedback.setText(""+newMaxWrongAnswers);
            }
            // An unchanged value skips setStarsLimit, so the other thresholds are left alone.
            if(newMaxWrongAnswers != maxWrong4Stars) {
                setStarsLimit(4, newMaxWrongAnswers);
            }
        } else if(stars == 3) {
            int newMaxWrongAnswers;
            try {
                newMaxWrongAnswers = Integer.parseInt(maxWrong3StarsFeedback.getText().toString());
            } catch(Exception e) {
                newMaxWrongAnswers = 0;
            }
            if(newMaxWrongAnswers < minWrong3Stars) {
                newMaxWrongAnswers = minWrong3Stars;
            }
            if(newMaxWrongAnswers > maxWrong3StarsLimit) {
                newMaxWrongAnswers = maxWrong3StarsLimit;
            }
            if(!maxWrong3StarsFeedback.getText().toString().equals(""+newMaxWrongAnswers)) {
                maxWrong3StarsFeedback.setText(""+newMaxWrongAnswers);
            }
            if(newMaxWrongAnswers != maxWrong3Stars) {
                setStarsLimit(3, newMaxWrongAnswers);
            }
        } else if(stars == 2) {
            int newMaxWrongAnswers;
            try {
                newMaxWrongAnswers = Integer.parseInt(maxWrong2StarsFeedback.getText().toString());
            } catch(Exception e) {
                newMaxWrongAnswers = 0;
            }
            if(newMaxWrongAnswers < minWrong2Stars) {
                newMaxWrongAnswers = minWrong2Stars;
            }
            if(newMaxWrongAnswers > maxWrong2StarsLimit) {
                newMaxWrongAnswers = maxWrong2StarsLimit;
            }
            if(!maxWrong2StarsFeedback.getText().toString().equals(""+newMaxWrongAnswers)) {
                maxWrong2StarsFeedback.setText(""+newMaxWrongAnswers);
            }
            if(newMaxWrongAnswers != maxWrong2Stars) {
                setStarsLimit(2, newMaxWrongAnswers);
            }
        }
    }

    /**
     * Copies every visible control into settings.options and the name and description fields. The
     * visibility tests repeat the ones in buildOptionsContent, so only views that were created are
     * read.
     */
    public final void collectSettings(DrillSettings settings) {
        // Flag set on the custom program while the settings are being collected
        if(isCustomProgram) {
            // Set for the whole collection and reset at the end, so the sync calls below run with
            // this flag on.
            saveState.suppressChanges = true;
        }

        // Sync views
        syncPercentageField();
        if(clefIds != null && clefIds.length > 1) {
            syncMinClefField();
            syncMaxClefField();
        }
        if(keySignatureIds != null && keySignatureIds.length > 1) {
            syncMinKeyField();
            syncMaxKeyField();
        }
        if(!isCustomProgram || customProgram.isScoringEnabled()) {
            syncQuestionsField();
            syncPointsField();
            syncTimeLimitField();
            syncBonusField();
        }
        if(isCustomProgram && customProgram.areStarsEnabled()) {
            syncStarsField(4);
            syncStarsField(3);
            syncStarsField(2);
        }

        if(keySignatureIds != null && keySignatureIds.length > 0) {
            // With key signatures present, the clef switch was never built, and 1 is stored.
            settings.options.put("startsWithAFixedClef", 1);
        } else {
            settings.options.put("startsWithAFixedClef",
                (startsWithFixedClefSwitch.isChecked() ?  1 : 0));
        }
        if(clefIds != null && clefIds.length > 1) {
            // Position 0 is random (-123); otherwise position - 1 indexes clefIds.
            if(firstClefSpinner.getSelectedItemPosition() == 0) {
                settings.options.put("firstClef", -123);
            } else {
                settings.options.put("firstClef",
                    clefIds[firstClefSpinner.getSelectedItemPosition()-1]); // first item is random
            }
            settings.options.put("minimumNumberOfNotesBeforeAClefChange",
                minNotesClefSeekBar.getProgress()+1);
            settings.options.put("maximumNumberOfNotesBeforeAClefChange",
                maxNotesClefSeekBar.getProgress()+1);
        }
        if(keySignatureIds != null && keySignatureIds.length > 0) {
            settings.options.put("startsWithAFixedKeySignature",
                (startsWithFixedKeySwitch.isChecked() ?  1 : 0));
        }
        if(keySignatureIds != null && keySignatureIds.length > 1) {
            if(firstKeySpinner.getSelectedItemPosition() == 0) {
                settings.options.put("firstKeySignature", -456);
            } else {
                settings.options.put("firstKeySignature",
                    keySignatureIds[firstKeySpinner.getSelectedItemPosition()-1]); // first item is random
            }
            settings.options.put("minimumNumberOfNotesBeforeAKeySignatureChange",
                minNotesKeySeekBar.getProgress()+2);
            settings.options.put("maximumNumberOfNotesBeforeAKeySignatureChange",
                maxNotesKeySeekBar.getProgress()+2);
        }
        if(clefIds != null && clefIds.length == 1 && notePositionIds.length >= 3 &&
            notePositionIds.length <= 10 && focusOnSpinner.getSelectedItemPosition() != 0) {
            // -1 for the "Nothing" option at position 0
            settings.options.put("focusOn", notePositionIds[focusOnSpinner.getSelectedItemPosition()-1]);
        } else {
            // With no focus row or "nothing" selected, the key is removed so no stale focus is
            // kept.
            settings.options.remove("focusOn");
        }
        settings.options.put("percentageOfForcedSeconds", percentageForcedSeekBar.getProgress());
        // The empty first branch makes the else run exactly when the low notes row was shown,
        // using the same condition as the build.
        if(!(clefCounts.total < 2) &&
            !((clefCounts.total == 2 && clefCounts.singles == 1) &&
                (keySignatureIds != null && keySignatureIds.length > 0 && Arrays.asList(keySignatureIds).contains(-6))
            )) {
        } else {
            // Inverse of the build mapping. With the limited list, index 1 becomes 2 and is stored
            // as 3, while index 0 is stored as 1.
            int lowNotesAndAudio = lowNotesAudioSpinner.getSelectedItemPosition();
            // The limited list lacks option 2: map its positions back to the full list
            if(noteCounts.total > 5 && lowNotesAndAudio >= 1) {
                lowNotesAndAudio += 1;
            }
            settings.options.put("lowNotesAndAudio", lowNotesAndAudio+1); // selection is 0-based
        }
        // Programs without scoring store 0 questions.
        if(isCustomProgram && !customProgram.isScoringEnabled()) {
            settings.options.put("questions", 0);
        } else {
            // Example: for a program, progress 40 gives 48; for a plain drill, progress 41 gives
            // 48.
            int questions = isCustomProgram ? questionsSeekBar.getProgress()+8 :
                // Manually translate progress to number of questions (progress 0 = unlimited questions = 0)
                // Seekbar goes from 0 to 293, with progress == 0 => 0 ; progress == 1 => 8 ; progress == 293 => 300
                (questionsSeekBar.getProgress() == 0 ?
                    0 :
                    questionsSeekBar.getProgress()+8-1);
            settings.options.put("questions", questions);
        }
        if(!isCustomProgram || customProgram.isScoringEnabled()) {
            settings.options.put("pointsPerAnswer", (pointsPerAnswerSeekBar.getProgress()*10)+10);
            settings.options.put("timeLimit", (timeLimitSeekBar.getProgress()*100)+400);
            settings.options.put("bonusPointsPerMs", bonusPointsSeekBar.getProgress()+1);
        }
        if(isCustomProgram && customProgram.areStarsEnabled()) {
            // The thresholds come from the fields kept by setStarsLimit, not from the bars.
            settings.options.put("maxWrongAnswers_4stars", maxWrong4Stars);
            settings.options.put("maxWrongAnswers_3stars", maxWrong3Stars);
            settings.options.put("maxWrongAnswers_2stars", maxWrong2Stars);
        }
        if(isCustomProgram && customProgram.getRequiredStars() > 0) {
            settings.options.put("forcedTimeLimit",
                (forcedTimeLimitSwitch.isChecked() ?  1 : 0));
        }
        // A name different from the default is stored as mode 2 with the text; otherwise mode 1
        // with no name, so the default is rebuilt later.
        String name = nameEditText.getText().toString();
        if(!name.equals(defaultName)) {
            settings.options.put("name", 2);
            settings.setName(name);
        } else {
            settings.options.put("name", 1);
            settings.setName(null);
        }
        String description = descriptionEditText.getText().toString();
        // Empty text is mode 0, custom text is mode 2 with the text, and the default text is mode
        // 1 with no stored description.
        if(description.isEmpty()) {
            settings.options.put("description", 0);
            settings.setDescription(null);
        } else if(!description.equals(defaultDescription)) {
            settings.options.put("description", 2);
            settings.setDescription(description);
        } else {
            settings.options.put("description", 1);
            settings.setDescription(null);
        }

        if(isCustomProgram) {
            saveState.suppressChanges = false;
        }
    }

    /**
     * Applies a question count to the text, the scoring rows and the star bars. It is called from
     * the build and from the questions bar listener.
     */
    public void setNumberOfQuestions(int questions) {
        // Returns early when the count is unchanged, so repeated listener calls with the same
        // value do not redo the layout or star updates.
        if(questionsValue == questions) { // allow quick exit if nothing is being changed
            return;
        }

        // Unlimited questions in a plain drill hide points, time limit and bonus; the transition
        // is animated only when animateTransitions is set.
        if(!isCustomProgram && questions == 0) {
            if(animateTransitions) {
                Transitions.beginDelayedTransition(optionsContent, null);
            }
            pointsPerAnswerLayout.setVisibility(View.GONE);
            timeLimitLayout.setVisibility(View.GONE);
            bonusPointsLayout.setVisibility(View.GONE);
        } else {
            // The rows are shown again only when currently hidden, so moving between finite values
            // starts no transition.
            if(!isCustomProgram && pointsPerAnswerLayout.getVisibility() != View.VISIBLE) {
                if(animateTransitions) {
                    Transitions.beginDelayedTransition(optionsContent, null);
                }
                pointsPerAnswerLayout.setVisibility(View.VISIBLE);
                timeLimitLayout.setVisibility(View.VISIBLE);
                bonusPointsLayout.setVisibility(View.VISIBLE);
            }
        }

        questionsValue = questions;
        if(isCustomProgram) {
            questionsFeedback.setText(""+questions);
        } else {
            questionsFeedback.setText(""+(questions == 0 ? "\u221E" : questions));
        }

        // Enforce the limits of the star thresholds...
        if(isCustomProgram && customProgram.areStarsEnabled()) {
            // ...4 stars from 1 to questions-3, 3 stars from 2 to questions-2
            // and 2 stars from 3 to questions-1
            minWrong4Stars = 1;
            // Example with 48 questions: 4 stars 1..45, 3 stars 2..46 and 2 stars 3..47. With 8
            // questions: 1..5, 2..6 and 3..7.
            maxWrong4StarsLimit = questions-3;
            minWrong3Stars = minWrong4Stars+1;
            maxWrong3StarsLimit = questions-2;
            minWrong2Stars = minWrong3Stars+1;
            maxWrong2StarsLimit = questions-1;

            // Thresholds outside the new bounds are clamped to them.
            if(maxWrong4Stars > maxWrong4StarsLimit) {
                maxWrong4Stars = maxWrong4StarsLimit;
            }
            if(maxWrong4Stars < minWrong4Stars) {
                maxWrong4Stars = minWrong4Stars;
            }
            if(maxWrong3Stars > maxWrong3StarsLimit) {
                maxWrong3Stars = maxWrong3StarsLimit;
            }
            if(maxWrong3Stars < minWrong3Stars) {
                maxWrong3Stars = minWrong3Stars;
            }
            if(maxWrong2Stars > maxWrong2StarsLimit) {
                maxWrong2Stars = maxWrong2StarsLimit;
            }
            if(maxWrong2Stars < minWrong2Stars) {
                maxWrong2Stars = minWrong2Stars;
            }
            // All three bars get a max of questions - 4, here 44. Example: the defaults 3, 6 and 9
            // give progress 2, 4 and 6.
            maxWrong4StarsSeekBar.setMax(maxWrong4StarsLimit - minWrong4Stars);
            maxWrong3StarsSeekBar.setMax(maxWrong3StarsLimit - minWrong3Stars);
            maxWrong2StarsSeekBar.setMax(maxWrong2StarsLimit - minWrong2Stars);
            maxWrong4StarsSeekBar.setProgress(maxWrong4Stars-minWrong4Stars);
            maxWrong3StarsSeekBar.setProgress(maxWrong3Stars-minWrong3Stars);
            maxWrong2StarsSeekBar.setProgress(maxWrong2Stars-minWrong2Stars);
            maxWrong4StarsFeedback.setText(""+maxWrong4Stars);
            maxWrong3StarsFeedback.setText(""+maxWrong3Stars);
            maxWrong2StarsFeedback.setText(""+maxWrong2Stars);
        }
    }

    /**
     * Sets one threshold, updates its text and bar, then pushes the others to keep 4-star < 3-star
     * < 2-star. Bars changed here report fromUser false, so their listeners do not call back in.
     */
    public void setStarsLimit(int stars, int value) {
        // Enforce the order of the thresholds: the values are numbers of
        // wrong answers and a lower value means more stars.
        if(stars == 4) {
            maxWrong4Stars = value;
            maxWrong4StarsFeedback.setText(""+maxWrong4Stars);
            if(maxWrong4StarsSeekBar.getProgress() != maxWrong4Stars-minWrong4Stars) {
                maxWrong4StarsSeekBar.setProgress(maxWrong4Stars-minWrong4Stars);
            }

            // Example: with 3, 6 and 9, setting 4 stars to 9 pushes 3 stars to 10 and then 2 stars
            // to 11. Because each limit is one above the one before it, a pushed value stays
            // within its own bar's range: 45 with 48 questions pushes to 46 and 47.
            if(maxWrong3Stars <= maxWrong4Stars) {
                maxWrong3Stars = maxWrong4Stars+1;
                maxWrong3StarsSeekBar.setProgress(maxWrong3Stars-minWrong3Stars);
                maxWrong3StarsFeedback.setText(""+maxWrong3Stars);
            }
            if(maxWrong2Stars <= maxWrong3Stars) {
                maxWrong2Stars = maxWrong3Stars+1;
                maxWrong2StarsSeekBar.setProgress(maxWrong2Stars-minWrong2Stars);
                maxWrong2StarsFeedback.setText(""+maxWrong2Stars);
            }
        } else if(stars == 3) {
            maxWrong3Stars = value;
            maxWrong3StarsFeedback.setText(""+maxWrong3Stars);
            if(maxWrong3StarsSeekBar.getProgress() != maxWrong3Stars-minWrong3Stars) {
                maxWrong3StarsSeekBar.setProgress(maxWrong3Stars-minWrong3Stars);
            }

            // A lower 3-star value pulls 4 stars down below it, and a higher one pushes 2 stars
            // up. Example: 3 stars set to 2 with 4 stars at 3 sets 4 stars to 1.
            if(maxWrong4Stars >= maxWrong3Stars) {
                maxWrong4Stars = maxWrong3Stars-1;
                maxWrong4StarsSeekBar.setProgress(maxWrong4Stars-minWrong4Stars);
                maxWrong4StarsFeedback.setText(""+maxWrong4Stars);
            }
            if(maxWrong2Stars <= maxWrong3Stars) {
                maxWrong2Stars = maxWrong3Stars+1;
                maxWrong2StarsSeekBar.setProgress(maxWrong2Stars-minWrong2Stars);
                maxWrong2StarsFeedback.setText(""+maxWrong2Stars);
            }
        } else if(stars == 2) {
            maxWrong2Stars = value;
            maxWrong2StarsFeedback.setText(""+maxWrong2Stars);
            if(maxWrong2StarsSeekBar.getProgress() != maxWrong2Stars-minWrong2Stars) {
                maxWrong2StarsSeekBar.setProgress(maxWrong2Stars-minWrong2Stars);
            }

            // Pulls 3 stars and then 4 stars down in turn. At the lowest 2-star value, 3, this
            // yields 2 and 1, each at its own minimum.
            if(maxWrong3Stars >= maxWrong2Stars) {
                maxWrong3Stars = maxWrong2Stars-1;
                maxWrong3StarsSeekBar.setProgress(maxWrong3Stars-minWrong3Stars);
                maxWrong3StarsFeedback.setText(""+maxWrong3Stars);
            }
            if(maxWrong4Stars >= maxWrong3Stars) {
                maxWrong4Stars = maxWrong3Stars-1;
                maxWrong4StarsSeekBar.setProgress(maxWrong4Stars-minWrong4Stars);
                maxWrong4StarsFeedback.setText(""+maxWrong4Stars);
            }
        }
    }
}
