/*
 * Runs a note-reading drill. onCreateView builds the clefs, key signatures and per-clef note lists
 * from a custom, arcade or standard drill configuration, and checks that they fit together.
 * nextQuestion generates questions ahead of the current one, deciding clef and key-signature
 * changes, note values, forced seconds and random notes. Input callbacks compare each answer with
 * the current question, whose accidental comes from its key signature, and post an
 * ItemClickListener with the result. For drawing, a background BitmapRendererThread fills a ring
 * of bitmaps through NoteReadingDrillRenderer, and doFrame, re-posted each display frame after
 * onResume, shows the finished ones; the two sides coordinate through frameStates and counters
 * guarded by frameLock.
 */
package com.zalberio.completetrainerapps.fragments.drills;

import logging.ErrorLogger;
import logging.Logger2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import common.LogTags;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.R;
import com.zalberio.completetrainerapps.drill.DrillConfig;
import com.zalberio.completetrainerapps.widget.Keyboard;
import com.zalberio.completetrainerapps.widget.NoteWheel;
import com.zalberio.musictheory.Clef;
import com.zalberio.musictheory.Interval;
import com.zalberio.musictheory.KeySignature;
import com.zalberio.musictheory.Note;
import com.google.android.gms.internal.play_billing.q0_2;

import wizard.DrillCompletion;
import drilldata.DrillDataHelper;
import drilldata.NoteReadingDrillRenderer;
import drilldata.QuestionState;
import events.EventBus;
import style.DisplayStyle;
import ui.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Implements Choreographer.FrameCallback so that doFrame runs once per display frame, but only for
 * as long as it keeps re-posting itself.
 */
public class NoteReadingFragment extends DrillFragment implements Choreographer.FrameCallback {

    // Drill state
    public int currentClef, clefNoteCount;
    /**
     * currentKeySignature holds -456 until a key signature is chosen. keySignatureNoteCount counts
     * the questions generated since the last key-signature change and is reset to 0 by
     * chooseNextKeySignature.
     */
    public int currentKeySignature, keySignatureNoteCount;
    public boolean showNoteLabels;
    /**
     * Holds the generated questions together with currentQuestionIndex and lastQuestionIndex; it
     * is written to and read back from the saved-instance Bundle as a Serializable.
     */
    public DrillDataHelper dataHelper;
    public Note currentNote;
    public boolean isShortDrill;
    /**
     * A value of 0 means each question gets a random note value (4, 2 or 1); any other value is
     * copied onto every question.
     */
    public int noteValues;
    public int noteNameStyle;
    public boolean showAlterationsSetting, showOctaveSetting;
    /**
     * Stays -1 unless a custom drill reaches low enough notes; in that case it is read from the
     * "lowNotesAndAudio" option.
     */
    public int lowNotesMode;
    public boolean hasUsedMicrophone = false;
    /**
     * Indices already drawn while picking the current random note; the list is cleared for each
     * question and reused across questions.
     */
    public ArrayList recentNoteIndices = null;
    public final QuestionState firstQuestionBuffer = new QuestionState();
    public final QuestionState secondQuestionBuffer = new QuestionState();

    // Drill config cache
    public final ArrayList availableClefs = new ArrayList();
    /**
     * Key signatures the drill may use. The existing comment in onCreateView treats 0 as C major,
     * and updateAnswerInput uses the sign of the current one.
     */
    public final ArrayList availableKeySignatures = new ArrayList();
    /**
     * Maps a clef Integer to an ArrayList of Notes. The order of each list matters, because arcade
     * drills restrict note picks to the indices from 0 up to a cap.
     */
    public final HashMap notesByClef = new HashMap();

    // Custom drill config
    public boolean hasMultipleClefs;
    /**
     * For arcade drills with several clefs these limits start at -1; nextQuestion rewrites them
     * for each question from the question number.
     */
    public int minNotesBeforeClefChange;
    public int maxNotesBeforeClefChange;
    /**
     * When false, the first question is flagged to show its clef.
     */
    public boolean startsWithFixedClef;
    public boolean hasMultipleKeySignatures;
    /**
     * Custom drills clamp these limits to the range 2 to 32; arcade drills use 4 and 6.
     */
    public int minNotesBeforeKeySignatureChange;
    public int maxNotesBeforeKeySignatureChange;
    public boolean startsWithFixedKeySignature;

    // Renderer
    public NoteReadingDrillRenderer noteReadingDrillRenderer;
    public DisplayStyle displayStyle;
    /**
     * Set by onResume when the style differs; doFrame consumes it by pushing the new style to the
     * renderer and clearing it.
     */
    public boolean displayStyleChanged = false;
    /**
     * Set by onResume when the note-name, alteration or octave settings change; doFrame then
     * refreshes the renderer's note names.
     */
    public boolean settingsChanged = false;

    // Rendering on the main thread
    public final Object frameLock = new Object();
    /**
     * Stays -1 until the first doFrame measures the display. The renderer thread reads it to
     * predict when each buffered frame will be shown.
     */
    public long vsyncPeriodNanos = -1L;

    // Rendering in background
    public AppCompatImageView staffImageView;

    /**
     * Order matters here. Settings are read first, then the drill configuration, then it is
     * validated. Next come the note count, restoring or initializing progress, and the answer
     * input. The renderer is built and padded after that, and the staff view comes last. An early
     * return leaves the renderer null, and doFrame checks for that.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // A null view from the superclass means nothing below is configured.
        if (v == null) return null;

        // When non-null, this Bundle drives the restore branch below and is also handed to the
        // renderer constructor.
        Bundle savedState = resolveSavedState(savedInstanceState);

        // Read settings
        showNoteLabels = app.settings.showNoteLabels;
        noteNameStyle = app.settings.noteNames;
        showAlterationsSetting = app.settings.showAlterations;
        showOctaveSetting = app.settings.showOctaves;

        // Init renderer config
        displayStyle = app.getDisplayStyle(null);

        // Custom drills read their options by key name, and missing values fall back to the
        // defaults given in each call.
        if (isCustomDrillMode) {
            availableClefs.clear();
            Integer[] clefs = customDrill.getIntegerArray("clefs");
            if (clefs != null)
                availableClefs.addAll(Arrays.asList(clefs));
            hasMultipleClefs = availableClefs.size() > 1;
            // -123 marks "no first clef yet". It is kept only when the option is absent, so that
            // chooseNextClef picks a clef later. A given clef that isn't available falls back to
            // the first available one.
            currentClef = customDrill.getInteger("firstClef", -123);
            if (currentClef != -123 && !availableClefs.contains(currentClef))
                currentClef = (int) availableClefs.get(0);
            startsWithFixedClef = customDrill.getInteger("startsWithAFixedClef", 0) > 0;
            minNotesBeforeClefChange = customDrill.getMinimumNumberOfNotesBeforeClefChange();
            maxNotesBeforeClefChange = customDrill.getMaximumNumberOfNotesBeforeClefChange();
            availableKeySignatures.clear();
            Integer[] keySignatures = customDrill.getIntegerArray("keySignatures");
            // A missing or empty key-signature list becomes just 0.
            if (keySignatures == null || keySignatures.length == 0)
                availableKeySignatures.add(0);
            else
                availableKeySignatures.addAll(Arrays.asList(keySignatures));
            hasMultipleKeySignatures = availableKeySignatures.size() > 1;
            currentKeySignature = customDrill.getInteger("firstKeySignature", -456);
            // Unlike the clef, any first key signature that isn't in the list, including the -456
            // default, is replaced by the first available one. The sentinel therefore never
            // survives this branch.
            if (!availableKeySignatures.contains(currentKeySignature))
                currentKeySignature = (int) availableKeySignatures.get(0);
            startsWithFixedKeySignature = customDrill.getInteger("startsWithAFixedKeySignature", 0) > 0;
            // Clamps to the range 2 to 32; for example, a stored 40 becomes 32 and a stored 1
            // becomes 2.
            minNotesBeforeKeySignatureChange = Math.max(2, Math.min(32, customDrill.getInteger("minimumNumberOfNotesBeforeAKeySignatureChange", 4)));
            maxNotesBeforeKeySignatureChange = Math.max(2, Math.min(32, customDrill.getInteger("maximumNumberOfNotesBeforeAKeySignatureChange", 6)));
            customDrill.getAvailableNotes(notesByClef);
            Note lowestNote = new Note(), highestNote = new Note();
            customDrill.getNoteRange(lowestNote, highestNote);
            lowNotesMode = -1;
            // The low-notes option is read only when the lowest note lies below octave 2, or is
            // note 1 of octave 2 while key signature -6 is available. Otherwise the mode stays -1.
            if (lowestNote.getOctave() < 2 || (lowestNote.getOctave() == 2 && lowestNote.getNote() == 1 && availableKeySignatures.contains(-6)))
                lowNotesMode = customDrill.getInteger("lowNotesAndAudio", 3);
            // Mode 2 is lowered to 1 when the range reaches octave 6.
            if (lowNotesMode == 2 && highestNote.getOctave() == 6)
                lowNotesMode = 1;

            // Any key signature other than C major implies a fixed clef
            if (hasMultipleKeySignatures || (int) availableKeySignatures.get(0) != 0)
                startsWithFixedClef = true;
        } else if (isArcadeDrill) {
            // The arcade level alone decides the clefs and key signatures.
            int arcadeLevel = arcadeDrill.level;

            availableClefs.clear();

            // The level checks combine as follows. Level 1 uses clef 2, level 5 uses 2 and 4, and
            // level 12 uses 2, 4, 8 and 9. Level 19 gets all seven clefs, while levels 17, 18 and
            // any level above 19 use only clef 3.
            if (arcadeLevel <= 2 || arcadeLevel == 5 || arcadeLevel == 8 || arcadeLevel == 12 || arcadeLevel == 19)
                availableClefs.add(2);
            if ((arcadeLevel >= 3 && arcadeLevel <= 5) || arcadeLevel == 11 || arcadeLevel == 12 || arcadeLevel == 19)
                availableClefs.add(4);
            if ((arcadeLevel >= 6 && arcadeLevel <= 8) || arcadeLevel == 12 || arcadeLevel == 19)
                availableClefs.add(8);
            if ((arcadeLevel >= 9 && arcadeLevel <= 12) || arcadeLevel == 19)
                availableClefs.add(9);
            if (arcadeLevel == 13 || arcadeLevel == 14 || arcadeLevel == 19)
                availableClefs.add(6);
            if (arcadeLevel == 15 || arcadeLevel == 16 || arcadeLevel == 19)
                availableClefs.add(7);
            if (arcadeLevel >= 17)
                availableClefs.add(3);

            hasMultipleClefs = availableClefs.size() > 1;
            // With several clefs the sentinel -123 is kept, so that chooseNextClef picks the
            // starting clef on a fresh start.
            currentClef = availableClefs.size() > 1 ? -123: (int) availableClefs.get(0);
            startsWithFixedClef = availableClefs.size() == 1;

            // -1 is a placeholder here; nextQuestion overwrites both limits before they are
            // compared.
            minNotesBeforeClefChange = -1;
            maxNotesBeforeClefChange = -1;

            availableKeySignatures.clear();
            // These seven levels use twelve key signatures, +1 to +6 and -1 to -6. All other
            // levels use only 0.
            if (arcadeLevel == 2 || arcadeLevel == 4 || arcadeLevel == 7 || arcadeLevel == 10 || arcadeLevel == 14 || arcadeLevel == 16 || arcadeLevel == 18) {
                availableKeySignatures.add(+1);
                availableKeySignatures.add(-1);
                availableKeySignatures.add(+2);
                availableKeySignatures.add(-2);
                availableKeySignatures.add(+3);
                availableKeySignatures.add(-3);
                availableKeySignatures.add(+4);
                availableKeySignatures.add(-4);
                availableKeySignatures.add(+5);
                availableKeySignatures.add(-5);
                availableKeySignatures.add(+6);
                availableKeySignatures.add(-6);
            } else
                availableKeySignatures.add(0);

            hasMultipleKeySignatures = availableKeySignatures.size() > 1;
            // With several key signatures the sentinel -456 is kept, so chooseNextKeySignature
            // picks the first one.
            currentKeySignature = availableKeySignatures.size() > 1 ? -456: (int) availableKeySignatures.get(0);
            startsWithFixedKeySignature = true;
            minNotesBeforeKeySignatureChange = -1;
            maxNotesBeforeKeySignatureChange = -1;

            notesByClef.clear();
            // Each clef gets 15 notes. The list begins with Clef.getNoteAt(clef, 4), then
            // alternates 3 and 5, 2 and 6, and so on out to -3 and 11. So index 0 is the central
            // note, and the indices 0 to 4 cover arguments 2 through 6. Capping the index, as
            // nextQuestion does, keeps early questions near the middle.
            for (Object clef : availableClefs) {
                int currentClef = (Integer)clef;
                ArrayList notes = new ArrayList();
                notes.add(Clef.getNoteAt(currentClef, 4));
                for (int i = 1; i < 8; i++) {
                    notes.add(Clef.getNoteAt(currentClef, 4 - i));
                    notes.add(Clef.getNoteAt(currentClef, 4 + i));
                }
                notesByClef.put((Integer)clef, notes);
            }
        } else {
            // For standard drills, DrillConfig fills the lists and limits from the drill id.
            DrillConfig.getAvailableClefs(drillConfig.id, availableClefs);
            hasMultipleClefs = availableClefs.size() > 1;
            currentClef = DrillConfig.getFirstClef(drillConfig.id, availableClefs);
            startsWithFixedClef = DrillConfig.startsWithAFixedClef(drillConfig.id, availableClefs);
            minNotesBeforeClefChange = DrillConfig.getMinimumNumberOfNotesBeforeClefChange(drillConfig.id);
            maxNotesBeforeClefChange = DrillConfig.getMaximumNumberOfNotesBeforeClefChange(drillConfig.id);
            DrillConfig.getAvailableKeySignatures(drillConfig.id, availableKeySignatures);
            hasMultipleKeySignatures = availableKeySignatures.size() > 1;
            currentKeySignature = DrillConfig.getFirstKeySignature(drillConfig.id, availableKeySignatures);
            startsWithFixedKeySignature = DrillConfig.startsWithAFixedKeySignature(drillConfig.id, availableKeySignatures);
            minNotesBeforeKeySignatureChange = DrillConfig.getMinimumNumberOfNotesBeforeKeySignatureChange(drillConfig.id);
            maxNotesBeforeKeySignatureChange = DrillConfig.getMaximumNumberOfNotesBeforeKeySignatureChange(drillConfig.id);
            DrillConfig.getAvailableNotes(drillConfig.id, notesByClef);
        }

        // A drill may vary its clef or its key signature, not both. An invalid configuration is
        // reported, event 1 is posted, and the method returns before the renderer and staff view
        // exist.
        if (hasMultipleClefs && hasMultipleKeySignatures) {
            ErrorLogger.report(new IllegalStateException("Can't have both multiple clefs and multiple key signatures."));
            EventBus.getInstance().post(1);
            return v;
        }

        // Several clefs also require that the single key signature be 0.
        if (hasMultipleClefs && (int) availableKeySignatures.get(0) != 0) {
            ErrorLogger.report(new IllegalStateException("Can't have a key signature other than C major and multiple clefs."));
            EventBus.getInstance().post(1);
            return v;
        }

        // Adds up the notes over the available clefs. Two or fewer notes in total mark a short
        // drill, and that flag is passed to every addQuestion call.
        int numberOfNotes = 0;
        for (int i = 0; i < availableClefs.size(); i++) {
            for (int k = 0; k < ((ArrayList) notesByClef.get(availableClefs.get(i))).size(); k++)
                numberOfNotes++;
        }
        isShortDrill = numberOfNotes <= 2;

        // Saved values override the clef and key signature derived from the configuration above,
        // so progress continues where it stopped.
        if (savedState != null) {
            // Restore state
            String logTag = LogTags.TAG;
            currentClef = savedState.getInt("clef");
            clefNoteCount = savedState.getInt("clefNoteCount");
            currentKeySignature = savedState.getInt("keySignature");
            keySignatureNoteCount = savedState.getInt("keySignatureNoteCount");
            dataHelper = (DrillDataHelper)savedState.getSerializable("dataHelper");
            noteValues = savedState.getInt("noteValues");
            hasUsedMicrophone = savedState.getBoolean("hasUsedTheMicrophone");

        } else {
            // Resolves the sentinels before the first question is generated. dataHelper is still
            // unset at this point, which chooseNextKeySignature allows for.
            if (currentClef == -123)
                chooseNextClef();
            if (currentKeySignature == -456)
                chooseNextKeySignature();
            clefNoteCount = 0;
            keySignatureNoteCount = 0;

            dataHelper = new DrillDataHelper();

            noteValues = app.settings.noteValues;
        }
        // This must come after the clef and key-signature fields are final, because
        // updateAnswerInput reads hasMultipleKeySignatures and currentKeySignature.
        updateAnswerInput();

        // Number of notes per screen
        int notesPerScreen = 6;
        // Landscape with keyboard input shows 10 notes per screen instead of 6.
        if (activity.screen.isLandscape() && isCustomDrill) {
            notesPerScreen = 10;
        }

        noteReadingDrillRenderer = new NoteReadingDrillRenderer(this, savedState);

        // The first loop uses maxBound to hold the smallest position over all clefs' notes,
        // starting from 666. The second loop uses minBound to hold the largest position, starting
        // from -666.
        int maxBound = 666, minBound = -666;
        for (Map.Entry entry : (Set<Map.Entry>) notesByClef.entrySet()) {
            int currentClef = (Integer) entry.getKey();
            ArrayList notes = (ArrayList) entry.getValue();
            for (Object n : notes) {
                int position = Clef.getPositionOf(currentClef, (Note)n);
                if (position < maxBound)
                    maxBound = position;
            }
        }
        // For example, a smallest position of -2 gives max(4, 2) + 1 = 5, and a smallest position
        // of 6 also gives 5, so the top padding is never below 5.
        int topPadding = Math.max(4, 0 - maxBound) + 1;
        for (Map.Entry entry : (Set<Map.Entry>) notesByClef.entrySet()) {
            int currentClef = (Integer) entry.getKey();
            ArrayList notes = (ArrayList) entry.getValue();
            for (Object n : notes) {
                int position = Clef.getPositionOf(currentClef, (Note)n);
                if (position > minBound)
                    minBound = position;
            }
        }
        // For example, a largest position of 14 gives max(4, 6) + 1 = 7, and a largest position of
        // 9 gives 5.
        int bottomPadding = Math.max(4, minBound - 8) + 1;

        // In landscape without the keyboard, the note wheel sits beside the staff
        boolean simulateKeyboard = activity.screen.isLandscape() && !isCustomDrill;

        // Room left for the note wheel beside the staff
        int extraWidth = activity.screen.isLandscape() && !isCustomDrill ? wheelWidth : 0;

        // These renderer fields must all be set before computeLayout, which reads them.
        noteReadingDrillRenderer.numberOfDisplayableNotes = notesPerScreen;

        noteReadingDrillRenderer.topPadding = topPadding;

        noteReadingDrillRenderer.bottomPadding = bottomPadding;

        noteReadingDrillRenderer.renderingMode = 2;

        noteReadingDrillRenderer.isWheelOnTheSide = simulateKeyboard;

        noteReadingDrillRenderer.rightInset = extraWidth;

        // Lays out the renderer from these fields; doFrame calls it again once real view
        // dimensions are known.
        noteReadingDrillRenderer.computeLayout();

        // Configure the view
        staffImageView = new AppCompatImageView(U(), null);
        // The view displays bitmaps that the background thread draws; it is given a hardware
        // layer.
        staffImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The view is as tall as wheelHeight in keyboard mode and as tall as keyboardHeight
        // otherwise.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, isCustomDrill ? wheelHeight : keyboardHeight);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        RelativeLayout drillPlaceholder = (RelativeLayout) contentView.findViewById(R.id.drillPlaceholder);
        // Inserting at index 0 draws the staff first, beneath the other children of the
        // placeholder.
        drillPlaceholder.addView(staffImageView, 0, lp);

        return v;
    }

    /**
     * Recomputes layout dimensions first, because updateAnswerInput sizes the wheel or keyboard
     * from them.
     */
    @Override
    public final void onReset() {
        updateLayoutDimensions();
        updateAnswerInput();
    }

    /**
     * Either opens the completion wizard or advances the question. After advancing, it tops up
     * dataHelper so that about ten questions exist beyond the current one.
     */
    @Override
    public final void nextQuestion() {
        // Nothing advances while the wizard is on screen.
        if (currentlyDisplayingWizard) return;

        // Status -1 with no wizard shown yet opens the completion wizard for arcade or standard
        // drills. Custom drills have no wizard here, so they fall through and advance.
        if (status == -1 && !wizardDisplayed) {
            DrillCompletion mDrillCompletion = null;

            if (isArcadeDrill)
                mDrillCompletion = DrillCompletion.forArcadeDrill(arcadeDrill, activity, false);
            else if (isStandardDrill)
                mDrillCompletion = DrillCompletion.forStandardDrill(drillConfig, activity, false);

            if (mDrillCompletion != null) {
                startWizardActivity(mDrillCompletion);
                return;
            }
        }

        super.nextQuestion();

        // Keep up to 10 questions ahead of the current one, within the maximum number of questions
        int s = dataHelper.currentQuestionIndex + 10;
        // For example, with currentQuestionIndex 3 the target is 13; with numberOfQuestions 10 it
        // drops to 10. A numberOfQuestions of 0 means no cap.
        if (numberOfQuestions > 0)
            s = Math.min(s, numberOfQuestions);

        // Generates questions from lastQuestionIndex + 1 up to s - 1; if enough already exist, the
        // loop doesn't run.
        for (int i = dataHelper.lastQuestionIndex + 1; i < s; i++) {
            // Arcade ranges
            if (isArcadeDrill) {
                if (hasMultipleClefs) {
                    // cur_q is lastQuestionIndex + 2. For example, lastQuestionIndex 44 gives
                    // cur_q 46, which selects a minimum of 4 and a maximum of 6 notes per clef.
                    // From question 100 on, the range is 1 to 3.
                    int cur_q = dataHelper.lastQuestionIndex + 2;
                    minNotesBeforeClefChange = cur_q < 20 ? 6: cur_q < 40 ? 5: cur_q < 60 ? 4: cur_q < 80 ? 3: cur_q < 100 ? 2: 1;
                    maxNotesBeforeClefChange = cur_q < 20 ? 8: cur_q < 40 ? 7: cur_q < 60 ? 6: cur_q < 80 ? 5: cur_q < 100 ? 4: 3;
                }
                if (hasMultipleKeySignatures) {
                    minNotesBeforeKeySignatureChange = 4;
                    maxNotesBeforeKeySignatureChange = 6;
                }
            }

            boolean changeClef = false;
            // Once clefNoteCount reaches the minimum, the clef changes at the maximum, or
            // otherwise with probability 1/(max - min + 1). For example, with min 6 and max 8,
            // counts 6 and 7 change with a 1-in-3 chance, and count 8 always changes.
            if (hasMultipleClefs) {
                if (clefNoteCount >= minNotesBeforeClefChange) {
                    if (clefNoteCount >= maxNotesBeforeClefChange || random.nextInt(maxNotesBeforeClefChange - minNotesBeforeClefChange + 1) == 0)
                        changeClef = true;
                }  else if (clefNoteCount == 1) {
                    // Never use only one note per clef
                    ArrayList<Note> currentClefNotes = (ArrayList<Note>) notesByClef.get(currentClef);
                    if (currentClefNotes.size() == 1)
                        changeClef = true;
                }
                // chooseNextClef resets clefNoteCount to 0, and the increment at the end of the
                // loop makes it 1 for this question.
                if (changeClef)
                    chooseNextClef();
            }

            if (hasMultipleKeySignatures) {
                // Uses the same minimum, maximum and chance rule as the clef. This runs
                // independently of the clef change, although validation in onCreateView keeps the
                // two from both varying.
                if (keySignatureNoteCount >= minNotesBeforeKeySignatureChange && (keySignatureNoteCount >= maxNotesBeforeKeySignatureChange || random.nextInt(maxNotesBeforeKeySignatureChange - minNotesBeforeKeySignatureChange + 1) == 0))
                    chooseNextKeySignature();
            }

            // Choose the values of the next note
            int value = noteValues;

            // Weighted draw over 7 values: 0 to 3 give 4, 4 and 5 give 2, and 6 gives 1.
            if (value == 0) {
                // Weighted random choice: 4 with a chance of 4/7, 2 with 2/7, 1 with 1/7
                int v = random.nextInt(7);
                value = v < 4 ? 4: v < 6 ? 2: 1;
            }

            ArrayList<Note> currentClefNotes = (ArrayList<Note>) notesByClef.get(currentClef);
            // A clef without notes reports an error, posts event 1, and stops generating questions
            // for this call.
            if (currentClefNotes == null || currentClefNotes.size() <= 0) {
                q0_2.i("Invalid drill configuration");
                ErrorLogger.report(new IllegalStateException("Invalid drill configuration."));
                EventBus.getInstance().post(1);

                return;
            }
            int maxAvailableNote = currentClefNotes.size() - 1;

            // Extra ranges for arcade drills
            if (isArcadeDrill) {
                int cur_q = dataHelper.lastQuestionIndex + 2;
                // Arcade drills cap the index. For cur_q 1 to 9 the cap is 4, so the first five
                // notes are used. cur_q 30 gives 10, and from cur_q 50 the cap is 14, which covers
                // all 15 notes.
                maxAvailableNote = Math.min(maxAvailableNote, 2 * (cur_q / 10) + 4);
            }

            // Percentage of forced seconds
            int ps = 20;
            // Standard drills ask DrillConfig for the percentage and custom drills read it, with 0
            // as the default. Arcade drills use 20 before question 20, then 15, then 10, and 0
            // from question 60.
            if (isStandardDrill) {
                ps = DrillConfig.getPercentageOfForcedSeconds(drillConfig.id, currentClefNotes);
            } else if (isArcadeDrill) {
                int cur_q = dataHelper.lastQuestionIndex + 2;
                if (cur_q >= 20)
                    ps = cur_q < 40 ? 15: cur_q < 60 ? 10: 0;
            } else {
                ps = customDrill.getInteger("percentageOfForcedSeconds", 0);
            }

            // Forced seconds
            boolean chooseRandomNote = true;
            // A forced second is tried only when the clef didn't just change and an earlier
            // question exists to step from.
            if (!changeClef && dataHelper.lastQuestionIndex + 1 > 0) {
                // Succeeds with a probability of ps percent.
                boolean forcedSecond = random.nextInt(100) < ps;
                if (forcedSecond) {
                    Note previousNote = dataHelper.getQuestion(dataHelper.lastQuestionIndex).note;
                    // Chooses which direction is tried first. The j loop then tries the other
                    // direction if the first one is rejected.
                    int randomIntervalDirection = random.nextInt(2);

                    // According to the existing comment, each pass builds a second above or below
                    // the previous note, with its alteration cleared to 0.
                    for (int j = 0; j < 2; ++j) {
                        Note forcedSecondNote;

                        if (j == randomIntervalDirection) {
                            forcedSecondNote = Interval.addInterval(previousNote, 1, 2);
                            forcedSecondNote.setAlteration(0);
                        } else {
                            forcedSecondNote = Interval.addDescendingInterval(previousNote, 1, 2);
                            forcedSecondNote.setAlteration(0);
                        }

                        // Searches only indices 0 to maxAvailableNote, so a forced second must
                        // also lie inside the arcade cap.
                        for (int k = 0; k <= maxAvailableNote; ++k) {
                            if (forcedSecondNote.equals(currentClefNotes.get(k), true)) {
                                // Outside custom drills, note 1 of octave 2 is excluded when the
                                // key signature gives it alteration -1. The same rule applies in
                                // the random pick below. Breaking here leaves chooseRandomNote
                                // true.
                                if (!isCustomDrillMode && forcedSecondNote.getOctave() == 2 && forcedSecondNote.getNote() == 1 && KeySignature.getAlteration(currentKeySignature, forcedSecondNote.getNote()) == -1)
                                    break;

                                // addQuestion may reject the note. If both directions fail, the
                                // question falls back to a random note.
                                if (dataHelper.addQuestion(forcedSecondNote, value, currentClef, currentKeySignature, isShortDrill))
                                    chooseRandomNote = false;
                                break;
                            }
                        }

                        if (!chooseRandomNote)
                            break;
                    }
                }
            }

            if (chooseRandomNote) {
                int maxInterval = 0;
                if (isCustomDrillMode)
                    maxInterval = customDrill.getInteger("maxIntervalNumber", 0);

                // Allocated once and reused; clearing it starts a fresh set of tried indices for
                // this question.
                if (recentNoteIndices == null)
                    recentNoteIndices = new ArrayList();
                recentNoteIndices.clear();

                int noteIndex;
                Note note;
                do {
                    noteIndex = random.nextInt(maxAvailableNote + 1);
                    // Each new index is recorded. Once the list holds more entries than
                    // maxAvailableNote, every index has been tried, so repeats are accepted. For
                    // example, with maxAvailableNote 4, a sixth draw may repeat any index.
                    if (recentNoteIndices.size() > maxAvailableNote || !recentNoteIndices.contains(noteIndex)) {
                        // A recent note can only be selected next
                        // if there are no other notes to be selected
                        recentNoteIndices.add(noteIndex);

                        note = currentClefNotes.get(noteIndex);
                        // An excluded note triggers a redraw. Its index stays recorded, so it
                        // isn't picked again until all indices have been tried.
                        if (!isCustomDrillMode && note.getOctave() == 2 && note.getNote() == 1 && KeySignature.getAlteration(currentKeySignature, note.getNote()) == -1)
                            continue;
                        else {
                            boolean validNote = true;

                            // The maximum interval from the previous note applies only while some
                            // untried index remains. After that, any note passes this check.
                            if (isCustomDrillMode && maxInterval != 0 && dataHelper.lastQuestionIndex + 1 > 0 && recentNoteIndices.size() <= maxAvailableNote) {
                                Note previousNote = dataHelper.getQuestion(dataHelper.lastQuestionIndex).note;
                                // Enforce the max interval number option when possible
                                if (questionInterval == null)
                                    questionInterval = new Interval();

                                // When the interval can't be computed (IllegalStateException), the
                                // note is treated as too far.
                                try {
                                    Interval.getInterval(previousNote, note, questionInterval);
                                    validNote = questionInterval.getNumber() <= maxInterval;
                                } catch (IllegalStateException e) {
                                    validNote = false;
                                }
                            }

                            if (validNote) {
                                if (dataHelper.addQuestion(note, value, currentClef, currentKeySignature, isShortDrill))
                                    break;
                            }
                        }
                    }
                } while (true);
            }

            // On the first question, the clef is shown when the drill doesn't start with a fixed
            // clef. The key signature is shown only if it isn't 0.
            if (i == 0 && !startsWithFixedClef)
                dataHelper.getQuestion(0).showsClef = true;
            if (i == 0 && !startsWithFixedKeySignature) {
                QuestionState question = dataHelper.getQuestion(0);
                if (question.keySignature != 0)
                    question.showsKeySignature = true;
            }

            // Arcade speed grows and time length shrinks with each question
            if (isArcadeDrill) {
                // cur_q is lastQuestionIndex + 1. At 0 the speed factor is 1.33 and the time is
                // 4000. At 100 they are about 2.47 and 4000 - 1708 = 2292, and at 199 they reach
                // 3.60 and 600.
                QuestionState question = dataHelper.getQuestion(dataHelper.lastQuestionIndex);
                int cur_q =  dataHelper.lastQuestionIndex + 1;
                question.speedFactor = (float)(cur_q * (2.27f) / 199.0f + 1.33f);
                question.timeLength = 4000 - cur_q * (3400) / 199;
            }

            // Both counters grow once per generated question; a change made earlier in this
            // iteration has already reset them to 0.
            clefNoteCount++;
            keySignatureNoteCount++;
        }
    }

    /**
     * Compares the cached settings with app.settings, updates the input and flags the renderer for
     * what changed, then starts the frame loop.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Without a root view the frame callback isn't posted, so nothing renders.
        if (rootView == null)
            return;

        DisplayStyle newDisplayStyle = app.getDisplayStyle(displayStyle);
        if (!displayStyle.equals(newDisplayStyle)) {
            // DisplayStyle has changed
            displayStyle = newDisplayStyle;
            displayStyleChanged = true;
        }
        if (noteValues != app.settings.noteValues) {
            // Note values have changed
            noteValues = app.settings.noteValues;
            // Questions generated so far (indices 0 to lastQuestionIndex) are given the new value,
            // or a fresh weighted random value when the new setting is 0.
            if (dataHelper != null) {
                for (int i = 0; i < dataHelper.lastQuestionIndex + 1; i++) {
                    if (noteValues != 0)
                        // Questions already generated take the new note values setting
                        dataHelper.getQuestion(i).noteValue = noteValues;
                    else {
                        // Questions already generated get random note values
                        int v = random.nextInt(7);
                        dataHelper.getQuestion(i).noteValue = (v < 4) ? 4: (v < 6) ? 2: 1;
                    }
                }
            }
        }
        // Only a change of the note-name style counts as a name change here; alteration and octave
        // changes just set settingsChanged.
        boolean namesChanged = false;
        if (noteNameStyle != app.settings.noteNames || showAlterationsSetting != app.settings.showAlterations || showOctaveSetting != app.settings.showOctaves) {
            if (noteNameStyle != app.settings.noteNames)
                namesChanged = true;

            noteNameStyle = app.settings.noteNames;
            showAlterationsSetting = app.settings.showAlterations;
            showOctaveSetting = app.settings.showOctaves;

            settingsChanged = true;
        }
        boolean updateNoteNames = true;
        // Input style values 1 and 2 select keyboard input (isCustomDrill), and 2 also sets
        // isCustomProgramDrill. The setting depends on the orientation.
        int useKeyboardConfiguration = activity.screen.isPortrait() ? app.settings.noteInputStyle: app.settings.noteInputStyleLand;
        if (isCustomDrill != (useKeyboardConfiguration == 1 || useKeyboardConfiguration == 2)) {
            isCustomDrill = useKeyboardConfiguration == 1 || useKeyboardConfiguration == 2;
            // Outside landscape, the input is rebuilt in place and that rebuild already applies
            // the names. In landscape the fragment is reloaded, because onCreateView sizes the
            // staff and wheel from isCustomDrill.
            if (!activity.screen.isLandscape()) {
                updateAnswerInput();
                updateNoteNames = false;
            } else {
                activity.reloadFragment();
                updateNoteNames = namesChanged;
            }
        } else if (isCustomDrill && (isCustomProgramDrill != (useKeyboardConfiguration == 2))) {
            isCustomProgramDrill = useKeyboardConfiguration == 2;
        } else {
            updateNoteNames = namesChanged;
        }
        if (updateNoteNames) {
            if (isCustomDrill) {
                if (keyboard != null)
                    keyboard.updateNoteNames(app.settings.noteNames, isCustomProgramDrill);
            } else {
                if (noteWheel != null)
                    noteWheel.setNoteNames(app.settings.noteNames);
            }
        }
        // Labels matter only for the keyboard, so the wheel ignores this change.
        if (showNoteLabels != app.settings.showNoteLabels) {
            showNoteLabels = app.settings.showNoteLabels;
            if (isCustomDrill) {
                updateSmartKeyboard();
                updateAnswerInput();
            }
        }

        // Starts the per-frame loop; doFrame keeps re-posting itself from then on.
        Choreographer.getInstance().postFrameCallback(this);
    }

    /**
     * Only sets a flag; the renderer reads it while drawing.
     */
    @Override
    public final void onDrillStopped() {
        if (noteReadingDrillRenderer != null) {
            noteReadingDrillRenderer.drillStopped = true;
        }
    }

    /**
     * Only sets a flag; the renderer reads it while drawing.
     */
    @Override
    public final void onDrillEnded() {
        if (noteReadingDrillRenderer != null) {
            noteReadingDrillRenderer.drillEnded = true;
        }
    }

    /*
     * Choreographer.FrameCallback
     */

    public long renderedFrameCount;
    /**
     * displayedFrameCount modulo BUFFERED_FRAMES picks the next slot to show. It and
     * lastFrameTimeNanos change together under frameLock, so the renderer thread reads them as a
     * pair.
     */
    public long displayedFrameCount;
    public long lastFrameTimeNanos;

    /**
     * Keeps the frame loop alive and stops it when needed. It measures the vsync period once,
     * resizes buffers and renderer layout when the view changes, starts the renderer thread, and
     * shows the next drawn bitmap.
     */
    @Override
    public final void doFrame(long frameTimeNanos) {
        // The callback is re-posted only while y() holds and back navigation isn't allowed.
        // Otherwise the renderer thread is asked to stop, and the loop ends until onResume posts
        // it again.
        if (y() && !allowsBackNavigation) {
            Choreographer.getInstance().postFrameCallback(this);
        } else {
            if (rendererThread != null) {
                rendererThread.stopRequested = true;
                rendererThread = null;
            }
            return;
        }

        // 16666666 ns is 1E9 / 60, the fallback used when no display can be queried. A 90 Hz
        // display gives 11111111.
        if (vsyncPeriodNanos < 0) {
            vsyncPeriodNanos = 16666666;

            WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                Display currentDisplay = windowManager.getDefaultDisplay();
                if (currentDisplay != null)
                    vsyncPeriodNanos = (long)(1E9 / currentDisplay.getRefreshRate());
            }

            Logger2.debug("Vsync period: " + vsyncPeriodNanos);
        }

        // When the renderer is missing or the view has no width yet, this frame is skipped; the
        // callback is already re-posted.
        if (noteReadingDrillRenderer == null || staffImageView.getWidth() <= 0)
            return;

        // The buffers can't be freed while the background thread may be drawing into them. Empty
        // slots are marked displayed so the thread stops claiming them. The reset
        // waits for a frame in which none of those slots is mid-render.
        if (frameBitmaps != null && (frameBitmaps[0].getWidth() != staffImageView.getWidth() || frameBitmaps[0].getHeight() != staffImageView.getHeight())) {
            // Layout dimensions have changed
            boolean canReset = true;
            for (int i = 0; i < BUFFERED_FRAMES; i++) {
                if (frameStates[i] == STATE_EMPTY) {
                    frameStates[i] = STATE_DISPLAYED;
                    canReset = false;
                } else if (frameStates[i] == STATE_RENDERING)
                    canReset = false;
            }
            // For example, states [DRAWN, RENDERING, EMPTY] mark slot 2 DISPLAYED and return. On a
            // later frame, once slot 1 is DRAWN, nothing blocks and the buffers are dropped.
            if (!canReset) {
                // Can't reset dimensions & re-allocate buffers yet
                return;
            }
            // Force a reallocation
            frameBitmaps = null;
            // While frameStates is null, the renderer thread only sleeps; the arrays are rebuilt
            // further down in this same frame.
            frameStates = null;
        }

        // The renderer is pushed new dimensions, padding or style only when something differs, and
        // computeLayout runs only if a field actually changed.
        if (noteReadingDrillRenderer.viewWidth != staffImageView.getWidth() || noteReadingDrillRenderer.viewHeight != staffImageView.getHeight() || displayStyleChanged) {
            displayStyleChanged = false;

            Logger2.debug("Setting noteReadingDrillRenderer dimensions and style to: " + staffImageView.getWidth() + "/" + staffImageView.getHeight() + "/" + displayStyle);

            try {
                int width = staffImageView.getWidth();
                int height = staffImageView.getHeight();
                int paddingLeft = staffImageView.getPaddingLeft();
                int paddingRight = staffImageView.getPaddingRight();
                int paddingTop = staffImageView.getPaddingTop();
                int paddingBottom = staffImageView.getPaddingBottom();
                DisplayStyle newDisplayStyle = app.getDisplayStyle(noteReadingDrillRenderer.displayStyle);

                boolean layoutChanged = false;
                if (noteReadingDrillRenderer.viewWidth <= 0 || noteReadingDrillRenderer.viewWidth != width || noteReadingDrillRenderer.viewHeight != height) {
                    noteReadingDrillRenderer.viewWidth = width;
                    noteReadingDrillRenderer.viewHeight = height;
                    noteReadingDrillRenderer.paddingLeft = paddingLeft;
                    noteReadingDrillRenderer.paddingRight = paddingRight;
                    noteReadingDrillRenderer.paddingTop = paddingTop;
                    noteReadingDrillRenderer.paddingBottom = paddingBottom;
                    layoutChanged = true;
                }
                if (noteReadingDrillRenderer.displayStyle == null || !noteReadingDrillRenderer.displayStyle.equals(newDisplayStyle)) {
                    noteReadingDrillRenderer.displayStyle = newDisplayStyle;
                    layoutChanged = true;
                }
                if (layoutChanged)
                    noteReadingDrillRenderer.computeLayout();
            } catch(IllegalArgumentException e) {
                ErrorLogger.report(e);
                q0_2.i("Unable to compute dimensions, please try again.");
                EventBus.getInstance().post(1);
            }
        } else if (settingsChanged) {
            noteReadingDrillRenderer.updateNoteNames(app.settings.noteNames, r());
        }

        // Counters restart at 0, and lastFrameTimeNanos is set to now, so the thread's first
        // target is one vsync period later. The bitmaps take the renderer's size, which the block
        // above has matched to the view.
        if (frameBitmaps == null) {
            renderedFrameCount = 0;
            displayedFrameCount = 0;
            lastFrameTimeNanos = frameTimeNanos;
            frameBitmaps = new Bitmap[BUFFERED_FRAMES];
            frameStates = new int[BUFFERED_FRAMES];
            for (int i = 0; i < BUFFERED_FRAMES; i++) {
                frameBitmaps[i] = Bitmap.createBitmap(
                        noteReadingDrillRenderer.viewWidth, noteReadingDrillRenderer.viewHeight,
                        Bitmap.Config.ARGB_8888
                );
                frameStates[i] = STATE_EMPTY;
            }
        }

        // Started after the buffers exist. The thread is created again after doFrame dropped it on
        // stop.
        if (rendererThread == null) {
            rendererThread = new BitmapRendererThread();
            rendererThread.start();
        }

        //
        // Rendering on the main thread
        //

        int bufferSlot = (int)(displayedFrameCount % BUFFERED_FRAMES);
        // A slot that isn't drawn yet leaves the previous image on screen for another frame.
        // Incrementing displayedFrameCount under frameLock moves the thread's timing forward.
        if (frameStates[bufferSlot] == STATE_DRAWN) {
            staffImageView.setImageBitmap(frameBitmaps[bufferSlot]);
            frameStates[bufferSlot] = STATE_DISPLAYED;

            synchronized (frameLock) {
                lastFrameTimeNanos = frameTimeNanos;
                displayedFrameCount += 1;
            }

            // The other slots that were already shown become EMPTY so they can be reused. The slot
            // just shown stays DISPLAYED while its bitmap is on screen. For example, count 4 shows
            // slot 1 and frees slots 2 and 0.
            for (int i = 1; i < BUFFERED_FRAMES; i++) {
                int slot = (bufferSlot + i) % BUFFERED_FRAMES;
                if (frameStates[slot] == STATE_DISPLAYED)
                    frameStates[slot] = STATE_EMPTY;
            }
        }
    }

    //
    // Rendering in background
    //

    private static final int BUFFERED_FRAMES = 3;
    /**
     * A slot cycles from EMPTY to RENDERING on the thread, to DRAWN, then to DISPLAYED on the UI
     * thread, and back to EMPTY once a newer slot is shown.
     */
    private static final int STATE_EMPTY = 0;
    private static final int STATE_RENDERING = 1; // while the background thread draws a frame
    private static final int STATE_DRAWN = 2; // if the background thread has drawn a frame
    private static final int STATE_DISPLAYED = 3; // if the ui thread has displayed a frame

    /**
     * Allocated and dropped only on the UI thread in doFrame; the renderer thread works from local
     * copies of the array references.
     */
    public Bitmap[] frameBitmaps = null;
    public int[] frameStates = null;
    public final Object bitmapSyncLock = new Object();
    /**
     * Created by doFrame when null, and set back to null when the frame loop stops.
     */
    public BitmapRendererThread rendererThread = null;

    /**
     * Renders frames in order. Frame n goes into slot n modulo BUFFERED_FRAMES, and the thread
     * waits while that slot isn't EMPTY.
     */
    public class BitmapRendererThread extends Thread {

        /**
         * Set by doFrame and checked once per loop pass, so a frame already being drawn finishes
         * first.
         */
        public boolean stopRequested = false;

        public BitmapRendererThread() {
            super("BitmapRendererThread");
        }

        @Override
        public final void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
            String logTag = LogTags.TAG;

            // If the next slot is busy or the buffers are gone, the thread sleeps 1 ms and checks
            // again without advancing renderedFrameCount.
            while (!stopRequested) {
                long frameCount = renderedFrameCount;
                long curRenderedFrameCount = frameCount + 1;
                int i = (int)(frameCount % BUFFERED_FRAMES);

                // Local copies keep this pass consistent even if doFrame drops the arrays
                // meanwhile.
                int[] states = frameStates;
                if (states == null || states[i] != STATE_EMPTY) {
                    try {
                        Thread.sleep(1);
                    } catch (Exception e) {}
                    continue;
                }

                long curFrameDrawTime;
                synchronized (frameLock) {
                    // The target is the last display time plus one vsync period per frame still
                    // ahead. For example, with 5 frames displayed, frame 7 targets
                    // lastFrameTimeNanos + 2 periods.
                    curFrameDrawTime = lastFrameTimeNanos + vsyncPeriodNanos * (curRenderedFrameCount - displayedFrameCount);
                }

                Bitmap[] bitmaps = frameBitmaps;
                if (bitmaps == null || bitmaps[i] == null)
                    continue;

                // RENDERING keeps doFrame's resize step from dropping these buffers while drawing
                // is in progress.
                states[i] = STATE_RENDERING;
                noteReadingDrillRenderer.draw(new Canvas(bitmaps[i]), curFrameDrawTime, vsyncPeriodNanos);
                noteReadingDrillRenderer.onFrameRendered();

                // DRAWN and the frame count are recorded only if a states array still exists after
                // drawing.
                int[] renderedStates = frameStates;
                if (renderedStates != null) {
                    renderedStates[i] = STATE_DRAWN;
                    renderedFrameCount += 1;
                }
            }
            logTag = LogTags.TAG;
        }
    }

    /**
     * Writes the keys that onCreateView reads back, plus the renderer's animation and staff state
     * under "state_" keys.
     */
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putInt("clef", currentClef);
        savedInstanceState.putInt("clefNoteCount", clefNoteCount);
        savedInstanceState.putInt("keySignature", currentKeySignature);
        savedInstanceState.putInt("keySignatureNoteCount", keySignatureNoteCount);
        savedInstanceState.putSerializable("dataHelper", dataHelper);
        savedInstanceState.putInt("noteValues", noteValues);
        savedInstanceState.putBoolean("hasUsedTheMicrophone", hasUsedMicrophone);

        if (noteReadingDrillRenderer != null) {
            savedInstanceState.putInt("state_numberOfDisplayableNotes", noteReadingDrillRenderer.numberOfDisplayableNotes);
            savedInstanceState.putInt("state_completionBar1Width", noteReadingDrillRenderer.completionBar1Width);
            savedInstanceState.putInt("state_completionBar1DesiredWidth", noteReadingDrillRenderer.completionBar1DesiredWidth);
            // Besides the raw widths, the bars are also saved as fractions of
            // maxCompletionBarWidth; for example, a width of 150 out of 600 is stored as 0.25.
            savedInstanceState.putFloat("state_completionBar1Width_percentageToRestore", (noteReadingDrillRenderer.completionBar1Width / (float) noteReadingDrillRenderer.maxCompletionBarWidth));
            savedInstanceState.putFloat("state_completionBar1DesiredWidth_percentageToRestore", (noteReadingDrillRenderer.completionBar1DesiredWidth / (float) noteReadingDrillRenderer.maxCompletionBarWidth));
            savedInstanceState.putLong("state_completionBar1AnimationStartTime", noteReadingDrillRenderer.completionBar1AnimationStartTime);
            savedInstanceState.putLong("state_staffLinesAnimationStartTime", noteReadingDrillRenderer.staffLinesAnimationStartTime);
            savedInstanceState.putLong("state_clefAnimationStartTime", noteReadingDrillRenderer.clefAnimationStartTime);
            savedInstanceState.putLong("state_keySignatureAnimationStartTime", noteReadingDrillRenderer.keySignatureAnimationStartTime);
            savedInstanceState.putDouble("state_staffSpeed", noteReadingDrillRenderer.staffSpeed);
            savedInstanceState.putDouble("state_staffDistanceTraveled", noteReadingDrillRenderer.staffDistanceTraveled);
            savedInstanceState.putBoolean("state_isCursorDisplayed", noteReadingDrillRenderer.isCursorDisplayed);
            savedInstanceState.putInt("state_currentFixedClef", noteReadingDrillRenderer.currentFixedClef);
            savedInstanceState.putInt("state_currentFixedClefAlpha", noteReadingDrillRenderer.currentFixedClefAlpha);
            savedInstanceState.putFloat("state_clefsEncounteredDelta", noteReadingDrillRenderer.clefsEncounteredDelta);
            savedInstanceState.putInt("state_currentFixedKeySignature", noteReadingDrillRenderer.currentFixedKeySignature);
            savedInstanceState.putInt("state_currentFixedKeySignatureAlpha", noteReadingDrillRenderer.currentFixedKeySignatureAlpha);
            savedInstanceState.putFloat("state_keySignaturesEncounteredDelta", noteReadingDrillRenderer.keySignaturesEncounteredDelta);
            savedInstanceState.putInt("state_lastQuestionChecked", noteReadingDrillRenderer.lastQuestionChecked);
            savedInstanceState.putInt("state_lastQuestionFaded", noteReadingDrillRenderer.lastQuestionFaded);
            savedInstanceState.putInt("state_lastKeySignatureChangeThatHasBeenFixed", noteReadingDrillRenderer.lastKeySignatureChangeThatHasBeenFixed);
            savedInstanceState.putBoolean("state_isArcadeTimeoutPaused", noteReadingDrillRenderer.isArcadeTimeoutPaused);
            savedInstanceState.putLong("state_arcadeTimeOutStartTime", noteReadingDrillRenderer.arcadeTimeOutStartTime);
        }
    }

    //////////////////////////////////////////////
    // Input Methods
    //////////////////////////////////////////////

    public Interval answerInterval;
    /**
     * Reusable scratch objects: questionInterval serves nextQuestion's maximum-interval check, and
     * the others serve checkNoteAnswer.
     */
    public Interval questionInterval;
    public Note intervalBaseNote;
    public Note intervalResultNote;
    public Note tempNote;

    /**
     * With intervalNumber 0, the input note itself is the answer. Otherwise the input is a base
     * note, and the answer is that base moved by the mapped interval, upward for positive values
     * and downward for negative ones.
     */
    public final void checkNoteAnswer(int note, int accidental, int octave, int intervalNumber, boolean checkOctave) {
        // Answers count only while status is 0. Octaves outside 1 to 8 are dropped without any
        // response.
        if (status != 0)
            return;
        if (octave < 1 || octave > 8)
            return; // ignore invalid notes

        boolean correct;

        // Get the current question and its key signature alteration
        QuestionState question = dataHelper.getQuestion(dataHelper.currentQuestionIndex);
        if (question == null)
            return;
        // The expected accidental comes from the question's key signature for that note name, so
        // every answer is compared against the note as written and altered by the key.
        int a = KeySignature.getAlteration(question.keySignature, question.note.getNote());

        if (intervalNumber != 0) {
            // Answering with intervals
            if (answerInterval == null)
                answerInterval = new Interval();
            switch (Math.abs(intervalNumber)) {
                case 0:
                    answerInterval.setNumberAndQuality(0, 0);
                    break;
                case 1:
                    answerInterval.setNumberAndQuality(1, 1);
                    break;
                case 2:
                    answerInterval.setNumberAndQuality(1, 2);
                    break;
                case 3:
                    answerInterval.setNumberAndQuality(2, 1);
                    break;
                case 4:
                    answerInterval.setNumberAndQuality(2, 2);
                    break;
                case 5:
                    answerInterval.setNumberAndQuality(3, 0);
                    break;
                case 6:
                    answerInterval.setNumberAndQuality(3, 4);
                    break;
                case 7:
                    answerInterval.setNumberAndQuality(4, 0);
                    break;
                case 8:
                    answerInterval.setNumberAndQuality(5, 1);
                    break;
                case 9:
                    answerInterval.setNumberAndQuality(5, 2);
                    break;
                case 10:
                    answerInterval.setNumberAndQuality(6, 1);
                    break;
                case 11:
                    answerInterval.setNumberAndQuality(6, 2);
                    break;
                case 12:
                    answerInterval.setNumberAndQuality(7, 0);
                    break;
                case 13:
                    answerInterval.setNumberAndQuality(8, 1);
                    break;
                case 14:
                    answerInterval.setNumberAndQuality(8, 2);
                    break;
                default:
                    break;
            }

            if (intervalBaseNote == null)
                intervalBaseNote = new Note();
            if (intervalResultNote == null)
                intervalResultNote = new Note();
            intervalBaseNote.setNote(note);
            intervalBaseNote.setAlteration(accidental);
            intervalBaseNote.setOctave(octave);

            // Calculate the answer note as an interval
            try {
                // If the interval can't be applied, no result is posted.
                if (intervalNumber > 0)
                    Interval.addInterval(intervalBaseNote, answerInterval.getNumber(), answerInterval.getQuality(), intervalResultNote);
                else
                    Interval.addDescendingInterval(intervalBaseNote, answerInterval.getNumber(), answerInterval.getQuality(), intervalResultNote);
            } catch (IllegalArgumentException e) {
                // Do nothing
                return;
            }

            // Enharmonic spellings count as correct. With checkOctave, the sounding octaves of the
            // question and the result must match as well.
            correct = Note.areEnharmonicallyEquivalent(question.note.getNote(), a, intervalResultNote.getNote(), intervalResultNote.getAlteration());

            if (checkOctave)
                correct = correct && question.note.getSoundingOctave() == intervalResultNote.getSoundingOctave();

        } else {
            correct = Note.areEnharmonicallyEquivalent(question.note.getNote(), a, note, accidental);

            if (checkOctave) {
                // The octave has to match as well
                if (tempNote == null)
                    tempNote = new Note();
                // Copies into tempNote so the question's note is left unchanged, then applies the
                // key-signature alteration before reading the sounding octave.
                question.note.cloneInto(tempNote);
                tempNote.setAlteration(a);

                correct = correct && tempNote.getSoundingOctave() == octave;
            }
        }

        // The result and its uptime are handed to the app handler as an ItemClickListener instead
        // of being handled inline.
        ItemClickListener itemClickListener = new ItemClickListener(this, correct, SystemClock.uptimeMillis(), false);

        App.instance.getHandler().post(itemClickListener);
    }

    /**
     * Microphone input also sets hasUsedMicrophone, which is kept in saved state. Interval and
     * octave checking follow the microphone settings.
     */
    @Override
    public final void onNoteInput(int note, int accidental, int octave) {
        if (!y())
            return;
        hasUsedMicrophone = true;

        checkNoteAnswer(note, accidental, octave, app.settings.microphoneInterval, app.settings.microphoneCheckOctave);
    }

    @Override
    public final void onNoteInputAlternate(int note, int accidental, int octave) {
        if (!y())
            return;

        checkNoteAnswer(note, accidental, octave, app.settings.alternateInputInterval, app.settings.alternateInputCheckOctave);
    }

    /**
     * On the keyboard, a shifted key stands for the note with alteration 1, compared
     * enharmonically. On the wheel, the note must match and the key-signature alteration must
     * equal the wheel's alteration type.
     */
    @Override
    public final void onShiftNoteKey(int note) {
        if (status != 0)
            return;

        QuestionState question = dataHelper.getQuestion(dataHelper.currentQuestionIndex);
        if (question == null)
            return;
        int a = KeySignature.getAlteration(question.keySignature, question.note.getNote());

        boolean correct;
        if (isCustomDrill)
            correct = Note.areEnharmonicallyEquivalent(question.note.getNote(), a, note, 1);
        else
            correct = question.note.getNote() == note && a == noteWheel.getAlterationType();

        ItemClickListener itemClickListener = new ItemClickListener(this, correct, SystemClock.uptimeMillis(), false);
        App.instance.getHandler().post(itemClickListener);
    }

    /**
     * On the keyboard, the plain key is the unaltered note, compared enharmonically. On the wheel,
     * the note must match and the key signature must not alter it.
     */
    @Override
    public final void onNoteKeySelected(int note) {
        if (status != 0)
            return;

        QuestionState question = dataHelper.getQuestion(dataHelper.currentQuestionIndex);
        if (question == null)
            return;
        int a = KeySignature.getAlteration(question.keySignature, question.note.getNote());

        boolean correct;
        if (isCustomDrill)
            correct = Note.areEnharmonicallyEquivalent(question.note.getNote(), a, note, 0);
        else
            correct = question.note.getNote() == note && a == 0;

        ItemClickListener itemClickListener = new ItemClickListener(this, correct, SystemClock.uptimeMillis(), false);
        App.instance.getHandler().post(itemClickListener);
    }

    /**
     * Shows exactly one input control: keyboard mode removes the wheel and configures the
     * keyboard, and wheel mode does the reverse. Existing controls are reused rather than
     * recreated.
     */
    public final void updateAnswerInput() {
        // The key-signature button is shown whenever the drill can use a key signature other than
        // 0; sf passes the sign, with 0 treated as +1.
        boolean showKeySignatureButton = hasMultipleKeySignatures || currentKeySignature != 0;
        int sf = currentKeySignature >= 0 ? +1 : -1;

        if (isCustomDrill) {
            if (noteWheel != null) {
                drillContainer.removeView(noteWheel);
                noteWheel = null;
            }

            RelativeLayout.LayoutParams keyboardLayoutParams = new RelativeLayout.LayoutParams(keyboardWidth, keyboardInnerWidth);
            keyboardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            keyboardLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            keyboardLayoutParams.bottomMargin = keyboardMarginTop;
            keyboardLayoutParams.topMargin = 0;

            Resources res = getResources();
            // Created once and added to the container, then only resized and reconfigured on later
            // calls.
            if (keyboard == null) {
                keyboard = new Keyboard(activity);

                drillContainer.addView(keyboard);
            }
            keyboard.setLayoutParams(keyboardLayoutParams);

            int primaryColor = ViewUtils.getColorFromAttribute(2130968686, activity);
            int primaryColorDark = ViewUtils.getColorFromAttribute(2130968683, activity);
            int halfHeightNoteNameTextSize = res.getDimensionPixelSize(2131165694);
            int fullHeightNoteNameTextSize = 2131558548;
            int keySignatureTextSize = res.getDimensionPixelSize(2131165699);

            keyboard.configure(keyboardKeyCount, smartKeyboardFirstNote, app.settings.noteNames,
                isCustomProgramDrill, primaryColor, primaryColorDark,
                halfHeightNoteNameTextSize, fullHeightNoteNameTextSize,
                keySignatureTextSize,
                res.getDimensionPixelSize(2131165697),
                !wheelOrKeyboardAnimationHasEnded,
                new DrillFragment$2(this)
            );
            return;
        }

        if (keyboard != null) {
            drillContainer.removeView(keyboard);
            keyboard = null;
        }

        RelativeLayout.LayoutParams wheelLayoutParams;
        // Same size in both orientations; portrait centers the wheel horizontally and landscape
        // aligns it to the right edge.
        if (activity.screen.isPortrait()) {
            wheelLayoutParams = new RelativeLayout.LayoutParams(wheelWidth, staffAreaHeight);
            wheelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            wheelLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            wheelLayoutParams.topMargin = wheelLayoutParams.bottomMargin = wheelPaddingTop;
        } else {
            wheelLayoutParams = new RelativeLayout.LayoutParams(wheelWidth, staffAreaHeight);
            wheelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            wheelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            wheelLayoutParams.topMargin = wheelLayoutParams.bottomMargin = wheelPaddingTop;
        }

        // A new wheel starts with empty button lists and stays INVISIBLE; configure below receives
        // the animation state that governs how it appears.
        if (noteWheel == null) {
            NoteWheel wheel = new NoteWheel(activity);
            wheel.circular = true;
            wheel.outerButtons = new ArrayList<>();
            wheel.smallButtons = new ArrayList<>();
            wheel.outerLayouts = new ArrayList<>();
            wheel.smallLayouts = new ArrayList<>();
            wheel.setSoundEffectsEnabled(false);
            wheel.setVisibility(View.INVISIBLE);
            wheel.nameType = 0;
            noteWheel = wheel;

            drillContainer.addView(wheel);
        }

        noteWheel.setLayoutParams(wheelLayoutParams);
        noteWheel.setPadding(staffPaddingTop, staffPaddingBottom, staffPaddingTop, staffPaddingBottom);
        noteWheel.configure(
            app.settings.noteNames, sf, showKeySignatureButton,
            getResources().getInteger(2131427404) / 100f,
            titleColor, ViewUtils.getColorFromAttribute(2130968713, activity),
            getResources().getDimensionPixelSize(2131165717),
            getResources().getDimensionPixelSize(2131165709),
            getResources().getDimensionPixelSize(2131165710),
            getResources().getDimensionPixelSize(2131165701),
            2131558699,
            !wheelOrKeyboardAnimationHasEnded,
            new DrillFragment$1(this)
        );
    }

    /**
     * With a single clef, only the -123 sentinel is resolved and clefNoteCount is left alone.
     * Otherwise a random clef is drawn repeatedly until it differs from the current one, and the
     * count restarts at 0.
     */
    public final void chooseNextClef() {
        if (availableClefs.size() == 1) {
            if (currentClef == -123)
                currentClef = (Integer)availableClefs.get(0);
            return;
        }

        int c;
        do {
            c = (Integer)availableClefs.get(random.nextInt(availableClefs.size()));
        } while (c == currentClef); // make sure it's a new clef
        currentClef = c;

        clefNoteCount = 0;
    }

    /**
     * With a single key signature, only the -456 sentinel is resolved. Otherwise a different key
     * signature is drawn and keySignatureNoteCount restarts at 0.
     */
    public final void chooseNextKeySignature() {
        if (availableKeySignatures.size() == 1) {
            if (currentKeySignature == -456)
                currentKeySignature = (Integer)availableKeySignatures.get(0);
            return;
        }

        int k_maxAvailableNote = availableKeySignatures.size() - 1;
        // Extra ranges for arcade drills
        if (isArcadeDrill) {
            // dataHelper is still null when onCreateView picks the first key signature, giving
            // cur_q 1. The cap 2 * (cur_q / 20) + 3 allows indices 0 to 3 before question 20, 0 to
            // 5 before 40, and all twelve from question 80.
            int cur_q = (dataHelper == null ? 0: dataHelper.lastQuestionIndex + 1) + 1;
            k_maxAvailableNote = Math.min(k_maxAvailableNote, 2 * (cur_q / 20) + 3);
        }

        int k;
        do {
            // The draw repeats until it differs from the current value; the -456 sentinel matches
            // no list entry, so the first draw is always accepted.
            k = (Integer)availableKeySignatures.get(random.nextInt(k_maxAvailableNote + 1));
        } while (k == currentKeySignature); // make sure it's a new keySignature

        currentKeySignature = k;
        keySignatureNoteCount = 0;
    }
}
