/*
 * Runs one note-reading drill screen for regular, arcade, quick custom and custom program drills,
 * with a note wheel or a piano keyboard as input. onCreateView picks the mode from its arguments,
 * sizes the wheel and keyboard from the screen and restores saved state; setupWheel or
 * setupKeyboard builds the input views, and onResume opens microphone pitch input, replays pending
 * handler messages and starts the intro animation. Presses reach onWheelPressed and
 * onSmallWheelPressed, and onAnswered updates DrillStats, scores a finished drill and schedules
 * the results through DrillHandler. status, messages and wheelAnimationHasEnded are shared by
 * these paths and saved across recreation.
 */
package com.zalberio.completemusicreadingtrainer.fragments.drills;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;

import app.core.audio.SoundPlayer;
import app.core.base.Analytics;
import app.core.base.AppSettings;
import app.core.base.ArcadeDrill;
import app.core.base.CustomDrill;
import app.core.base.Drill;
import app.core.base.DrillStats;
import app.core.base.GameServices;
import app.core.base.MainActivity;
import app.core.base.MidiInput;
import app.core.base.PitchHandler;
import app.core.base.PitchInput;
import app.core.base.Question;
import app.core.base.SoundBanks;
import app.core.base.UiUtils;
import app.core.base.UserSession;
import app.core.base.tutorial.OverlayHelpers;
import app.core.base.tutorial.Tutorial;
import app.core.music.Note;
import app.core.ui.MultiTouchDelegate;
import app.core.ui.widget.CircleView;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.io.android.AudioDispatcherFactory;
import be.tarsos.dsp.pitch.PitchProcessor;

import common.util.Utils;

import com.zalberio.completemusicreadingtrainer.App;
import com.zalberio.completemusicreadingtrainer.CustomProgram;
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completemusicreadingtrainer.CustomProgramDrill;
import com.zalberio.completemusicreadingtrainer.CustomProgramHelper;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completemusicreadingtrainer.fragments.ArcadeFragment;
import com.zalberio.completemusicreadingtrainer.fragments.BaseFragment;
import com.zalberio.completemusicreadingtrainer.fragments.CustomProgramDrillsFragment;
import com.zalberio.completemusicreadingtrainer.fragments.DrillResultsFragment;
import com.zalberio.completemusicreadingtrainer.fragments.DrillsFragment;
import com.zalberio.completemusicreadingtrainer.fragments.QuickCustomDrillsFragment;
import com.zalberio.completemusicreadingtrainer.fragments.ShareCustomProgramFragment;
import com.zalberio.completemusicreadingtrainer.fragments.customdrills.OptionsFragment;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class DrillFragment extends BaseFragment implements MidiInput.Listener, PitchInput.Listener {
    /**
     * Main wheel buttons get this base plus their note number 1 to 7 as view id, giving 667 to
     * 673; wheelTouchListener subtracts the base again to recover the note.
     */
    protected static final int WHEEL_BUTTON_ID_START = 666;
    /**
     * Starts 11 above the main base, at 677, so small wheel ids 678 to 684 never collide with main
     * wheel ids.
     */
    public static final int SMALL_WHEEL_BUTTON_ID_START = 11 + WHEEL_BUTTON_ID_START;

    /**
     * Values for status. PLAYING (-1) is the initial value, kept until startNewQuestion moves to
     * WAITING_ANSWER, and it is the only value below WAITING_ANSWER, which setupKeyboard relies on
     * when it tests status > DRILL_STATUS_PLAYING. The post-completion message acts only while
     * status is FINISHED.
     */
    public static final int DRILL_STATUS_PLAYING = -1;
    public static final int DRILL_STATUS_WAITING_ANSWER = 0;
    public static final int DRILL_STATUS_WAITING_NEW_QUESTION = 1;
    public static final int DRILL_STATUS_FINISHED = 2;
    public static final int DRILL_STATUS_RESULTS = 3;

    /**
     * Id of the disabled centre button; createWheelButton aligns every other button's left and top
     * edges to it, so a button's margins are its offset from the wheel centre.
     */
    public static final int CENTER_BUTTON_ID = 555;

    /**
     * what-code of the message onAnswered sends 1500 ms after the last answer; handleDrillMessage
     * opens the results when it arrives.
     */
    public static final int HANDLER_DRILL_POST_COMPLETION = 2;
    /**
     * soundBank setting value for a randomly chosen bank, which maybeShowSaveHelperOrNothing
     * switches every randomSoundBankFrequency questions.
     */
    private static final int RANDOM_SOUND_BANK = -2;

    /**
     * Mode flags are derived in onCreateView from which drill object is non-null. customDrillMode
     * is also true in custom program mode, because a program drill carries a CustomDrill, which is
     * why many checks pair it with !customProgramMode.
     */
    public boolean regularDrillMode, customDrillMode, customProgramMode, arcadeMode, customDrillSaved, infiniteDrill;
    /**
     * Identifiers of the saved quick custom drill and of the program, chapter and drill being
     * played; they go into the instance state and back into navigation arguments.
     */
    public String customDrillUID, customProgramUID, customProgramChapterUID, customProgramDrillUID;
    /**
     * Scoring version of the program drill as loaded; reloadData passes it to checkDrillUpdate and
     * refreshes it afterwards.
     */
    public long scoringVersion;
    /**
     * keyboardInput replaces the wheel with the keyboard, pureKeyboardInput also leaves the white
     * keys unlabelled, and fullOctaveKeyboard adds the second C white key with its black key and
     * hit zone.
     */
    public boolean keyboardInput, pureKeyboardInput, fullOctaveKeyboard;
    /**
     * currentlyDisplayingWizard is true only while a tutorial is on screen; onPause keeps sounds
     * playing during that time.
     */
    public boolean hasTutorial, currentlyDisplayingWizard;

    public CustomProgram customProgram;
    public CustomProgramChapter customProgramChapter;
    public CustomProgramDrill customProgramDrill;
    public CustomProgramHelper customProgramHelper;
    public UserSession userProfile;

    public Drill regularDrill;
    public CustomDrill customDrill;
    public ArcadeDrill arcadeDrill;

    /**
     * Screen and layout sizes in pixels, all computed in onCreateView; screenWidth and
     * screenHeight are filled lazily by their getters, with 0 meaning not read yet.
     */
    public int screenWidth, screenHeight, availableScreenHeight;
    public int wheelLayoutWidth, wheelLayoutHeight, wheelLayoutMarginTop, wheelLayoutMarginBottom;
    public int wheelStrokeWidth, wheelStrokeColor;
    public int wheelButtonSize, wheelButtonHitBoxExtraAmount, wheelButtonBackground;
    public int wheelRadius, smallWheelRadius;
    public int drillHeight, drillHeightWhenKeyboard, keyboardLayoutWidth, keyboardLayoutHeight, keyboardTopMargin, keyboardBottomMargin;
    public int drillType, secondaryColor;
    /**
     * Buttons in note order, rebuilt by setupWheel and setupKeyboard; each setup clears the other
     * input's lists and views, so only one input style is populated at a time.
     */
    public ArrayList<View> wheelButtons = new ArrayList<>(), smallWheelButtons = new ArrayList<>();
    public ArrayList<Button> keyboardWhiteKeys = new ArrayList<>(), keyboardBlackKeys = new ArrayList<>();
    public RelativeLayout wheelRootLayout, keyboardRootLayout;
    public TextView starIndicator;
    public CircleView wheelView, smallWheelView;

    /**
     * Starts as PLAYING; onCreateView overwrites it from the saved state when there is one.
     */
    public int status = DRILL_STATUS_PLAYING;
    public int totalQuestions;
    /**
     * Pending delayed handler messages, each recorded as six longs: the UUID's most and least
     * significant bits, what, arg1, arg2 and the uptime at which it is due. Saved in the instance
     * state and replayed by restoreMessages after a pause.
     */
    public ArrayList<ArrayList<Long>> messages = new ArrayList<ArrayList<Long>>();
    /**
     * Current question; startTime is on the SystemClock.uptimeMillis clock and responseTime is in
     * milliseconds.
     */
    public Question question;
    public DrillStats stats;
    /**
     * wheelAnimationHasEnded turns true when the intro finishes and is saved, so a recreated
     * screen skips the intro. highScore, equalScore, firstTimeCompleted and the previous score
     * fields are set in onAnswered and passed to the results.
     */
    public boolean wheelAnimationHasEnded, highScore, equalScore, firstTimeCompleted, comingDirectlyFromCustomDrillCard;
    public int previousScore, previousScoreNumberOfStars;
    /**
     * smallWheelReversed records whether the small wheel was last labelled with rotation -1, so
     * updateWheelLabels can redraw it the same way. wizardDisplayed stays true once any tutorial
     * has been shown.
     */
    public boolean smallWheelReversed, wizardDisplayed;

    /**
     * Questions played on the current random sound bank; -1 means no bank has been chosen yet for
     * this drill, so the next question switches immediately.
     */
    public int randomSoundBankFrequencyCount = -1;
    /**
     * Carried into the results and options arguments; saveCustomDrill sets it back to false.
     */
    public boolean comingFromCustomTrainingWizard;

    /**
     * Turns ACTION_DOWN on a wheel button into a note number by subtracting the id base: id 667
     * gives 1 on the main wheel, id 680 gives 3 on the small wheel. Other actions are ignored.
     */
    public View.OnTouchListener wheelTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int id = v.getId();
                // The ranges are checked before subtracting: 667 to 674 map to 1 to 8 on the main
                // wheel and 678 to 685 to 1 to 8 on the small one, although setupWheel creates
                // only notes 1 to 7.
                if (id >= 667 && id <= 674) {
                    // Main wheel
                    onWheelPressed(id - WHEEL_BUTTON_ID_START);
                } else if (id >= 678 && id <= 685) {
                    // Small wheel
                    onSmallWheelPressed(id - SMALL_WHEEL_BUTTON_ID_START);
                }
            }
            // Returning false leaves the touch unconsumed, so the button still receives it and
            // shows its pressed state.
            return false;
        }
    };

    /**
     * Translates a key's view id into the note numbers the wheels use, so the same press handlers
     * serve both inputs: white keys call onWheelPressed with 1 to 7, and both C keys of a full
     * octave give 1.
     */
    public View.OnTouchListener keyboardTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int id = v.getId();
                switch (id) {
                    // White keys
                    case R.id.white_key_c:
                        onWheelPressed(1);
                        break;
                    case R.id.white_key_d:
                        onWheelPressed(2);
                        break;
                    case R.id.white_key_e:
                        onWheelPressed(3);
                        break;
                    case R.id.white_key_f:
                        onWheelPressed(4);
                        break;
                    case R.id.white_key_g:
                        onWheelPressed(5);
                        break;
                    case R.id.white_key_a:
                        onWheelPressed(6);
                        break;
                    case R.id.white_key_b:
                        onWheelPressed(7);
                        break;
                    case R.id.white_key_c2:
                        onWheelPressed(1);
                        break;

                    // Black keys
                    case R.id.black_key_c:
                        // Black keys pass the number of the white key to their left, so 3 and 7
                        // never occur here and both C black keys give 1.
                        onSmallWheelPressed(1);
                        break;
                    case R.id.black_key_d:
                        onSmallWheelPressed(2);
                        break;
                    case R.id.black_key_f:
                        onSmallWheelPressed(4);
                        break;
                    case R.id.black_key_g:
                        onSmallWheelPressed(5);
                        break;
                    case R.id.black_key_a:
                        onSmallWheelPressed(6);
                        break;
                    case R.id.black_key_c2:
                        onSmallWheelPressed(1);
                        break;

                    // Black keys hitzones
                    case R.id.black_key_c_hitzone:
                        // A hit zone calls performClick on the black key at the same position in
                        // keyboardBlackKeys. setupKeyboard adds the keys in the order C, D, F, G,
                        // A and then the second C, so index 5 exists only on a full octave, the
                        // only case where that hit zone is wired.
                        keyboardBlackKeys.get(0).performClick();
                        break;
                    case R.id.black_key_d_hitzone:
                        keyboardBlackKeys.get(1).performClick();
                        break;
                    case R.id.black_key_f_hitzone:
                        keyboardBlackKeys.get(2).performClick();
                        break;
                    case R.id.black_key_g_hitzone:
                        keyboardBlackKeys.get(3).performClick();
                        break;
                    case R.id.black_key_a_hitzone:
                        keyboardBlackKeys.get(4).performClick();
                        break;
                    case R.id.black_key_c2_hitzone:
                        keyboardBlackKeys.get(5).performClick();
                        break;
                }
            }
            return false;
        }
    };

    /**
     * Delivers delayed drill messages; its fragment reference is weak and is cleared in onDestroy.
     */
    public DrillHandler handler = new DrillHandler(this);

    /**
     * Static accessors let the anonymous listeners, the posted runnables and DrillHandler reach
     * fields through an explicit fragment reference.
     */
    public static boolean isWheelAnimationEnded(DrillFragment df) {
        return df.wheelAnimationHasEnded;
    }

    /**
     * Marks the intro as finished, then offers the save helper when F() holds and no question has
     * started yet.
     */
    public static void onWheelAnimationEnded(final DrillFragment df) {
        df.wheelAnimationHasEnded = true;
        if (df.F() && df.status == DRILL_STATUS_PLAYING) {
            df.showSaveHelperIfNeeded();
        }
    }

    public static ArrayList<View> getWheelButtons(DrillFragment df) {
        return df.wheelButtons;
    }

    public static int getWheelButtonHitBoxExtraAmount(DrillFragment df) {
        return df.wheelButtonHitBoxExtraAmount;
    }

    public static RelativeLayout getWheelRootLayout(DrillFragment df) {
        return df.wheelRootLayout;
    }

    public static ArrayList<Button> getKeyboardBlackKeys(DrillFragment df) {
        return df.keyboardBlackKeys;
    }

    public static boolean getPaused(DrillFragment df) {
        return df.paused;
    }

    public static ArrayList<ArrayList<Long>> getHandlerMessages(DrillFragment df) {
        return df.messages;
    }

    public static boolean maybeShowSaveHelper(DrillFragment df) {
        return df.showSaveHelperIfNeeded();
    }

    public static App getApp(DrillFragment df) {
        return df.app;
    }

    public static MainActivity getMainActivity(DrillFragment df) {
        return df.mainActivity;
    }

    public static CircleView getSmallWheelView(DrillFragment df) {
        return df.smallWheelView;
    }

    public static ArrayList<View> getSmallWheelButtons(DrillFragment df) {
        return df.smallWheelButtons;
    }

    /**
     * 400 ms sweep of the small wheel circle; the last main button's listener starts it at the
     * same moment as the small buttons' fade-in.
     */
    public static void animateSmallWheelOut(final DrillFragment df) {
        CircleView.SweepAnimation smallWheelAnimation = df.smallWheelView.createAnimation(400);
        df.smallWheelView.startAnimation(smallWheelAnimation);
    }

    /**
     * Fades the main buttons in while shrinking them from 1.1 to 1, each starting 600 / count ms
     * after the previous one: with seven buttons that is 85 ms apart, so the last begins at 510
     * ms. Only the last button's animation carries a listener, which continues with the small
     * wheel or ends the intro.
     */
    public static void animateWheelButtonsIn(final DrillFragment df) {
        int d = 600 / df.wheelButtons.size();
        for (int i = 0; i < df.wheelButtons.size(); i++) {
            View view = df.wheelButtons.get(i);
            view.setScaleX(1.1f);
            view.setScaleY(1.1f);
            // Setting a null listener on all but the last button replaces any listener left on the
            // view's reused animator by an earlier intro.
            view.animate().alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(0 + i * d).setListener(
                    i != df.wheelButtons.size() - 1 ?
                            null :
                            new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // With a small wheel its sweep and buttons start together and
                                    // its own last button ends the intro; without one the intro
                                    // ends here.
                                    if (getSmallWheelView(df) != null && getSmallWheelButtons(df).size() > 0) {
                                        animateSmallWheelOut(df);
                                        animateSmallWheelButtonsIn(df);
                                    } else {
                                        onWheelAnimationEnded(df);
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }
                            });
        }
    }

    /**
     * Same staggering over 200 ms: seven buttons start 28 ms apart (200 / 7 in integer division).
     * Its caller checks that smallWheelButtons is non-empty, which the division by its size
     * requires.
     */
    public static void animateSmallWheelButtonsIn(final DrillFragment df) {
        int smallWheelAnimationDuration = 200;
        int d = smallWheelAnimationDuration / df.smallWheelButtons.size();
        for (int i = 0; i < df.smallWheelButtons.size(); i++) {
            View view = df.smallWheelButtons.get(i);
            view.setScaleX(1.1f);
            view.setScaleY(1.1f);
            // Only the last small button ends the intro, through onWheelAnimationEnded.
            view.animate().alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(0 + i * d).setListener(
                    i != df.smallWheelButtons.size() - 1 ?
                            null :
                            new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    onWheelAnimationEnded(df);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
        }
    }

    @Override
    public boolean allowsBackNavigation() {
        // When the drill is finished, back (and the space key through onKeyDown) opens the results
        // and returns true; in every other state it returns false.
        if(status == DRILL_STATUS_FINISHED) {
            showDrillResults();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onWizardDismissed() {
        currentlyDisplayingWizard = false;
    }

    /**
     * Shows the one-time overlay on saving a quick custom drill: only for unsaved custom drills
     * outside a program, never after a tutorial wizard has been displayed, and only if
     * OverlayHelpers has not shown this tag before. Returns whether it was shown.
     */
    public final boolean showSaveHelperIfNeeded() {
        String helperTag = "overlay_helper_custom_drill_save";
        if(wizardDisplayed) {
            return false;
        } else if (customDrillMode && !customProgramMode &&
                !customDrillSaved &&
                !OverlayHelpers.hasBeenShown(helperTag)) {
            mainActivity.showOverlayHelpers(helperTag);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Widens the touch area of every wheel button by wheelButtonHitBoxExtraAmount through one
     * MultiTouchDelegate set on the wheel root. The delegates are added in a runnable posted to
     * the wheel root, after setupWheel has added the buttons. Keyboard input gets no delegate.
     */
    public void setupTouchDelegate() {
        if (!keyboardInput) {
            final MultiTouchDelegate delegate = new MultiTouchDelegate(wheelRootLayout);
            wheelRootLayout.post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < getWheelButtons(DrillFragment.this).size(); i++) {
                        delegate.addDelegate(getWheelButtons(DrillFragment.this).get(i),
                                getWheelButtonHitBoxExtraAmount(DrillFragment.this));
                    }
                    for (int i = 0; i < getSmallWheelButtons(DrillFragment.this).size(); i++) {
                        delegate.addDelegate(getSmallWheelButtons(DrillFragment.this).get(i),
                                getWheelButtonHitBoxExtraAmount(DrillFragment.this));
                    }
                    getWheelRootLayout(DrillFragment.this).setTouchDelegate(delegate);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Drops the handler's link to this fragment, so messages still queued are only logged as
        // "caller is null" instead of reaching a destroyed fragment.
        handler.fragmentReference = null;
        super.onDestroy();
    }

    /**
     * Builds the results arguments for the current mode and navigates there. Setting status to
     * RESULTS first keeps a later post-completion message from opening the results a second time,
     * since handleDrillMessage requires FINISHED.
     */
    public void showDrillResults() {
        status = DRILL_STATUS_RESULTS;
        Bundle args = new Bundle();
        // Only the first matching mode adds its fields; custom program mode is tested before
        // custom drill mode because both flags are true for a program drill.
        if (regularDrillMode) {
            args.putInt("drillNumber", regularDrill.number);
            args.putInt("stars", stats.stars);
            args.putInt("timeBonus", stats.timeBonus);
        } else if (arcadeMode) {
            args.putInt("drillNumber", arcadeDrill.number);
        } else if (customProgramMode) {
            args.putString("customProgramUID", customProgramUID);
            if (customProgramChapter != null) {
                args.putString("customProgramChapterUID", customProgramChapterUID);
            }
            args.putString("customProgramDrillUID", customProgramDrillUID);
            // Stars reach the results only when the program has them enabled; regular drills
            // always pass them, other modes never do.
            if (customProgram.areStarsEnabled()) {
                args.putInt("stars", stats.stars);
            }
            args.putInt("timeBonus", stats.timeBonus);
            args.putBoolean("comingDirectlyFromCustomDrillCard", comingDirectlyFromCustomDrillCard);
        } else if (customDrillMode) {
            args.putString("customDrill", customDrill.serialize());
            args.putString("customDrillUID", customDrillUID);
            args.putInt("timeBonus", stats.timeBonus);
            args.putBoolean("comingDirectlyFromCustomDrillCard", comingDirectlyFromCustomDrillCard);
            args.putBoolean("comingFromCustomTrainingWizard", comingFromCustomTrainingWizard);
        }
        // Figures passed for every mode, including the per-clef items map filled by the initStats
        // and incrementStats methods.
        args.putInt("score", stats.score);
        args.putInt("numberOfQuestions", stats.numberOfQuestions);
        args.putInt("numberOfCorrectQuestions", stats.numberOfCorrectQuestions);
        args.putInt("averageResponseTime", stats.averageResponseTime);
        args.putInt("minimumResponseTime", stats.minimumResponseTime);
        args.putInt("maximumResponseTime", stats.maximumResponseTime);
        args.putBoolean("highScore", highScore);
        args.putBoolean("equalScore", equalScore);
        args.putBoolean("firstTimeCompleted", firstTimeCompleted);
        args.putInt("previousScore", previousScore);
        args.putInt("previousScoreNumberOfStars", previousScoreNumberOfStars);
        args.putSerializable("items", stats.items);
        mainActivity.navigateTo(DrillResultsFragment.class, args);
    }

    public CustomDrill getCustomDrill() {
        return customDrill;
    }

    public CustomProgram getCustomProgram() {
        return customProgram;
    }

    public Drill getDrill() {
        return regularDrill;
    }

    /**
     * Undoes what onResume set up: detaches the MIDI and pitch listeners, shuts down the
     * microphone pipeline, clears keep-screen-on and, unless the pause is only a configuration
     * change or a wizard is showing, stops the sounds.
     */
    @Override
    public void onPause() {
        super.onPause();

        MidiInput midiInput = mainActivity.midiInput;
        if (midiInput != null) {
            midiInput.listener = null;
        }
        PitchInput pitchInput = mainActivity.pitchInput;
        if (pitchInput != null) {
            PitchProcessor pitchProcessor = pitchInput.pitchProcessor;
            if (pitchProcessor != null) {
                // The processor is finished before the dispatcher is stopped, and both references
                // are nulled so the next onResume builds new ones.
                pitchProcessor.processingFinished();
                pitchInput.pitchProcessor = null;
            }
            AudioDispatcher dispatcher = pitchInput.dispatcher;
            if (dispatcher != null) {
                dispatcher.stop();
                pitchInput.dispatcher = null;
            }
            mainActivity.pitchInput.listener = null;
        }

        // Keep-screen-on is removed under the same condition onResume uses to add it.
        if(mainActivity.midiInput != null || mainActivity.pitchInput != null) {
            mainActivity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Sounds keep playing across a configuration change or while a tutorial wizard covers the
        // drill; any other pause stops them when sound is enabled.
        if(!mainActivity.isChangingConfigurations() && !currentlyDisplayingWizard) {
            // Stop the sounds unless the activity is only being recreated
            if (app.settings.soundEnabled) {
                SoundPlayer soundPlayer = app.getSoundPlayer();
                if(soundPlayer != null) {
                    soundPlayer.stop();
                }
            }
        }
    }

    public Question getQuestion() {
        return question;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sound resources follow the current setting, which may have changed while the drill was
        // in the background.
        if(app.settings.soundEnabled) {
            app.initSound();
        } else {
            app.releaseSound(false);
        }

        // Listeners are attached again on every resume, since onPause removed them.
        MidiInput midiInput = mainActivity.midiInput;
        if (midiInput != null) {
            midiInput.listener = this;
        }
        PitchInput pitchInput = mainActivity.pitchInput;
        if (pitchInput != null) {
            pitchInput.listener = this;
            // The pitch histories are emptied so values heard before the pause do not carry over
            // into the next detection.
            pitchInput.recentPitches.clear();
            pitchInput.recentNotes.clear();
            pitchInput.recentOctaves.clear();
            pitchInput.lastPitch = 0.0;

            // Start listening to the microphone
            boolean listening = false;
            // getMinBufferSize returns a negative error code when 44.1 kHz mono 16-bit recording
            // is not supported; then no dispatcher is attempted and the error below is shown.
            int minBufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            if (minBufferSize >= 0) {
                // The dispatcher gets half the reported minimum, e.g. 3584 becomes 1792, with no
                // overlap; the pitch processor receives the same size so both work on equal
                // frames.
                int bufferSize = minBufferSize / 2;
                boolean dispatcherCreated = false;
                try {
                    // Any exception here leaves dispatcherCreated false, which ends in the
                    // microphone error message.
                    pitchInput.dispatcher = AudioDispatcherFactory.fromDefaultMicrophone(44100, bufferSize, 0);
                    dispatcherCreated = true;
                } catch (Exception e) {
                    // The microphone could not be opened
                }
                if (dispatcherCreated) {
                    // FFT_YIN estimation at the same 44100 Hz and buffer size; PitchHandler
                    // receives the results for this PitchInput.
                    pitchInput.pitchProcessor = new PitchProcessor(
                            PitchProcessor.PitchEstimationAlgorithm.FFT_YIN, 44100, bufferSize,
                            new PitchHandler(pitchInput));
                    pitchInput.dispatcher.addAudioProcessor(pitchInput.pitchProcessor);
                    // The dispatcher runs on its own thread because it keeps reading the
                    // microphone until onPause stops it.
                    new Thread(pitchInput.dispatcher).start();
                    listening = true;
                }
            }
            // Shown whenever pitch input is configured but listening could not start, whether from
            // an error code or an exception.
            if (!listening) {
                UiUtils.showError(R.string.error_microphone_input);
            }
        }

        // The screen stays on while MIDI or pitch input is active, since the player may not be
        // touching the device.
        if(mainActivity.midiInput != null || mainActivity.pitchInput != null) {
            mainActivity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Moves the question's start forward by the paused time so it does not count toward the
        // response time; e.g. a start of 50000 with 8000 ms paused becomes 58000.
        if (pausedDuration > 0) {
            if(question != null) {
                question.startTime += pausedDuration;
            }
        }

        // Re-sends the recorded messages, including any that arrived while paused and were not
        // handled, delayed by the paused time.
        restoreMessages();

        // If the intro has not completed, the input views are reset to their pre-animation look
        // (transparent keys, or an empty circle and transparent buttons) so the posted
        // animateIntro can reveal them again. Keys are hidden only from KitKat on, matching the
        // versions on which animateIntro animates them.
        if(status == DRILL_STATUS_PLAYING && !wheelAnimationHasEnded) {
            if(keyboardInput) {
                // Hide keyboard
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    for(View v : keyboardWhiteKeys) {
                        v.setAlpha(0f);
                    }
                    for(View v : keyboardBlackKeys) {
                        v.setAlpha(0f);
                    }
                }
            } else {
                // Hide wheels and buttons before the animation
                wheelView.setSweepAngle(0);
                // The small wheel circle exists only when setupWheel was asked for it.
                if (smallWheelView != null) {
                    smallWheelView.setSweepAngle(0);
                }
                for (int i = 0; i < wheelButtons.size(); i++) {
                    wheelButtons.get(i).setAlpha(0f);
                }
                for (int i = 0; i < smallWheelButtons.size(); i++) {
                    smallWheelButtons.get(i).setAlpha(0f);
                }
            }
        }

        // Posted so the intro runs after the current layout work; F() is checked again when the
        // runnable actually runs.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if (DrillFragment.this.F()) {
                    if (!isWheelAnimationEnded(DrillFragment.this)) {
                        animateIntro(DrillFragment.this);
                    } else {
                        maybeShowSaveHelper(DrillFragment.this);
                    }
                    DrillFragment.this.updateUnsavedIndicator();
                    // With a random sound bank the next bank is preloaded ahead of its first use.
                    if(getApp(DrillFragment.this).settings.soundBank == RANDOM_SOUND_BANK) {
                        getMainActivity(DrillFragment.this).soundBankManager.preloadSoundBank();
                    }
                }
            }
        });
    }

    public DrillStats getStats() {
        return stats;
    }

    /**
     * Cached after the first non-zero read from screenInfo.
     */
    public int getScreenHeight() {
        if (screenHeight == 0) {
            screenHeight = mainActivity.screenInfo.getScreenHeight();
        }
        return screenHeight;
    }

    @Override
    public void onStart() {
        Utils.log(this + " onStart()");
        // super.onStart() is not called; mCalled is set to true directly, then the fragment
        // registers itself as current and rebuilds the wheel touch delegate for the buttons of
        // this view.
        mCalled = true;
        refreshActionBar();
        mainActivity.setCurrentFragment(this);

        // Update touch delegate
        setupTouchDelegate();
    }

    public int getScreenWidth() {
        if (screenWidth == 0) {
            screenWidth = mainActivity.screenInfo.getScreenWidth();
        }
        return screenWidth;
    }

    @Override
    public void onStop() {
        // Total correct answers across all drills, kept by postQuestionAnsweredThread.
        int totalAnswered = App.getIntPreference("questions_answered_correctly", 0).intValue();

        // Reports each cumulative achievement capped at its own target: with 150 correct answers
        // the 100 achievement gets 100 and the 200, 500, 1000 and 2000 ones get 150. Skipped when
        // this drill has no correct answer.
        if (stats != null && stats.numberOfCorrectQuestions > 0 && totalAnswered > 0) {
            GameServices.setAchievementSteps(R.string.achievement_practice,
                    totalAnswered < 100 ? totalAnswered : 100);
            GameServices.setAchievementSteps(R.string.achievement_additional_practice,
                    totalAnswered < 200 ? totalAnswered : 200);
            GameServices.setAchievementSteps(R.string.achievement_further_practice,
                    totalAnswered < 500 ? totalAnswered : 500);
            GameServices.setAchievementSteps(R.string.achievement_and_even_further_practice,
                    totalAnswered < 1000 ? totalAnswered : 1000);
            GameServices.setAchievementSteps(R.string.achievement_makes_perfect,
                    totalAnswered < 2000 ? totalAnswered : 2000);
        }

        super.onStop();
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    /**
     * Custom drills, including custom program drills, report 0.
     */
    public int getDrillNumber() {
        return (customDrillMode ?
                0 : (arcadeMode ? arcadeDrill.number : regularDrill.number));
    }

    /**
     * Automatic tutorial for arcade or regular drills, or null once any wizard has been shown and
     * for custom drills; the menu request passes true instead of false.
     */
    public Tutorial getTutorial() {
        if (wizardDisplayed) {
            return null;
        }
        if (arcadeMode) {
            return Tutorial.getArcadeTutorial(mainActivity, false);
        }
        if (regularDrillMode) {
            return Tutorial.getDrillTutorial(regularDrill, mainActivity, false);
        }
        return null;
    }

    public boolean isCustomDrill() {
        return customDrillMode;
    }

    public boolean isCustomProgram() {
        return customProgramMode;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem i) {
        if(i.getItemId() == R.id.menu_share) {
            // Share is handled only for the program's creator; for anyone else the item falls
            // through and false is returned.
            if(customProgramMode && customProgram.getCreator() == userProfile.currentUser.getUID()) {
                Bundle args = new Bundle();
                args.putString("customProgramUID", customProgramUID);
                mainActivity.navigateTo(ShareCustomProgramFragment.class, args);
                return true;
            }
        } else if(i.getItemId() == R.id.menu_save) {
            saveCustomDrill();
            return true;
        } else if(i.getItemId() == R.id.menu_tutorial) {
            if(arcadeMode) {
                showTutorial(Tutorial.getArcadeTutorial(mainActivity, true));
            } else {
                showTutorial(Tutorial.getDrillTutorial(regularDrill, mainActivity, true));
            }
            return true;
        }
        return false;
    }

    public boolean isRegularDrill() {
        return regularDrillMode;
    }

    public boolean isArcade() {
        return arcadeMode;
    }

    public boolean isInfinite() {
        return infiniteDrill;
    }

    /**
     * Replaces any wheel with the keyboard: clears both view lists, inflates the seven-key or
     * full-octave layout, collects white and black keys in note order and wires every key and hit
     * zone to keyboardTouchListener.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setupKeyboard() {
        wheelButtons.clear();
        smallWheelButtons.clear();
        wheelRootLayout.setVisibility(View.GONE);
        wheelRootLayout.removeAllViews();

        keyboardWhiteKeys.clear();
        keyboardBlackKeys.clear();
        keyboardRootLayout.removeAllViews();
        keyboardRootLayout.setVisibility(View.VISIBLE);

        // The keyboard is anchored to the bottom centre with the sizes and margins computed in
        // onCreateView.
        RelativeLayout.LayoutParams keyboardRootLayoutParams =
                new RelativeLayout.LayoutParams(keyboardLayoutWidth, keyboardLayoutHeight);
        keyboardRootLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        keyboardRootLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        keyboardRootLayoutParams.bottomMargin = keyboardBottomMargin;
        keyboardRootLayoutParams.topMargin = keyboardTopMargin;
        keyboardRootLayout.setLayoutParams(keyboardRootLayoutParams);

        // Inflated without a parent; its layout params are set before it is added to
        // keyboardRootLayout at the end.
        View keyboard = layoutInflater.inflate(fullOctaveKeyboard ?
                R.layout.keyboard_full_octave : R.layout.keyboard, null);

        // Set the keyboard keys' touch listeners
        Button whiteKey;

        // White keys are collected from C to B, so index i is note i + 1 in updateKeyboardLabels.
        whiteKey = (Button)keyboard.findViewById(R.id.white_key_c);
        keyboardWhiteKeys.add(whiteKey);
        whiteKey = (Button)keyboard.findViewById(R.id.white_key_d);
        keyboardWhiteKeys.add(whiteKey);
        whiteKey = (Button)keyboard.findViewById(R.id.white_key_e);
        keyboardWhiteKeys.add(whiteKey);
        whiteKey = (Button)keyboard.findViewById(R.id.white_key_f);
        keyboardWhiteKeys.add(whiteKey);
        whiteKey = (Button)keyboard.findViewById(R.id.white_key_g);
        keyboardWhiteKeys.add(whiteKey);
        whiteKey = (Button)keyboard.findViewById(R.id.white_key_a);
        keyboardWhiteKeys.add(whiteKey);
        whiteKey = (Button)keyboard.findViewById(R.id.white_key_b);
        keyboardWhiteKeys.add(whiteKey);

        if(fullOctaveKeyboard) {
            whiteKey = (Button)keyboard.findViewById(R.id.white_key_c2);
            keyboardWhiteKeys.add(whiteKey);
        }

        // Click sound effects are turned off on every key and hit zone, as on the wheel buttons.
        for(Button k : keyboardWhiteKeys) {
            k.setOnTouchListener(keyboardTouchListener);
            k.setSoundEffectsEnabled(false);
        }

        // Labels depend only on keyboardWhiteKeys and the note naming setting, so they can be set
        // before the black keys are gathered.
        updateKeyboardLabels();

        Button blackKey;
        View blackKeyHitZone;

        // The order C, D, F, G, A, second C is the order the hit zone cases index into.
        blackKey = (Button)keyboard.findViewById(R.id.black_key_c);
        keyboardBlackKeys.add(blackKey);
        blackKey.setOnTouchListener(keyboardTouchListener);
        blackKey = (Button)keyboard.findViewById(R.id.black_key_d);
        keyboardBlackKeys.add(blackKey);
        blackKey.setOnTouchListener(keyboardTouchListener);
        blackKey = (Button)keyboard.findViewById(R.id.black_key_f);
        keyboardBlackKeys.add(blackKey);
        blackKey.setOnTouchListener(keyboardTouchListener);
        blackKey = (Button)keyboard.findViewById(R.id.black_key_g);
        keyboardBlackKeys.add(blackKey);
        blackKey.setOnTouchListener(keyboardTouchListener);
        blackKey = (Button)keyboard.findViewById(R.id.black_key_a);
        keyboardBlackKeys.add(blackKey);

        if(fullOctaveKeyboard) {
            blackKey = (Button)keyboard.findViewById(R.id.black_key_c2);
            keyboardBlackKeys.add(blackKey);
        }

        for(Button k : keyboardBlackKeys) {
            k.setOnTouchListener(keyboardTouchListener);
            k.setSoundEffectsEnabled(false);
        }

        // Hit zones are separate views that pass a touch on to their black key.
        blackKeyHitZone = keyboard.findViewById(R.id.black_key_c_hitzone);
        blackKeyHitZone.setOnTouchListener(keyboardTouchListener);
        blackKeyHitZone.setSoundEffectsEnabled(false);
        blackKeyHitZone = keyboard.findViewById(R.id.black_key_d_hitzone);
        blackKeyHitZone.setOnTouchListener(keyboardTouchListener);
        blackKeyHitZone.setSoundEffectsEnabled(false);
        blackKeyHitZone = keyboard.findViewById(R.id.black_key_f_hitzone);
        blackKeyHitZone.setOnTouchListener(keyboardTouchListener);
        blackKeyHitZone.setSoundEffectsEnabled(false);
        blackKeyHitZone = keyboard.findViewById(R.id.black_key_g_hitzone);
        blackKeyHitZone.setOnTouchListener(keyboardTouchListener);
        blackKeyHitZone.setSoundEffectsEnabled(false);
        blackKeyHitZone = keyboard.findViewById(R.id.black_key_a_hitzone);
        blackKeyHitZone.setOnTouchListener(keyboardTouchListener);
        blackKeyHitZone.setSoundEffectsEnabled(false);
        if(fullOctaveKeyboard) {
            blackKeyHitZone = keyboard.findViewById(R.id.black_key_c2_hitzone);
            blackKeyHitZone.setOnTouchListener(keyboardTouchListener);
            blackKeyHitZone.setSoundEffectsEnabled(false);
        }

        keyboard.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        // Keys are shown in their final state if the intro animation is already over
        if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && status > DRILL_STATUS_PLAYING) ||
                (wheelAnimationHasEnded == true)) {
            // When the intro is over or a question has begun, the keys jump to their final layout
            // without animation: constraints are cloned from a freshly inflated final-state layout
            // and applied to keyboard_layout.
            ConstraintSet originalState = new ConstraintSet();
            originalState.clone((ConstraintLayout) LayoutInflater.from(mainActivity).inflate(fullOctaveKeyboard ?
                    R.layout.keyboard_full_octave_final_state : R.layout.keyboard_final_state, null));
            originalState.applyTo((ConstraintLayout) keyboard.findViewById(R.id.keyboard_layout));
        }

        // The keyboard is added only after its final state is set, so it never appears in the
        // intermediate one.
        keyboardRootLayout.addView(keyboard);
    }

    /**
     * Starts the next question after an answer while the drill continues; resetAnswerState is
     * empty in this class.
     */
    public void startNewQuestion() {
        status = DRILL_STATUS_WAITING_ANSWER;
        resetAnswerState();
        question = new Question();
    }

    /**
     * Runs when a question starts. With a random sound bank it switches banks by frequency: with a
     * frequency of 3 the bank changes on questions 1, 4, 7 and so on, since the count goes 1, 2, 3
     * and a count of 3 or more triggers the next switch. A frequency of -1 keeps the first bank
     * for the whole drill.
     */
    public void maybeShowSaveHelperOrNothing() {
        // With the random sound bank, switch to another bank every few questions
        AppSettings appSettings = app.settings;
        if(appSettings.soundBank == RANDOM_SOUND_BANK) {
            // First question on a random bank: switch at once and start counting at 1.
            if(randomSoundBankFrequencyCount == -1) {
                mainActivity.soundBankManager.switchRandomSoundBank();
                randomSoundBankFrequencyCount = 1;
            } else if(appSettings.randomSoundBankFrequency != -1) {
                // The count reaching the frequency switches banks and restarts at 1; otherwise it
                // grows by one.
                if(randomSoundBankFrequencyCount >= appSettings.randomSoundBankFrequency) {
                    mainActivity.soundBankManager.switchRandomSoundBank();
                    randomSoundBankFrequencyCount = 1;
                } else {
                    ++randomSoundBankFrequencyCount;
                }
            }
        }

        // onQuestionStarted is empty here; false is passed as directlyFromTransition.
        onQuestionStarted(false);
    }

    /**
     * Adds a "*" TextView next to the action bar title while an unsaved quick custom drill is
     * shown in portrait, copying the title's colour and typeface, and removes it in every other
     * case. The star is added to fragment_container rather than the bar, so it is placed with
     * margins taken from the title's bounds.
     */
    public void updateUnsavedIndicator() {
        if (F()) {
            if (customDrillMode && !customProgramMode &&
                    !customDrillSaved && mainActivity.screenInfo.isPortrait()) {
                // Already shown; returning keeps a second star from being stacked on the first.
                if (starIndicator != null) {
                    return;
                }
                // The title is found by scanning the action bar's children for a TextView.
                ViewGroup bar = (ViewGroup) mainActivity.findViewById(R.id.action_bar);
                for (int i = 0; i < bar.getChildCount(); ++i) {
                    View child = bar.getChildAt(i);
                    if (child instanceof TextView) {
                        starIndicator = new TextView(mainActivity);
                        starIndicator.setText("*");
                        starIndicator.setTextColor(((TextView)child).getCurrentTextColor());
                        starIndicator.setTypeface(((TextView)child).getTypeface());
                        int[] locations = Utils.getViewBounds(child);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Left margin is the third bound value; top is the second bound value plus
                        // the title's baseline, minus 1.1 times its text size (1.2 before
                        // Lollipop) and the screen's top offset. E.g. bound 100, baseline 40 and
                        // 20 px text on Lollipop give 100 + 40 - 22 minus the offset.
                        params.setMargins(
                                locations[2],
                                locations[1] + child.getBaseline() -
                                        ((int) (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ?
                                                1.1 : 1.2) * ((TextView) child).getTextSize())) -
                                        mainActivity.screenInfo.getTopOffset(),
                                0,
                                0);
                        params.gravity = Gravity.TOP;
                        starIndicator.setLayoutParams(params);
                        FrameLayout layout = (FrameLayout) mainActivity.findViewById(R.id.fragment_container);
                        layout.addView(starIndicator);
                        // Only the first TextView child is used.
                        break;
                    }
                }
            } else {
                // Saved, in a program, or in landscape: any existing star is taken off its parent.
                if (starIndicator != null) {
                    ((ViewGroup) starIndicator.getParent()).removeView(starIndicator);
                    starIndicator = null;
                }
            }
        }
    }

    /**
     * Re-posts each recorded message with its UUID, what, arg1 and arg2 at its original due time
     * plus pausedDuration, both on the uptime clock. Entries stay in messages; DrillHandler
     * removes one only when its message is delivered while the fragment is not paused.
     */
    public void restoreMessages() {
        for (int i = 0; i < messages.size(); i++) {
            Utils.log("Restoring message");
            ArrayList<Long> m = messages.get(i);
            Message msg = handler.obtainMessage(m.get(2).intValue(),
                    m.get(3).intValue(),
                    m.get(4).intValue());
            // The original UUID is restored so DrillHandler can match the delivered message to
            // this record.
            msg.obj = new UUID(m.get(0), m.get(1));
            handler.sendMessageAtTime(msg, m.get(5) + pausedDuration);
        }
    }

    /**
     * Stores the quick custom drill and keeps the returned UID. Back navigation then leads to the
     * saved drills list instead of the options screen, and the wizard flag is dropped.
     */
    public void saveCustomDrill() {
        if (customDrillMode && !customProgramMode && !customDrillSaved) {
            customDrillUID = Utils.addCustomDrill(customDrill);
            Utils.saveCustomDrills();
            comingDirectlyFromCustomDrillCard = true;
            comingFromCustomTrainingWizard = false;
            customDrillSaved = true;
            // Rebuilding the menu hides Save, since isMenuItemVisible now sees a saved drill; the
            // unsaved star is removed next.
            mainActivity.invalidateOptionsMenu();
            updateUnsavedIndicator();
        }
    }

    /**
     * White key i shows note (i % 7) + 1, so the eighth key of a full octave repeats the name of
     * the first. Pure keyboard input leaves every key blank.
     */
    public void updateKeyboardLabels() {
        for(int i = 0; i < keyboardWhiteKeys.size(); ++i) {
            Button b = keyboardWhiteKeys.get(i);
            if(pureKeyboardInput) {
                b.setText("");
            } else {
                int noteNaming = app.settings.noteNaming;
                // Naming styles 1 and 4 are shown in lower case, all others as Note.getName
                // returns them.
                if(noteNaming != 1 && noteNaming != 4) {
                    b.setText(
                            Note.getName((i % 7) + 1, 0, 3,
                                    noteNaming, false));
                } else {
                    b.setText(Note.getName((i % 7) + 1, 0, 3,
                            app.settings.noteNaming, false).toLowerCase());
                }
            }
        }
    }

    /**
     * Sets responseTime from the uptime clock and clamps it to 0 to 10000 ms, so a start time in
     * the future or a very long wait cannot distort the averages; e.g. 12500 ms becomes 10000.
     */
    public void updateResponseTime() {
        if(question != null) {
            question.responseTime = (int) (SystemClock.uptimeMillis() - question.startTime);
            if(question.responseTime < 0) {
                question.responseTime = 0;
            }
            if(question.responseTime > 10000) {
                question.responseTime = 10000;
            }
        }
    }

    @Override
    public String getTitle() {
        // Custom program titles use "chapter.drill" when the drill sits in a chapter, otherwise
        // its number within the program; regular drills show level.chapter.index.
        if (customProgramMode) {
            return String.format(getResources().getString(R.string.title_drill),
                    customProgramChapter != null ?
                            customProgram.getChapterNumber(customProgramChapterUID) + "." +
                                    customProgramChapter.getDrillNumber(customProgramDrillUID) :
                            Integer.valueOf(customProgram.getDrillNumber(customProgramDrillUID)));
        } else if (customDrillMode) {
            return getResources().getString(R.string.title_drill_custom);
        } else if (arcadeMode) {
            return String.format(getResources().getString(R.string.title_drill_arcade),
                    "" + arcadeDrill.number);
        } else {
            return String.format(getResources().getString(R.string.title_drill),
                    regularDrill.level + "." + regularDrill.chapter + "." + regularDrill.index);
        }
    }

    /**
     * Restarts the timing from now; does nothing before a question exists.
     */
    public void resetQuestionStartTime() {
        if(question != null) {
            question.startTime = SystemClock.uptimeMillis();
        }
    }

    /**
     * Relabels the main wheel with the current naming and redraws the small wheel in its current
     * direction; with keyboard input the keys are relabelled instead.
     */
    public void updateWheelLabels() {
        if(keyboardInput) {
            updateKeyboardLabels();
            return;
        }

        // Names come from note numbers 1 to 7 in button order.
        int nextLetterStartingLetterOffset = 0;
        for(int i = 0; i < wheelButtons.size(); ++i) {
            setButtonText((Button)wheelButtons.get(i),
                    Note.getName(++nextLetterStartingLetterOffset, 0, 3, app.settings.noteNaming,
                            false));
        }

        // smallWheelReversed selects rotation -1, otherwise 1.
        if(smallWheelButtons.size() > 0) {
            if(smallWheelReversed) {
                setSmallWheelRotation(-1);
            } else {
                setSmallWheelRotation(1);
            }
        }
    }

    @Override
    public void onPurchaseCancelled() {
        // A cancelled or failed purchase leaves a locked drill only while the app is still not the
        // full version.
        if (!app.fullVersion) {
            navigateToParent();
        }
    }

    @Override
    public void onPurchaseFailed() {
        if (!app.fullVersion) {
            navigateToParent();
        }
    }

    @Override
    public void navigateToParent() {
        // After the base navigation, the parent screen is chosen by mode, in the same program,
        // custom, arcade, regular order used elsewhere.
        super.navigateToParent();
        if (customProgramMode) {
            Bundle args = new Bundle();
            args.putString("customProgramUID", customProgramUID);
            if (customProgramChapter != null) {
                args.putString("customProgramChapterUID", customProgramChapterUID);
            }
            // A drill opened from its card goes back to the program's drill list, otherwise to the
            // options screen for this drill.
            if (comingDirectlyFromCustomDrillCard) {
                mainActivity.navigateTo(CustomProgramDrillsFragment.class, args);
            } else {
                args.putString("customProgramDrillUID", customProgramDrillUID);
                mainActivity.navigateTo(OptionsFragment.class, args);
            }
        } else if (customDrillMode) {
            // A saved quick drill returns to the drill list; otherwise the options screen gets the
            // serialized drill back for further editing.
            if (comingDirectlyFromCustomDrillCard) {
                mainActivity.navigateTo(QuickCustomDrillsFragment.class, null);
            } else {
                Bundle args = new Bundle();
                args.putString("customDrill", customDrill.serialize());
                args.putString("customDrillUID", customDrillUID);
                args.putBoolean("comingFromCustomTrainingWizard", comingFromCustomTrainingWizard);
                mainActivity.navigateTo(OptionsFragment.class, args);
            }
        } else if (arcadeMode) {
            mainActivity.navigateTo(ArcadeFragment.class, null);
        } else {
            // Regular drills return to the drill list of their level and chapter.
            Bundle args = new Bundle();
            args.putInt("level", regularDrill.level);
            args.putInt("chapter", regularDrill.chapter);
            mainActivity.navigateTo(DrillsFragment.class, args);
        }
    }

    @Override
    public void reloadData() {
        // Reloads the custom program drill after program data changed; other modes have nothing to
        // reload.
        if (!customProgramMode) {
            return;
        }
        // userProfile stays locked from here until one of the two exits below.
        userProfile.locked = true;
        customProgram = (CustomProgram) customProgramHelper.getCustomPrograms().get(customProgramUID);
        // The chapter UID is reconciled with the reloaded program before the drill is checked.
        if (customProgram != null) {
            // Keep the chapter UID consistent with the program's structure
            if (customProgram.isWithChapters() &&
                    (customProgramChapterUID == null || customProgramChapterUID.isEmpty())) {
                // A chaptered program with no chapter UID looks up the chapter that holds the
                // drill, or null if none does.
                CustomProgramChapter drillChapter = customProgram.getDrillChapter(customProgramDrillUID);
                customProgramChapterUID = drillChapter != null ? drillChapter.getUID() : null;
            } else if (!customProgram.isWithChapters() &&
                    customProgramChapterUID != null && !customProgramChapterUID.isEmpty()) {
                // A program without chapters drops any chapter UID.
                customProgramChapterUID = null;
            } else if (customProgram.isWithChapters()) {
                // A chaptered program with a UID looks the chapter up again, so the UID follows
                // the drill if it moved.
                CustomProgramChapter drillChapter = customProgram.getDrillChapter(customProgramDrillUID);
                customProgramChapterUID = drillChapter != null ? drillChapter.getUID() : null;
            }
        }
        // If checkDrillUpdate rejects the drill, the method unlocks and returns without replacing
        // the current chapter, drill or CustomDrill.
        if (!customProgramHelper.checkDrillUpdate(mainActivity, customProgramUID, customProgramChapterUID,
                customProgramDrillUID, scoringVersion, true)) {
            userProfile.locked = false;
            return;
        }
        // Chapter and drill objects are re-read with the reconciled UIDs, the drill from its
        // chapter when there is one.
        if (customProgramChapterUID != null) {
            customProgramChapter = customProgram.getChapter(customProgramChapterUID);
        } else {
            customProgramChapter = null;
        }
        if (customProgramDrillUID != null) {
            customProgramDrill = (customProgramChapter != null) ?
                    customProgramChapter.getDrill(customProgramDrillUID) :
                    customProgram.getDrill(customProgramDrillUID);
        }
        // The new scoring version and CustomDrill take effect, and the action bar title is
        // refreshed for any new numbering.
        scoringVersion = customProgramDrill.getScoringVersion();
        customDrill = customProgramDrill.getCustomDrill();
        refreshActionBar();
        userProfile.locked = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Without arguments the drill mode cannot be determined, so the error is logged and the
        // screen leaves at once.
        Bundle arg = getArguments();
        if (arg == null) {
            Utils.logException(new IllegalStateException("DrillFragment called without args"));
            mainActivity.navigateBack();
            return null;
        }

        // Note input style set in the settings for the current orientation
        int noteInputStyle = mainActivity.screenInfo.isPortrait() ?
                app.settings.noteInputStyle : app.settings.noteInputStyleLandscape;
        // Styles 1 and 2 use the keyboard and 2 also hides key labels. The style is read per
        // orientation, so rotating can switch between wheel and keyboard.
        keyboardInput = noteInputStyle == 1 || noteInputStyle == 2;
        pureKeyboardInput = noteInputStyle == 2 && keyboardInput;

        Resources res = getResources();
        // Get the screen ratio...
        getScreenWidth();
        getScreenHeight();
        // Local copy of the cached height, shadowing the field for the rest of the method.
        int screenHeight = this.screenHeight;
        // Height over width; above 1.8 selects the tall-screen bottom margin and below 1.4 caps
        // the wheel size in portrait.
        float screenRatio = (float) screenHeight / screenWidth;

        // Get available screen height, that is, take out the status and navigation bars
        availableScreenHeight = screenHeight - mainActivity.screenInfo.getStatusBarHeight()
                - mainActivity.screenInfo.getNavigationBarHeight();

        // Get wheelLayout vertical margins
        wheelLayoutMarginTop = mainActivity.screenInfo.isPortrait() ?
                res.getDimensionPixelSize(R.dimen.drill_wheelLayout_marginTop) : 0;
        // Landscape uses no vertical margins for the wheel layout.
        wheelLayoutMarginBottom = mainActivity.screenInfo.isPortrait() ?
                (screenRatio > 1.8 ?
                        res.getDimensionPixelSize(R.dimen.drill_wheelLayout_marginBottom_18_9) :
                        res.getDimensionPixelSize(R.dimen.drill_wheelLayout_marginBottom)) : 0;

        // Get wheel button horizontal and vertical margins from dimensions...
        int wheelMarginH = res.getDimensionPixelSize(R.dimen.drill_wheel_marginH);
        int wheelMarginV = res.getDimensionPixelSize(R.dimen.drill_wheel_marginV);

        // Portrait: a square wheel layout as wide as the screen, then limited in height.
        if (mainActivity.screenInfo.isPortrait()) {
            // Portrait layout
            wheelLayoutWidth = screenWidth;
            wheelLayoutHeight = screenWidth;
            // Shortened by twice the amount the horizontal margin exceeds the vertical one, so the
            // space inside both margins is square; e.g. margins 40 and 20 take 40 px off.
            if (wheelMarginV < wheelMarginH) {
                wheelLayoutHeight -= 2 * (wheelMarginH - wheelMarginV);
            }

            // The wheel layout takes at most two thirds of the available height
            int totalHeight = wheelLayoutHeight + wheelLayoutMarginBottom + wheelLayoutMarginTop;
            // The layout and its margins together take at most two thirds of the available height;
            // e.g. available 2000, width 1080 and margins 40 and 60 give 1180 against 1333, so
            // nothing changes and drillHeight is 820.
            int maxHeight = availableScreenHeight * 2 / 3;
            if (totalHeight > maxHeight) {
                wheelLayoutHeight = maxHeight - wheelLayoutMarginTop - wheelLayoutMarginBottom;
            }

            // Whatever height the wheel leaves is the drill area above it.
            drillHeight = availableScreenHeight - wheelLayoutHeight - wheelLayoutMarginBottom
                    - wheelLayoutMarginTop;
        } else {
            // Landscape layout
            wheelLayoutHeight = availableScreenHeight -
                    res.getDimensionPixelSize(R.dimen.drill_completionZone_height);
            // Landscape: the wheel fills the height left above the completion zone, made square
            // and narrowed by twice the excess of the vertical margin over the horizontal one.
            wheelLayoutWidth = wheelLayoutHeight;
            if (wheelMarginH < wheelMarginV) {
                wheelLayoutWidth -= 2 * (wheelMarginV - wheelMarginH);
            }
            // Never more than half the screen width, leaving the other half for the drill.
            wheelLayoutWidth = Math.min(screenWidth / 2, wheelLayoutWidth);

            // In landscape the drill area uses the whole available height beside the wheel.
            drillHeight = availableScreenHeight;
        }

        // Calculate the size of the wheel by taking wheel size out of the margins (both sides)
        int wheelSize = Math.min(wheelLayoutWidth - (2 * wheelMarginH),
                wheelLayoutHeight - (2 * wheelMarginV));

        // On wide portrait screens, limit the wheel size to two thirds of the screen height
        if(mainActivity.screenInfo.isPortrait()) {
            // On portrait screens with a ratio below 1.4 the wheel is capped at two thirds of the
            // screen height minus both horizontal margins.
            if (screenRatio < 1.4) {
                wheelSize = Math.min(wheelSize,
                        (screenHeight * 2 / 3) - (2 * wheelMarginH));
            }
        }

        // Get the stroke width from the dimensions
        wheelStrokeWidth = res.getDimensionPixelSize(R.dimen.drill_wheel_strokeWidth);
        // Get the wheel button size from the dimensions
        wheelButtonSize = res.getDimensionPixelSize(R.dimen.drill_wheelButton_size);

        // Calculate the wheel (around the middle of the stroke having taken out the wheel
        // button size) and small wheel radius
        wheelRadius = (wheelSize - wheelButtonSize) / 2;
        // wheelRadius, computed as (wheelSize - wheelButtonSize) / 2, runs through the button
        // centres; the small radius is smallWheel_relativeSize percent of it. E.g. wheelSize 900
        // and buttons of 120 give 390, and a relative size of 60 gives 234.
        smallWheelRadius = res.getInteger(R.integer.smallWheel_relativeSize) * wheelRadius / 100;

        // Get the button extra hitbox amount
        wheelButtonHitBoxExtraAmount = Math.min(wheelButtonSize * 3 / 2, smallWheelRadius);
        // The enlarged hit box is 1.5 button sizes, but no larger than the small wheel radius, and
        // the extra amount is half the growth per side: buttons of 120 with a small radius of 234
        // give (180 - 120) / 2 = 30 px.
        wheelButtonHitBoxExtraAmount = (wheelButtonHitBoxExtraAmount - wheelButtonSize) / 2;

        // Note that keyboard layout sizes only matter when keyboards will actually be shown
        if(mainActivity.screenInfo.isPortrait()) {
            // Portrait shows a full octave only on screens at least 600 dp wide; e.g. 1080 px at
            // density 2.625 is about 411 dp, so seven keys.
            fullOctaveKeyboard = Math.round(screenWidth / mainActivity.screenInfo.getDensity()) >= 600;

            drillHeightWhenKeyboard = drillHeight;
            // The keyboard takes 86 percent of the width and is 88 percent as tall as it is wide:
            // a 1080 px screen gives 928 by 816 px.
            keyboardLayoutWidth = (int) (screenWidth * 0.86f);
            keyboardLayoutHeight = (int) (keyboardLayoutWidth * 0.88f);

            keyboardTopMargin = 0;
            // 40 percent of the height left below the drill area and keyboard becomes the bottom
            // margin.
            keyboardBottomMargin = (int) ((availableScreenHeight - drillHeightWhenKeyboard - keyboardLayoutHeight) * 0.4f);
        } else {
            fullOctaveKeyboard = true;

            // Landscape always shows a full octave; the drill takes half the available height and
            // the keyboard 88 percent of the rest, no wider than 3.4 times its height. E.g. 1000
            // available gives a 440 px keyboard, at most 1496 px wide, with a 30 px bottom margin.
            drillHeightWhenKeyboard = availableScreenHeight / 2;
            keyboardLayoutHeight = (int) ((availableScreenHeight - drillHeightWhenKeyboard) * 0.88f);
            keyboardLayoutWidth = (int) Math.min(screenWidth * 0.88f, keyboardLayoutHeight * 3.4f);

            keyboardTopMargin = 0;
            keyboardBottomMargin = (availableScreenHeight - drillHeightWhenKeyboard - keyboardLayoutHeight) / 2;
        }

        Utils.log("Screen configuration...");
        Utils.log("Screen width: " + screenWidth + "Screen height: " + screenHeight +
                "Screen available height: " + availableScreenHeight);
        Utils.log("wheelSize: " + wheelSize);
        Utils.log("wheelLayoutWidth: " + wheelLayoutWidth + "wheelLayoutHeight: " + wheelLayoutHeight);
        Utils.log("wheelMarginH: " + wheelMarginH);
        Utils.log("wheelMarginV: " + wheelMarginV + "wheelBtnSize: " + wheelButtonSize +
                "wheelBtnHitBoxExtraAmount: " + wheelButtonHitBoxExtraAmount +
                "wheelRadius: " + wheelRadius + "smallWheelRadius: " + smallWheelRadius +
                "wheelStrokeWidth: " + wheelStrokeWidth +
                "drillHeightWhenWheel: " + drillHeight +
                "drillHeightWhenKeyboard: " + drillHeightWhenKeyboard +
                "keyboardLayoutWidth: " + keyboardLayoutWidth +
                "keyboardLayoutHeight: " + keyboardLayoutHeight);

        // What kind of drill are we running?
        customProgramUID = arg.getString("customProgramUID");
        // A non-empty program UID in the arguments selects custom program mode.
        if (customProgramUID != null && !customProgramUID.isEmpty()) {
            // Custom program
            customProgramMode = true;
            userProfile = app.getUserSession();
            customProgramHelper = app.getCustomProgramHelper();

            // Re-read the variables if this is a destroy/re-create from savedInstanceState...
            if (savedInstanceState != null &&
                    savedInstanceState.getString("customProgramUID") != null) {
                // After recreation the UIDs come from the saved state, which includes any chapter
                // UID reloadData changed, rather than from the original arguments.
                customProgramUID = savedInstanceState.getString("customProgramUID");
                customProgramChapterUID = savedInstanceState.getString("customProgramChapterUID");
                customProgramDrillUID = savedInstanceState.getString("customProgramDrillUID");
            } else {
                customProgramUID = arg.getString("customProgramUID");
                customProgramChapterUID = arg.getString("customProgramChapterUID");
                customProgramDrillUID = arg.getString("customProgramDrillUID");
            }

            // The session stays locked while the program data is read.
            userProfile.locked = true;

            // If checkDrill fails, view creation ends with null after unlocking.
            if (!customProgramHelper.checkDrill(mainActivity, customProgramUID, customProgramChapterUID,
                    customProgramDrillUID)) {
                userProfile.locked = false;
                return null;
            }

            // The drill comes from its chapter when a chapter UID is given, otherwise straight
            // from the program.
            customProgram = (CustomProgram) customProgramHelper.getCustomPrograms().get(customProgramUID);
            if (customProgramChapterUID != null) {
                customProgramChapter = customProgram.getChapter(customProgramChapterUID);
            }
            if (customProgramDrillUID != null) {
                customProgramDrill = (customProgramChapter != null) ?
                        customProgramChapter.getDrill(customProgramDrillUID) :
                        customProgram.getDrill(customProgramDrillUID);
            }

            scoringVersion = customProgramDrill.getScoringVersion();
        } else {
            customProgramMode = false;
        }

        String exceptionMsg = null;

        if (customProgramMode) {
            // Custom program data from customProgramDrill
            customDrill = customProgramDrill.getCustomDrill();
            // A program drill always plays its CustomDrill; a missing questions option defaults to
            // 0, which makes the drill infinite.
            drillType = customDrill.type;

            // Infinite custom drill
            infiniteDrill = getCustomDrillOption(0, customDrill, "questions") == 0;

            comingDirectlyFromCustomDrillCard = arg.getBoolean("comingDirectlyFromCustomDrillCard",
                    false);

            // Program drills count as saved, which hides the Save item, the save helper and the
            // unsaved star.
            customDrillSaved = true;
            // Infinite drills must belong to programs without scoring and finite ones to programs
            // with scoring; a mismatch is logged and the screen closes further down.
            if (infiniteDrill && customProgram.isScoringEnabled()) {
                exceptionMsg = "Infinite custom drill in a custom program with scoring";
            }
            if (!infiniteDrill && !customProgram.isScoringEnabled()) {
                exceptionMsg = "Finite custom drill in a custom program without scoring";
            }
        } else {
            // Regular program
            String serializedCustomDrill = arg.getString("customDrill");
            // A quick drill counts as unsaved until one of the two checks below finds a UID.
            customDrillSaved = false;

            // A serialized custom drill in the arguments selects quick custom drill mode.
            if (serializedCustomDrill != null) {
                // Custom drill
                customDrill = new CustomDrill(serializedCustomDrill);

                drillType = customDrill.type;
                infiniteDrill = getCustomDrillOption(0, customDrill, "questions") == 0;
                comingDirectlyFromCustomDrillCard
                        = arg.getBoolean("comingDirectlyFromCustomDrillCard", false);
                comingFromCustomTrainingWizard
                        = arg.getBoolean("comingFromCustomTrainingWizard", false);

                // A UID in the arguments means the drill was opened from the saved list.
                if (arg.getString("customDrillUID") != null) {
                    // Saved custom drill
                    customDrillSaved = true;
                    customDrillUID = arg.getString("customDrillUID");
                } else if (savedInstanceState != null &&
                        savedInstanceState.getString("customDrillUID") != null) {
                    // A custom drill that was saved during this session
                    customDrillSaved = true;
                    // Covers a quick drill saved with the menu or Ctrl+S before the screen was
                    // recreated; its navigation flags come back from the saved state too.
                    customDrillUID = savedInstanceState.getString("customDrillUID");
                    comingDirectlyFromCustomDrillCard = savedInstanceState
                            .getBoolean("comingDirectlyFromCustomDrillCard", false);
                    comingFromCustomTrainingWizard
                            = savedInstanceState.getBoolean("comingFromCustomTrainingWizard", false);
                }
            } else {
                // Regular or arcade
                int drillNumber = arg.getInt("drillNumber");
                // Numbers below 10101 build an arcade drill and the rest a regular drill; in both
                // a type of 0 is replaced by 31. Arcade drills always offer a tutorial.
                if(drillNumber < 10101) {
                    arcadeDrill = new ArcadeDrill(drillNumber);
                    if(arcadeDrill.type == 0) {
                        arcadeDrill.type = 31;
                    }
                    drillType = arcadeDrill.type;
                    hasTutorial = true;
                } else {
                    regularDrill = new Drill(drillNumber);
                    if(regularDrill.type == 0) {
                        regularDrill.type = 31;
                    }
                    drillType = regularDrill.type;
                    hasTutorial = Tutorial.hasTutorial(regularDrill);
                }
            }
        }

        // The mode flags follow from which objects were created above, so a program drill sets
        // customDrillMode as well.
        regularDrillMode = regularDrill != null;
        customDrillMode = customDrill != null;
        arcadeMode = arcadeDrill != null;

        // A saved state may also arrive inside the arguments under "savedInstanceState"; it is
        // used only when the framework supplied none.
        if (savedInstanceState == null) {
            savedInstanceState = arg.getBundle("savedInstanceState");
        }

        // Leaves after a mode mismatch, unlocking the session first in program mode.
        if (exceptionMsg != null) {
            Utils.logException(new IllegalStateException(exceptionMsg));
            if (customProgramMode) {
                userProfile.locked = false;
            }
            mainActivity.navigateBack();
            return null;
        }

        // Crash reporting info
        Utils.setCrashKey("currentDrillNumber", getDrillNumber());
        // Crash report keys describe the drill in play; other modes clear the custom drill string.
        Utils.setCrashKey("currentDrillType", drillType);
        if (customDrillMode) {
            Utils.setCrashKeyString("currentCustomDrillString", customDrill.serialize());
        } else {
            Utils.setCrashKeyString("currentCustomDrillString", "");
        }
        if (customProgramMode) {
            Utils.setCrashKeyString("customProgramUID", customProgramUID);
            Utils.setCrashKeyString("customProgramChapterUID", customProgramChapterUID);
            Utils.setCrashKeyString("customProgramDrillUID", customProgramDrillUID);
        }

        app.listPosition = -1;

        // Action bar colour by mode; program mode is tested before custom drill mode because both
        // flags are true for a program drill.
        int menuColor = 0;
        if (customProgramMode) {
            menuColor = CustomProgramHelper.getActionBarColor(mainActivity, customProgram);
        } else if (arcadeMode) {
            menuColor = Utils.getThemeColor(mainActivity, R.attr.App_ActionBarArcadeColor);
        } else if (customDrillMode) {
            menuColor = Utils.getThemeColor(mainActivity, R.attr.App_ActionBarCustomDrillsColor);
        } else {
            menuColor = UiUtils.getLevelColor(mainActivity, regularDrill.level);
        }

        // The secondary colour follows the same mode order.
        secondaryColor = 0;
        if (customProgramMode) {
            secondaryColor = CustomProgramHelper.getSecondaryColor(mainActivity, customProgram);
        } else if (arcadeMode) {
            secondaryColor = Utils.getThemeColor(mainActivity, R.attr.App_SecondaryArcadeColor);
        } else if (customDrillMode) {
            secondaryColor = Utils.getThemeColor(mainActivity, R.attr.App_SecondaryCustomDrillsColor);
        } else {
            secondaryColor = UiUtils.getLevelSecondaryColor(mainActivity, regularDrill.level);
        }

        wheelStrokeColor = Utils.getThemeColor(mainActivity, R.attr.App_DrillWheelStrokeColor);

        // Wheel button background: program colours 1 to 5 map to themed drawables and unknown ones
        // are logged and use blue; regular drills use their level's drawable for levels 1 to 3,
        // quick custom drills the custom drawable.
        wheelButtonBackground = 0;
        if (customProgramMode) {
            switch (customProgram.getColor()) {
                case 1:
                    wheelButtonBackground = Utils.getThemeResourceId(mainActivity,
                            R.attr.App_WheelButtonBackgroundDrawable_Red);
                    break;
                case 2:
                    wheelButtonBackground = Utils.getThemeResourceId(mainActivity,
                            R.attr.App_WheelButtonBackgroundDrawable_Orange);
                    break;
                case 3:
                    wheelButtonBackground = Utils.getThemeResourceId(mainActivity,
                            R.attr.App_WheelButtonBackgroundDrawable_Blue);
                    break;
                case 4:
                    wheelButtonBackground = Utils.getThemeResourceId(mainActivity,
                            R.attr.App_WheelButtonBackgroundDrawable_Green);
                    break;
                case 5:
                    wheelButtonBackground = Utils.getThemeResourceId(mainActivity,
                            R.attr.App_WheelButtonBackgroundDrawable_ArcadeBlue);
                    break;
                default:
                    Utils.logException(new RuntimeException("Invalid custom program color: "
                            + customProgram.getColor()));
                    wheelButtonBackground = Utils.getThemeResourceId(mainActivity,
                            R.attr.App_WheelButtonBackgroundDrawable_Blue);
                    break;
            }
        } else if (arcadeMode) {
            wheelButtonBackground = Utils.getThemeResourceId(mainActivity,
                    R.attr.App_WheelButtonArcadeBackgroundDrawable);
        } else if (regularDrillMode) {
            switch (regularDrill.level) {
                case 1:
                    wheelButtonBackground = Utils.getThemeResourceId(mainActivity,
                            R.attr.App_WheelButtonLevel1BackgroundDrawable);
                    break;
                case 2:
                    wheelButtonBackground = Utils.getThemeResourceId(mainActivity,
                            R.attr.App_WheelButtonLevel2BackgroundDrawable);
                    break;
                case 3:
                    wheelButtonBackground = Utils.getThemeResourceId(mainActivity,
                            R.attr.App_WheelButtonLevel3BackgroundDrawable);
                    break;
            }
        } else {
            wheelButtonBackground = Utils.getThemeResourceId(mainActivity,
                    R.attr.App_WheelButtonCustomDrillsBackgroundDrawable);
        }

        // The drill layout is placed inside the base fragment layout with the action bar coloured
        // for the mode.
        rootView = createView(R.layout.fragment_base, R.layout.fragment_drill, container, menuColor);

        // Root layouts of the wheel and of the keyboard
        wheelRootLayout = (RelativeLayout) rootView.findViewById(R.id.wheel_root_layout);
        // Both input roots exist in the layout; setupWheel and setupKeyboard show one and hide the
        // other.
        keyboardRootLayout = (RelativeLayout) rootView.findViewById(R.id.keyboard_root_layout);

        // Locked content: offer the purchase or leave
        if((customProgramMode && !customProgram.isFreeToPlay() && !app.fullVersion) ||
                (customProgramMode && customProgram.getCreator() != userProfile.currentUser.getUID() &&
                        customProgram.isWithChapters() && !customProgramHelper.isChapterUnlocked(customProgram, customProgramChapter)) ||
                (customDrillMode && !customProgramMode && !app.fullVersion) ||
                (arcadeMode && !app.fullVersion && !ArcadeDrill.isUnlocked(arcadeDrill.number)) ||
                (regularDrillMode && !app.fullVersion && !Drill.isUnlocked(regularDrill.number))) {
            // When billing is available the purchase dialog is shown over the drill and a cancel
            // or failure leaves through navigateToParent. Otherwise, including a full version with
            // a locked chapter, the attempt is logged and the screen closes.
            if(!app.fullVersion && app.billing.available) {
                showPurchaseDialog();
            } else {
                Utils.logException(new IllegalStateException("Playing a locked drill."));
                mainActivity.navigateBack();
            }
        }

        // Create a new stats object...
        stats = new DrillStats();
        // Finite quick custom drills default to 48 questions when the option is missing; arcade
        // and infinite drills use 0.
        if(customDrillMode && !infiniteDrill) {
            totalQuestions = getCustomDrillOption(48, customDrill, "questions");
        } else if(!arcadeMode && !infiniteDrill) {
            // Regular drill lengths: the listed numbers have 32 or 64 questions and any other
            // number 48, e.g. 10105 gives 48.
            switch(regularDrill.number) {
                case 10101:
                case 10501:
                case 20101:
                case 20501:
                case 30101:
                case 30401:
                case 30701:
                    totalQuestions = 32;
                    break;
                case 10109:
                case 10209:
                case 10313:
                case 10314:
                case 10315:
                case 10316:
                case 10405:
                case 10412:
                case 10509:
                case 10609:
                case 10713:
                case 10714:
                case 10715:
                case 10716:
                case 20109:
                case 20209:
                case 20313:
                case 20314:
                case 20315:
                case 20316:
                case 20509:
                case 20609:
                case 20713:
                case 20714:
                case 20715:
                case 20716:
                case 20805:
                case 20806:
                case 20807:
                case 20808:
                case 30109:
                case 30209:
                case 30313:
                case 30314:
                case 30315:
                case 30316:
                case 30409:
                case 30509:
                case 30613:
                case 30614:
                case 30615:
                case 30616:
                case 30709:
                case 30809:
                case 30913:
                case 30914:
                case 30915:
                case 30916:
                case 31001:
                case 31002:
                case 31003:
                case 31004:
                    totalQuestions = 64;
                    break;
                default:
                    totalQuestions = 48;
                    break;
            }
        } else {
            totalQuestions = 0;
        }

        // A saved state restores the drill in progress, overriding the fresh DrillStats created
        // above.
        if (savedInstanceState != null) {
            // Read previous state

            status = savedInstanceState.getInt("status");
            // question and stats are read back as the Serializable objects onSaveInstanceState
            // stored.
            question = (Question) savedInstanceState
                    .getSerializable("question");
            stats = (DrillStats) savedInstanceState
                    .getSerializable("stats");
            highScore = savedInstanceState.getBoolean("highscore");
            equalScore = savedInstanceState.getBoolean("equalScore");
            firstTimeCompleted = savedInstanceState.getBoolean("firstTimeCompleted");
            previousScore = savedInstanceState.getInt("previousScore");
            previousScoreNumberOfStars = savedInstanceState.getInt("previousScoreNumberOfStars");

            // Both wizard flags are restored so neither the tutorial nor the sound handling
            // changes after recreation.
            wizardDisplayed = savedInstanceState.getBoolean("wizardDisplayed");
            currentlyDisplayingWizard = savedInstanceState.getBoolean("currentlyDisplayingWizard");

            // Only kept for the random sound bank
            if (app.settings.soundBank != RANDOM_SOUND_BANK) {
                // The counter only matters for the random bank; otherwise it is reset to -1.
                randomSoundBankFrequencyCount = -1;
            } else {
                randomSoundBankFrequencyCount = savedInstanceState.getInt("randomSoundBankFrequencyCount");

                // Reset the count if the current random sound bank has changed
                int currentRandomSoundBank = savedInstanceState.getInt("currentRandomSoundBank", -1);
                // The saved bank must match the bank now current; if it changed or was not saved,
                // the count restarts at -1 so the next question switches.
                if(currentRandomSoundBank != -1) {
                    if(mainActivity.soundBankManager.currentRandomSoundBank != currentRandomSoundBank) {
                        randomSoundBankFrequencyCount = -1;
                    }
                } else {
                    randomSoundBankFrequencyCount = -1;
                }
            }
            // A finished intro is not replayed after recreation.
            wheelAnimationHasEnded = savedInstanceState.getBoolean("wheelAnimationHasEnded");

            // Messages are present only when some were pending; otherwise the empty list stays.
            Serializable s = savedInstanceState.getSerializable("messages");
            if(s != null) {
                messages = (ArrayList)s;
            }
        } else {
            // A fresh start of a regular drill different from the last one records it as last
            // played inside a data update.
            if(regularDrillMode && Drill.getLastPlayedDrill() != regularDrill.number) {
                // New regular drill
                App.beginDataUpdate();
                // The update bumps the slot 0 data UID; with cloud save on, a sync is then started
                // if the main activity is available.
                Drill.setLastPlayedDrill(regularDrill.number);
                App.updateDataUID("dataUID_Slot0");
                App.endDataUpdate();
                if(app.settings.cloudSave) {
                    MainActivity M = app.getMainActivity();
                    if(M != null) {
                        M.syncCloud(false, false);
                    }
                }
            }

            // Analytics are logged only on a fresh start, not on recreation.
            if(customProgramMode) {
                Analytics.getInstance().logEventValue("custom_program_drill", "playing", drillType);
            } else if(customDrillMode) {
                Analytics.getInstance().logEventValue("custom_drill", "playing", drillType);
            } else if(arcadeMode) {
                Analytics.getInstance().logEventValue("arcade_drill", "playing", arcadeDrill.number);
            } else {
                Analytics.getInstance().logEventValue("drill", "playing", regularDrill.number);
            }
            Analytics.getInstance().logEventLabel("sound_bank", "using",
                    app.settings.soundBank == RANDOM_SOUND_BANK ? "random" : SoundBanks.getName(app.settings.soundBank));
            if(app.settings.soundBank == RANDOM_SOUND_BANK) {
                Analytics.getInstance().logEventValue("random_sound_bank_frequency", "using",
                        app.settings.randomSoundBankFrequency);
            }
            Analytics.getInstance().logEventLabel("sound", "status", app.settings.soundEnabled ? "enabled" : "disabled");
            Analytics.getInstance().logEventLabel("theme", "using", app.settings.theme == 1 ? "dark" : "light");
            Analytics.getInstance().logEventLabel("note_input_style", "using",
                    app.settings.noteInputStyle == 0 ? "wheel" :
                            (app.settings.noteInputStyle == 1 ? "keyboard" : "keyboard_pure"));
            Analytics.getInstance().logEventLabel("note_input_style_landscape", "using",
                    app.settings.noteInputStyleLandscape == 0 ? "wheel" :
                            (app.settings.noteInputStyleLandscape == 1 ? "keyboard" : "keyboard_pure"));
            Analytics.getInstance().logEventLabel("display_style", "using",
                    app.settings.displayStyle == 0 ? "random" :
                            (app.settings.displayStyle == 1 ? "modern" :
                                    (app.settings.displayStyle == 2 ? "classic" :
                                            (app.settings.displayStyle ==  3 ? "handwritten" :
                                                    (app.settings.displayStyle == 4 ? "jazz" : "")))));
            Analytics.getInstance().logEventLabel("sheet_music_animation", "status",
                    app.settings.sheetMusicAnimation ? "enabled" : "disabled");
            Analytics.getInstance().logEventLabel("sound", "status", app.settings.soundEnabled ? "enabled" : "disabled");
            Analytics.getInstance().logEventLabel("gs_achievements", "status",
                    app.settings.achievements ? "enabled" : "disabled");
            Analytics.getInstance().logEventLabel("gs_leaderboards", "status",
                    app.settings.leaderboards ? "enabled" : "disabled");
            Analytics.getInstance().logEventLabel("gs_cloud", "status", app.settings.cloudSave ? "enabled" : "disabled");
            if(customDrillMode) {
                Analytics.getInstance().logEventLabel("custom_drill_infinite_status", "playing",
                        infiniteDrill ? "infinite" : "finite");
            }
            if(customDrillMode && !customProgramMode) {
                Analytics.getInstance().logEventLabel("custom_drill_saved_status", "playing",
                        customDrillSaved ? "saved" : "not_saved");
            }
            if(customProgramMode) {
                Analytics.getInstance().logEventLabel("custom_drill_creator_status", "playing",
                        customProgram.getCreator() == userProfile.getCurrentUser().getUID() ? "creator" : "not_creator");
            }
        }

        if(customProgramMode) {
            userProfile.save();
        }

        // Click sounds are also turned off on both input roots.
        wheelRootLayout.setSoundEffectsEnabled(false);
        keyboardRootLayout.setSoundEffectsEnabled(false);

        return rootView;
    }

    /**
     * Reads an integer option from the custom drill, returning defaultValue when the key is
     * missing; a present value must be an Integer.
     */
    private static int getCustomDrillOption(int defaultValue, CustomDrill drill, String key) {
        Object value = drill.options.get(key);
        return value != null ? (Integer) value : defaultValue;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The quick drill UID is stored only once it exists, which is how onCreateView recognises
        // a drill saved during this session.
        if (customDrillUID != null) {
            outState.putString("customDrillUID", customDrillUID);
            outState.putBoolean("comingDirectlyFromCustomDrillCard", comingDirectlyFromCustomDrillCard);
            outState.putBoolean("comingFromCustomTrainingWizard", comingFromCustomTrainingWizard);
        }

        // The program UIDs are saved so a recreated screen reads them instead of the original
        // arguments.
        if (customProgram != null) {
            outState.putString("customProgramUID", customProgramUID);
            outState.putString("customProgramChapterUID", customProgramChapterUID);
            outState.putString("customProgramDrillUID", customProgramDrillUID);
        }

        outState.putInt("status", status);

        if (question != null) {
            outState.putSerializable("question", question);
        }

        if (stats != null) {
            outState.putSerializable("stats", stats);
        }

        // Written only when non-empty; onCreateView keeps the empty default otherwise.
        if (messages.size() > 0) {
            outState.putSerializable("messages", messages);
        }

        outState.putBoolean("wheelAnimationHasEnded", wheelAnimationHasEnded);
        outState.putBoolean("highscore", highScore);
        outState.putBoolean("equalScore", equalScore);
        outState.putBoolean("firstTimeCompleted", firstTimeCompleted);
        outState.putInt("previousScore", previousScore);
        outState.putInt("previousScoreNumberOfStars", previousScoreNumberOfStars);

        outState.putBoolean("wizardDisplayed", wizardDisplayed);
        outState.putBoolean("currentlyDisplayingWizard", currentlyDisplayingWizard);

        // The current random bank is saved with the counter so onCreateView can reset the counter
        // if the bank changed meanwhile.
        outState.putInt("randomSoundBankFrequencyCount", randomSoundBankFrequencyCount);
        if (app.settings.soundBank == RANDOM_SOUND_BANK) {
            outState.putInt("currentRandomSoundBank", mainActivity.soundBankManager.currentRandomSoundBank);
        }
    }

    @Override
    public boolean isMenuItemVisible(int itemId) {
        if (itemId == R.id.menu_refresh) {
            return false;
        }
        // Save is offered only for unsaved custom drills, which excludes program drills since they
        // count as saved.
        if (itemId == R.id.menu_save) {
            return customDrillMode && !customDrillSaved;
        }
        if (itemId == R.id.menu_tutorial) {
            return hasTutorial;
        }
        return mainActivity.getDefaultMenuItemVisibility(itemId);
    }

    public void setSmallWheelRotation(int rotation) {
        smallWheelReversed = (rotation == -1);
        // Valid rotations are -2 to 2; anything else throws.
        if(rotation < -2 || rotation > 2) {
            throw new IllegalArgumentException();
        }

        // Labels start at note 1; (n - 1) % 7 + 1 keeps every label within 1 to 7.
        int nextLetterStartingLetterOffset = 1;
        nextLetterStartingLetterOffset = (nextLetterStartingLetterOffset - 1) % 7 + 1;

        // Button i gets note i + 1 with rotation as alteration. Reversed, label i goes to button
        // (i + 6) % 7, so label 1 lands on button 6, label 2 on button 0 and so on, shifting the
        // labels one place around the wheel.
        for(int i = 0; i < smallWheelButtons.size(); ++i) {
            if(i > 0) {
                ++nextLetterStartingLetterOffset;
                nextLetterStartingLetterOffset = (nextLetterStartingLetterOffset - 1) % 7 + 1;
            }

            setButtonText((Button)smallWheelButtons.get(
                            smallWheelReversed ? ((i + 6) % 7) : i),
                    Note.getNameWithBrackets(nextLetterStartingLetterOffset, rotation, 3,
                            app.settings.noteNaming, false, "[", "]"));
        }
    }

    /**
     * Counts correct answers and streaks for achievements on a separate thread.
     */
    public void postQuestionAnswered(boolean correct) {
        new postQuestionAnsweredThread(correct).start();
    }

    public static void animateIntro(final DrillFragment df) {
        if (df.keyboardInput) {
            // Animate the keyboard keys
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Keyboard intro, from KitKat on: the layout transitions to its final constraint
                // state while the white keys shrink back to normal height.
                ConstraintLayout table = (ConstraintLayout) df.rootView
                        .findViewById(R.id.keyboard_layout);
                new ConstraintSet().clone(table);
                ConstraintSet closedSet = new ConstraintSet();
                closedSet.clone(df.mainActivity, df.fullOctaveKeyboard ?
                        R.layout.keyboard_full_octave_final_state :
                        R.layout.keyboard_final_state);
                TransitionManager.beginDelayedTransition(table, null);
                closedSet.b(table);
                table.setConstraintSet(null);
                float whiteKeyTextHeight = df.getResources().getDimensionPixelSize(R.dimen.drill_keyboard_whiteKey_textSize);
                float whiteKeyTextPaddingH = df.getResources().getDimensionPixelSize(R.dimen.drill_keyboard_whiteKey_textPaddingBottom);
                // Starting height ratio: four times the label text size plus padding, added to the
                // keyboard height; e.g. 40 + 20 px on a 600 px keyboard gives (240 + 600) / 600 =
                // 1.4.
                float zoomRatio = (whiteKeyTextHeight + whiteKeyTextPaddingH) * 4f +
                        df.keyboardLayoutHeight;
                zoomRatio /= df.keyboardLayoutHeight;

                // Keys start 600 / 8 = 75 ms apart on a full octave and 600 / 7 = 85 ms apart
                // otherwise.
                int duration = 600 / (df.fullOctaveKeyboard ? 8 : 7);
                for (int i = 0; i < df.keyboardWhiteKeys.size(); i++) {
                    View view = df.keyboardWhiteKeys.get(i);
                    view.setScaleY(zoomRatio);
                    // Only the key at index 6 carries the listener that ends the intro.
                    view.animate().alpha(1).scaleY(1).setStartDelay(0 + i * duration).setListener(
                            i != 6 ?
                                    null :
                                    new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {
                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            onWheelAnimationEnded(df);
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {
                                        }
                                    });
                }
            }
        } else {
            // Animate the wheel
            if (df.wheelView != null && df.wheelButtons.size() > 0) {
                // The circle sweeps in over 400 ms and its end starts the button fade-in.
                Animation wheelAnimation = df.wheelView.createAnimation(400);
                wheelAnimation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {}
                    public void onAnimationRepeat(Animation animation) {}
                    public void onAnimationEnd(Animation animation) {
                        animateWheelButtonsIn(df);
                    }
                });
                // Animate the circle
                df.wheelView.startAnimation(wheelAnimation);
            }
        }
    }

    /**
     * Button text goes through the shared text formatter.
     */
    public final void setButtonText(Button button, String text) {
        button.setText(UiUtils.getTextFormatter().format(text, false));
    }

    @SuppressLint("InflateParams")
    public final Button createWheelButton(int id, String text, int left, int top) {
        // Each wheel button gets the mode's background, single-line text, no click sound and
        // wheelTouchListener.
        Button button = (Button) layoutInflater.inflate(R.layout.wheel_button,
                null);
        button.setBackgroundResource(wheelButtonBackground);
        setButtonText(button, text);
        button.setSingleLine(true);

        button.setSoundEffectsEnabled(false);

        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(wheelButtonSize, wheelButtonSize);
        buttonParams.addRule(RelativeLayout.ALIGN_LEFT, CENTER_BUTTON_ID);
        buttonParams.addRule(RelativeLayout.ALIGN_TOP, CENTER_BUTTON_ID);
        // Margins are offsets from the centre button's top-left corner; the top is raised by 1 dp.
        buttonParams.setMargins(left, top - mainActivity.screenInfo.dpToPx(1f), 0, 0);
        button.setLayoutParams(buttonParams);
        button.setId(id);
        button.setOnTouchListener(wheelTouchListener);

        return button;
    }

    /**
     * Builds the wheel input; with keyboard input it builds the keyboard instead. The main circle,
     * a disabled centre anchor and seven note buttons are always created, the small circle and
     * seven bracketed buttons only on request.
     */
    public void setupWheel(boolean setupSmallWheel, int smallWheelRotation) {
        if(keyboardInput) {
            // If the keyboard is supposed to be shown, redirect to setupKeyboard
            setupKeyboard();
            return;
        }

        // The keyboard is cleared and hidden so only the wheel remains.
        keyboardWhiteKeys.clear();
        keyboardBlackKeys.clear();
        keyboardRootLayout.setVisibility(View.GONE);
        keyboardRootLayout.removeAllViews();

        wheelButtons.clear();
        smallWheelButtons.clear();
        wheelRootLayout.removeAllViews();
        wheelRootLayout.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams wheelLayoutParams;
        // Portrait centres the wheel horizontally and landscape puts it at the right edge; both
        // align to the bottom and use wheelLayoutMarginBottom above and below.
        if(mainActivity.screenInfo.isPortrait()) {
            wheelLayoutParams = new RelativeLayout.LayoutParams(
                    wheelLayoutWidth, wheelLayoutHeight);
            wheelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            wheelLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            wheelLayoutParams.bottomMargin = wheelLayoutParams.topMargin =
                    wheelLayoutMarginBottom;
        } else {
            wheelLayoutParams = new RelativeLayout.LayoutParams(
                    wheelLayoutWidth, wheelLayoutHeight);
            wheelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            wheelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            wheelLayoutParams.bottomMargin = wheelLayoutParams.topMargin =
                    wheelLayoutMarginBottom;
        }
        wheelRootLayout.setLayoutParams(wheelLayoutParams);

        // Wheel and small wheel
        for(int type = 0; type <= 1; ++type) {
            // Pass 0 builds the main circle and pass 1 the small one, only when requested.
            if(type == 0 || (type == 1 && setupSmallWheel)) {
                int radius = type == 0 ? wheelRadius : smallWheelRadius;
                // Each circle is sized to its diameter plus one stroke width, so the half stroke
                // on each side fits; e.g. radius 390 and stroke 8 give 788 px.
                int size = 2 * radius + wheelStrokeWidth;
                RelativeLayout.LayoutParams circleParams =
                        new RelativeLayout.LayoutParams(size, size);
                circleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                CircleView c =
                        new CircleView(
                                mainActivity,
                                wheelStrokeWidth, wheelStrokeColor,
                                -90, 360, true);
                c.setLayoutParams(circleParams);
                wheelRootLayout.addView(c);
                if(type == 0) {
                    wheelView = c;
                } else {
                    smallWheelView = c;
                }
            }
        }

        // Circle FAKE center button
        Button btn = createWheelButton(CENTER_BUTTON_ID, "", 0, 0);
        // The centre button is only a layout anchor and takes no input.
        btn.setEnabled(false);
        btn.setFocusable(false);
        btn.setClickable(false);
        RelativeLayout.LayoutParams btnParams =
                new RelativeLayout.LayoutParams(wheelButtonSize, wheelButtonSize);
        btnParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        btn.setLayoutParams(btnParams);
        wheelRootLayout.addView(btn);

        // Main wheel buttons
        RelativeLayout rootLayout = wheelRootLayout;

        // One Note object is reused, changing its note for each button.
        Note item = new Note();

        // Seven buttons for notes 1 to 7 at evenly spaced positions on wheelRadius, with ids 667
        // to 673.
        for(int i = 0; i < 7; ++i) {
            item.setNote(i + 1);
            btn = createWheelButton(WHEEL_BUTTON_ID_START + item.note,
                    item.format(app.settings.noteNaming),
                    (int) Utils.getWheelButtonLeft(i, 7, wheelRadius),
                    (int) Utils.getWheelButtonTop(i, 7, wheelRadius));
            wheelButtons.add(btn);
            rootLayout.addView(btn);
        }

        // Small wheel buttons
        if(setupSmallWheel) {
            int smallWheelFontSize =
                    getResources().getDimensionPixelSize(R.dimen.drill_smallWheelButton_textSize);
            // The small wheel uses alteration 1 and bracketed names.
            item.setAlteration(1);
            // Positions use i + 0.5 on smallWheelRadius, half a step from the main buttons'
            // indices.
            for(int i = 0; i < 7; ++i) {
                item.setNote(i + 1);
                Button b = createWheelButton(SMALL_WHEEL_BUTTON_ID_START + item.note,
                        item.formatWithBrackets(app.settings.noteNaming, false, "[", "]"),
                        (int) Utils.getWheelButtonLeft(
                                (float) i + 0.5f, 7, smallWheelRadius),
                        (int) Utils.getWheelButtonTop(
                                (float) i + 0.5f, 7, smallWheelRadius));
                smallWheelButtons.add(b);
                b.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallWheelFontSize);
                rootLayout.addView(b);
            }
            // -1 relabels the buttons reversed; any other value keeps the plain labels.
            if(smallWheelRotation == -1) {
                setSmallWheelRotation(-1);
            } else {
                smallWheelReversed = false;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Space acts like back, and Ctrl+S saves an unsaved quick custom drill.
        switch(keyCode) {
            case KeyEvent.KEYCODE_SPACE:
                return allowsBackNavigation();
            case KeyEvent.KEYCODE_S:
                if(event.isCtrlPressed() && customDrillMode && !customProgramMode && !customDrillSaved) {
                    saveCustomDrill();
                    return true;
                }
        }
        return false;
    }

    /**
     * Both flags are set before showing, so onPause keeps sounds playing and no automatic tutorial
     * or save helper follows.
     */
    public void showTutorial(Tutorial t) {
        currentlyDisplayingWizard = true;
        wizardDisplayed = true;
        Tutorial.show(t, mainActivity);
    }

    public void onAnswered(boolean correct, String noteKey, boolean justTheOctave) {
        // A negative responseTime means it was not set for this answer; it is computed now and the
        // case is logged.
        if(question.responseTime < 0) {
            updateResponseTime();
            Utils.logException(new IllegalStateException("responseTime has not been set!"));
        }

        // No new answer is expected until the next question starts.
        status = DRILL_STATUS_WAITING_NEW_QUESTION;

        // Increase stats
        ++stats.numberOfQuestions;
        // Running mean in integer milliseconds: an average of 1000 over three answers plus a 2000
        // ms answer gives (3 * 1000 + 2000) / 4 = 1250.
        stats.averageResponseTime = ((stats.numberOfQuestions - 1) * stats.averageResponseTime
                + question.responseTime) / stats.numberOfQuestions;
        if(stats.maximumResponseTime < question.responseTime) {
            stats.maximumResponseTime = question.responseTime;
        }
        // A minimum of 0 or below counts as unset, so the first answer always sets it.
        if((stats.minimumResponseTime > question.responseTime || stats.minimumResponseTime <= 0)) {
            stats.minimumResponseTime = question.responseTime;
        }
        if(correct) {
            ++stats.numberOfCorrectQuestions;
        }

        // Achievement counters update on every answer.
        postQuestionAnswered(correct);

        // Regular drills end after totalQuestions answers, arcade drills after three mistakes
        // (e.g. 10 answered with 7 correct), custom and program drills after totalQuestions unless
        // infinite.
        if(( (!regularDrillMode) || stats.numberOfQuestions < totalQuestions) &&
                ((!arcadeMode) || (stats.numberOfQuestions - stats.numberOfCorrectQuestions) < 3) &&
                ((!customDrillMode) || infiniteDrill || stats.numberOfQuestions < totalQuestions)) {
            startNewQuestion();
        } else {
            // FINISHED lets back and the delayed message open the results.
            status = DRILL_STATUS_FINISHED;
            resetAnswerState();

            if(regularDrillMode) {
                // Drill end
                firstTimeCompleted = !regularDrill.isCompleted();

                // Previous score and stars are read before saveResults replaces them.
                previousScore = regularDrill.getScore();
                previousScoreNumberOfStars = Drill.getStars(regularDrill.number);
                int drillNumber = regularDrill.number;
                if (stats != null) {
                    // Score calculation: stars from the number of mistakes, time bonus from the
                    // average response time
                    int referenceResponseTime = Utils.getReferenceResponseTime(drillNumber);
                    int maxMistakesFor5Stars = Drill.getMaxMistakes(5);
                    int maxMistakesFor4Stars = Drill.getMaxMistakes(4);
                    int maxMistakesFor3Stars = Drill.getMaxMistakes(3);
                    int maxMistakesFor2Stars = Drill.getMaxMistakes(2);
                    // Mistakes set the stars against the limits for 5, 4, 3 and 2 stars;
                    // responseTimeMargin is positive when the average was faster than the drill's
                    // reference time.
                    int mistakes = stats.numberOfQuestions - stats.numberOfCorrectQuestions;
                    int responseTimeMargin = referenceResponseTime - stats.averageResponseTime;
                    stats.score = stats.numberOfCorrectQuestions * 100;
                    if (mistakes <= maxMistakesFor5Stars) {
                        stats.stars = 5;
                    } else if (mistakes <= maxMistakesFor4Stars) {
                        stats.stars = 4;
                    } else if (mistakes <= maxMistakesFor3Stars) {
                        stats.stars = 3;
                    } else if (mistakes <= maxMistakesFor2Stars) {
                        stats.stars = 2;
                    } else {
                        stats.stars = 1;
                    }
                    // A slow average keeps at most two stars and a score no higher than one below
                    // the three-star limit in hundreds: with 48 questions and a three-star limit
                    // of 6, maxScore is (48 - 6 - 1) * 100 = 4100, so a raw 4600 gets a timeBonus
                    // of -500.
                    if (responseTimeMargin < 0 && stats.stars > 1) {
                        // Too slow: two stars at most
                        stats.stars = 2;
                        int maxScore = (stats.numberOfQuestions - maxMistakesFor3Stars - 1) * 100;
                        if (stats.score > maxScore) {
                            stats.timeBonus = maxScore - stats.score;
                        }
                        // The bonus never takes the total below 0.
                        if (stats.timeBonus + stats.score < 0) {
                            stats.timeBonus = 0 - stats.score;
                        }
                    }
                    // Five stars imply the average was not slower than the reference, so this
                    // bonus is the non-negative margin; e.g. reference 1500 ms and average 1200 ms
                    // add 300 points.
                    if (stats.stars == 5) {
                        stats.timeBonus = responseTimeMargin * 1;
                    }
                    stats.score += stats.timeBonus;
                    Utils.log("Score calculation result: " + stats.stars + " stars, " + stats.score
                            + " points, timeBonus = " + stats.timeBonus);
                }
                // Results are stored after scoring so saveResults sees the final stars and time
                // bonus.
                regularDrill.saveResults(stats);
            } else if(arcadeMode) {
                // Arcade results are saved locally and submitted as a score.
                firstTimeCompleted = !arcadeDrill.isCompleted();
                previousScore = arcadeDrill.getScore();
                arcadeDrill.saveResults(stats);
                arcadeDrill.submitScore(stats);
            } else if(customProgramMode) {
                // Previous completion, score and stars come from the program data before it is
                // updated.
                firstTimeCompleted = !customProgramHelper.isDrillCompleted(customProgramUID, customProgramDrillUID);
                previousScore = customProgramHelper.getDrillScore(customProgramUID, customProgramDrillUID);
                if(customProgram.areStarsEnabled()) {
                    previousScoreNumberOfStars = customProgramHelper.getDrillStars(customProgramUID, customProgramDrillUID);
                }

                customDrill.saveResults(stats, customProgram);
                customProgramHelper.saveResults(customProgram, customProgramChapter, customProgramDrill, stats);
            } else if(customDrillMode) {
                // Quick custom drills record their best score in their own options only when
                // saved.
                customDrill.saveResults(stats, null);

                // The best score sits in the options under "score"; -1 means none yet and so a
                // first completion. A better score is written back and saved.
                if(customDrillSaved) {
                    previousScore = getCustomDrillOption(-1, customDrill, "score");
                    firstTimeCompleted = previousScore == -1;
                    if(stats.score > previousScore) {
                        customDrill.options.put("score", stats.score);
                        Utils.updateCustomDrill(customDrillUID, customDrill);
                        Utils.saveCustomDrills();
                    }
                } else {
                    firstTimeCompleted = true;
                }
            }

            // A missing or negative previous score counts as 0 for the comparison below.
            if(previousScore <= 0) {
                previousScore = 0;
            }

            // Is this a highscore?
            if(customDrillMode && !customProgramMode && !customDrillSaved) {
                // An unsaved custom drill has no previous score
                highScore = true;
                // An unsaved quick drill has no stored score, so every result is a high score.
                equalScore =  false;
            } else {
                // The results are then scheduled 1.5 s later through a recorded message, so a
                // pause in between does not lose them.
                highScore = stats.score > previousScore;
                equalScore = stats.score == previousScore;
            }

            // Drill end, prepare and show the results
            handler.sendDelayedMessage(handler.obtainMessage(HANDLER_DRILL_POST_COMPLETION, 0, 0),
                    1500L, true);
        }
    }

    public void initStatsItem(int clef, int sortOrder, String... keys) {
        // Creates the item for a clef only once, with its clef, sortOrder and each key set to 0;
        // items are keyed by the clef number as text.
        if (stats.items.get("" + clef) == null) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("clef", clef);
            item.put("sortOrder", sortOrder);
            for (int i = 0; i < keys.length; i++) {
                item.put(keys[i], 0);
            }
            stats.items.put("" + clef, item);
        }
    }

    public void initStatsSubItem(int clef, int note, int alteration, int octave, String... keys) {
        HashMap<String, Object> item = stats.items.get("" + clef);
        // Sub items need their clef item; a missing one throws.
        if (item == null) {
            throw new IllegalStateException("Item has not been initialized. Clef: " + clef);
        }
        // Sub items are keyed by the note's name with naming style 0.
        String noteKey = Note.getName(note, alteration, octave, 0, true);
        if (item.get(noteKey) == null) {
            HashMap<String, Object> subItem = new HashMap<>();
            subItem.put("note", note);
            subItem.put("alteration", alteration);
            subItem.put("octave", octave);
            // Sort order adds note * 100 and octave * 1000 to Note.getSortOrder; e.g. note 3 in
            // octave 4 adds 4300.
            subItem.put("sortOrder", Note.getSortOrder(note, alteration) + (note * 100 + octave * 1000));
            for (int i = 0; i < keys.length; i++) {
                subItem.put(keys[i], 0);
            }
            item.put(noteKey, subItem);
        }
    }

    public void incrementStatsItem(int clef, String key, String... keys) {
        HashMap<String, Object> item = stats.items.get("" + clef);
        if (item == null) {
            throw new IllegalStateException("Item has not been initialized. Clef: " + clef);
        }
        // A missing count starts from 0; the extra keys are created at 0 without being
        // incremented, so every listed key exists afterwards.
        Integer count = (Integer) item.get(key);
        item.put(key, (count == null ? Integer.valueOf(0) : count).intValue() + 1);
        for (int i = 0; i < keys.length; i++) {
            if (item.get(keys[i]) == null) {
                item.put(keys[i], 0);
            }
        }
    }

    public void incrementStatsSubItem(int clef, int note, int alteration, int octave, String key, String... keys) {
        HashMap<String, Object> item = stats.items.get("" + clef);
        if (item == null) {
            throw new IllegalStateException("Item has not been initialized. Clef: " + clef);
        }
        // Both the clef item and the note's sub item must exist, otherwise it throws.
        String noteKey = Note.getName(note, alteration, octave, 0, true);
        HashMap subItem = (HashMap) item.get(noteKey);
        if (subItem == null) {
            throw new IllegalStateException("Sub item has not been initialized. Clef: " + clef + ", Note key: " + noteKey);
        }
        // Same counting as incrementStatsItem, one level down.
        Integer count = (Integer) subItem.get(key);
        subItem.put(key, (count == null ? Integer.valueOf(0) : count).intValue() + 1);
        for (int i = 0; i < keys.length; i++) {
            if (subItem.get(keys[i]) == null) {
                subItem.put(keys[i], 0);
            }
        }
    }

    public void handleDrillMessage(Message msg) {
        switch (msg.what) {
            case HANDLER_DRILL_POST_COMPLETION:
                // The results open only while the drill is still FINISHED; back or space may
                // already have opened them.
                if (status == DRILL_STATUS_FINISHED) {
                    showDrillResults();
                }
                break;
        }
    }

    @Override
    public boolean isScrollable() {
        return false;
    }

    @Override
    public boolean hasSearchMenu() {
        return false;
    }

    @Override
    public boolean showsBottomBar() {
        return false;
    }

    /**
     * MIDI and pitch events are received through the listeners set in onResume; these
     * implementations do nothing.
     */
    @Override
    public void onMidiNoteReleased(int channel, int note, int velocity) {
    }

    @Override
    public void onMidiNotePressed(int channel, int note, int velocity, int octave, long time) {
    }

    @Override
    public void onPitchDetected(int note, int alteration, int octave, long time) {
    }

    /**
     * Receives small wheel and black key presses as note numbers 1 to 7; does nothing in this
     * class.
     */
    public void onSmallWheelPressed(int id) {
    }

    /**
     * Receives main wheel and white key presses as note numbers 1 to 7; does nothing in this
     * class.
     */
    public void onWheelPressed(int id) {
    }

    /**
     * Called by maybeShowSaveHelperOrNothing after any sound bank switch; does nothing in this
     * class.
     */
    public void onQuestionStarted(boolean directlyFromTransition) {
    }

    @Override
    public boolean canRefresh() {
        return false;
    }

    /**
     * Called when a question starts and when the drill finishes; does nothing in this class.
     */
    public void resetAnswerState() {
    }

    /**
     * Static handler holding only a weak reference, so queued messages do not keep the fragment
     * alive.
     */
    static class DrillHandler extends Handler {
        /**
         * Cleared to null by onDestroy; handleMessage checks for that.
         */
        public WeakReference<DrillFragment> fragmentReference;

        public DrillHandler(DrillFragment f) {
            fragmentReference = new WeakReference<DrillFragment>(f);
        }

        // Sends a message and optionally keeps it so that it can be restored later
        final public boolean sendDelayedMessage(Message msg, long delayMillis, boolean g) {
            // Each message gets a random UUID in obj so handleMessage can find its record later.
            msg.obj = UUID.randomUUID();
            // getWhen is read only after sending, once the queue has set it to the absolute uptime
            // at which the message is due.
            boolean f = sendMessageDelayed(msg, delayMillis);
            if(g) {
                ArrayList<Long> l = new ArrayList<Long>();
                l.add(((UUID)msg.obj).getMostSignificantBits());
                l.add(((UUID)msg.obj).getLeastSignificantBits());
                l.add((long)msg.what);
                l.add((long)msg.arg1);
                l.add((long)msg.arg2);
                // When g is true, the six-long record is appended to the fragment's messages in
                // the order restoreMessages reads it.
                l.add((long)msg.getWhen());
                getHandlerMessages(fragmentReference.get()).add(l);
            }
            return f;
        }

        @Override
        public void handleMessage(Message msg) {
            Utils.log("Handler: receiving message: " + msg.toString());
            // Without a live fragment the message is only logged.
            if (fragmentReference != null && fragmentReference.get() != null) {
                boolean paused = getPaused(fragmentReference.get());
                // A message arriving while paused is not handled and its record is kept, so
                // restoreMessages sends it again on resume with the paused time added.
                if (paused) {
                    Utils.log("Handler: caller is paused");
                } else {
                    fragmentReference.get().handleDrillMessage(msg);
                    // A handled message drops its record, matched on both UUID halves; the loop
                    // stops after the first match.
                    if (msg.obj != null && msg.obj instanceof UUID) {
                        ArrayList<ArrayList<Long>> all = getHandlerMessages(fragmentReference.get());
                        boolean b = false;
                        int i = 0;
                        while (!b && i < all.size()) {
                            try {
                                if (all.get(i).get(0) == ((UUID)msg.obj).getMostSignificantBits() &&
                                        all.get(i).get(1) == ((UUID)msg.obj).getLeastSignificantBits()) {
                                    all.remove(i);
                                    b = true;
                                }
                            } catch (java.lang.NullPointerException e) {
                                Utils.logException(e);
                            }
                            ++i;
                        }
                    }
                }
            } else {
                Utils.log("Handler: caller is null");
            }
        }
    }

    /**
     * Updates the stored correct-answer and streak counters off the calling thread and reports
     * achievements at exact thresholds.
     */
    class postQuestionAnsweredThread extends Thread {
        public boolean correct;

        public postQuestionAnsweredThread(boolean c) {
            super();
            correct = c;
        }

        @Override
        public void run() {
            if(correct) {
                // The cumulative count reports each practice achievement exactly when it reaches
                // 100, 200, 500, 1000 or 2000.
                int c = App.getIntPreference("questions_answered_correctly", 0)+1;
                App.setIntPreference("questions_answered_correctly", c);
                if(c == 100) {
                    GameServices.setAchievementSteps(R.string.achievement_practice, 100);
                }
                if(c == 200) {
                    GameServices.setAchievementSteps(R.string.achievement_additional_practice, 200);
                }
                if(c == 500) {
                    GameServices.setAchievementSteps(R.string.achievement_further_practice, 500);
                }
                if(c == 1000) {
                    GameServices.setAchievementSteps(R.string.achievement_and_even_further_practice, 1000);
                }
                if(c == 2000) {
                    GameServices.setAchievementSteps(R.string.achievement_makes_perfect, 2000);
                }

                // The streak count unlocks its achievements at 100 or 110 and at 200 or 210 in a
                // row.
                int cc = App.getIntPreference("questions_answered_correctly_in_a_row", 0)+1;
                App.setIntPreference("questions_answered_correctly_in_a_row", cc);
                if(cc == 100 || cc == 110) {
                    GameServices.unlockAchievement(R.string.achievement_this_is_not_luck);
                }
                if(cc == 200 || cc == 210) {
                    GameServices.unlockAchievement(R.string.achievement_twoheaded_coin);
                }
            } else {
                // A wrong answer resets the streak to 0; the cumulative count is unchanged.
                App.setIntPreference("questions_answered_correctly_in_a_row", 0);
            }
        }
    }
}
