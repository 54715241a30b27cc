/*
 * Runs a note-reading drill. It picks the clefs, key signatures and candidate notes from a custom
 * drill, from the arcade level or from the drill code. It then fills a DataHelper with questions
 * up to ten positions past the current one, checks answers from accidental keys, the wheel or note
 * input, and records statistics and feedback. A StaffRenderer draws the questions, either on a
 * SurfaceView driven by RendererThread or in NoteReadingDrillView, which redraws every frame.
 * recordAnswer and the renderer share question state under staffRenderer.lock. onCreateView must
 * fill clefs, keySignatures, notesByClef and dataHelper before startNewQuestion or any answer
 * handler can run.
 */
package com.zalberio.completemusicreadingtrainer.fragments.drills;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import support.tools.ContextUtils;

import com.zalberio.completemusicreadingtrainer.R;

import trainer.base.data.options.DrillOptions;
import trainer.common.app.AnswerEvent;
import trainer.common.app.AnswerLogger;
import trainer.common.app.DataHelper;
import trainer.common.app.FrameTimer;
import trainer.common.app.LanguageSettings;
import trainer.common.app.NoteItem;
import trainer.common.app.PageArgs;
import trainer.common.app.PlaybackController;
import trainer.common.app.Question;
import trainer.common.app.StaffBounds;
import trainer.common.app.StaffRenderer;
import trainer.common.app.tutorial.WizardData;
import trainer.common.music.ItemCounts;
import trainer.common.music.StaffPositions;
import trainer.common.music.Transposer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the drill's series state. currentClef and currentKeySignature are the values given to
 * newly generated questions, and clefNoteCount and keySignatureNoteCount count the questions
 * generated since the last change. The min and max repeat fields bound how long a series lasts
 * before startNewQuestion switches to another clef or key signature.
 */
public class NoteReadingFragment extends DrillFragment {
    public boolean hasMultipleClefs;
    public int clefMinRepeat;
    public int clefMaxRepeat;
    /**
     * Holds -123 while a clef still has to be picked; pickClef replaces it.
     */
    public int currentClef;
    /**
     * Reset to 0 by pickClef and incremented once per generated question, so it is the length of
     * the current clef series.
     */
    public int clefNoteCount;
    public boolean singleClef;
    public boolean hasMultipleKeySignatures;
    public int keySignatureMinRepeat;
    public int keySignatureMaxRepeat;
    /**
     * Holds -456 while a key signature still has to be picked; pickKeySignature replaces it.
     */
    public int currentKeySignature;
    public int keySignatureNoteCount;
    public boolean singleKeySignature;
    public DataHelper dataHelper; // class containing the questions and how the user answered
    public ItemCounts wrongAnswer;
    /**
     * True when all clefs together offer at most two notes; it is passed to every addQuestion
     * call.
     */
    public boolean fewNotes;
    /**
     * Set to -1 unless the custom drill's note range reaches low enough; onQuestionStarted reads
     * it to shift the played octave or skip the sound.
     */
    public int specialDrillType;
    /**
     * The staffNoteNames setting last applied to the renderer; onResume compares it with the
     * current setting to detect a change.
     */
    public int cachedStaffNoteNames;
    /**
     * A value of 0 means each question draws its own note value at random instead of using a fixed
     * one.
     */
    public int noteValues;
    /**
     * tempCounts, tappedCounts and transposedCounts are created lazily and reused as scratch
     * objects by onNoteAnswer, which avoids an allocation per answer.
     */
    public ItemCounts tempCounts;
    public ItemCounts tappedCounts;
    public ItemCounts transposedCounts;
    public Transposer transposer;
    public StaffRenderer staffRenderer; // class containing the renderer for the staff and the notes
    public NoteReadingDrillView drillView;
    /**
     * Replaced by a new thread on every onResume and set to null in onPause after it has been
     * stopped.
     */
    public RendererThread rendererThread;
    /**
     * Shows a bitmap snapshot of the staff over the area of the surface while the surface is being
     * created or torn down.
     */
    public ImageView surfaceHider;
    /**
     * Used together with renderHeight only when renderScale is not 1, as the fixed buffer size of
     * the surface.
     */
    public int renderWidth;
    public int renderHeight;
    public ArrayList<Integer> clefs = new ArrayList<>();
    public ArrayList<Integer> keySignatures = new ArrayList<>();
    /**
     * Maps each clef to its candidate notes. In arcade mode the list order puts the notes nearest
     * the middle position first, which lets startNewQuestion limit the choice with maxIndex.
     */
    public HashMap<Integer, ArrayList<ItemCounts>> notesByClef = new HashMap<>();
    /**
     * Filled by the custom drill's getNoteRange; itemCounts feeds the low-note check and
     * itemCountsSecond the octave check that follows it.
     */
    public ItemCounts itemCounts = new ItemCounts();
    public ItemCounts itemCountsSecond = new ItemCounts();
    /**
     * Selects between the RendererThread/SurfaceView path and the NoteReadingDrillView path in
     * every lifecycle method.
     */
    public boolean useSurfaceView = true;
    public float renderScale = 1.0F;

    @Override
    public void startNewQuestion() {
        // While a wizard is on screen no questions are generated.
        if(currentlyDisplayingWizard) {
            return;
        }

        // Show the tutorial first if one is pending
        if(status == -1) {
            WizardData wizardData = getTutorial();
            if(wizardData != null) {
                showTutorial(wizardData);
                return;
            }
        }

        // Status 0 is the state in which every answer handler accepts input.
        status = 0;
        resetAnswerState();
        question = new Question();

        // Prepare the questions up to ten after the current one
        int index = dataHelper.currentIndex + 10;
        // A totalQuestions of 0 or less means no limit, so the batch always extends ten positions
        // past the current index.
        if(totalQuestions > 0) {
            index = Math.min(index, totalQuestions);
        }

        // Start adding questions right after the last one
        for(int i = dataHelper.lastIndex + 1; i < index; i++) {
            boolean forceNewSeries = false;

            if(arcadeMode) {
                // The repeat settings get shorter as the arcade progresses
                if(hasMultipleClefs) {
                    // The thresholds use the 1-based number of the next question. Example: with
                    // lastIndex 24, startIndex is 26, which falls under 40, so clefs repeat
                    // between 5 and 7 times. From question 100 onward the range is 1 to 3.
                    int startIndex = dataHelper.lastIndex + 1 + 1;
                    if(startIndex < 20) {
                        clefMinRepeat = 6;
                    } else if(startIndex < 40) {
                        clefMinRepeat = 5;
                    } else if(startIndex < 60) {
                        clefMinRepeat = 4;
                    } else if(startIndex < 80) {
                        clefMinRepeat = 3;
                    } else if(startIndex < 100) {
                        clefMinRepeat = 2;
                    } else {
                        clefMinRepeat = 1;
                    }

                    startIndex = dataHelper.lastIndex + 1 + 1;
                    if(startIndex < 20) {
                        clefMaxRepeat = 8;
                    } else if(startIndex < 40) {
                        clefMaxRepeat = 7;
                    } else if(startIndex < 60) {
                        clefMaxRepeat = 6;
                    } else if(startIndex < 80) {
                        clefMaxRepeat = 5;
                    } else if(startIndex < 100) {
                        clefMaxRepeat = 4;
                    } else {
                        clefMaxRepeat = 3;
                    }
                }

                if(hasMultipleKeySignatures) {
                    // Arcade key signature series last 4 to 6 questions, which replaces the -1
                    // placeholders set in onCreateView.
                    keySignatureMinRepeat = 4;
                    keySignatureMaxRepeat = 6;
                }
            }

            // See if it's time for a clef change
            if(hasMultipleClefs) {
                // At or above the minimum, each question has a 1 in (max - min + 1) chance of
                // starting a new series. Example: with min 4 and max 6, counts 4 and 5 each change
                // with a 1/3 chance, and a count of 6 always changes.
                if(clefNoteCount >= clefMinRepeat) {
                    // Past the maximum the clef always changes, between min and max the dice decide
                    forceNewSeries = clefNoteCount >= clefMaxRepeat ||
                            random.nextInt(clefMaxRepeat - clefMinRepeat + 1) == 0;
                } else {
                    // A clef with a single note changes after that note
                    forceNewSeries = clefNoteCount == 1 && notesByClef.get(currentClef).size() == 1;
                }

                if(forceNewSeries) {
                    pickClef();
                }
            }

            // See if it's time for a key signature change
            if(hasMultipleKeySignatures) {
                // Same rule as for clefs, except that a key signature series is never cut short
                // below the minimum.
                boolean changeKeySignature = keySignatureNoteCount >= keySignatureMinRepeat &&
                        (keySignatureNoteCount >= keySignatureMaxRepeat ||
                        random.nextInt(keySignatureMaxRepeat - keySignatureMinRepeat + 1) == 0);
                if(changeKeySignature) {
                    pickKeySignature();
                }
            }

            // This local copy shadows the field, so a random choice here affects only this one
            // question.
            int noteValues = this.noteValues;
            if(noteValues == 0) {
                // The draw gives 4 with probability 4/7, 2 with probability 2/7 and 1 with
                // probability 1/7.
                int dart = random.nextInt(7);
                if(dart < 4) {
                    noteValues = 4;
                } else if(dart < 6) {
                    noteValues = 2;
                } else {
                    noteValues = 1;
                }
            }

            // Take a note from the list
            ArrayList<ItemCounts> candidates = notesByClef.get(currentClef);

            int maxIndex;
            if(arcadeMode) {
                // More notes become available as the arcade progresses
                int startIndex = dataHelper.lastIndex + 1;
                // Arcade mode only uses the first entries of the candidate list. Example: with
                // lastIndex 24, startIndex is 25 and (26 / 10) * 2 = 4, so maxIndex is 8, which
                // allows the nine notes nearest the centre position. The limit grows by 2 every
                // ten questions until it reaches the end of the list.
                maxIndex = Math.min(candidates.size() - 1, 4 + ((startIndex + 1) / 10) * 2);
            } else {
                maxIndex = candidates.size() - 1;
            }

            int chanceForTwoNoteInterval;
            // Regular drills with fewer than 9 candidate notes never step from the previous note;
            // larger ones do so 20 percent of the time.
            if(regularDrill) {
                if(candidates.size() < 9) {
                    chanceForTwoNoteInterval = 0;
                } else {
                    chanceForTwoNoteInterval = 20;
                }
            } else if(!arcadeMode) {
                // For custom drills the percentage comes from customDrill.getClefNoteMin().
                chanceForTwoNoteInterval = customDrill.getClefNoteMin();
            } else {
                int startIndex = dataHelper.lastIndex + 1 + 1;
                if(startIndex < 20) {
                    chanceForTwoNoteInterval = 20;
                } else if(startIndex < 40) {
                    chanceForTwoNoteInterval = 15;
                } else if(startIndex < 60) {
                    chanceForTwoNoteInterval = 10;
                } else {
                    chanceForTwoNoteInterval = 0;
                }
            }

            // Sometimes pick a note close to the previous one
            boolean secondNotePicked = false;
            // Stepping is skipped when the clef has just changed, because the previous note
            // belongs to another clef, and it is skipped for the first question, which has no
            // previous note.
            if(!forceNewSeries && dataHelper.lastIndex + 1 > 0) {
                // chanceForTwoNoteInterval is a percentage compared against a draw from 0 to 99.
                if(random.nextInt(100) < chanceForTwoNoteInterval) {
                    ItemCounts previous = dataHelper.getQuestion(dataHelper.lastIndex + 1 - 1).note;

                    // Chooses at random whether the higher or the lower neighbour is tried first;
                    // if the first is not allowed, the loop tries the other.
                    int firstIntervalNote = random.nextInt(2);
                    for(int e = 0; e < 2; e++) {
                        ItemCounts secondNote;
                        boolean isHigher = e == 0 && firstIntervalNote == 0 || e == 1 && firstIntervalNote == 1;
                        if(isHigher) {
                            secondNote = new ItemCounts(1, 0, 3);
                            Transposer.transposeUp(previous, 1, 2, secondNote);
                            // The accidental is cleared so that the key signature alone decides
                            // the sharp or flat, the same as for notes taken from the candidate
                            // list.
                            secondNote.setAccidental(0);
                        } else {
                            secondNote = new ItemCounts(1, 0, 3);
                            Transposer.transposeDown(previous, 1, 2, secondNote);
                            secondNote.setAccidental(0);
                        }

                        // A neighbour counts only if it matches one of the candidates the arcade
                        // limit currently allows; otherwise this direction produces nothing.
                        for(int j = 0; j <= maxIndex; j++) {
                            if(secondNote.matches(candidates.get(j), true)) {
                                // Outside custom drills, this note is excluded when flattened by the key signature
                                if(!customDrillMode && secondNote.octave == 2) {
                                    // Letter 1 in octave 2 is dropped when the current key
                                    // signature gives it an accidental of -1. Example: if
                                    // getAccidental returns -1 for letter 1, this direction is
                                    // abandoned and the other one, or a random pick, is used
                                    // instead.
                                    if(secondNote.letter == 1 && ContextUtils.getAccidental(currentKeySignature, secondNote.letter) == -1) {
                                        break;
                                    }
                                }
                                // secondNotePicked is true only if DataHelper accepts the
                                // question; a rejection falls through to the random pick below.
                                secondNotePicked = dataHelper.addQuestion(secondNote, noteValues, 0, currentClef, currentKeySignature, fewNotes);
                                break;
                            }
                        }

                        if(secondNotePicked) {
                            break;
                        }
                    }
                }
            }

            if(!secondNotePicked) {
                // Pick a random item in the list
                // of notes
                while(true) {
                    // Draws uniformly from indices 0 to maxIndex and retries until a note passes
                    // the key signature exclusion and addQuestion accepts it.
                    ItemCounts item = candidates.get(random.nextInt(maxIndex + 1));
                    // Outside custom drills, this note is excluded when flattened by the key signature
                    if(!customDrillMode && item.octave == 2) {
                        if(item.letter == 1 && ContextUtils.getAccidental(currentKeySignature, item.letter) == -1) {
                            continue;
                        }
                    }

                    if(dataHelper.addQuestion(item, noteValues, 0, currentClef, currentKeySignature, fewNotes)) {
                        break;
                    }
                }
            }

            // Mark the clef and key signature of the very first question
            if(i == 0) {
                // The very first question always displays its clef, unless the drill keeps a
                // single fixed clef, and displays its key signature only when that is not 0.
                if(!singleClef) {
                    dataHelper.getQuestion(0).showClef = true;
                }

                if(!singleKeySignature && dataHelper.getQuestion(0).keySignature != 0) {
                    dataHelper.getQuestion(0).showKeySignature = true;
                }
            }

            if(arcadeMode) {
                NoteItem lastQuestion = dataHelper.getQuestion(dataHelper.lastIndex + 1 - 1);
                int startIndex = dataHelper.lastIndex + 1 + 1;
                // Sets speed and time limit by linear interpolation across StaffBounds according
                // to the question number. startIndex - 1 equal to 0 gives startX and startY, and
                // countX - 1 or countY - 1 gives endX or endY.
                lastQuestion.staffSpeed = StaffBounds.startX + (StaffBounds.endX - StaffBounds.startX) * (startIndex - 1) / (StaffBounds.countX - 1);
                lastQuestion.timeLimit = StaffBounds.startY + (StaffBounds.endY - StaffBounds.startY) * (startIndex - 1) / (StaffBounds.countY - 1);
            }

            // Both counters advance for every question, including the question that started a new
            // series after pickClef or pickKeySignature reset them to 0.
            clefNoteCount++;
            keySignatureNoteCount++;
        }
    }
    @Override
    public void resetAnswerState() {
        // Marks the question list as changed so that the renderer picks up new or modified
        // questions.
        staffRenderer.questionsChanged = true;
    }
    /**
     * Records one answer for the question at currentIndex, then advances currentIndex. playSound
     * is passed on to provideFeedback.
     */
    public final void recordAnswer(boolean correct, boolean playSound) {
        boolean somethingRecorded = false;

        // Holds the renderer's lock so that the cursor check, the index increment and the result
        // update are seen together by the drawing code.
        synchronized (staffRenderer.lock) {
            // An answer is ignored unless the drill is active and the renderer shows a cursor, so
            // extra taps or a late timeout record nothing.
            if (status == 0 && staffRenderer.isCursorDisplayed) {
                updateResponseTime();

                // currentIndex is incremented first, so the question just answered is read at
                // currentIndex - 1. A result of 1 means correct and 2 means wrong.
                dataHelper.currentIndex++;
                NoteItem noteItem = dataHelper.getQuestion(dataHelper.currentIndex - 1); // Get the question just answered
                noteItem.result = correct ? 1 : 2;
                noteItem.answerTime = System.nanoTime();

                // The stats for this clef and note are registered with both "right" and "wrong"
                // before one of them is incremented. The note's accidental comes from the
                // question's key signature, not from the stored note.
                registerClefStats(noteItem.clef, clefs.indexOf(noteItem.clef), new String[]{"right", "wrong"});
                incrementClefStat(noteItem.clef, correct ? "right" : "wrong", new String[0]);
                registerNoteStats(noteItem.clef, noteItem.note.letter, ContextUtils.getAccidental(noteItem.keySignature, noteItem.note.letter), noteItem.note.octave, new String[]{"right", "wrong"});
                incrementNoteStat(noteItem.clef, noteItem.note.letter, ContextUtils.getAccidental(noteItem.keySignature, noteItem.note.letter), noteItem.note.octave, correct ? "right" : "wrong", new String[0]);

                AnswerEvent eventLog = new AnswerEvent();
                eventLog.clef = noteItem.clef;
                eventLog.letter = noteItem.note.letter;
                eventLog.octave = noteItem.note.octave;
                eventLog.keySignature = noteItem.keySignature;
                eventLog.multipleClefs = hasMultipleClefs;
                // fixedKeySignature is true only for a drill with a single key signature that is
                // not 0.
                eventLog.fixedKeySignature = hasMultipleKeySignatures ? false : currentKeySignature != 0;
                eventLog.multipleKeySignatures = hasMultipleKeySignatures;
                eventLog.correct = correct;
                eventLog.pages = getPages();
                eventLog.questionId = question.id;
                eventLog.timestamp = System.currentTimeMillis();
                AnswerLogger.getInstance(activity).log(eventLog, true);

                // Provide feedback
                provideFeedback(correct, noteItem.note.getNoteName(app.settings.staffNoteNames), playSound);
                somethingRecorded = true;

                // Switch the keyboard between flats and sharps for the next question's key signature
                if(dataHelper.currentIndex < dataHelper.lastIndex + 1) {
                    NoteItem nextNoteItem = dataHelper.getQuestion(dataHelper.currentIndex);
                    if (nextNoteItem.keySignature < 0 && !showingFlats) {
                        activity.runOnUiThread(() -> onKeySignatureChange(-1));
                    } else if (nextNoteItem.keySignature >= 0 && showingFlats) {
                        activity.runOnUiThread(() -> onKeySignatureChange(1));
                    }
                }
            }
        }

        // Popups and vibration happen outside the lock and only when an answer was actually
        // recorded.
        if(somethingRecorded) {
            if(correct) {
                if(app.settings.correctAnswerFeedback) {
                    if(activity.currentPopup == null) {
                        showSaveHelperIfNeeded();
                    }
                }
            } else {
                int vibration = app.settings.vibrationDuration;
                if(vibration > 0) {
                    // A NullPointerException from the vibrator is caught, so a missing vibrator
                    // only skips the vibration.
                    try {
                        activity.vibrator.vibrate(vibration);
                    } catch(NullPointerException e) {
                        // Vibration is skipped
                    }
                }
            }
        }
    }
    public int getCurrentClef() {
        return currentClef;
    }
    public DataHelper getDataHelper() {
        return dataHelper;
    }
    public int getCurrentKeySignature() {
        return currentKeySignature;
    }
    /**
     * With several key signatures the accidental keys stay visible. With one, they are shown only
     * when it is not 0. The sign picks the direction: 1 for zero or positive, -1 for negative.
     */
    public final void updateKeySignatureState() {
        if(hasMultipleKeySignatures) {
            showAccidentalKeys(true, currentKeySignature >= 0 ? 1 : -1);
        }
        else {
            showAccidentalKeys(currentKeySignature != 0, currentKeySignature >= 0 ? 1 : -1);
        }
    }
    /**
     * Records a timed-out question as a wrong answer with sound.
     */
    public void onTimeout() {
        updateResponseTime();
        recordAnswer(false, true);
    }
    public final void pickClef() {
        // With a single clef there is nothing to switch to; the only effect is replacing the -123
        // placeholder on the first call.
        if(clefs.size() == 1) {
            // -123: the clef hasn't been picked yet
            if(currentClef == -123) {
                currentClef = clefs.get(0);
            }
            return;
        }

        int nextClef;
        // Draws until it gets a clef different from the current one, so a series change always
        // produces a new clef. From the -123 placeholder the first draw is accepted.
        do {
            nextClef = clefs.get(random.nextInt(clefs.size()));
        }
        while (nextClef == currentClef);
        currentClef = nextClef;
        clefNoteCount = 0;
    }
    public final void pickKeySignature() {
        if(keySignatures.size() == 1) {
            // -456: the key signature hasn't been picked yet
            if(currentKeySignature == -456) {
                currentKeySignature = keySignatures.get(0);
            }
            return;
        }

        int keySignatureArrayMaxIndex = keySignatures.size() - 1;
        if(arcadeMode) {
            // More key signatures become available every 20 questions
            int startIndex = (dataHelper == null ? 0 : dataHelper.lastIndex + 1) + 1;
            // In arcade mode only the first entries of the list can be drawn. Example: at
            // startIndex 45, 45 / 20 * 2 + 3 = 7, so indices 0 to 7 are allowed. dataHelper is
            // still null when this runs from onCreateView, which gives startIndex 1 and indices 0
            // to 3.
            keySignatureArrayMaxIndex = Math.min(keySignatures.size() - 1, startIndex / 20 * 2 + 3);
        }

        int nextKeySignature;
        do {
            // Repeats the draw until the key signature differs from the current one, as pickClef
            // does for clefs.
            nextKeySignature = keySignatures.get(random.nextInt(keySignatureArrayMaxIndex + 1));
        }
        while (nextKeySignature == currentKeySignature);
        currentKeySignature = nextKeySignature;
        keySignatureNoteCount = 0;
    }
    public boolean isMultipleClefs() {
        return hasMultipleClefs;
    }
    public boolean isSingleClef() {
        return singleClef;
    }
    public boolean isMultipleKeySignatures() {
        return hasMultipleKeySignatures;
    }

    public boolean isSingleKeySignature() {
        return singleKeySignature;
    }
    public float getRenderScaleValue() {
        return renderScale;
    }
    @Override
    public void resumeRendering() {
        // forceRedraw makes the renderer draw again even if nothing changed while drawing was
        // paused.
        if(staffRenderer != null) {
            staffRenderer.forceRedraw = true;
        }
        if(useSurfaceView) {
            // Copy the staff pixels to the surface hider
            showSurfaceIfReady();
        }
    }
    public void showSurfaceIfReady() {
        // If the snapshot is already showing, it is not redrawn, so the picture from the first
        // pause is kept until the renderer thread hides it.
        if(surfaceHider.getVisibility() == View.VISIBLE) {
            return;
        }
        // A width of 0 means setDimensions has not run yet, so there is nothing to draw into a
        // bitmap.
        if(staffRenderer != null && staffRenderer.width > 0) {
            // Draw the staff into a bitmap
            // and bring the surface hider to the foreground
            Bitmap b = Bitmap.createBitmap(staffRenderer.width, staffRenderer.height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            // The time arguments are 0 and the last flag is false for this one-off snapshot,
            // unlike the true passed by both per-frame draw loops.
            staffRenderer.draw(c, 0L, 0L, false);
            surfaceHider.setImageBitmap(b);
            surfaceHider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        // The snapshot must be in place before the thread stops; otherwise the drill area would
        // show nothing once the surface is removed.
        if(useSurfaceView) {
            // Show a snapshot of the staff while the renderer is stopped
            showSurfaceIfReady();

            if(rendererThread != null) {
                // stopRenderer blocks until the render loop has ended, so no drawing runs after
                // onPause returns.
                rendererThread.stopRenderer();
                rendererThread = null;
            }
        } else {
            if(drillView != null) {
                drillView.reset();
            }
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();

        if(useSurfaceView) {
            // Wait 100ms before creating the surface
            rendererThread = new RendererThread();
            handlerView.postDelayed(() -> {
                if(rendererThread != null && !rendererThread.finished) {
                    rendererThread.createSurface();
                }
            }, 100);
        }

        // Apply a changed note values setting to the prepared questions
        if(noteValues != app.settings.noteValues) {
            noteValues = app.settings.noteValues;
            // Every prepared question, answered or not, gets the new setting. A setting of 0 gives
            // each question its own random value with the same 4/7, 2/7, 1/7 split as
            // startNewQuestion.
            for(int i = 0; i < dataHelper.lastIndex + 1; i++) {
                if(noteValues != 0) {
                    dataHelper.getQuestion(i).noteValue = noteValues;
                } else {
                    int dart = random.nextInt(7);
                    dataHelper.getQuestion(i).noteValue = dart < 4 ? 4 : (dart < 6 ? 2 : 1);
                }
            }
        }

        if(cachedStaffNoteNames != app.settings.staffNoteNames) {
            cachedStaffNoteNames = app.settings.staffNoteNames;
            staffRenderer.setNoteNaming(cachedStaffNoteNames);
            updateKeyboardLabels();
        }

        // Check if the note input preference changed (1: keyboard, 2: pure keyboard)
        int noteInput;
        // The primary and secondary layouts each have their own input preference.
        if(activity.drillManager.isPrimaryLayout()) {
            noteInput = app.settings.primaryNoteInput;
        } else {
            noteInput = app.settings.secondaryNoteInput;
        }
        // On a wide screen the layout depends on keyboard input, so the drill is recreated;
        // otherwise only the accidental keys are updated. The pure keyboard flag is compared only
        // when keyboard input stays on.
        if(keyboardInput != (noteInput == 1 || noteInput == 2)) {
            keyboardInput = noteInput == 1 || noteInput == 2;
            if(activity.drillManager.isWideScreen()) {
                activity.recreateDrill();
            } else {
                updateKeySignatureState();
            }
        } else if(keyboardInput && pureKeyboardInput != (noteInput == 2)) {
            pureKeyboardInput = noteInput == 2;
            updateKeyboardLayout();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(rootView == null) {
            return null;
        }

        // Use the arguments' savedInstanceState bundle if the one from parent is null
        Bundle arguments = getArguments();
        // Restored state from the arguments is used when the framework supplies none, for example
        // when the drill is recreated from arguments.
        if(arguments != null && savedInstanceState == null) {
            savedInstanceState = arguments.getBundle("savedInstanceState");
        }

        cachedStaffNoteNames = app.settings.staffNoteNames;

        if (customDrillMode) {
            // Custom drill: the settings come from the custom drill
            customDrill.getClefs(clefs);
            hasMultipleClefs = clefs.size() > 1;
            // If the custom drill's starting clef is not among its clefs, the first clef is used.
            currentClef = customDrill.getStartingClef();
            if(!clefs.contains(currentClef)) {
                currentClef = clefs.get(0);
            }
            singleClef = customDrill.isSingleClef();
            clefMinRepeat = customDrill.getClefMinRepeat();
            clefMaxRepeat = customDrill.getClefMaxRepeat();

            customDrill.getKeySignatures(keySignatures);
            hasMultipleKeySignatures = keySignatures.size() > 1;
            currentKeySignature = customDrill.getStartingKeySignature();
            singleKeySignature = customDrill.isSingleKeySignature();
            keySignatureMinRepeat = customDrill.getKeySignatureMinRepeat();
            keySignatureMaxRepeat = customDrill.getKeySignatureMaxRepeat();

            customDrill.getNotesByClef(notesByClef);
            customDrill.getNoteRange(itemCounts, itemCountsSecond);

            specialDrillType = -1;
            // The special playback type applies only when the custom range starts below octave 2,
            // or at letter 1 of octave 2 with key signature -6 available. The option defaults to
            // 3. Type 2 becomes type 1 when itemCountsSecond is in octave 6.
            if(itemCounts.octave < 2 || (itemCounts.octave == 2 && itemCounts.letter == 1 && keySignatures.contains(-6))) {
                specialDrillType = DrillOptions.getInt(3, customDrill, "lowNotesAndAudio");
            }
            if(specialDrillType == 2 && itemCountsSecond.octave == 6) {
                specialDrillType = 1;
            }

            // A custom drill that uses any key signature other than 0 keeps a single displayed
            // clef.
            if(hasMultipleKeySignatures || keySignatures.get(0) != 0) {
                singleClef = true;
            }
        } else if(arcadeMode) {
            // Arcade: the clefs and key signatures depend on the current level
            int index = FrameTimer.arcadeLevel;

            clefs.clear();

            // Each arcade level selects its clefs from these ranges. Example: level 12 gets 2, 4,
            // 8 and 9, and level 19 gets all seven.
            if(index <= 2 || index == 5 || index == 8 || index == 12 || index == 19) {
                clefs.add(2);
            }
            if((index >= 3 && index <= 5) || index == 11 || index == 12 || index == 19) {
                clefs.add(4);
            }
            if((index >= 6 && index <= 8) || index == 12 || index == 19) {
                clefs.add(8);
            }
            if((index >= 9 && index <= 12) || index == 19) {
                clefs.add(9);
            }
            if(index == 13 || index == 14 || index == 19) {
                clefs.add(6);
            }
            if(index == 15 || index == 16 || index == 19) {
                clefs.add(7);
            }
            if(index >= 17) {
                clefs.add(3);
            }

            hasMultipleClefs = clefs.size() > 1;
            currentClef = clefs.size() > 1 ? -123 : clefs.get(0);
            singleClef = clefs.size() == 1;
            // The -1 repeat values are placeholders; startNewQuestion overwrites them while arcade
            // mode runs with several clefs.
            clefMinRepeat = -1;
            clefMaxRepeat = -1;

            index = FrameTimer.arcadeLevel;

            keySignatures.clear();

            // Levels 2, 4, 7, 10, 14, 16 and 18 use twelve key signatures in the order +1, -1, +2,
            // -2 and so on, which lets pickKeySignature's arcade limit unlock them in pairs. All
            // other levels use only 0.
            if(index != 2 && index != 4 && index != 7 && index != 10 && index != 14 && index != 16 && index != 18) {
                keySignatures.add(0);
            } else {
                keySignatures.add(1);
                keySignatures.add(-1);
                keySignatures.add(2);
                keySignatures.add(-2);
                keySignatures.add(3);
                keySignatures.add(-3);
                keySignatures.add(4);
                keySignatures.add(-4);
                keySignatures.add(5);
                keySignatures.add(-5);
                keySignatures.add(6);
                keySignatures.add(-6);
            }

            hasMultipleKeySignatures = keySignatures.size() > 1;
            currentKeySignature = keySignatures.size() > 1 ? -456 : keySignatures.get(0);
            singleKeySignature = true;
            keySignatureMinRepeat = -1;
            keySignatureMaxRepeat = -1;

            HashMap<Integer, ArrayList<ItemCounts>> notes = notesByClef;

            notes.clear();

            // Each clef gets fifteen notes: position 4 first, then pairs moving outward (3 and 5,
            // 2 and 6, up to -3 and 11). Limiting maxIndex therefore keeps questions near the
            // middle position.
            for (int clef : clefs) {
                ArrayList<ItemCounts> v = new ArrayList<>();
                v.add(StaffPositions.getNote(clef, 4));
                for (int i = 1; i < 8; i++) {
                    v.add(StaffPositions.getNote(clef, 4 - i));
                    v.add(StaffPositions.getNote(clef, 4 + i));
                }
                notes.put(clef, v);
            }
        } else {
            // Regular drill: the clefs and key signatures come from the drill code
            ContextUtils.getClefs(drill.drillCode, clefs);
            hasMultipleClefs = clefs.size() > 1;
            currentClef = clefs.size() > 1 ? -123 : clefs.get(0);
            singleClef = clefs.size() == 1;

            int drillCode = drill.drillCode;
            int type = PageArgs.getType(drillCode);
            int group = PageArgs.getGroup(drillCode);
            int number = PageArgs.getNumber(drillCode);
            // These drill groups alternate clefs every 4 to 6 questions when their number is 2 or
            // less, or 1 to 3 questions otherwise. Other drills get 0 for both repeat bounds.
            if(
                    (type == 1 && group == 8) ||
                    (type == 2 && group == 4) ||
                    (type == 3 && group == 10)
            ) {
                clefMinRepeat = number <= 2 ? 4 : 1;
            } else if(type == 2 && group == 8) {
                clefMinRepeat = number <= 2 || number == 5 || number == 6 ? 4 : 1;
            } else {
                clefMinRepeat = 0;
            }

            drillCode = drill.drillCode;
            type = PageArgs.getType(drillCode);
            group = PageArgs.getGroup(drillCode);
            number = PageArgs.getNumber(drillCode);
            if(
                    (type == 1 && group == 8) ||
                    (type == 2 && group == 4) ||
                    (type == 3 && group == 10)
            ) {
                clefMaxRepeat = number <= 2 ? 6 : 3;
            } else if(type == 2 && group == 8) {
                clefMaxRepeat = number <= 2 || number == 5 || number == 6 ? 6 : 3;
            } else {
                clefMaxRepeat = 0;
            }

            drillCode = drill.drillCode;
            keySignatures.clear();

            type = PageArgs.getType(drillCode);
            group = PageArgs.getGroup(drillCode);
            number = PageArgs.getNumber(drillCode);
            // Numbers 1 to 12 each pick one key signature. Number 13 gives the six values ±1 to
            // ±3, 14 adds ±4, 15 adds ±5 and 16 or higher adds ±6. Any other drill uses only 0.
            if(((type == 1 || type == 2) && (group == 3 || group == 7)) ||
                    (type == 3 && (group == 3 || group == 6 || group == 9))) {
                if(number == 1 || number >= 13)
                    keySignatures.add(1);
                if(number == 2 || number >= 13)
                    keySignatures.add(-1);
                if(number == 3 || number >= 13)
                    keySignatures.add(2);
                if(number == 4 || number >= 13)
                    keySignatures.add(-2);
                if(number == 5 || number >= 13)
                    keySignatures.add(3);
                if(number == 6 || number >= 13)
                    keySignatures.add(-3);
                if(number == 7 || number >= 14)
                    keySignatures.add(4);
                if(number == 8 || number >= 14)
                    keySignatures.add(-4);
                if(number == 9 || number >= 15)
                    keySignatures.add(5);
                if(number == 10 || number >= 15)
                    keySignatures.add(-5);
                if(number == 11 || number >= 16)
                    keySignatures.add(6);
                if(number == 12 || number >= 16)
                    keySignatures.add(-6);
            } else {
                keySignatures.add(0);
            }
            hasMultipleKeySignatures = keySignatures.size() > 1;
            currentKeySignature = keySignatures.size() > 1 ? -456 : keySignatures.get(0);
            singleKeySignature = true;

            drillCode = drill.drillCode;

            type = PageArgs.getType(drillCode);
            group = PageArgs.getGroup(drillCode);
            number = PageArgs.getNumber(drillCode);
            // Only the combined key signature drills (number 13 and up) change key signature,
            // every 4 to 6 questions; the rest get 0 for both bounds.
            keySignatureMinRepeat = (((type == 1 || type == 2) && (group == 3 || group == 7)) ||
                    (type == 3 && (group == 3 || group == 6 || group == 9))) && number >= 13 ? 4 : 0;

            drillCode = drill.drillCode;

            type = PageArgs.getType(drillCode);
            group = PageArgs.getGroup(drillCode);
            number = PageArgs.getNumber(drillCode);
            keySignatureMaxRepeat = (((type == 1 || type == 2) && (group == 3 || group == 7)) ||
                    (type == 3 && (group == 3 || group == 6 || group == 9))) && number >= 13 ? 6 : 0;

            HashMap<Integer, ArrayList<ItemCounts>> notes = notesByClef;

            ContextUtils.getNotesByClef(drill.drillCode, notes);

        }

        // These combinations are rejected by leaving the drill. The root view is still returned,
        // but nothing below runs, so dataHelper and staffRenderer stay unset.
        if(hasMultipleClefs && hasMultipleKeySignatures) {
            ContextUtils.logException(new IllegalStateException("Can't have both multiple clefs and multiple key signatures."));
            activity.exitDrill();
            return rootView;
        }

        if(hasMultipleClefs && keySignatures.get(0) != 0) {
            ContextUtils.logException(new IllegalStateException("Can't have a key signature other than C major and multiple clefs."));
            activity.exitDrill();
            return rootView;
        }

        // Counts every note of every clef in use. Example: one clef with two notes gives 2, so
        // fewNotes becomes true.
        int numNotes = 0;
        for(int i=0;i<clefs.size();i++) {
            for(int j=0;j<notesByClef.get(clefs.get(i)).size();j++) {
                numNotes++;
            }
        }
        fewNotes = numNotes <= 2;

        // Looks at the arguments a second time, covering the case where both bundles were null
        // earlier.
        if(savedInstanceState == null) {
            savedInstanceState = getArguments().getBundle("savedInstanceState");
        }

        // Restored state replaces the picked clef, key signature, counters, questions and note
        // values. Otherwise the placeholders are resolved now and a new empty DataHelper is
        // created.
        if(savedInstanceState != null) {
            ContextUtils.log("NoteReadingFragment: restoring instance state");
            // Restore value of members from saved state
            currentClef = savedInstanceState.getInt("clef");
            clefNoteCount = savedInstanceState.getInt("clefNoteCount");
            currentKeySignature = savedInstanceState.getInt("keySignature");
            keySignatureNoteCount = savedInstanceState.getInt("keySignatureNoteCount");
            dataHelper = (DataHelper)savedInstanceState.getSerializable("dataHelper");
            noteValues = savedInstanceState.getInt("noteValues");
        } else {
            if(currentClef == -123) {
                pickClef();
            }
            if(currentKeySignature == -456) {
                pickKeySignature();
            }

            clefNoteCount = 0;
            keySignatureNoteCount = 0;
            dataHelper = new DataHelper();
            noteValues = app.settings.noteValues;
        }

        updateKeySignatureState();

        // Wide screens with keyboard input show 10 notes on the staff, all other layouts 6.
        int numberOfDisplayableNotes = activity.drillManager.isWideScreen() && keyboardInput ? 10 : 6;
        staffRenderer = new StaffRenderer(this, savedInstanceState);

        // Compute how many staff positions are needed below and above the staff
        int smallestPosition = 666;
        // Finds the lowest staff position among all candidate notes. The room below the staff is
        // max(4, -lowest) + 1. Example: a lowest position of -3 gives 5, and -7 gives 8.
        for(Map.Entry<Integer, ArrayList<ItemCounts>> entry : notesByClef.entrySet()) {
            int clef = entry.getKey();
            for(ItemCounts notes : entry.getValue()) {
                int position = StaffPositions.getPosition(clef, notes);
                if(position < smallestPosition)
                    smallestPosition = position;
            }
        }
        smallestPosition = Math.max(4, -smallestPosition) + 1;

        int largestPosition = -666;
        for(Map.Entry<Integer, ArrayList<ItemCounts>> entry : notesByClef.entrySet()) {
            int clef = entry.getKey();
            for(ItemCounts notes : entry.getValue()) {
                int position = StaffPositions.getPosition(clef, notes);
                if(position > largestPosition)
                    largestPosition = position;
            }
        }
        // The highest position is taken relative to 8, then given the same floor of 4 plus 1.
        // Example: 11 gives 3, which becomes 5; 14 gives 6, which becomes 7.
        largestPosition = largestPosition - 8;
        largestPosition = Math.max(4, largestPosition) + 1;

        // Configure staff renderer
        boolean cursorAtRight = activity.drillManager.isWideScreen() && !keyboardInput;
        int cursorXOffset = activity.drillManager.isWideScreen() && !keyboardInput ? cursorOffset : 0;
        staffRenderer.numberOfDisplayableNotes = numberOfDisplayableNotes;
        staffRenderer.positionsBelow = smallestPosition;
        staffRenderer.positionsAbove = largestPosition;
        staffRenderer.staffPadding = 2;
        staffRenderer.cursorAtRight = cursorAtRight;
        staffRenderer.cursorXOffset = cursorXOffset;
        staffRenderer.initialize();

        if(useSurfaceView) {
            // In surface mode the SurfaceView itself is only added later by
            // RendererThread.createSurface.
            surfaceHider = (ImageView)contentView.findViewById(R.id.surface_view_hider);
        } else {
            drillView = new NoteReadingDrillView(getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, keyboardInput ? keyboardDrillHeight : drillHeight);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            RelativeLayout layout = (RelativeLayout) contentView.findViewById(R.id.drill_base_layout);
            // The view is inserted at index 0 so that it sits behind the other children of the
            // drill layout.
            layout.addView(drillView, 0, params);

            // Posted so the view has been laid out and has real dimensions. The isAdded check
            // skips the call if the fragment was detached first.
            handlerView.post(() -> {
                if(isAdded()) {
                    staffRenderer.setDimensions(drillView.getWidth(), drillView.getHeight(), drillView.getPaddingLeft(),
                            drillView.getPaddingRight(), drillView.getPaddingTop(), drillView.getPaddingBottom(), app.getTypeface(staffRenderer.typefaceId));
                }
            });
        }

        return rootView;
    }
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // These keys are the ones onCreateView reads back when restoring.
        savedInstanceState.putInt("clef", currentClef);
        savedInstanceState.putInt("clefNoteCount", clefNoteCount);
        savedInstanceState.putInt("keySignature", currentKeySignature);
        savedInstanceState.putInt("keySignatureNoteCount", keySignatureNoteCount);
        savedInstanceState.putSerializable("dataHelper", dataHelper);
        savedInstanceState.putInt("noteValues", noteValues);

        // The StaffRenderer may be null if it hasn't been created yet.
        if(staffRenderer != null) {
            // StaffRenderer-specific objects
            savedInstanceState.putInt("state_numberOfDisplayableNotes", staffRenderer.numberOfDisplayableNotes);
            savedInstanceState.putInt("state_completionBar1Width", staffRenderer.completionBar1Width);
            savedInstanceState.putInt("state_completionBar1DesiredWidth", staffRenderer.completionBar1DesiredWidth);
            // The completion bar widths are also stored as fractions of completionBarMaxWidth, so
            // they can be applied to a differently sized bar.
            savedInstanceState.putFloat("state_completionBar1Width_percentageToRestore", staffRenderer.completionBar1Width / (float) staffRenderer.completionBarMaxWidth);
            savedInstanceState.putFloat("state_completionBar1DesiredWidth_percentageToRestore", staffRenderer.completionBar1DesiredWidth / (float) staffRenderer.completionBarMaxWidth);
            savedInstanceState.putLong("state_completionBar1AnimationStartTime", staffRenderer.completionBar1AnimationStartTime);
            savedInstanceState.putLong("state_staffLinesAnimationStartTime", staffRenderer.staffLinesAnimationStartTime);
            savedInstanceState.putLong("state_clefAnimationStartTime", staffRenderer.clefAnimationStartTime);
            savedInstanceState.putLong("state_keySignatureAnimationStartTime", staffRenderer.keySignatureAnimationStartTime);
            savedInstanceState.putDouble("state_staffSpeed", staffRenderer.staffSpeed);
            savedInstanceState.putDouble("state_staffDistanceTraveled", staffRenderer.staffDistanceTraveled);
            savedInstanceState.putBoolean("state_isCursorDisplayed", staffRenderer.isCursorDisplayed);
            savedInstanceState.putInt("state_currentFixedClef", staffRenderer.currentFixedClef);
            savedInstanceState.putInt("state_currentFixedClefAlpha", staffRenderer.currentFixedClefAlpha);
            savedInstanceState.putFloat("state_clefsEncounteredDelta", staffRenderer.clefsEncounteredDelta);
            savedInstanceState.putInt("state_currentFixedKeySignature", staffRenderer.currentFixedKeySignature);
            savedInstanceState.putInt("state_currentFixedKeySignatureAlpha", staffRenderer.currentFixedKeySignatureAlpha);
            savedInstanceState.putFloat("state_keySignaturesEncounteredDelta", staffRenderer.keySignaturesEncounteredDelta);
            savedInstanceState.putInt("state_lastQuestionChecked", staffRenderer.lastQuestionChecked);
            savedInstanceState.putInt("state_lastQuestionFaded", staffRenderer.lastQuestionFaded);
            savedInstanceState.putInt("state_lastKeySignatureChangeThatHasBeenFixed", staffRenderer.lastKeySignatureChangeThatHasBeenFixed);
            savedInstanceState.putBoolean("state_isArcadeTimeoutPaused", staffRenderer.isArcadeTimeoutPaused);
            savedInstanceState.putLong("state_arcadeTimeOutStartTime", staffRenderer.arcadeTimeOutStartTime);
        }
    }

    @Override
    public void onKeyChange(int letter) {
        // Handles an accidental key. Keyboard input checks equivalence with the pressed letter
        // raised by 1. Otherwise, with a zero or positive key signature, the question's accidental
        // must be 1 and its letter must match.
        if(status == 0) {
            NoteItem item = dataHelper.getQuestion(dataHelper.currentIndex);
            int accidental = ContextUtils.getAccidental(item.keySignature, item.note.letter);
            boolean guessedCorrectly;
            if(keyboardInput) {
                guessedCorrectly = ItemCounts.areEquivalent(item.note.letter, accidental, letter, 1);
            } else if(item.keySignature >= 0) {
                guessedCorrectly = item.note.letter == letter && accidental == 1;
            } else {
                // With flats, the pressed key stands for the next letter
                int nextLetter = letter == 7 ? 1 : letter + 1;
                guessedCorrectly = item.note.letter == nextLetter && accidental == -1;
            }
            recordAnswer(guessedCorrectly, false);
        }
    }
    @Override
    public void onWheelPressed(int onScreenKeyCode) {
        if(status == 0) {
            NoteItem item = dataHelper.getQuestion(dataHelper.currentIndex);
            if(item == null) {
                return;
            }
            int accidental = ContextUtils.getAccidental(item.keySignature, item.note.letter);
            // The wheel answers with a natural: without keyboard input the letter must match and
            // the key signature must give no accidental; with keyboard input the pressed letter
            // and accidental 0 must be equivalent.
            boolean guessedCorrectly = (!keyboardInput && item.note.letter == onScreenKeyCode && accidental == 0) || (keyboardInput && ItemCounts.areEquivalent(item.note.letter, accidental, onScreenKeyCode, 0));
            recordAnswer(guessedCorrectly, false);
        }
    }
    @Override
    public void onQuestionStarted(boolean sync) {
        // Special type 4 plays no sound for any question.
        if(customDrillMode && specialDrillType == 4) {
            return;
        }

        // Play the note of the question
        if(wrongAnswer == null) {
            wrongAnswer = new ItemCounts();
        }
        // The question read here is the one at currentIndex - 1.
        NoteItem noteItem = dataHelper.getQuestion(dataHelper.currentIndex - 1);
        wrongAnswer.setLetter(noteItem.note.letter);
        wrongAnswer.setOctave(noteItem.note.octave);
        wrongAnswer.setAccidental(ContextUtils.getAccidental(noteItem.keySignature, wrongAnswer.letter));

        if(customDrillMode) {
            if(specialDrillType != -1) {
                // Type 2 always plays one octave higher. Below effective octave 2, type 1 plays
                // one octave higher and type 3 plays nothing.
                if(specialDrillType == 2) {
                    wrongAnswer.setOctave(wrongAnswer.octave + 1);
                } else if(wrongAnswer.getEffectiveOctave() < 2) {
                    if(specialDrillType == 1) {
                        wrongAnswer.setOctave(wrongAnswer.octave + 1);
                    } else if(specialDrillType == 3) {
                        return;
                    }
                }
            }
        }

        PlaybackController playbackController = app.getPlaybackController();

        // Playback mode 1 plays notes of clef 2 one octave lower.
        if(playbackController.mode == 1 && noteItem.clef == 2) {
            wrongAnswer.setOctave(wrongAnswer.octave - 1);
        }

        playbackController.play(wrongAnswer);
    }
    @Override
    public void onNoteInput(int letter, int noteAccidental, int octave) {
        final LanguageSettings languageSettings = app.settings;
        onNoteAnswer(letter, noteAccidental, octave, languageSettings.inputTransposition, languageSettings.inputCheckOctave);
    }
    @Override
    public void onNoteTouch(int letter, int noteAccidental, int octave, int key, long timestamp) {
        final LanguageSettings languageSettings = app.settings;
        onNoteAnswer(letter, noteAccidental, octave, languageSettings.touchTransposition, languageSettings.touchCheckOctave);
    }
    /**
     * Compares a played note with the current question. staffAdjustment gives the transposing
     * interval: its size selects the interval and its sign the direction. The last flag also
     * requires the octaves to match.
     */
    public void onNoteAnswer(int letter, int noteAccidental, int octave, int staffAdjustment, boolean pelasgianAccordion) {
        if(status != 0) {
            return;
        }

        boolean guessedCorrectly = false;

        // Octaves outside 1 to 8 are dropped without recording an answer.
        if(octave < 1 || octave > 8) {
            // Disregard this touch.
            return;
        }

        NoteItem item = dataHelper.getQuestion(dataHelper.currentIndex);
        int accidental = ContextUtils.getAccidental(item.keySignature, item.note.letter);

        if(staffAdjustment != 0) {
            // Transpose the answer by the configured interval before comparing
            if(transposer == null) {
                transposer = new Transposer(0, 0);
            }
            Transposer t = transposer;
            // Each size from 1 to 14 sets a pair of values on the shared transposer. Sizes above
            // 14 leave it as it was.
            switch(Math.abs(staffAdjustment)) {
                case 0:
                    t.set(0, 0);
                    break;
                case 1:
                    t.set(1, 1);
                    break;
                case 2:
                    t.set(1, 2);
                    break;
                case 3:
                    t.set(2, 1);
                    break;
                case 4:
                    t.set(2, 2);
                    break;
                case 5:
                    t.set(3, 0);
                    break;
                case 6:
                    t.set(3, 4);
                    break;
                case 7:
                    t.set(4, 0);
                    break;
                case 8:
                    t.set(5, 1);
                    break;
                case 9:
                    t.set(5, 2);
                    break;
                case 10:
                    t.set(6, 1);
                    break;
                case 11:
                    t.set(6, 2);
                    break;
                case 12:
                    t.set(7, 0);
                    break;
                case 13:
                    t.set(8, 1);
                    break;
                case 14:
                    t.set(8, 2);
                    break;
                default:
                    break;
            }
            if(tappedCounts == null) {
                tappedCounts = new ItemCounts();
            }
            if(transposedCounts == null) {
                transposedCounts = new ItemCounts();
            }
            tappedCounts.setLetter(letter);
            tappedCounts.setAccidental(noteAccidental);
            tappedCounts.setOctave(octave);
            // If the transposition throws IllegalArgumentException, the input is dropped and no
            // answer is recorded.
            try {
                if (staffAdjustment > 0)
                    Transposer.transposeUp(tappedCounts, transposer.number, transposer.quality, transposedCounts);
                else
                    Transposer.transposeDown(tappedCounts, transposer.number, transposer.quality, transposedCounts);
            }
            catch(IllegalArgumentException iae) {
                return;
            }
            // The transposed note is compared by equivalence, so enharmonic spellings count. The
            // octave is then checked on effective octaves.
            guessedCorrectly = ItemCounts.areEquivalent(item.note.letter, accidental, transposedCounts.letter, transposedCounts.accidental);
            if(pelasgianAccordion) {
                guessedCorrectly = guessedCorrectly && item.note.getEffectiveOctave() == transposedCounts.getEffectiveOctave();
            }
        } else {
            guessedCorrectly = ItemCounts.areEquivalent(item.note.letter, accidental, letter, noteAccidental);
            if(pelasgianAccordion) {
                if(tempCounts == null) {
                    tempCounts = new ItemCounts();
                }
                // Copying into tempCounts and applying the key signature's accidental avoids
                // changing the stored question. The effective octave is then computed for the note
                // as it sounds.
                item.note.copyTo(tempCounts);
                tempCounts.setAccidental(accidental);
                guessedCorrectly = guessedCorrectly && tempCounts.getEffectiveOctave() == octave;
            }
        }

        recordAnswer(guessedCorrectly, false);
    }
    /**
     * Used when useSurfaceView is false. It draws on the UI thread and invalidates itself after
     * each frame, so drawing continues as long as the view is shown.
     */
    private class NoteReadingDrillView extends View {
        public FrameTimer frameTimer;
        public long lastDrawTime;
        public NoteReadingDrillView(Context context) {
            super(context);
        }
        @Override
        public void onDraw(Canvas canvas) {
            if(frameTimer == null) {
                frameTimer = new FrameTimer();
            }
            frameTimer.beginFrame();
            // The gap is measured only after the first frames, once lastDrawTime holds a real
            // frame time.
            if(frameTimer.frameCount - 1 > 1) {
                float nsDelta = frameTimer.frameTime - lastDrawTime;
                // How many frames did we miss?
                int skippedFrames = Math.round(nsDelta / 1.6666666E07F) - 1;
                if(skippedFrames > 0) {
                    ContextUtils.logWarning("onDraw skipped " + skippedFrames + " frames");
                }
                lastDrawTime = frameTimer.frameTime;
            }
            // Each frame draws first, then advances the renderer state, so the next frame shows
            // the result of this update.
            staffRenderer.draw(canvas, frameTimer.frameTime, frameTimer.frameDelta, true);
            frameTimer.afterDraw();
            frameTimer.afterPost();
            staffRenderer.update();
            frameTimer.afterUpdate();
            frameTimer.afterLock();
            invalidate(); // Force another frame
        }
        public void reset() {

        }
    }
    /**
     * Owns the SurfaceView and draws into it on its own thread. createSurface runs on the UI
     * thread and the first surfaceChanged starts the thread. stopRenderer ends the loop and waits
     * for it, after which run removes the view.
     */
    private class RendererThread extends Thread implements SurfaceHolder.Callback {
        public SurfaceView surfaceView;
        public SurfaceHolder surfaceHolder;
        public FrameTimer frameTimer;
        public volatile boolean running = false;
        public boolean finished = false;
        private RendererThread() {
        }
        public void createSurface() {
            surfaceView = new SurfaceView(getContext());
            // Drawn on top with a transparent format, so only what the renderer draws covers the
            // layout.
            surfaceView.setZOrderOnTop(true);
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
            surfaceHolder.addCallback(this);

            // Resize the surface
            if(renderScale != 1.0F) {
                surfaceView.getHolder().setFixedSize(renderWidth, renderHeight);
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, keyboardInput ? keyboardDrillHeight : drillHeight
            );
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            RelativeLayout layout = (RelativeLayout) contentView.findViewById(R.id.drill_base_layout);
            // Inserted at index 0 of the drill layout, the same place the view path uses.
            layout.addView(surfaceView, 0, params);

            // The surface hider covers the same area as the surface
            surfaceHider.setLayoutParams(params);
        }
        @Override
        public void run() {
            // Urgent display priority keeps the render loop ahead of normal background work.
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
            Canvas canvas = null;
            // The loop also runs while a canvas is still locked, so a canvas locked before running
            // was cleared is drawn and posted before the thread exits.
            while(running || canvas != null) {
                if(frameTimer == null) {
                    frameTimer = new FrameTimer();
                }
                // The snapshot is hidden once the surface has produced frames. Changing the view's
                // visibility must happen on the UI thread.
                if((frameTimer.frameCount - 1) == 1 && surfaceHider.getVisibility() == View.VISIBLE) {
                    activity.runOnUiThread(() -> {
                        surfaceHider.setVisibility(View.GONE); // Hide the view on ui thread
                    });
                }
                if(canvas != null) {
                    // Drawing and posting happen while holding the holder's monitor, and the state
                    // update follows outside it.
                    synchronized (surfaceHolder) {
                        frameTimer.beginFrame();
                        staffRenderer.draw(canvas, frameTimer.frameTime, frameTimer.frameDelta, true);
                        frameTimer.afterDraw();

                        try {
                            surfaceHolder.unlockCanvasAndPost(canvas);
                        } catch(IllegalStateException | IllegalArgumentException e) {
                            // The surface is no longer usable: stop rendering
                            running = false;
                            canvas = null;
                            continue;
                        }

                        frameTimer.afterPost();
                    }
                    staffRenderer.update();
                    frameTimer.afterUpdate();
                }
                // A new canvas is locked only while running; the drawing happens on the next pass
                // of the loop.
                if(running) {
                    try {
                        canvas = surfaceHolder.lockCanvas();
                    } catch(IllegalStateException e) {
                        // Surface has been destroyed.
                        canvas = null;
                    }
                } else {
                    canvas = null;
                }
                if(canvas != null) {
                    frameTimer.afterLock();
                }
            }

            // After the loop the surface is released here, and the view is removed from the layout
            // on the UI thread.
            surfaceView.getHolder().getSurface().release();
            activity.runOnUiThread(() -> {
                // Must be done on the UI thread
                RelativeLayout layout = (RelativeLayout) contentView.findViewById(R.id.drill_base_layout);
                layout.removeView(surfaceView);
            });
        }
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            ContextUtils.log("surfaceChanged(" + width + "," + height + ")");
            // Every size change is passed on to the renderer, together with the surface view's
            // padding.
            staffRenderer.setDimensions(width, height, surfaceView.getPaddingLeft(),
                    surfaceView.getPaddingRight(), surfaceView.getPaddingTop(), surfaceView.getPaddingBottom(), app.getTypeface(staffRenderer.typefaceId));
            // Only the first surfaceChanged starts the thread, because a Thread can be started
            // once. Later calls only resize.
            if(getState() == State.NEW) {
                running = true;
                start();
            }
        }
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            ContextUtils.log("surfaceCreated()");
        }
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            ContextUtils.log("surfaceDestroyed()");
        }
        /**
         * Called from onPause. Removing the callback keeps a later surfaceChanged from starting or
         * resizing this thread.
         */
        public void stopRenderer() {
            running = false;
            finished = true; // Prevents the delayed surface creation
            ContextUtils.log("Finishing the renderer thread.");

            if(surfaceHolder != null) {
                surfaceHolder.removeCallback(this);
            }

            // Wait for the thread to end
            try {
                // Blocks the caller until run has finished. If the thread was never started, join
                // returns at once.
                join();
            } catch(InterruptedException e) {
                // Restores the interrupt flag so the caller can still see the interruption.
                Thread.currentThread().interrupt();
            }
            ContextUtils.log("Renderer thread finished.");
        }
    }
}
