/*
 * Builds the custom-drill options screen and writes its values back into a CustomDrill.
 * onContentShown inflates a second layout and reads each setting from the drill; it falls back to
 * a drill loaded from the template id, then to hard-coded defaults. It pairs each seek bar with a
 * text field, so moving the bar rewrites the text and leaving the field runs a validate method
 * that clamps it and moves the bar. saveSettings is the return path: it runs the validators, then
 * stores values taken mostly from seek-bar progress and spinner positions under string keys, using
 * fixed offsets. Which sections exist depends on the clef and key-signature counts, the note range
 * and the custom program's scoring and star settings, and saveSettings checks the same conditions
 * before reading each widget.
 */
package com.zalberio.completetrainerapps.fragments.customdrills;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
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

import animation.AnimationUtils2;

import callbacks.ActionCallback;
import callbacks.ResultCallbackWrapper;

import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.materialedittext.MaterialEditText;
import com.zalberio.musictheory.Clef;
import com.zalberio.musictheory.Note;
import com.google.android.gms.internal.measurement.c2_2;

import common.ResourceUtils;

import config.ConfigUtils;

import unnamed.CustomDrill;

import events.EventBus;

import format.StringConcat;

import text.TextEscaper;

import ui.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionsFragment extends CustomDrillFragment {

  /**
   * Second layout inflated in onContentShown and inserted into rootView's options container; it
   * holds every option section, and updateQuestions animates visibility changes on it.
   */
  public ViewGroup rootView2;
  /**
   * True when onCreateView received a saved-instance bundle; while true, onContentShown reads each
   * setting from the template drill even when customDrill has its own value.
   */
  public boolean restoringState;

  /**
   * Read from the drill's "clefs" setting. More than one entry shows the first-clef spinner and
   * the two notes-before-clef-change sliders; exactly one allows the focus-on spinner.
   */
  public Integer[] clefs;
  /**
   * Null or empty shows the fixed-clef switch instead; at least one entry shows the
   * fixed-key-signature switch; more than one adds the first-key-signature spinner and its two
   * change sliders.
   */
  public Integer[] keySignatures;
  /**
   * Note positions stored for clefs[0], or an empty array when that setting is absent; the
   * focus-on spinner lists them after one leading entry, so spinner position i+1 maps to
   * notePositions[i].
   */
  public Integer[] notePositions;

  public SwitchCompat startsWithFixedClefSwitch;
  /**
   * Position 0 is the extra leading entry, stored as -123; position i+1 stands for clefs[i].
   */
  public Spinner firstClefSpinner;
  public MaterialEditText minNotesBeforeClefChangeEdit;
  /**
   * Progress p means p+1 notes, so the range 0..31 covers 1..32; the max slider's listener keeps
   * it from going below this one.
   */
  public SeekBar minNotesBeforeClefChangeSeekBar;
  public MaterialEditText maxNotesBeforeClefChangeEdit;
  public SeekBar maxNotesBeforeClefChangeSeekBar;

  public SwitchCompat startsWithFixedKeySigSwitch;
  public Spinner firstKeySigSpinner;
  public MaterialEditText minNotesBeforeKeySigChangeEdit;
  /**
   * Key-signature sliders are offset by two rather than one: progress p means p+2 notes, so 0..30
   * covers 2..32.
   */
  public SeekBar minNotesBeforeKeySigChangeSeekBar;
  public MaterialEditText maxNotesBeforeKeySigEdit;
  public SeekBar maxNotesBeforeKeySigSeekBar;

  /**
   * Only created for a single clef with 3 to 10 note positions; position 0 removes the "focusOn"
   * key when saving.
   */
  public Spinner focusOnSpinner;

  public MaterialEditText forcedSecondsEdit;
  /**
   * Progress equals the stored percentage directly, 0..100.
   */
  public SeekBar forcedSecondsSeekBar;

  /**
   * Position p above 0 is stored as p+1, and a stored n is shown at n-1, so position 3 saves 4 and
   * reloads at 3; position 0 removes the key.
   */
  public Spinner maxIntervalSpinner;
  /**
   * Exists only when the low-notes condition in onContentShown holds; its list has one entry fewer
   * when the highest note's octave is above 5, and saveSettings shifts positions to match.
   */
  public Spinner lowNotesSpinner;

  /**
   * Filled by getNoteRange in onContentShown; the lowest note decides whether the low-notes
   * spinner appears, and the highest octave picks its list.
   */
  public final Note lowestNote = new Note();
  public final Note highestNote = new Note();

  /**
   * Allowed wrong answers for four, three and two stars; updateWrongAnswers keeps them strictly
   * increasing in that order.
   */
  public int wrongAnswers4Stars, wrongAnswers3Stars, wrongAnswers2Stars;
  /**
   * Bounds recomputed by updateQuestions from the question count; each star seek bar shows value
   * minus its minimum as progress.
   */
  public int minWrongAnswers4Stars, maxWrongAnswers4Stars, minWrongAnswers3Stars, maxWrongAnswers3Stars, minWrongAnswers2Stars, maxWrongAnswers2Stars;

  // Number of questions currently shown, -1 before the first update
  public int questionCount = -1;

  /**
   * Within a custom program progress p means p+8 questions (8..300); elsewhere progress 0 stands
   * for an endless drill stored as 0, and p above 0 means p+7.
   */
  public SeekBar questionsSeekBar;
  public MaterialEditText questionsEdit;

  public SeekBar wrongAnswers4StarsSeekBar;
  public SeekBar wrongAnswers3StarsSeekBar;
  public SeekBar wrongAnswers2StarsSeekBar;
  public MaterialEditText wrongAnswers4StarsEdit;
  public MaterialEditText wrongAnswers3StarsEdit;
  public MaterialEditText wrongAnswers2StarsEdit;

  /**
   * These three sections are hidden by updateQuestions when a drill outside a custom program has 0
   * questions, and shown again for any other count.
   */
  public ViewGroup pointsSection;
  /**
   * Progress p means 10+10p points, so the max of 19 reaches 200.
   */
  public SeekBar pointsPerAnswerSeekBar;
  public MaterialEditText pointsPerAnswerEdit;

  public ViewGroup timeLimitSection;
  /**
   * Progress p means 400+100p, so the max of 76 reaches 8000.
   */
  public SeekBar timeLimitSeekBar;
  public MaterialEditText timeLimitEdit;

  public ViewGroup bonusPointsSection;
  /**
   * Progress p means p+1; the time-limit listener lowers this bar's max so that bonus times time
   * limit stays under 40000.
   */
  public SeekBar bonusPointsSeekBar;
  public MaterialEditText bonusPointsEdit;

  /**
   * Position 0 of the mode spinner shows the generated name, position 1 a custom one; the text
   * watcher moves between them as the text changes.
   */
  public MaterialEditText nameEdit;
  public Spinner nameModeSpinner;
  /**
   * Generated name of the drill; saveSettings stores "name" as 1 when the field still equals it,
   * and as 2 with a custom name otherwise.
   */
  public String originalName;
  /* Used to make sure we don't respond to setSelection() method calls below */
  public boolean ignoreNameModeChange = false;
  /**
   * Last position the name-mode listener handled; a callback for the same position is ignored so
   * it does not rewrite the field.
   */
  public int lastNameModePosition = -1;

  public MaterialEditText descriptionEdit;
  public Spinner descriptionModeSpinner;
  /**
   * Generated description, recomputed by updateDefaultDescription whenever a clef setting changes;
   * mode position 1 shows it.
   */
  public String defaultDescription;
  /* Used to make sure we don't respond to setSelection() method calls below */
  public boolean ignoreDescriptionModeChange = false;
  /**
   * Last position the description-mode listener handled; positions are 0 for empty, 1 for the
   * generated text and 2 for a custom text.
   */
  public int lastDescriptionModePosition = -1;

  /**
   * Only looked up when the custom program requires stars; saveSettings reads it under the same
   * condition.
   */
  public SwitchCompat forcedTimeLimitSwitch;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Recorded first because every setting lookup in onContentShown tests it to decide whether to
    // prefer the template drill.
    restoringState = savedInstanceState != null;

    super.onCreateView(inflater, container, savedInstanceState);

    // A false result from inflateDrillView returns no view at all; everything after this point
    // relies on rootView being set.
    if (!inflateDrillView(container, 2131558512)) {
      return null;
    }

    TextView title = rootView.findViewById(R.id.title);
    title.setText(ViewUtils.formatTitle(20, 2, title.getText().toString()));

    // Passes 0 on tablets and otherwise a value from ViewUtils.resolveInt.
    showContent(activity.screenInfo.isTablet() ? 0 : ViewUtils.resolveInt(2130968746, activity));

    return rootView;
  }

  @Override
  public final void O() {
    if (rootView != null) {
      try {
        // Save the current settings into a fresh copy of the stored drill
        CustomDrill customDrill = new CustomDrill(CustomDrill.loadSettings(this.customDrill.id));
        customDrill.setId(this.customDrill.id);
        // If a widget that saveSettings reads is still null, the NullPointerException is swallowed
        // and super.O() still runs.
        saveSettings(customDrill);
        CustomDrill.storeSettings(this.customDrill.id, customDrill.getSettings());
      } catch (NullPointerException e) {
      }
    }
    super.O();
  }

  @Override
  public final void onConfirm() {
    saveSettings(customDrill);
    saveCustomDrillIfNeeded(new ActionCallback(21, this));
  }

  @Override
  public final void onSaveAndExit() {
    saveSettings(customDrill);
    EventBus.getInstance().post(1, buildResultBundle(), true);
  }

  /**
   * Applies a new question count to the text field, the scoring sections and the star limits; the
   * first call always runs because questionCount starts at -1.
   */
  public final void updateQuestions(int questions) {
    // Repeated calls with the same count do nothing, which stops seek-bar callbacks from redoing
    // the layout.
    if (questionCount != questions) {
      // Outside a custom program 0 means endless, so the points, time-limit and bonus sections are
      // hidden; any other count re-shows them if they are hidden.
      if (!inCustomProgram && questions == 0) {
        // The transition only starts once content is shown, so the first call from onContentShown
        // changes visibility without animation.
        if (contentShown) {
          AnimationUtils2.beginTransition(rootView2, null);
        }
        pointsSection.setVisibility(View.GONE);
        timeLimitSection.setVisibility(View.GONE);
        bonusPointsSection.setVisibility(View.GONE);
      } else if (!inCustomProgram && pointsSection.getVisibility() != View.VISIBLE) {
        if (contentShown) {
          AnimationUtils2.beginTransition(rootView2, null);
        }
        pointsSection.setVisibility(View.VISIBLE);
        timeLimitSection.setVisibility(View.VISIBLE);
        bonusPointsSection.setVisibility(View.VISIBLE);
      }
      questionCount = questions;
      if (inCustomProgram) {
        questionsEdit.setText("" + (questions));
      } else {
        // Outside custom programs 0 is shown as the infinity sign, which validateQuestions later
        // fails to parse and so reads back as 0.
        questionsEdit.setText("" + (questions == 0 ? "∞" : questions));
      }

      // Also update the number of stars slider
      if (inCustomProgram && customProgram.areStarsEnabled()) {
        // For 48 questions the bounds become 4 stars 1..45, 3 stars 2..46 and 2 stars 3..47,
        // leaving room for the strict order between levels.
        minWrongAnswers4Stars = 1;
        maxWrongAnswers4Stars = questions - 3;
        minWrongAnswers3Stars = 2;
        maxWrongAnswers3Stars = questions - 2;
        minWrongAnswers2Stars = 3;
        maxWrongAnswers2Stars = questions - 1;
        // Stored values are clamped into the new bounds, so a 4-star limit of 50 drops to 45 when
        // the count is 48.
        if (wrongAnswers4Stars > maxWrongAnswers4Stars) {
          wrongAnswers4Stars = maxWrongAnswers4Stars;
        }
        if (wrongAnswers4Stars < minWrongAnswers4Stars) {
          wrongAnswers4Stars = minWrongAnswers4Stars;
        }
        if (wrongAnswers3Stars > maxWrongAnswers3Stars) {
          wrongAnswers3Stars = maxWrongAnswers3Stars;
        }
        if (wrongAnswers3Stars < minWrongAnswers3Stars) {
          wrongAnswers3Stars = minWrongAnswers3Stars;
        }
        if (wrongAnswers2Stars > maxWrongAnswers2Stars) {
          wrongAnswers2Stars = maxWrongAnswers2Stars;
        }
        if (wrongAnswers2Stars < minWrongAnswers2Stars) {
          wrongAnswers2Stars = minWrongAnswers2Stars;
        }
        // questions - 4 equals maxWrongAnswers4Stars minus minWrongAnswers4Stars, the same span
        // the other two bars use.
        wrongAnswers4StarsSeekBar.setMax(questions - 4);
        wrongAnswers3StarsSeekBar.setMax(maxWrongAnswers3Stars - minWrongAnswers3Stars);
        wrongAnswers2StarsSeekBar.setMax(maxWrongAnswers2Stars - minWrongAnswers2Stars);
        // Progress is set from the clamped values; the star listeners ignore changes that are not
        // from the user, so these calls do not loop back into updateWrongAnswers.
        wrongAnswers4StarsSeekBar.setProgress(wrongAnswers4Stars - minWrongAnswers4Stars);
        wrongAnswers3StarsSeekBar.setProgress(wrongAnswers3Stars - minWrongAnswers3Stars);
        wrongAnswers2StarsSeekBar.setProgress(wrongAnswers2Stars - minWrongAnswers2Stars);
        wrongAnswers4StarsEdit.setText("" + wrongAnswers4Stars);
        wrongAnswers3StarsEdit.setText("" + wrongAnswers3Stars);
        wrongAnswers2StarsEdit.setText("" + wrongAnswers2Stars);
      }
    }
  }

  public final void updateDefaultDescription() {
    // Writes the widgets into customDrill first, so the description is generated from the drill
    // after the current values are written in.
    saveSettings(customDrill);
    int language = app.settings.language;
    defaultDescription = customDrill.getDefaultDescription(app.settings.noteNaming, activity);
    // Only replaces the text while the mode is "generated"; an empty or custom description is left
    // as typed.
    if (descriptionModeSpinner.getSelectedItemPosition() == 1) {
      descriptionEdit.setText(defaultDescription);
    }
  }

  /**
   * Sets one star level and pushes the others so that 4-star < 3-star < 2-star wrong answers stays
   * true.
   */
  public final void updateWrongAnswers(int stars, int value) {
    if (stars == 4) {
      wrongAnswers4Stars = value;
      wrongAnswers4StarsEdit.setText("" + wrongAnswers4Stars);
      // The bar is only moved when it disagrees, because this method is also called from that
      // bar's own listener.
      if (wrongAnswers4StarsSeekBar.getProgress() != wrongAnswers4Stars - minWrongAnswers4Stars) {
        wrongAnswers4StarsSeekBar.setProgress(wrongAnswers4Stars - minWrongAnswers4Stars);
      }
      // The 2 other goals cannot be lower or equal to this one
      if (wrongAnswers3Stars <= wrongAnswers4Stars) {
        wrongAnswers3Stars = wrongAnswers4Stars + 1;
        wrongAnswers3StarsSeekBar.setProgress(wrongAnswers3Stars - minWrongAnswers3Stars);
        wrongAnswers3StarsEdit.setText("" + wrongAnswers3Stars);
      }
      // Again here
      if (wrongAnswers2Stars <= wrongAnswers3Stars) {
        wrongAnswers2Stars = wrongAnswers3Stars + 1;
        wrongAnswers2StarsSeekBar.setProgress(wrongAnswers2Stars - minWrongAnswers2Stars);
        wrongAnswers2StarsEdit.setText("" + wrongAnswers2Stars);
      }
    } else if (stars == 3) {
      wrongAnswers3Stars = value;
      wrongAnswers3StarsEdit.setText("" + wrongAnswers3Stars);
      if (wrongAnswers3StarsSeekBar.getProgress() != wrongAnswers3Stars - minWrongAnswers3Stars) {
        wrongAnswers3StarsSeekBar.setProgress(wrongAnswers3Stars - minWrongAnswers3Stars);
      }
      // The 2 other goals limit this one
      if (wrongAnswers4Stars >= wrongAnswers3Stars) {
        wrongAnswers4Stars = wrongAnswers3Stars - 1;
        wrongAnswers4StarsSeekBar.setProgress(wrongAnswers4Stars - minWrongAnswers4Stars);
        wrongAnswers4StarsEdit.setText("" + wrongAnswers4Stars);
      }
      if (wrongAnswers2Stars <= wrongAnswers3Stars) {
        wrongAnswers2Stars = wrongAnswers3Stars + 1;
        wrongAnswers2StarsSeekBar.setProgress(wrongAnswers2Stars - minWrongAnswers2Stars);
        wrongAnswers2StarsEdit.setText("" + wrongAnswers2Stars);
      }
    } else if (stars == 2) {
      wrongAnswers2Stars = value;
      wrongAnswers2StarsEdit.setText("" + wrongAnswers2Stars);
      if (wrongAnswers2StarsSeekBar.getProgress() != wrongAnswers2Stars - minWrongAnswers2Stars) {
        wrongAnswers2StarsSeekBar.setProgress(wrongAnswers2Stars - minWrongAnswers2Stars);
      }
      // The 2 other goals are limited by this one
      if (wrongAnswers3Stars >= wrongAnswers2Stars) {
        wrongAnswers3Stars = wrongAnswers2Stars - 1;
        wrongAnswers3StarsSeekBar.setProgress(wrongAnswers3Stars - minWrongAnswers3Stars);
        wrongAnswers3StarsEdit.setText("" + wrongAnswers3Stars);
      }
      // Again here
      if (wrongAnswers4Stars >= wrongAnswers3Stars) {
        wrongAnswers4Stars = wrongAnswers3Stars - 1;
        wrongAnswers4StarsSeekBar.setProgress(wrongAnswers4Stars - minWrongAnswers4Stars);
        wrongAnswers4StarsEdit.setText("" + wrongAnswers4Stars);
      }
    }
  }

  /**
   * Validators run first because most stored values are taken from seek-bar progress, not from the
   * text; a typed value only counts once its validator has moved the bar.
   */
  public final void saveSettings(CustomDrill customDrill) {
    if (inCustomProgram) {
      // Held true for the whole write and reset at the end of the method.
      customProgramDrill.updating = true;
    }

    // Make sure all values are within limits before saving them
    validatePercentageForcedSeconds();
    // Each validator only runs where onContentShown built its widgets, as the same count and
    // program conditions guard both.
    if (clefs != null && clefs.length > 1) {
      validateMinNotesBeforeClefChange();
      validateMaxNotesBeforeClefChange();
    }
    if (keySignatures != null && keySignatures.length > 1) {
      validateMinNotesBeforeKeySigChange();
      validateMaxNotesBeforeKeySigChange();
    }
    if (!inCustomProgram || customProgram.isScoringEnabled()) {
      validateQuestions();
      validatePointsPerAnswer();
      validateTimeLimit();
      validateBonusPoints();
    }
    if (inCustomProgram && customProgram.areStarsEnabled()) {
      validateWrongAnswers(4);
      validateWrongAnswers(3);
      validateWrongAnswers(2);
    }

    // The fixed-clef switch exists only without key signatures; with key signatures 1 is stored
    // unconditionally.
    if (keySignatures == null || keySignatures.length <= 0) {
      customDrill.putInt("startsWithAFixedClef",
          startsWithFixedClefSwitch.isChecked() ? 1 : 0);
    } else {
      customDrill.putInt("startsWithAFixedClef", 1);
    }
    if (clefs != null && clefs.length > 1) {
      if (firstClefSpinner.getSelectedItemPosition() == 0) {
        // -123 is the value onContentShown maps back to spinner position 0.
        customDrill.putInt("firstClef", -123);
      } else {
        customDrill.putInt("firstClef",
            clefs[firstClefSpinner.getSelectedItemPosition() - 1]);
      }

      // +1 undoes the slider offset, so progress 3 is stored as 4 notes.
      customDrill.putInt("minimumNumberOfNotesBeforeAClefChange",
          minNotesBeforeClefChangeSeekBar.getProgress()+1);
      customDrill.putInt("maximumNumberOfNotesBeforeAClefChange",
          maxNotesBeforeClefChangeSeekBar.getProgress()+1);
    }

    if (keySignatures != null && keySignatures.length > 0) {
      customDrill.putInt("startsWithAFixedKeySignature",
          startsWithFixedKeySigSwitch.isChecked() ? 1 : 0);
    }
    if (keySignatures != null && keySignatures.length > 1) {
      if (firstKeySigSpinner.getSelectedItemPosition() == 0) {
        // -456 plays the same role for key signatures that -123 plays for clefs.
        customDrill.putInt("firstKeySignature", -456);
      } else {
        customDrill.putInt("firstKeySignature",
            keySignatures[firstKeySigSpinner.getSelectedItemPosition() - 1]);
      }

      // +2 matches the key-signature sliders' offset, so progress 2 is stored as 4 notes.
      customDrill.putInt("minimumNumberOfNotesBeforeAKeySignatureChange",
          minNotesBeforeKeySigChangeSeekBar.getProgress()+2);
      customDrill.putInt("maximumNumberOfNotesBeforeAKeySignatureChange",
          maxNotesBeforeKeySigSeekBar.getProgress()+2);
    }

    // Same condition that created focusOnSpinner; position 0 or any other clef and position setup
    // removes the key.
    if (clefs != null && clefs.length == 1 && notePositions.length >= 3 &&
        notePositions.length <= 10) {
      if (focusOnSpinner.getSelectedItemPosition() == 0) {
        customDrill.remove("focusOn");
      } else {
        customDrill.putInt("focusOn",
            notePositions[focusOnSpinner.getSelectedItemPosition()-1]);
      }
    } else {
      // Don't store anything otherwise
      customDrill.remove("focusOn");
    }

    customDrill.putInt("percentageOfForcedSeconds", forcedSecondsSeekBar.getProgress());

    // Position 3 is stored as 4; position 0 removes the key, which onContentShown treats as
    // position 0 again.
    if (maxIntervalSpinner.getSelectedItemPosition() > 0) {
      customDrill.putInt("maxIntervalNumber",
          maxIntervalSpinner.getSelectedItemPosition()+1);
    } else {
      customDrill.remove("maxIntervalNumber");
    }

    // Same test that decided whether the low-notes spinner was created, so the spinner is only
    // read when it exists.
    if ((lowestNote.getOctave() < 2) ||
        (lowestNote.getOctave() == 2 && lowestNote.getNote() == 1 &&
            keySignatures != null && keySignatures.length > 0 &&
            Arrays.asList(keySignatures).contains(-6))) {
      int lowNotesValue = lowNotesSpinner.getSelectedItemPosition();
      // Above octave 5 the list lacks one entry, so positions from 1 up are shifted to skip stored
      // value 2: position 1 saves 3, while position 0 still saves 1.
      if (highestNote.getOctave() > 5 && lowNotesValue >= 1) {
        lowNotesValue++;
      }
      customDrill.putInt("lowNotesAndAudio", lowNotesValue+1);
    }

    // A program without scoring always stores 0 questions.
    if (inCustomProgram && !customProgram.isScoringEnabled()) {
      customDrill.putInt("questions", 0);
    } else {
      // Outside a program progress 41 stores 48 and progress 0 stores 0 (endless); inside,
      // progress 40 stores 48.
      int questionsValue = questionsSeekBar.getProgress();
      if (inCustomProgram) {
        questionsValue += 8;
      } else if (questionsValue != 0) {
        questionsValue += 7;
      }
      customDrill.putInt("questions", questionsValue);
    }
    if (!inCustomProgram || customProgram.isScoringEnabled()) {
      // Inverse of the seek-bar mappings: progress 9 stores 100 points, progress 16 a time limit
      // of 2000 and progress 0 a bonus of 1.
      customDrill.putInt("pointsPerAnswer",
          10 + pointsPerAnswerSeekBar.getProgress() * 10);
      customDrill.putInt("timeLimit", (400 + timeLimitSeekBar.getProgress() * 100));
      customDrill.putInt("bonusPointsPerMs", bonusPointsSeekBar.getProgress()+1);
    }

    if (inCustomProgram && customProgram.areStarsEnabled()) {
      customDrill.putInt("maxWrongAnswers_4stars", wrongAnswers4Stars);
      customDrill.putInt("maxWrongAnswers_3stars", wrongAnswers3Stars);
      customDrill.putInt("maxWrongAnswers_2stars", wrongAnswers2Stars);
    }

    if (inCustomProgram && customProgram.getRequiredStars() > 0) {
      customDrill.putInt("forcedTimeLimit", forcedTimeLimitSwitch.isChecked() ? 1 : 0);
    }

    // Any text other than the generated name counts as custom; the pipe and equals characters are
    // removed, the result is cut to 64 characters and then escaped.
    if (!nameEdit.getText().toString().equals(originalName)) {
      customDrill.putInt("name", 2);
      String name = nameEdit.getText().toString();
      name = name.replace("|", "");
      name = name.replace("=", "");
      if (name.length() > 64) {
        name = name.substring(0, 64);
      }
      customDrill.customName = TextEscaper.INSTANCE.escape(name);
    } else {
      customDrill.putInt("name", 1);
      customDrill.customName = null;
    }

    // Empty text stores mode 0, the generated text mode 1, and anything else mode 2 with the same
    // character removal and a 512-character cap.
    String descriptionStr = descriptionEdit.getText().toString();
    if (descriptionStr.isEmpty()) {
      customDrill.putInt("description", 0);
      customDrill.customDescription = null;
    } else if (!descriptionStr.equals(defaultDescription)) {
      customDrill.putInt("description", 2);
      descriptionStr = descriptionStr.replace("|", "");
      descriptionStr = descriptionStr.replace("=", "");
      if (descriptionStr.length() > 512) {
        descriptionStr = descriptionStr.substring(0, 512);
      }
      customDrill.customDescription = TextEscaper.INSTANCE.escape(descriptionStr);
    } else {
      customDrill.putInt("description", 1);
      customDrill.customDescription = null;
    }

    if (inCustomProgram) {
      customProgramDrill.updating = false;
    }
  }

  /**
   * Text that does not parse becomes 0 and is then raised to 10; the value is clamped to 10..200
   * and rounded down to a multiple of 10, so "155" gives 150 and progress 14.
   */
  public final void validatePointsPerAnswer() {
    int pointsPerAnswer = 0;
    try {
      pointsPerAnswer = Integer.parseInt(pointsPerAnswerEdit.getText().toString());
    } catch (Exception e) { }

    if (pointsPerAnswer < 10) {
      pointsPerAnswer = 10;
    }
    if (pointsPerAnswer > 200) {
      pointsPerAnswer = 200;
    }

    pointsPerAnswer = (pointsPerAnswer / 10) * 10;

    // Moving the bar fires its listener, which writes the same text, so the text check below
    // usually finds nothing to change.
    if (pointsPerAnswerSeekBar.getProgress() != (pointsPerAnswer - 10) / 10) {
      pointsPerAnswerSeekBar.setProgress((pointsPerAnswer - 10) / 10);
    }
    if (!pointsPerAnswerEdit.getText().toString().equals("" + pointsPerAnswer)) {
      pointsPerAnswerEdit.setText("" + pointsPerAnswer);
    }
    // If the field had focus, clearing it fires its focus listener, which runs this method once
    // more with both widgets already in agreement.
    pointsPerAnswerEdit.clearFocus();
  }

  /**
   * Clamps to 400..8000 and rounds down to a multiple of 100, so "1234" gives 1200 and progress 8.
   */
  public final void validateTimeLimit() {
    int timeLimit = 0;
    try {
      timeLimit = Integer.parseInt(timeLimitEdit.getText().toString());
    } catch (Exception e) { }

    if (timeLimit < 400) {
      timeLimit = 400;
    }
    if (timeLimit > 8000) {
      timeLimit = 8000;
    }

    timeLimit = (timeLimit / 100) * 100;

    // Moving the bar also runs the time-limit listener, which lowers the bonus-points bar's max
    // for long time limits.
    if (timeLimitSeekBar.getProgress() != (timeLimit - 400) / 100) {
      timeLimitSeekBar.setProgress((timeLimit - 400) / 100);
    }
    if (!timeLimitEdit.getText().toString().equals("" + timeLimit)) {
      timeLimitEdit.setText("" + timeLimit);
    }
    timeLimitEdit.clearFocus();
  }

  /**
   * Clamps to 1..5 with no rounding; progress is the value minus 1.
   */
  public final void validateBonusPoints() {
    int bonusPoints = 0;
    try {
      bonusPoints = Integer.parseInt(bonusPointsEdit.getText().toString());
    } catch (Exception e) { }

    if (bonusPoints < 1) {
      bonusPoints = 1;
    }
    if (bonusPoints > 5) {
      bonusPoints = 5;
    }

    if (bonusPointsSeekBar.getProgress() != bonusPoints - 1) {
      bonusPointsSeekBar.setProgress(bonusPoints - 1);
    }
    if (!bonusPointsEdit.getText().toString().equals("" + bonusPoints)) {
      bonusPointsEdit.setText("" + bonusPoints);
    }
    bonusPointsEdit.clearFocus();
  }

  /**
   * Clamps the typed star limit into the bounds set by updateQuestions and, only when it differs
   * from the current field, hands it to updateWrongAnswers to move the bar and push the other
   * levels.
   */
  public final void validateWrongAnswers(int stars) {
    if (stars == 4) {
      int wrongValue = 0;
      try {
        wrongValue = Integer.parseInt(wrongAnswers4StarsEdit.getText().toString());
      } catch (Exception e) { }
      if (wrongValue < minWrongAnswers4Stars) {
        wrongValue = minWrongAnswers4Stars;
      }
      if (wrongValue > maxWrongAnswers4Stars) {
        wrongValue = maxWrongAnswers4Stars;
      }
      // The text is corrected here even when the value is unchanged, so an unparseable entry is
      // replaced by the clamped number.
      if (!wrongAnswers4StarsEdit.getText().toString().equals("" + wrongValue)) {
        wrongAnswers4StarsEdit.setText("" + wrongValue);
      }
      if (wrongValue != wrongAnswers4Stars) {
        updateWrongAnswers(4, wrongValue);
      }
    } else if (stars == 3) {
      int wrongValue = 0;
      try {
        wrongValue = Integer.parseInt(wrongAnswers3StarsEdit.getText().toString());
      } catch (Exception e) { }
      if (wrongValue < minWrongAnswers3Stars) {
        wrongValue = minWrongAnswers3Stars;
      }
      if (wrongValue > maxWrongAnswers3Stars) {
        wrongValue = maxWrongAnswers3Stars;
      }
      if (!wrongAnswers3StarsEdit.getText().toString().equals("" + wrongValue)) {
        wrongAnswers3StarsEdit.setText("" + wrongValue);
      }
      if (wrongValue != wrongAnswers3Stars) {
        updateWrongAnswers(3, wrongValue);
      }
    } else if (stars == 2) {
      int wrongValue = 0;
      try {
        wrongValue = Integer.parseInt(wrongAnswers2StarsEdit.getText().toString());
      } catch (Exception e) { }
      if (wrongValue < minWrongAnswers2Stars) {
        wrongValue = minWrongAnswers2Stars;
      }
      if (wrongValue > maxWrongAnswers2Stars) {
        wrongValue = maxWrongAnswers2Stars;
      }
      if (!wrongAnswers2StarsEdit.getText().toString().equals("" + wrongValue)) {
        wrongAnswers2StarsEdit.setText("" + wrongValue);
      }
      if (wrongValue != wrongAnswers2Stars) {
        updateWrongAnswers(2, wrongValue);
      }
    }
  }

  /**
   * Clamps to 1..32 and maps to progress value-1; moving the bar fires its listener, which also
   * pulls the minimum slider down if it is now above this value.
   */
  public final void validateMaxNotesBeforeClefChange() {
    int sliderValue = 0;
    try {
      sliderValue = Integer.parseInt(maxNotesBeforeClefChangeEdit.getText().toString());
    } catch (Exception e) { }

    if (sliderValue < 1) {
      sliderValue = 1;
    }
    if (sliderValue > 32) {
      sliderValue = 32;
    }

    if (maxNotesBeforeClefChangeSeekBar.getProgress() != sliderValue - 1) {
      maxNotesBeforeClefChangeSeekBar.setProgress(sliderValue - 1);
    }
    if (!maxNotesBeforeClefChangeEdit.getText().toString().equals("" + sliderValue)) {
      maxNotesBeforeClefChangeEdit.setText("" + sliderValue);
    }
    maxNotesBeforeClefChangeEdit.clearFocus();
  }

  /**
   * Key-signature limits start at 2, so "1" becomes 2 and progress 0.
   */
  public final void validateMaxNotesBeforeKeySigChange() {
    int sliderValue = 0;
    try {
      sliderValue = Integer.parseInt(maxNotesBeforeKeySigEdit.getText().toString());
    } catch (Exception e) { }

    if (sliderValue < 2) {
      sliderValue = 2;
    }
    if (sliderValue > 32) {
      sliderValue = 32;
    }

    if (maxNotesBeforeKeySigSeekBar.getProgress() != sliderValue - 2) {
      maxNotesBeforeKeySigSeekBar.setProgress(sliderValue - 2);
    }
    if (!maxNotesBeforeKeySigEdit.getText().toString().equals("" + sliderValue)) {
      maxNotesBeforeKeySigEdit.setText("" + sliderValue);
    }
    maxNotesBeforeKeySigEdit.clearFocus();
  }

  /**
   * Clamps to 1..32; moving the bar fires its listener, which raises the maximum slider if it is
   * now below this value.
   */
  public final void validateMinNotesBeforeClefChange() {
    int sliderValue = 0;
    try {
      sliderValue = Integer.parseInt(minNotesBeforeClefChangeEdit.getText().toString());
    } catch (Exception e) { }

    if (sliderValue < 1) {
      sliderValue = 1;
    }
    if (sliderValue > 32) {
      sliderValue = 32;
    }

    if (minNotesBeforeClefChangeSeekBar.getProgress() != sliderValue - 1) {
      minNotesBeforeClefChangeSeekBar.setProgress(sliderValue - 1);
    }
    if (!minNotesBeforeClefChangeEdit.getText().toString().equals("" + sliderValue)) {
      minNotesBeforeClefChangeEdit.setText("" + sliderValue);
    }
    minNotesBeforeClefChangeEdit.clearFocus();
  }

  /**
   * Same 2..32 range and progress value-2 as the maximum key-signature validator.
   */
  public final void validateMinNotesBeforeKeySigChange() {
    int sliderValue = 0;
    try {
      sliderValue = Integer.parseInt(minNotesBeforeKeySigChangeEdit.getText().toString());
    } catch (Exception e) { }

    if (sliderValue < 2) {
      sliderValue = 2;
    }
    if (sliderValue > 32) {
      sliderValue = 32;
    }

    if (minNotesBeforeKeySigChangeSeekBar.getProgress() != sliderValue - 2) {
      minNotesBeforeKeySigChangeSeekBar.setProgress(sliderValue - 2);
    }
    if (!minNotesBeforeKeySigChangeEdit.getText().toString().equals("" + sliderValue)) {
      minNotesBeforeKeySigChangeEdit.setText("" + sliderValue);
    }
    minNotesBeforeKeySigChangeEdit.clearFocus();
  }

  /**
   * Parses the questions field, where the infinity sign fails to parse and stays 0; it then clamps
   * and moves the bar, whose listener calls updateQuestions.
   */
  public final void validateQuestions() {
    int progress = 0;
    int questions = 0;
    try {
      questions = Integer.parseInt(questionsEdit.getText().toString());
    } catch (Exception e) { }

    // Special case: 0 questions (infinite) is allowed outside custom programs only
    if ((questions != 0 || inCustomProgram) && questions < 8) {
      questions = 8;
    }
    if (questions > 300) {
      questions = 300;
    }

    // All seek bars are 0 aligned, but the custom ones are 8 aligned while
    // the standard ones keep 0 for infinite
    if (questions != 0) {
      // Outside a program 120 questions gives progress 113 and 8 gives 1; inside, 8 gives progress
      // 0.
      progress = questions - 8 + (!inCustomProgram ? 1 : 0);
    }

    if (questionsSeekBar.getProgress() != progress) {
      questionsSeekBar.setProgress(progress);
    }

    String questionsText;
    if (questions == 0) {
      questionsText = "∞";
    } else {
      questionsText = StringConcat.concat(questions, "");
    }
    if (!questionsEdit.getText().toString().equals(questionsText)) {
      questionsEdit.setText(questionsText);
    }
    questionsEdit.clearFocus();
  }

  /**
   * Clamps to 0..100; unlike the other validators it always rewrites the text.
   */
  public final void validatePercentageForcedSeconds() {
    int sliderValue = 0;
    try {
      sliderValue = Integer.parseInt(forcedSecondsEdit.getText().toString());
    } catch (Exception e) { }

    if (sliderValue < 0) {
      sliderValue = 0;
    }
    if (sliderValue > 100) {
      sliderValue = 100;
    }

    if (forcedSecondsSeekBar.getProgress() != sliderValue) {
      forcedSecondsSeekBar.setProgress(sliderValue);
    }
    forcedSecondsEdit.setText("" + sliderValue);
    forcedSecondsEdit.clearFocus();
  }

  @Override
  public final boolean isVisibleOption(int id) {
    if (id == R.id.full_set) {
      if (activity != null && activity.screenInfo != null) {
        return activity.screenInfo.isTablet();
      }
    }
    return super.isVisibleOption(id);
  }

  @Override
  public final boolean onMenuItemSelected(MenuItem item) {
    // Returning true marks the full_set item as handled, so the base class does not see it.
    if (item.getItemId() == R.id.full_set) {
      c2_2.i(activity, 2131952140, 2131952141, 2131952140, new ResultCallbackWrapper(17, this), null);
      return true;
    }

    return super.onMenuItemSelected(item);
  }

  @Override
  public final void onContentShown() {
    if (inCustomProgram) {
      customProgramDrill.updating = true;
    }

    // Create rootView2 for the content to be added to
    ViewGroup view = rootView.findViewById(R.id.fragment_custom_drills_options_container);
    // Inflated without a parent and added to the container near the end, after tablet adjustments.
    rootView2 = (ViewGroup) layoutInflater.inflate(2131558513, null);
    pointsSection = rootView2.findViewById(R.id.points_section);
    timeLimitSection = rootView2.findViewById(R.id.time_limit_section);
    bonusPointsSection = rootView2.findViewById(R.id.bonus_points_section);

    // Fallback drill used for default values when a setting isn't stored
    CustomDrill customDrillFull = new CustomDrill(CustomDrill.loadSettings(customDrill.getTemplateId()));

    // Get available key signatures
    keySignatures = customDrill.getIntegers("keySignatures");
    // clefs[0] is used below without a null check, so a drill is expected to always carry at least
    // one clef here.
    clefs = customDrill.getIntegers("clefs");
    customDrill.getNoteRange(lowestNote, highestNote);

    notePositions = customDrill.getIntegers("notePositions_" + clefs[0]);
    if (notePositions == null) {
      notePositions = new Integer[0];
    }

    // With fewer than two clefs the header text is replaced by a different string resource.
    if (clefs.length < 2) {
      ((TextView) rootView.findViewById(R.id.header6_title)).setText(2131953159);
    }

    View resetToDefaultOptions = rootView.findViewById(R.id.reset_to_default_options);
    if (resetToDefaultOptions != null) {
      resetToDefaultOptions.setOnClickListener(new OptionsClickListener(this, 2));
    }

    // A stored value of -1 or less means absent; while restoring, the template drill's value is
    // used even if one is stored.
    if (keySignatures == null || keySignatures.length == 0) {
      rootView2.findViewById(R.id.fixed_clef_switch_layout).setVisibility(View.VISIBLE);
      startsWithFixedClefSwitch = rootView2.findViewById(R.id.fixed_clef_switch);

      int startsWithAFixedClef = customDrill.getInt("startsWithAFixedClef", -1);
      if (startsWithAFixedClef < 0 || restoringState) {
        startsWithAFixedClef = customDrillFull.getInt("startsWithAFixedClef", -1);
      }
      if (startsWithAFixedClef < 0) {
        // By default, start with a fixed clef unless there are several clefs
        if (clefs != null && clefs.length > 1) {
          startsWithAFixedClef = 0;
        } else {
          startsWithAFixedClef = 1;
        }
      }
      // The label is the third child of the switch's parent and switches between two strings with
      // the checked state.
      startsWithFixedClefSwitch.setChecked(startsWithAFixedClef > 0);
      ((TextView) ((ViewGroup) startsWithFixedClefSwitch.getParent()).getChildAt(2))
          .setText(startsWithAFixedClef > 0 ? 2131952012 : 2131952011);
      startsWithFixedClefSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          ((TextView) ((ViewGroup) buttonView.getParent()).getChildAt(2))
              .setText(isChecked ? 2131952012 : 2131952011);
          // Regenerates the description, which also writes every widget into customDrill through
          // saveSettings.
          updateDefaultDescription();
        }
      });
      ((ViewGroup) startsWithFixedClefSwitch.getParent()).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Tapping anywhere on the row toggles the switch, which fires the checked-change
          // listener above.
          startsWithFixedClefSwitch.setChecked(!startsWithFixedClefSwitch.isChecked());
        }
      });
    }

    if (clefs != null && clefs.length > 1) {
      rootView2.findViewById(R.id.first_clef_layout).setVisibility(View.VISIBLE);
      firstClefSpinner = rootView2.findViewById(R.id.first_clef);

      List<String> clefsList = new ArrayList<>();
      // A leading entry precedes the clef names, so list index i+1 holds clefs[i], as saveSettings
      // expects.
      clefsList.add(u().getString(2131952004));
      for (int c : clefs) {
        clefsList.add(ResourceUtils.getClefName(u(), c));
      }

      ArrayAdapter<String> clefsAdapter = new ArrayAdapter<>(activity,
          2131558663, clefsList);
      clefsAdapter.setDropDownViewResource(2131558662);
      firstClefSpinner.setAdapter(clefsAdapter);

      // -999 marks an absent value; the template is then asked with -123 as default, and a clef
      // not in clefs leaves the spinner's selection untouched because the loop finds no match.
      int firstClef = customDrill.getInt("firstClef", -999);
      if (firstClef == -999 || restoringState) {
        firstClef = ConfigUtils.getIntOrDefault(-123, customDrillFull, "firstClef");
      }

      if (firstClef != -123) {
        for (int i = 0; i < clefs.length; i++) {
          if (clefs[i] == firstClef) {
            firstClefSpinner.setSelection(i + 1);
            break;
          }
        }
      } else {
        firstClefSpinner.setSelection(0);
      }
    }

    if (clefs != null && clefs.length > 1) {
      rootView2.findViewById(R.id.min_notes_before_clef_change_layout).setVisibility(View.VISIBLE);

      // Defaults to 4 notes when neither drill stores a value; the max of 31 gives 1..32.
      int minNotesBeforeClefChange = customDrill.getInt("minimumNumberOfNotesBeforeAClefChange", -1);
      if (minNotesBeforeClefChange < 0 || restoringState) {
        minNotesBeforeClefChange = customDrillFull.getInt("minimumNumberOfNotesBeforeAClefChange", -1);
      }
      if (minNotesBeforeClefChange < 0) {
        minNotesBeforeClefChange = 4;
      }

      minNotesBeforeClefChangeSeekBar = rootView2.findViewById(R.id.min_notes_before_clef_change);
      minNotesBeforeClefChangeSeekBar.setMax(31);
      minNotesBeforeClefChangeSeekBar.setProgress(minNotesBeforeClefChange-1);

      minNotesBeforeClefChangeEdit = rootView2.findViewById(R.id.min_notes_before_clef_change_edit);
      minNotesBeforeClefChangeEdit.setText(""+minNotesBeforeClefChange);

      minNotesBeforeClefChangeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          int value = progress + 1;

          minNotesBeforeClefChangeEdit.setText("" + value);

          if (minNotesBeforeClefChangeEdit.hasFocus()) {
            minNotesBeforeClefChangeEdit.selectAll();
          }

          // If the maximum falls below the new minimum it is raised to the same progress; that
          // fires the maximum's listener, whose own check then finds nothing to pull.
          if (maxNotesBeforeClefChangeSeekBar.getProgress() + 1 < value) {
            maxNotesBeforeClefChangeSeekBar.setProgress(progress);
            maxNotesBeforeClefChangeEdit.setText("" + (value));
          }

          updateDefaultDescription();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
      });

      // The field is validated only when it loses focus, so partial typing is not clamped.
      minNotesBeforeClefChangeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus) {
            return;
          }
          validateMinNotesBeforeClefChange();
        }
      });
    }

    if (clefs != null && clefs.length > 1) {
      rootView2.findViewById(R.id.max_notes_before_clef_change_layout).setVisibility(View.VISIBLE);

      // Defaults to 6 notes, two above the minimum's default of 4.
      int maxNotesBeforeClefChange = customDrill.getInt("maximumNumberOfNotesBeforeAClefChange", -1);
      if (maxNotesBeforeClefChange < 0 || restoringState) {
        maxNotesBeforeClefChange = customDrillFull.getInt("maximumNumberOfNotesBeforeAClefChange", -1);
      }
      if (maxNotesBeforeClefChange < 0) {
        maxNotesBeforeClefChange = 6;
      }

      maxNotesBeforeClefChangeSeekBar = rootView2.findViewById(R.id.max_notes_before_clef_change);
      maxNotesBeforeClefChangeSeekBar.setMax(31);
      maxNotesBeforeClefChangeSeekBar.setProgress(maxNotesBeforeClefChange-1);

      maxNotesBeforeClefChangeEdit = rootView2.findViewById(R.id.max_notes_before_clef_change_edit);
      maxNotesBeforeClefChangeEdit.setText("" + maxNotesBeforeClefChange);

      maxNotesBeforeClefChangeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          int value = progress + 1;

          maxNotesBeforeClefChangeEdit.setText("" + value);

          if (maxNotesBeforeClefChangeEdit.hasFocus()) {
            maxNotesBeforeClefChangeEdit.selectAll();
          }

          // Mirror of the minimum's rule: a maximum moved below the minimum drags the minimum down
          // to it.
          if (minNotesBeforeClefChangeSeekBar.getProgress() + 1 > value) {
            minNotesBeforeClefChangeSeekBar.setProgress(progress);
            minNotesBeforeClefChangeEdit.setText("" + (value));
          }

          updateDefaultDescription();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
      });

      maxNotesBeforeClefChangeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus) {
            return;
          }
          validateMaxNotesBeforeClefChange();
        }
      });
    }

    if (keySignatures != null && keySignatures.length > 0) {
      rootView2.findViewById(R.id.fixed_key_sig_switch_layout).setVisibility(View.VISIBLE);
      startsWithFixedKeySigSwitch = rootView2.findViewById(R.id.fixed_key_sig_switch);

      // Defaults to a fixed key signature when neither drill stores a value.
      int startsWithAFixedKeySig = customDrill.getInt("startsWithAFixedKeySignature", -1);
      if (startsWithAFixedKeySig < 0 || restoringState) {
        startsWithAFixedKeySig = customDrillFull.getInt("startsWithAFixedKeySignature", -1);
      }
      if (startsWithAFixedKeySig < 0) {
        startsWithAFixedKeySig = 1;
      }

      startsWithFixedKeySigSwitch.setChecked(startsWithAFixedKeySig > 0);
      ((TextView) ((ViewGroup) startsWithFixedKeySigSwitch.getParent()).getChildAt(2))
          .setText(startsWithAFixedKeySig > 0 ? 2131952015 : 2131952014);
      startsWithFixedKeySigSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          ((TextView) ((ViewGroup) buttonView.getParent()).getChildAt(2))
              .setText(isChecked ? 2131952015 : 2131952014);
          updateDefaultDescription();
        }
      });
      ((ViewGroup) startsWithFixedKeySigSwitch.getParent()).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Row taps toggle the switch, which updates the label and regenerates the description
          // through the listener above.
          startsWithFixedKeySigSwitch.setChecked(!startsWithFixedKeySigSwitch.isChecked());
        }
      });
    }

    if (keySignatures != null && keySignatures.length > 1) {
      rootView2.findViewById(R.id.first_key_sig_layout).setVisibility(View.VISIBLE);
      firstKeySigSpinner = rootView2.findViewById(R.id.first_key_sig);

      List<String> keySignaturesList = new ArrayList<>();
      keySignaturesList.add(u().getString(2131952005));
      for (Integer keySig : keySignatures) {
        int stringId;
        // Positive values name a count of sharps and the rest a count of flats, so -3 looks up the
        // resource named key_signature_flats_3.
        if (keySig.intValue() > 0) {
          stringId = ResourceUtils.getIdentifier("key_signature_sharps_" + keySig, "string");
        } else {
          stringId = ResourceUtils.getIdentifier("key_signature_flats_" + -keySig.intValue(), "string");
        }
        keySignaturesList.add(u().getString(stringId));
      }

      // Both the closed spinner and the drop-down pass each entry's text through
      // ResourceUtils.getFormatter() before showing it.
      ArrayAdapter<String> keySignaturesAdapter = new ArrayAdapter<String>(activity,
          2131558663, keySignaturesList) {
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
          TextView txv = (TextView) super.getDropDownView(position, convertView, parent);
          txv.setText(ResourceUtils.getFormatter().format(txv.getText().toString(), false));
          return txv;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
          TextView txv = (TextView) super.getView(position, convertView, parent);
          txv.setText(ResourceUtils.getFormatter().format(txv.getText().toString(), false));
          return txv;
        }
      };

      keySignaturesAdapter.setDropDownViewResource(2131558662);
      firstKeySigSpinner.setAdapter(keySignaturesAdapter);

      // Same lookup as the first clef, with -456 as the stand-for-position-0 value.
      int firstKeySignature = customDrill.getInt("firstKeySignature", -999);
      if (firstKeySignature == -999 || restoringState) {
        firstKeySignature = ConfigUtils.getIntOrDefault(-456, customDrillFull, "firstKeySignature");
      }

      if (firstKeySignature != -456) {
        for (int i = 0; i < keySignatures.length; i++) {
          if (keySignatures[i] == firstKeySignature) {
            firstKeySigSpinner.setSelection(i + 1);
            break;
          }
        }
      } else {
        firstKeySigSpinner.setSelection(0);
      }
    }

    if (keySignatures != null && keySignatures.length > 1) {
      rootView2.findViewById(R.id.min_notes_before_key_sig_change_layout).setVisibility(View.VISIBLE);

      int minNotesBeforeKeySigChange = customDrill.getInt("minimumNumberOfNotesBeforeAKeySignatureChange", -1);
      if (minNotesBeforeKeySigChange < 0 || restoringState) {
        minNotesBeforeKeySigChange = customDrillFull.getInt("minimumNumberOfNotesBeforeAKeySignatureChange", -1);
      }
      if (minNotesBeforeKeySigChange < 0) {
        // Defaults to 4 notes; the max of 30 with an offset of 2 covers 2..32.
        minNotesBeforeKeySigChange = 4;
      }

      minNotesBeforeKeySigChangeSeekBar = rootView2.findViewById(R.id.min_notes_before_key_sig_change);
      minNotesBeforeKeySigChangeSeekBar.setMax(30);
      minNotesBeforeKeySigChangeSeekBar.setProgress(minNotesBeforeKeySigChange-2);

      minNotesBeforeKeySigChangeEdit = rootView2.findViewById(R.id.min_notes_before_key_sig_change_edit);
      minNotesBeforeKeySigChangeEdit.setText("" + minNotesBeforeKeySigChange);

      minNotesBeforeKeySigChangeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          int value = progress + 2;

          minNotesBeforeKeySigChangeEdit.setText(""+value);

          if (minNotesBeforeKeySigChangeEdit.hasFocus()) {
            minNotesBeforeKeySigChangeEdit.selectAll();
          }

          // Raises the maximum to the same progress when the new minimum exceeds it, as the clef
          // sliders do.
          if (maxNotesBeforeKeySigSeekBar.getProgress() + 2 < value) {
            maxNotesBeforeKeySigSeekBar.setProgress(progress);
            maxNotesBeforeKeySigEdit.setText("" + (value));
          }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
      });

      minNotesBeforeKeySigChangeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus) {
            return;
          }
          validateMinNotesBeforeKeySigChange();
        }
      });
    }

    if (keySignatures != null && keySignatures.length > 1) {
      rootView2.findViewById(R.id.max_notes_before_key_sig_change_layout).setVisibility(View.VISIBLE);

      int maxNotesBeforeKeySigChange = customDrill.getInt("maximumNumberOfNotesBeforeAKeySignatureChange", -1);
      if (maxNotesBeforeKeySigChange < 0 || restoringState) {
        maxNotesBeforeKeySigChange = customDrillFull.getInt("maximumNumberOfNotesBeforeAKeySignatureChange", -1);
      }
      if (maxNotesBeforeKeySigChange < 0) {
        maxNotesBeforeKeySigChange = 6;
      }

      maxNotesBeforeKeySigSeekBar = rootView2.findViewById(R.id.max_notes_before_key_sig_change);
      maxNotesBeforeKeySigSeekBar.setMax(30);
      maxNotesBeforeKeySigSeekBar.setProgress(maxNotesBeforeKeySigChange - 2);

      maxNotesBeforeKeySigEdit = rootView2.findViewById(R.id.max_notes_before_key_sig_change_edit);
      maxNotesBeforeKeySigEdit.setText("" + maxNotesBeforeKeySigChange);

      maxNotesBeforeKeySigSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          int value = progress + 2;

          maxNotesBeforeKeySigEdit.setText("" + value);

          if (maxNotesBeforeKeySigEdit.hasFocus()) {
            maxNotesBeforeKeySigEdit.selectAll();
          }

          // A maximum moved below the minimum pulls the minimum down to the same progress.
          if (minNotesBeforeKeySigChangeSeekBar.getProgress() + 2 > value) {
            minNotesBeforeKeySigChangeSeekBar.setProgress(progress);
            minNotesBeforeKeySigChangeEdit.setText("" + (value));
          }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
      });

      maxNotesBeforeKeySigEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus) {
            return;
          }
          validateMaxNotesBeforeKeySigChange();
        }
      });
    }

    // Focus-on is offered only for a single clef with between 3 and 10 note positions, the same
    // test saveSettings uses.
    if (clefs != null && clefs.length == 1 && notePositions.length >= 3 && notePositions.length <= 10) {
      rootView2.findViewById(R.id.focus_on_layout).setVisibility(View.VISIBLE);
      focusOnSpinner = rootView2.findViewById(R.id.focus_on);

      List<String> focusOnList = new ArrayList<>();
      Note n = new Note();
      focusOnList.add(u().getString(2131951955));
      for (int p : notePositions) {
        // Each position is turned into a note on clefs[0] and named with the user's note-naming
        // setting.
        Clef.getNoteAt(clefs[0], p, n);
        focusOnList.add(n.getName(app.settings.noteNaming, true));
      }

      ArrayAdapter<String> focusOnAdapter = new ArrayAdapter<>(activity,
          2131558663, focusOnList);
      focusOnAdapter.setDropDownViewResource(2131558662);
      focusOnSpinner.setAdapter(focusOnAdapter);

      int focusOn = customDrill.getInt("focusOn", -666);
      // -666 marks an absent value; the template fills it only when restoring, or when absent and
      // neither customDrillUid nor programDrillUid is set, so an existing drill without the key
      // keeps position 0.
      if (restoringState || (focusOn == -666 && TextUtils.isEmpty(customDrillUid) && TextUtils.isEmpty(programDrillUid))) {
        focusOn = customDrillFull.getInt("focusOn", -666);
      }
      if (focusOn != -666) {
        for (int i = 0; i < notePositions.length; i++) {
          if (notePositions[i] == focusOn) {
            focusOnSpinner.setSelection(i + 1);
            break;
          }
        }
      } else {
        focusOnSpinner.setSelection(0);
      }
    }

    int percentageOfForcedSeconds = customDrill.getInt("percentageOfForcedSeconds", -1);
    if (percentageOfForcedSeconds < 0 || restoringState) {
      // Defaults to 0 percent when the template has no value either.
      percentageOfForcedSeconds = ConfigUtils.getIntOrDefault(0, customDrillFull, "percentageOfForcedSeconds");
    }

    forcedSecondsSeekBar = rootView2.findViewById(R.id.seekbar_forced_seconds);
    forcedSecondsSeekBar.setMax(100);
    forcedSecondsSeekBar.setProgress(percentageOfForcedSeconds);

    forcedSecondsEdit = rootView2.findViewById(R.id.forced_seconds_edit);
    forcedSecondsEdit.setText("" + percentageOfForcedSeconds);

    // Only the text is updated here; the percentage itself is read from the bar at save time.
    forcedSecondsSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        forcedSecondsEdit.setText("" + (progress));
        if (forcedSecondsEdit.hasFocus()) {
          forcedSecondsEdit.selectAll();
        }
      }
      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {}
      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {}
    });

    forcedSecondsEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          return;
        }
        validatePercentageForcedSeconds();
      }
    });

    maxIntervalSpinner = rootView2.findViewById(R.id.max_interval);
    ArrayAdapter<CharSequence> maxIntervalsAdapter = ArrayAdapter.createFromResource(
        activity, 2130903047, 2131558663);
    maxIntervalsAdapter.setDropDownViewResource(2131558662);
    maxIntervalSpinner.setAdapter(maxIntervalsAdapter);
    // Uses the same -666 rule as focus-on; a stored n selects position n-1.
    int maxIntervalNumber = customDrill.getInt("maxIntervalNumber", -666);
    if (restoringState || (maxIntervalNumber == -666 && TextUtils.isEmpty(customDrillUid) && TextUtils.isEmpty(programDrillUid))) {
      maxIntervalNumber = customDrillFull.getInt("maxIntervalNumber", -666);
    }
    if (maxIntervalNumber == -666) {
      maxIntervalSpinner.setSelection(0);
    } else {
      maxIntervalSpinner.setSelection(maxIntervalNumber-1);
    }

    if ((lowestNote.getOctave() < 2) ||
        (lowestNote.getOctave() == 2 && lowestNote.getNote() == 1 &&
            keySignatures != null && keySignatures.length > 0 &&
            Arrays.asList(keySignatures).contains(-6))) {
      rootView2.findViewById(R.id.low_notes_layout).setVisibility(View.VISIBLE);
      lowNotesSpinner = rootView2.findViewById(R.id.low_notes);

      // Picks between two array resources by whether the highest note's octave is at most 5.
      ArrayAdapter<CharSequence> lowNotesAdapter = ArrayAdapter.createFromResource(
          activity, highestNote.getOctave() <= 5 ? 2130903046 :
            2130903045, 2131558663);
      lowNotesAdapter.setDropDownViewResource(2131558662);
      lowNotesSpinner.setAdapter(lowNotesAdapter);
      int lowNotesValue = customDrill.getInt("lowNotesAndAudio", -1);
      if (lowNotesValue < 0 || restoringState) {
        // Defaults to 2 when the template has no value; above octave 5, a stored 4 becomes 3 and
        // is shown at position 2.
        lowNotesValue = ConfigUtils.getIntOrDefault(2, customDrillFull, "lowNotesAndAudio");
      }
      if (highestNote.getOctave() > 5) {
        // The list used above octave 5 has no second option
        if (lowNotesValue == 2) {
          lowNotesValue = 1;
        }
        if (lowNotesValue > 2) {
          lowNotesValue--;
        }
      }
      lowNotesSpinner.setSelection(lowNotesValue - 1);
    }

    // Star limits exist only inside programs with stars enabled; their bounds and bar positions
    // are set later by the updateQuestions call at the end of this method.
    if (inCustomProgram && customProgram.areStarsEnabled()) {
      rootView2.findViewById(R.id.wrong_answers_4stars_layout).setVisibility(View.VISIBLE);
      rootView2.findViewById(R.id.wrong_answers_3stars_layout).setVisibility(View.VISIBLE);
      rootView2.findViewById(R.id.wrong_answers_2stars_layout).setVisibility(View.VISIBLE);
      wrongAnswers4StarsSeekBar = rootView2.findViewById(R.id.wrong_answers_4stars_seekbar);
      wrongAnswers3StarsSeekBar = rootView2.findViewById(R.id.wrong_answers_3stars_seekbar);
      wrongAnswers2StarsSeekBar = rootView2.findViewById(R.id.wrong_answers_2stars_seekbar);
      wrongAnswers4StarsEdit = rootView2.findViewById(R.id.wrong_answers_4stars_edit);
      wrongAnswers3StarsEdit = rootView2.findViewById(R.id.wrong_answers_3stars_edit);
      wrongAnswers2StarsEdit = rootView2.findViewById(R.id.wrong_answers_2stars_edit);
      wrongAnswers4Stars = customDrill.getInt("maxWrongAnswers_4stars", -1);
      if (wrongAnswers4Stars < 0 || restoringState) {
        wrongAnswers4Stars = customDrillFull.getInt("maxWrongAnswers_4stars", -1);
      }
      if (wrongAnswers4Stars < 0) {
        // Defaults of 3, 6 and 9 already respect the strict 4 < 3 < 2 order.
        wrongAnswers4Stars = 3;
      }
      wrongAnswers3Stars = customDrill.getInt("maxWrongAnswers_3stars", -1);
      if (wrongAnswers3Stars < 0 || restoringState) {
        wrongAnswers3Stars = customDrillFull.getInt("maxWrongAnswers_3stars", -1);
      }
      if (wrongAnswers3Stars < 0) {
        wrongAnswers3Stars = 6;
      }
      wrongAnswers2Stars = customDrill.getInt("maxWrongAnswers_2stars", -1);
      if (wrongAnswers2Stars < 0 || restoringState) {
        wrongAnswers2Stars = customDrillFull.getInt("maxWrongAnswers_2stars", -1);
      }
      if (wrongAnswers2Stars < 0) {
        wrongAnswers2Stars = 9;
      }
      wrongAnswers4StarsSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          // Only user drags are handled, so programmatic setProgress calls in updateWrongAnswers
          // and updateQuestions do not recurse.
          if (fromUser) {
            updateWrongAnswers(4, progress + minWrongAnswers4Stars);
          }
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
      });
      wrongAnswers4StarsEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus) {
            return;
          }
          validateWrongAnswers(4);
        }
      });
      wrongAnswers3StarsSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          if (fromUser) {
            updateWrongAnswers(3, progress + minWrongAnswers3Stars);
          }
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
      });
      wrongAnswers3StarsEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus) {
            return;
          }
          validateWrongAnswers(3);
        }
      });
      wrongAnswers2StarsSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          if (fromUser) {
            updateWrongAnswers(2, progress + minWrongAnswers2Stars);
          }
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
      });
      wrongAnswers2StarsEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus) {
            return;
          }
          validateWrongAnswers(2);
        }
      });
    }

    // Scoring sections are built outside programs, or inside a program with scoring enabled.
    if (!inCustomProgram || customProgram.isScoringEnabled()) {
      pointsSection.setVisibility(View.VISIBLE);
      int pointsPerAnswer = customDrill.getInt("pointsPerAnswer", -1);
      if (pointsPerAnswer < 0 || restoringState) {
        pointsPerAnswer = customDrillFull.getInt("pointsPerAnswer", -1);
      }
      if (pointsPerAnswer < 0) {
        // Defaults to 100 points, progress 9.
        pointsPerAnswer = 100;
      }
      pointsPerAnswerSeekBar = rootView2.findViewById(R.id.points_per_answer_seekbar);
      pointsPerAnswerSeekBar.setMax(19);
      pointsPerAnswerSeekBar.setProgress((pointsPerAnswer - 10) / 10);

      pointsPerAnswerEdit = rootView2.findViewById(R.id.points_per_answer_edit);
      pointsPerAnswerEdit.setText("" + pointsPerAnswer);

      pointsPerAnswerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          pointsPerAnswerEdit.setText("" + (10 + progress * 10));
          if (pointsPerAnswerEdit.hasFocus()) {
            pointsPerAnswerEdit.selectAll();
          }
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
      });

      pointsPerAnswerEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus) {
            return;
          }
          validatePointsPerAnswer();
        }
      });
    }

    if (!inCustomProgram || customProgram.isScoringEnabled()) {
      timeLimitSection.setVisibility(View.VISIBLE);
      int timeLimit = customDrill.getInt("timeLimit", -1);
      if (timeLimit < 0 || restoringState) {
        timeLimit = customDrillFull.getInt("timeLimit", -1);
      }
      if (timeLimit < 0) {
        // Defaults to 2000, progress 16.
        timeLimit = 2000;
      }

      timeLimitSeekBar = rootView2.findViewById(R.id.time_limit_seekbar);
      timeLimitSeekBar.setMax(76);
      timeLimitSeekBar.setProgress((timeLimit - 400) / 100);

      timeLimitEdit = rootView2.findViewById(R.id.time_limit_edit);
      timeLimitEdit.setText("" + timeLimit);

      timeLimitSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          int value = (400 + progress * 100);

          timeLimitEdit.setText("" + value);
          if (timeLimitEdit.hasFocus()) {
            timeLimitEdit.selectAll();
          }

          // Keep the bonus points multiplied by the time limit below 40000
          for (int i = 2; i <= 5; i++) {
            if (i*value > 39999) {
              if (bonusPointsSeekBar.getProgress() + 1 > i) {
                bonusPointsSeekBar.setProgress(i - 1);
                bonusPointsEdit.setText("" + (i - 1));
              }
              bonusPointsSeekBar.setMax(i-2);
              break;
            } else {
              if (i == 5 && bonusPointsSeekBar.getMax() != 4) {
                bonusPointsSeekBar.setMax(4);
              }
            }
          }
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
      });

      timeLimitEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus) {
            return;
          }
          validateTimeLimit();
        }
      });
    }

    if (!inCustomProgram || customProgram.isScoringEnabled()) {
      bonusPointsSection.setVisibility(View.VISIBLE);
      int bonusPointsPerMs = customDrill.getInt("bonusPointsPerMs", -1);
      if (bonusPointsPerMs < 0 || restoringState) {
        bonusPointsPerMs = customDrillFull.getInt("bonusPointsPerMs", -1);
      }
      if (bonusPointsPerMs < 0) {
        // Defaults to a bonus of 1; the bar starts with a max of 4 until the time-limit bar moves.
        bonusPointsPerMs = 1;
      }

      bonusPointsSeekBar = rootView2.findViewById(R.id.bonus_points_seekbar);
      bonusPointsSeekBar.setMax(4);
      bonusPointsSeekBar.setProgress(bonusPointsPerMs - 1);

      bonusPointsEdit = rootView2.findViewById(R.id.bonus_points_edit);
      bonusPointsEdit.setText("" + bonusPointsPerMs);

      bonusPointsSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          bonusPointsEdit.setText("" + (progress + 1));
          if (bonusPointsEdit.hasFocus()) {
            bonusPointsEdit.selectAll();
          }
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
      });

      bonusPointsEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus) {
            return;
          }
          validateBonusPoints();
        }
      });
    }

    // Only shown when the custom program requires stars
    if (inCustomProgram && customProgram.getRequiredStars() > 0) {
      rootView2.findViewById(R.id.forced_time_limit_switch_layout).setVisibility(View.VISIBLE);
      forcedTimeLimitSwitch = rootView2.findViewById(R.id.forced_time_limit_switch);

      int forcedTimeLimit = customDrill.getInt("forcedTimeLimit", -1);
      if (forcedTimeLimit < 0 || restoringState) {
        forcedTimeLimit = customDrillFull.getInt("forcedTimeLimit", -1);
      }
      if (forcedTimeLimit < 0) {
        // Defaults to on; there is no change listener, and the value is read from the switch only
        // when saving.
        forcedTimeLimit = 1;
      }

      forcedTimeLimitSwitch.setChecked(forcedTimeLimit > 0);
      ((ViewGroup) forcedTimeLimitSwitch.getParent()).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          forcedTimeLimitSwitch.setChecked(!forcedTimeLimitSwitch.isChecked());
        }
      });
    }

    // Custom name
    nameModeSpinner = rootView2.findViewById(R.id.name_mode);
    nameEdit = rootView2.findViewById(R.id.name);
    ArrayAdapter<CharSequence> nameModesAdapter = ArrayAdapter.createFromResource(
        activity, 2130903048, 2131558663);
    nameModesAdapter.setDropDownViewResource(2131558662);
    nameModeSpinner.setAdapter(nameModesAdapter);
    int language = app.settings.language;
    // Generated name used both as the default text and as the comparison value in the text watcher
    // and in saveSettings.
    originalName = customDrill.getDefaultName(activity);
    int nameType = customDrill.getInt("name", -1);
    if (nameType < 0) {
      nameType = 1;
    }
    // A stored mode of 2 without a custom name falls back to the generated name at position 0.
    if (nameType == 2 &&
        customDrill.getCustomName() != null) {
      nameEdit.setText(customDrill.getCustomName());
      ignoreNameModeChange = true; // Avoid calling setSelection() and saving the old name in nameEdit
      nameModeSpinner.setSelection(1);
    } else {
      nameEdit.setText(originalName);
      ignoreNameModeChange = true; // Avoid calling setSelection() and saving the old name in nameEdit
      nameModeSpinner.setSelection(0);
    }
    nameEdit.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable s) { }
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
      // Typing anything that differs from the generated name selects "custom", and typing it back
      // selects position 0, without the mode listener rewriting the text.
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // If the user typed something manually, change the mode
        if (!s.toString().equals(originalName)) {
          if (nameModeSpinner.getSelectedItemPosition() != 1) {
            // Avoid calling setSelection() and saving the old name in nameEdit
            ignoreNameModeChange = true;
            nameModeSpinner.setSelection(1);
          }
        } else {
          if (nameModeSpinner.getSelectedItemPosition() != 0) {
            /* Avoid calling setSelection() and saving the old name in nameEdit */
            ignoreNameModeChange = true;
            nameModeSpinner.setSelection(0);
          }
        }
      }
    });

    nameModeSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Consumes the flag set before a programmatic selection: it only records the position and
        // leaves the text alone.
        if (ignoreNameModeChange) {
          ignoreNameModeChange = false;
          lastNameModePosition = position;
          return;
        }
        if (position == lastNameModePosition) {
          return;
        } else {
          lastNameModePosition = position;
        }
        // Position 0 restores the generated name with the cursor at its end; position 1 focuses
        // the field, asks for the soft keyboard and selects all text for replacement.
        if (position == 0) {
          nameEdit.setText(originalName);
          if (nameEdit.hasFocus()) {
            nameEdit.setSelection(originalName.length());
          }
        } else if (position == 1) {
          nameEdit.requestFocus();
          InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.showSoftInput(nameEdit, InputMethodManager.SHOW_IMPLICIT);
          nameEdit.selectAll();
        }
      }
      @Override
      public void onNothingSelected(AdapterView<?> parent) {}
    });

    // Custom description
    descriptionModeSpinner = rootView2.findViewById(R.id.description_mode);
    descriptionEdit = rootView2.findViewById(R.id.description);
    ArrayAdapter<CharSequence> descriptionModesAdapter = ArrayAdapter.createFromResource(
        activity, 2130903044, 2131558663);
    descriptionModesAdapter.setDropDownViewResource(2131558662);
    descriptionModeSpinner.setAdapter(descriptionModesAdapter);
    language = app.settings.language;
    // Computed before the text watcher is attached, since the watcher compares typed text with it.
    defaultDescription = customDrill.getDefaultDescription(app.settings.noteNaming, activity);
    int defaultDescriptionType = customDrill.getInt("description", -1);
    if (defaultDescriptionType < 0) {
      // Without a stored mode, drills in a program start with the generated description and others
      // with an empty one.
      defaultDescriptionType = inCustomProgram ? 1 : 0;
    }
    if (defaultDescriptionType == 2 &&
        customDrill.getCustomDescription() != null) {
      descriptionEdit.setText(customDrill.getCustomDescription());
      ignoreDescriptionModeChange = true; // Avoid calling setSelection() and saving the old description in descriptionEdit
      descriptionModeSpinner.setSelection(2);
    } else if (defaultDescriptionType == 1) {
      descriptionEdit.setText(defaultDescription);
      ignoreDescriptionModeChange = true; // Avoid calling setSelection() and saving the old description in descriptionEdit
      descriptionModeSpinner.setSelection(1);
    } else {
      descriptionEdit.setText("");
      ignoreDescriptionModeChange = true; // Avoid calling setSelection() and saving the old description in descriptionEdit
      descriptionModeSpinner.setSelection(0);
    }
    descriptionEdit.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable s) { }
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
      // Keeps the mode in step with the text: empty selects 0, the generated text selects 1 and
      // anything else selects 2.
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // If the user typed something manually, change the mode
        if (s.toString().isEmpty()) {
          if (descriptionModeSpinner.getSelectedItemPosition() != 0) {
            // Avoid calling setSelection() and saving the old description in descriptionEdit
            ignoreDescriptionModeChange = true;
            descriptionModeSpinner.setSelection(0);
          }
        } else if (s.toString().equals(defaultDescription)) {
          if (descriptionModeSpinner.getSelectedItemPosition() != 1) {
            // Avoid calling setSelection() and saving the old description in descriptionEdit
            ignoreDescriptionModeChange = true;
            descriptionModeSpinner.setSelection(1);
          }
        } else {
          if (descriptionModeSpinner.getSelectedItemPosition() != 2) {
            // Avoid calling setSelection() and saving the old description in descriptionEdit
            ignoreDescriptionModeChange = true;
            descriptionModeSpinner.setSelection(2);
          }
        }
      }
    });

    descriptionModeSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (ignoreDescriptionModeChange) {
          ignoreDescriptionModeChange = false;
          lastDescriptionModePosition = position;
          return;
        }
        if (position == lastDescriptionModePosition) {
          return;
        } else {
          lastDescriptionModePosition = position;
        }
        // Position 0 clears the text, position 1 restores the generated description, and position
        // 2 focuses the field for typing.
        if (position == 0) {
          descriptionEdit.setText("");
        } else if (position == 1) {
          descriptionEdit.setText(defaultDescription);
          if (descriptionEdit.hasFocus()) {
            descriptionEdit.setSelection(defaultDescription.length());
          }
        } else if (position == 2) {
          descriptionEdit.requestFocus();
          InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.showSoftInput(descriptionEdit, InputMethodManager.SHOW_IMPLICIT);
          descriptionEdit.selectAll();
        }
      }
      @Override
      public void onNothingSelected(AdapterView<?> parent) {}
    });

    // Questions slider
    if ((!inCustomProgram || customProgram.isScoringEnabled())) {
      rootView2.findViewById(R.id.seekbar_questions_layout).setVisibility(View.VISIBLE);
      if (inCustomProgram) {
        ((TextView) rootView2.findViewById(R.id.seekbar_questions_label)).setText(2131951998);
      } else {
        ((TextView) rootView2.findViewById(R.id.seekbar_questions_label)).setText(2131951997);
      }
      // Defaults to 48 inside a program and to 0, endless, outside it.
      int questions = customDrill.getInt("questions", -1);
      if (questions < 0 || restoringState) {
        questions = customDrillFull.getInt("questions", -1);
      }
      if (questions < 0) {
        questions = inCustomProgram ? 48 : 0;
      } else if (inCustomProgram && questions == 0) {
        // Custom programs do not allow 0 questions
        questions = 48;
      }

      questionsSeekBar = rootView2.findViewById(R.id.seekbar_questions);

      // All seek bars are 0 aligned, but the custom ones are 8 aligned while
      // the standard ones keep 0 for infinite
      if (inCustomProgram) {
        // Inside a program 48 questions sets progress 40 of 292; outside, it sets progress 41 of
        // 293, with 0 kept for endless.
        questionsSeekBar.setMax(300 - 8);
        questionsSeekBar.setProgress(questions - 8);
      } else {
        questionsSeekBar.setMax(300 - 7);
        questionsSeekBar.setProgress(questions == 0 ? 0 : questions - 7);
      }

      questionsEdit = rootView2.findViewById(R.id.questions_edit);

      questionsSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          // Converts progress back to a question count with the same offsets saveSettings uses
          // before passing it on.
          updateQuestions(inCustomProgram ?
                          (8 + progress) : ( progress == 0 ? 0 : 7 + progress));
          if (questionsEdit.hasFocus()) {
            questionsEdit.selectAll();
          }
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
      });

      questionsEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus) {
            return;
          }
          validateQuestions();
        }
      });

      // Fills the questions text, section visibility and star bounds; the bar's initial
      // setProgress ran before its listener was attached, so this is the first update.
      updateQuestions(questions);
    }

    rootView.findViewById(R.id.custom_drill_done).setOnClickListener(this);

    if (inCustomProgram && !customProgram.isScoringEnabled()) {
      rootView2.findViewById(R.id.reset_to_default_options_layout).setVisibility(View.GONE);
    }

    if (activity.screenInfo.isTablet()) {
      // On tablets the first child of rootView2 is removed before insertion.
      rootView2.removeViewAt(0);
    }

    // Add rootView2 to rootView
    view.addView(rootView2, view.getChildCount() - 1);

    // On tablets, set an optimal width for the scroll view
    if (activity.screenInfo.isTablet() && activity.screenInfo.getWidth() > activity.screenInfo.dpToPx(552.0f)) {
      // Only on tablets wider than 552 dp: the scroll view takes 80 percent of the width, clamped
      // to 520..860 dp, so a screen 1200 dp wide gives 960, cut to 860.
      int scrollViewWidth = activity.screenInfo.getWidth()*8/10;
      if (scrollViewWidth < activity.screenInfo.dpToPx(520.0f)) {
        scrollViewWidth = activity.screenInfo.dpToPx(520.0f);
      }
      if (scrollViewWidth > activity.screenInfo.dpToPx(860.0f)) {
        scrollViewWidth = activity.screenInfo.dpToPx(860.0f);
      }
      ScrollView scrollview = rootView.findViewById(R.id.custom_drills_options_scrollview);
      ViewGroup.LayoutParams params = scrollview.getLayoutParams();
      params.width = scrollViewWidth;
      scrollview.setLayoutParams(params);
    }

    // Ends the updating period begun at the top of this method.
    if (inCustomProgram) {
      customProgramDrill.updating = false;
    }
  }
}
