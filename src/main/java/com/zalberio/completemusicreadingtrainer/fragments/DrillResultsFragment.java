/*
 * Shows the outcome of a finished drill and its detailed statistics for four kinds of drill:
 * standard drills (drillEntry), arcade drills (arcadeDrill), drills inside a custom program
 * (customProgram), and standalone custom drills (customDrill with no program). onCreateView reads
 * scores, stars, response times and per-note tallies from the arguments bundle. It uses them to
 * pick the layout and result message and to fill a summary layout and a details layout. It then
 * either animates the counters and stars or, when restoring, jumps straight to the final values.
 * The counter animation is a loop between animateCounters and DrillResultsHandler that re-posts
 * itself every 20 ms until every counter reaches its target, after which showMoreDetails runs
 * once, guarded by resultsRevealed. displayingDetails selects which of the two layouts is visible
 * and is read by the back, key and navigation handlers, while retryDrill, goToNextDrill and
 * navigateBack rebuild argument bundles from the same drill fields.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.t.Q;

import com.zalberio.completemusicreadingtrainer.CustomProgram;
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completemusicreadingtrainer.CustomProgramDrill;
import com.zalberio.completemusicreadingtrainer.CustomProgramHelper;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completemusicreadingtrainer.fragments.customdrills.OptionsFragment;
import com.zalberio.completemusicreadingtrainer.fragments.drills.NoteReadingFragment;
import com.trainer.core.ArcadeDrill;
import com.trainer.core.DialogUtils;
import com.trainer.core.DrillSettings;
import com.trainer.core.PageArgs;
import com.trainer.core.ProgressTracker;
import com.trainer.core.overlay.OverlayHelpers;
import com.trainer.music.ItemCounts;
import com.trainer.music.StaffPositions;

import d.b.b.a.a_2;
import d.g.a.a.d.g.e_2;
import d.l.x;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds the state of one results screen. Nearly all fields are set once in onCreateView from the
 * arguments bundle and then read by the animation, navigation and details methods below. A field
 * left at its default (0, false or null) usually means that kind of drill does not use it.
 */
public class DrillResultsFragment extends BaseFragment {
    /**
     * Record flags copied from the arguments; they choose the result message, the high score badge
     * and which record rows appear in the details.
     */
    public boolean highScore = false;
    public boolean equalScore = false;
    public boolean firstTimeCompleted = false;
    /**
     * Earned stars, 0 to 5 as the star loops assume. Read from the arguments only for standard
     * drills and programs with stars enabled, otherwise left at 0.
     */
    public int stars = 0;
    /**
     * Previous best score and the star count it earned; a previousScore of 0 hides both record
     * rows in the details.
     */
    public int previousScore = 0;
    public int previousScoreStars = 0;
    /**
     * Which of the two encouragement messages was picked at random: -1 none picked, 0 keep
     * practicing, 1 take a break. Saved in the instance state so a restored screen shows the same
     * message.
     */
    public int randomDRCMStore = -1;

    /**
     * Base score without the time bonus: the score argument minus a positive timeBonus argument.
     * Unused for arcade drills.
     */
    public int score;
    /**
     * Time bonus from the arguments, raised to 0 when negative; unused for arcade drills.
     */
    public int timeBonus;
    /**
     * Full score argument, bonus included; the last counter animates up to it, and it is the value
     * shared and saved with a custom drill.
     */
    public int totalScore;

    /**
     * Values currently shown by the three counters. animateCounters moves them toward score,
     * timeBonus and totalScore, and revealResults sets them equal to those targets, which ends the
     * animation loop.
     */
    public int animatedScore = 0;
    public int animatedTimeBonus = 0;
    public int animatedTotalScore = 0;
    /**
     * Uptime in milliseconds at which each counter began; 0 means that counter has not started, so
     * its next tick only records the start.
     */
    public int scoreAnimationStart = 0;
    public int timeBonusAnimationStart = 0;
    public int totalScoreAnimationStart = 0;
    /**
     * Uptime when the view was built.
     */
    public long startTime;
    /**
     * Secondary theme color used for the total score text and for filled stars.
     */
    public int starColor;
    /**
     * Milliseconds by which the average response time exceeded the limit for the required stars.
     * Stays 0 when within the limit or when the rule does not apply; a positive value adds a time
     * row to the details and colours the average.
     */
    public int averageResponseTimeExcess;
    /**
     * How many more correct answers were needed for the required stars; a positive value colours
     * the correct-answer count and adds a row to the details.
     */
    public int questionsToEarnRequiredStars;

    /**
     * Drives the counter animation; created only when the screen animates, so it stays null on a
     * restored screen.
     */
    public DrillResultsHandler handler;

    /**
     * Counter views in the summary layout; scoreView and timeBonusView are looked up only for
     * non-arcade drills.
     */
    public TextView scoreView;
    public TextView timeBonusView;
    public TextView totalScoreView;
    /**
     * Asterisk placed over the action bar title while a standalone custom drill is unsaved. It is
     * added to the activity's fragment container rather than to rootView, so it has to be removed
     * by hand.
     */
    public TextView asteriskView;
    /**
     * Summary and details layouts come from one root; showDetails and showResults switch between
     * them by hiding one and showing the other.
     */
    public LinearLayout drillResultsLayout;
    public LinearLayout detailsLayout;

    /**
     * Set once by showMoreDetails. After that, revealResults and showMoreDetails do nothing, and
     * taps or the space key open the details instead of skipping the animation.
     */
    public boolean resultsRevealed = false;
    /**
     * True while the details layout is shown. The back, home and close hooks return false in that
     * state, and navigateBack returns to the summary instead of leaving.
     */
    public boolean displayingDetails;
    /**
     * Whether per-note rows show right/total counts instead of percentages.
     */
    public boolean displayingStatisticsAsNumbers;
    /**
     * Id of the open helper text in the details, or -1 when none is open.
     */
    public int currentlyDisplayedDetailsHelper = -1;

    /**
     * Drill waiting for a purchase to finish; onDrillUnlocked opens it.
     */
    public int pendingDrillNumber;

    /**
     * Set for standard drills, numbered 111 and above.
     */
    public PageArgs drillEntry;

    /**
     * Set for arcade drills, numbered below 111.
     */
    public ArcadeDrill arcadeDrill;


    /**
     * Custom program context. The helper and tracker are fetched only when a program UID arrives;
     * the UIDs survive restores through the instance state, and the objects are reloaded from
     * them.
     */
    public CustomProgramHelper customProgramHelper;
    public ProgressTracker progressTracker;
    public CustomProgram customProgram;
    public String customProgramUID;
    public CustomProgramChapter customProgramChapter;
    public String customProgramChapterUID;
    /**
     * Program drill whose settings supply customDrill.
     */
    public CustomProgramDrill drill;
    public String customProgramDrillUID;

    // used for the custom drills menu and for going back
    public DrillSettings customDrill;
    /**
     * UID of a saved standalone custom drill. It is null while the drill is unsaved, which enables
     * the save action and the asterisk marker.
     */
    public String customDrillUID;
    /**
     * True for program drills and for saved standalone drills; saveCustomDrill sets it once the
     * drill is stored.
     */
    public boolean customDrillSaved;
    /**
     * Where the player came from, kept to choose the back destination and passed on when retrying.
     */
    public boolean comingDirectlyFromCustomDrillCard;
    public boolean comingFromCustomTrainingWizard;

    /**
     * The weak reference means a queued tick does not keep the fragment reachable; onDestroyView
     * also clears fragmentRef so that ticks arriving after the view is gone skip the animation.
     */
    private static class DrillResultsHandler extends Handler {
        public WeakReference<DrillResultsFragment> fragmentRef;

        public DrillResultsHandler(DrillResultsFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each message is one tick. animateCounters posts the next message itself while any
            // counter is unfinished, so the loop stops on its own once every counter is done.
            if (fragmentRef != null)
                fragmentRef.get().animateCounters();
        }
    }

    /**
     * Chooses the title by the first non-null drill field. Standard drills show
     * level.chapter.drill, so level 2, chapter 3, drill 4 gives 2.3.4. Program drills show
     * chapter.drill when a chapter is loaded, or else the drill number alone. Standalone custom
     * drills get a fixed title.
     */
    @Override
    public String getTitle() {
        if (drillEntry != null) {
            return String.format(
                    getResources().getString(R.string.title_drill),
                    drillEntry.level + "." +
                    drillEntry.chapter + "." +
                    drillEntry.drillInChapter);
        } else if (arcadeDrill != null) {
            return String.format(
                    getResources().getString(R.string.title_drill_arcade),
                    arcadeDrill.drillNumber);
        } else if (customProgram != null) {
            return String.format(
                    getResources().getString(R.string.title_drill),
                    customProgramChapter != null ?
                            (customProgram.getChapterNumber(customProgramChapterUID) + "." + customProgramChapter.getDrillNumber(customProgramDrillUID)) :
                            customProgram.getDrillNumber(customProgramDrillUID)
            );
        } else {
            return getResources().getString(R.string.title_drill_custom);
        }
    }

    @Override
    public boolean isDrawerEnabled() {
        return false;
    }

    /**
     * Builds the share message around totalScore for standard, arcade and program drills;
     * standalone custom drills return null. Programs with chapters include the chapter number and
     * the drill's number within it, and both program forms include the program's name and share
     * UID.
     */
    @Override
    public String getShareText() {
        if (drillEntry != null) {
            return String.format(
                    getResources().getString(R.string.share_score_drill),
                    drillEntry.level,
                    drillEntry.chapter,
                    drillEntry.drillInChapter,
                    totalScore);
        } else if (arcadeDrill != null) {
            return String.format(
                    getResources().getString(R.string.share_arcade_score_drill),
                    arcadeDrill.drillNumber,
                    totalScore);
        } else if (customProgram != null) {
            if (customProgram.isWithChapters())
                return String.format(
                        getResources().getString(R.string.share_custom_program_score_drill),
                        customProgram.getDisplayName(-1),
                        customProgram.getShareUID(),
                        customProgram.getChapterNumber(customProgramChapterUID),
                        customProgramChapter.getDrillNumber(customProgramDrillUID),
                        totalScore
                );
            return String.format(
                    getResources().getString(R.string.share_custom_program_score_drill_no_chapter),
                    customProgram.getDisplayName(-1),
                    customProgram.getShareUID(),
                    customProgram.getDrillNumber(customProgramDrillUID),
                    totalScore
            );
        }
        return null;
    }

    /**
     * While the details are shown this returns false. Otherwise it completes the reveal through
     * showMoreDetails(false), which does nothing once results are revealed, and returns true.
     */
    @Override
    public boolean onBackPressed() {
        if (displayingDetails)
            return false;

        showMoreDetails(false);
        return true;
    }

    /**
     * Same rule as onBackPressed, applied to the back key.
     */
    @Override
    public boolean onBackKeyPressed() {
        if (displayingDetails)
            return false;

        showMoreDetails(false);
        return true;
    }

    /**
     * Same rule as onBackPressed, applied to the home action.
     */
    @Override
    public boolean onHomePressed() {
        if (displayingDetails)
            return false;

        showMoreDetails(false);
        return true;
    }

    /**
     * Same rule as onBackPressed, applied to close requests.
     */
    @Override
    public boolean onCloseRequested() {
        if (displayingDetails)
            return false;

        showMoreDetails(false);
        return true;
    }

    /**
     * Opens a standard drill while honouring purchase locks. Free drills, and every drill in the
     * full version, reset PageArgs state and go through DialogUtils.showDialog with the drill
     * number. A locked drill is remembered in pendingDrillNumber and then started directly if
     * already purchased, or sent to the purchase flow if one is available. Otherwise a
     * locked-drill dialog is shown.
     */
    public final void openDrill(int drillNumber) {
        Bundle args = new Bundle();
        args.putInt("drillNumber", drillNumber);
        if (!PageArgs.isFreeDrill(drillNumber) && !app.fullVersion) {
            if (app.purchaseManager.purchased) {
                pendingDrillNumber = drillNumber;
                startPendingDrill();
                return;
            }
            if (app.purchaseManager.isAvailable()) {
                pendingDrillNumber = drillNumber;
                app.purchaseManager.pendingPurchase = true;
                app.purchaseManager.startPurchase();
                return;
            }
            DialogUtils.showDialog(activity, R.string.dialog_locked_drill_title, R.string.dialog_locked_drill);
            return;
        }
        // The args bundle built above is used only on this path.
        PageArgs.resetState();
        DialogUtils.showDialog(31, args, activity);
    }

    /**
     * Space steps through the screen: first it skips the animation, then it opens the details, and
     * from the details it returns to the summary. Other keys are left unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_SPACE:
                if (!resultsRevealed)
                    revealResults(false);
                else if (displayingDetails)
                    showResults();
                else
                    showDetails();
                return true;
        }
        return false;
    }

    /**
     * Refresh is always reported unavailable. Save is reported available only for an unsaved
     * custom drill, which means standalone drills alone, since program drills start saved. Any
     * other id goes to the activity.
     */
    @Override
    public boolean onOptionsItemSelected(int id) {
        // The refresh action is not available here
        if (id == R.id.menu_refresh)
            return false;

        // Actions specific to this fragment
        if (id == R.id.menu_save)
            return customDrill != null && !customDrillSaved;

        // Generic actions
        return activity.handleMenuItem(id);
    }

    /**
     * Only the save item is handled here; saveCustomDrill repeats the unsaved-drill check, so an
     * extra tap after saving does nothing.
     */
    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        switch (id) {
            case R.id.menu_save:
                saveCustomDrill();
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Builds the whole screen, and the order of steps matters. The drill kind must be settled
     * first, since colors, layout, button set, stars, messages and details all branch on which
     * drill field is non-null. Animations start only after every view exists, and state
     * restoration runs last so it can override the default visibility.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Recorded before any other work, at the moment the screen is created.
        startTime = SystemClock.uptimeMillis();

        Bundle args = getArguments();

        // Without arguments there is nothing to show, so the error is handed to Q.b and the main
        // screen is opened instead; no view is returned.
        if (args == null) {
            Q.b(new IllegalStateException("DrillResultsFragment called without args"));

            activity.navigateTo(MainFragment.class, null);

            return null;
        }

        // If there is a saved instance state use that, otherwise use the state stored in the args
        Bundle savedState = savedInstanceState != null ? savedInstanceState : args.getBundle("savedInstanceState");

        // A non-empty program UID marks a custom program drill; an empty string is treated like no
        // program.
        customProgramUID = args.getString("customProgramUID");
        if (customProgramUID != null && !customProgramUID.isEmpty()) {
            progressTracker = app.getProgressTracker();
            customProgramHelper = app.getCustomProgramHelper();

            // The UIDs stored by onSaveInstanceState win over the arguments once present, so a
            // restored screen reloads the program it was showing.
            if (savedState != null && savedState.getString("customProgramUID") != null) {
                customProgramUID = savedState.getString("customProgramUID");
                customProgramChapterUID = savedState.getString("customProgramChapterUID");
                customProgramDrillUID = savedState.getString("customProgramDrillUID");
            } else {
                customProgramUID = args.getString("customProgramUID");
                customProgramChapterUID = args.getString("customProgramChapterUID");
                customProgramDrillUID = args.getString("customProgramDrillUID");
            }

            // Paired with the finish() calls on the exits below: the program being unavailable, an
            // argument error, and the end of this method.
            progressTracker.start();

            // Stop here if the program is not available anymore
            if (!customProgramHelper.navigateIfUnavailable(activity, customProgramUID, customProgramChapterUID, customProgramDrillUID)) {
                // navigateIfUnavailable returned false, meaning the program, chapter or drill is
                // gone; the tracker is closed and no view is built.
                progressTracker.finish();
                return null;
            }

            // Looked up by UID in the helper's program map; the chapter and drill objects are then
            // resolved from their UIDs.
            customProgram = (CustomProgram) customProgramHelper.getPrograms().get(customProgramUID);

            // Reload the chapter and/or drill
            if (customProgramChapterUID != null)
                customProgramChapter = customProgram.getChapter(customProgramChapterUID);
            // A drill is looked up in its chapter when a chapter was loaded, otherwise at program
            // level.
            if (customProgramDrillUID != null) {
                if (customProgramChapter != null)
                    drill = customProgramChapter.getDrill(customProgramDrillUID);
                else
                    drill = customProgram.getDrill(customProgramDrillUID);
            }
        }

        // Set by any branch that cannot identify the drill; checked once after all branches.
        String errorMessage = null;

        // We got here from a custom program, a custom drill, an arcade drill or a standard drill
        if (customProgram != null) {
            // Program drills take their settings from the program drill and count as saved, so the
            // save action and the asterisk stay off.
            customDrill = drill.getCustomDrill();
            comingDirectlyFromCustomDrillCard = args.getBoolean("comingDirectlyFromCustomDrillCard", false);
            customDrillSaved = true;
        } else {
            // Standalone custom drills arrive as a serialized string and start unsaved.
            String customDrillString = args.getString("customDrill");
            customDrillSaved = false;
            if (customDrillString != null) {
                customDrill = new DrillSettings(customDrillString);
                comingDirectlyFromCustomDrillCard = args.getBoolean("comingDirectlyFromCustomDrillCard", false);
                comingFromCustomTrainingWizard = args.getBoolean("comingFromCustomTrainingWizard", false);

                // A UID in the arguments means the drill was opened from storage. Failing that, a
                // UID in the saved state means the drill was saved on this screen before a
                // restore, so the origin flags saved with it are restored too, matching what
                // saveCustomDrill set.
                if (args.getString("customDrillUID") != null) {
                    customDrillSaved = true;
                    customDrillUID = args.getString("customDrillUID");
                } else if (savedState != null && savedState.getString("customDrillUID") != null) {
                    customDrillSaved = true;
                    customDrillUID = savedState.getString("customDrillUID");
                    comingDirectlyFromCustomDrillCard = savedState.getBoolean("comingDirectlyFromCustomDrillCard", false);
                    comingFromCustomTrainingWizard = savedState.getBoolean("comingFromCustomTrainingWizard", false);
                }
            } else {
                // Standard and arcade drills share one number range. A value of 0, which getInt
                // returns when the key is absent, is an error; below 111 is arcade; 111 and above
                // is standard. For example, 57 gives an arcade drill and 111 a standard one.
                int drillNumber = args.getInt("drillNumber");
                if (drillNumber == 0) {
                    errorMessage = "drillNumber must be passed to the fragment.";
                } else if (drillNumber < 111) {
                    arcadeDrill = new ArcadeDrill(drillNumber);
                } else {
                    drillEntry = new PageArgs(drillNumber);
                }
            }
        }

        // The error is reported through Q.b, the tracker is closed if a program was opened, and
        // the main screen replaces this one.
        if (errorMessage != null) {
            Q.b(new IllegalStateException(errorMessage));
            if (customProgram != null)
                progressTracker.finish();

            activity.navigateTo(MainFragment.class, null);

            return null;
        }

        // The header color is picked in the same order as every later branch: program, arcade,
        // custom drill, standard. The last case runs only when drillEntry is set, since the other
        // three fields are null there and no error was recorded.
        int color =
                customProgram != null ?
                        CustomProgramHelper.getThemeColor(activity, customProgram) :
                        arcadeDrill != null ?
                                Q.c(activity, R.attr.App_ActionBarArcadeColor) :
                                customDrill != null ?
                                        Q.c(activity, R.attr.App_ActionBarCustomDrillsColor) :
                                        DialogUtils.getThemeColor((Context) activity, drillEntry.getThemeKey());

        // Same order as the header color, using each kind's secondary color.
        starColor = customProgram != null ?
                CustomProgramHelper.getSecondaryThemeColor(activity, customProgram) :
                arcadeDrill != null ?
                    Q.c(activity, R.attr.App_SecondaryArcadeColor) :
                    customDrill != null ?
                        Q.c(activity, R.attr.App_SecondaryCustomDrillsColor) :
                        DialogUtils.getSecondaryThemeColor(activity, drillEntry.getThemeKey());

        // Custom programs can disable stars
        int layoutId;
        // Standard drills always use the star layout, and programs do so only when stars are
        // enabled. Arcade drills have their own layout, and everything else uses the layout
        // without stars.
        if (drillEntry != null || (customProgram != null && customProgram.areStarsEnabled()))
            layoutId = R.layout.fragment_drill_results;
        else
            layoutId = (arcadeDrill != null ? R.layout.fragment_arcade_drill_results : R.layout.fragment_drill_results_no_stars);

        // Inflates the layout chosen above inside the base fragment layout, tinted with the header
        // color.
        rootView = inflateFragmentLayout(R.layout.fragment_base, layoutId, container, color);

        drillResultsLayout = (LinearLayout) rootView.findViewById(R.id.drill_results_layout);
        detailsLayout = (LinearLayout) rootView.findViewById(R.id.drill_results_details_layout);

        // Arcade drills and custom drills only have a retry button on the right
        if (arcadeDrill != null || (customProgram == null && customDrill != null)) {
            // The same three buttons exist in both layouts, so each visibility change is applied
            // to both.
            drillResultsLayout.findViewById(R.id.next).setVisibility(View.GONE);
            drillResultsLayout.findViewById(R.id.retry).setVisibility(View.GONE);
            drillResultsLayout.findViewById(R.id.retry_right).setVisibility(View.VISIBLE);
            detailsLayout.findViewById(R.id.next).setVisibility(View.GONE);
            detailsLayout.findViewById(R.id.retry).setVisibility(View.GONE);
            detailsLayout.findViewById(R.id.retry_right).setVisibility(View.VISIBLE);
        }

        // Make sure the details don't grow too much on tablets and large devices
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) detailsLayout.getLayoutParams();
        // The width is the smaller of the screen width and the maximum dimension: a 1200 px screen
        // with an 800 px cap gives 800, and a 720 px screen keeps 720.
        params.width = Math.min(activity.screen.getScreenWidth(), getResources().getDimensionPixelSize(R.dimen.drillResultsDetails_layout_maxWidth));
        detailsLayout.setLayoutParams(params);

        // A tap anywhere on the summary reaches onClick with the layout's id, which either
        // finishes the reveal or opens the details.
        drillResultsLayout.setOnClickListener(this);
        drillResultsLayout.findViewById(R.id.back).setOnClickListener(this);
        detailsLayout.findViewById(R.id.back).setOnClickListener(this);

        // Arcade drills and custom drills only use the retry button on the right
        if (arcadeDrill != null || (customProgram == null && customDrill != null)) {
            // Listeners go only on the buttons made visible above, matching the button set for
            // each drill kind.
            drillResultsLayout.findViewById(R.id.retry_right).setOnClickListener(this);
            detailsLayout.findViewById(R.id.retry_right).setOnClickListener(this);
        } else {
            drillResultsLayout.findViewById(R.id.retry).setOnClickListener(this);
            detailsLayout.findViewById(R.id.retry).setOnClickListener(this);
            drillResultsLayout.findViewById(R.id.next).setOnClickListener(this);
            detailsLayout.findViewById(R.id.next).setOnClickListener(this);
        }

        // Only drills and custom programs with stars enabled have stars
        if ((drillEntry != null) ||
                (customProgram != null && customProgram.areStarsEnabled())) {
            // Stars stay at 0 for arcade drills, standalone custom drills and starless programs,
            // and the messages and details below rely on that.
            stars = args.getInt("stars");
        }

        // Arcade drills don't show the score
        if (arcadeDrill == null) {
            // The score argument includes the time bonus, so a positive bonus is taken off to
            // animate the base score first. For example, a score of 5400 with a timeBonus of 600
            // gives a base of 4800 while totalScore stays 5400. A zero or negative bonus leaves
            // the score unchanged.
            score = args.getInt("score");
            if (args.getInt("timeBonus") > 0)
                // If there is a bonus we subtract it so we can start counting the score (which does not include the bonus)
                score -= args.getInt("timeBonus");
            scoreView = (TextView) drillResultsLayout.findViewById(R.id.score);
        }
        // Arcade drills don't have the time bonus
        if (arcadeDrill == null) {
            timeBonus = args.getInt("timeBonus");
            // A negative bonus is shown as 0.
            if (timeBonus < 0)
                timeBonus = 0;
            timeBonusView = (TextView) drillResultsLayout.findViewById(R.id.time_bonus);
            // From 10000 up, the label before the value, reached as the first child of the value's
            // parent, is swapped for a shorter one.
            if (timeBonus > 9999)
                // Show a shorter label if the time bonus is really big
                ((TextView) ((ViewGroup) drillResultsLayout.findViewById(R.id.time_bonus).getParent()).getChildAt(0)).setText(R.string.drill_results_time_bonus_short);
        }
        // Read for every drill kind; for arcade drills it is the only score shown.
        totalScore = args.getInt("score");
        totalScoreView = (TextView) drillResultsLayout.findViewById(R.id.total_score);
        totalScoreView.setTextColor(starColor);

        // Tint the background image
        int tintColor = Q.c(activity, R.attr.App_DrillResultsBackgroundImageTint);
        // Tinting is applied only when the value from Q.c is non-zero.
        if (tintColor != 0)
            Q.a((ImageView) rootView.findViewById(R.id.background_image), tintColor);

        // Tint the empty stars of standard drills
        if (drillEntry != null) {
            // The empty star images exist in the standard layout; they are tinted only when the
            // value from Q.c is non-zero.
            tintColor = Q.c(activity, R.attr.App_DrillResultsStarTint);
            if (tintColor != 0) {
                Q.a((ImageView) drillResultsLayout.findViewById(R.id.star1_0), tintColor);
                Q.a((ImageView) drillResultsLayout.findViewById(R.id.star2_0), tintColor);
                Q.a((ImageView) drillResultsLayout.findViewById(R.id.star3_0), tintColor);
                Q.a((ImageView) drillResultsLayout.findViewById(R.id.star4_0), tintColor);
                Q.a((ImageView) drillResultsLayout.findViewById(R.id.star5_0), tintColor);
            }
        }

        // Record flags and the previous best from the arguments; they drive the result message,
        // the high score badge and the record rows in the details.
        highScore = args.getBoolean("highScore");
        equalScore = args.getBoolean("equalScore");
        firstTimeCompleted = args.getBoolean("firstTimeCompleted");
        previousScore = args.getInt("previousScore");
        previousScoreStars = args.getInt("previousScoreNumberOfStars");

        // The high score icon is tinted only when a high score was set.
        int tintIconsColor = Q.c(activity, R.attr.App_DrillResultsInfosIconTint);
        if (tintIconsColor != 0) {
            Q.a((ImageView) drillResultsLayout.findViewById(R.id.correct_answers_icon), tintIconsColor);
            Q.a((ImageView) drillResultsLayout.findViewById(R.id.average_response_time_icon), tintIconsColor);
            if (highScore)
                Q.a((ImageView) drillResultsLayout.findViewById(R.id.high_score_icon), tintIconsColor);
        }

        // Store the excess response time (if any) for the details
        if (drillEntry != null && stars < 3 && args.getInt("averageResponseTime") > PageArgs.getTimeLimit(args.getInt("drillNumber")))
            averageResponseTimeExcess = args.getInt("averageResponseTime") - PageArgs.getTimeLimit(args.getInt("drillNumber"));
        // The excess is kept only when the player fell short of the required stars. Standard
        // drills compare against PageArgs.getTimeLimit for the drill with 3 stars required.
        // Program drills compare against the drill's own limit, and only when it has one and
        // progression is on. For example, a 3000 ms limit and a 3450 ms average give an excess of
        // 450.
        if (customProgram != null && customDrill.hasTimeLimit() && customProgram.isProgressionEnabled() && stars < customProgram.getRequiredStars() && args.getInt("averageResponseTime") > customDrill.getTimeLimit())
            averageResponseTimeExcess = args.getInt("averageResponseTime") - customDrill.getTimeLimit();

        // Store the number of questions missing to earn the required stars (if any) for the details
        if (drillEntry != null && stars < 3 && args.getInt("numberOfQuestions") - PageArgs.getQuestionCount(3) > args.getInt("numberOfCorrectQuestions"))
            questionsToEarnRequiredStars = (args.getInt("numberOfQuestions") - args.getInt("numberOfCorrectQuestions")) - PageArgs.getQuestionCount(3);
        // Both rules count the correct answers still missing: the question count minus
        // getQuestionCount for the required stars is the target shown in the details. For example,
        // with 20 questions, getQuestionCount returning 3 and 15 correct, 17 > 15, so the field
        // becomes (20 - 15) - 3 = 2. Program drills use the program's required stars and need
        // progression on.
        if (customProgram != null && customProgram.isProgressionEnabled() && stars < customProgram.getRequiredStars() && args.getInt("numberOfQuestions") - customDrill.getQuestionCount(customProgram.getRequiredStars()) > args.getInt("numberOfCorrectQuestions"))
            questionsToEarnRequiredStars = (args.getInt("numberOfQuestions") - args.getInt("numberOfCorrectQuestions")) - customDrill.getQuestionCount(customProgram.getRequiredStars());

        // Show numbers
        ((TextView) drillResultsLayout.findViewById(R.id.correct_answers))
                .setText(Html.fromHtml(
                    (questionsToEarnRequiredStars > 0 ? "<font color=\"" + Q.a(Q.c(activity, R.attr.App_DrillResultsInfosEmphasisTextColor)) + "\">" : "") +
                    args.getInt("numberOfCorrectQuestions") +
                    (questionsToEarnRequiredStars > 0 ? "</font>" : "") +
                    "/" +
                    args.getInt("numberOfQuestions"))
                );
        // Milliseconds become seconds with three decimals in the default locale's format, so 2345
        // becomes 2.345s.
        String averageResponseTimeString = String.format("%.3f", args.getInt("averageResponseTime")/1000.0) + "s";
        // If the time limit was exceeded show the average response time in the emphasis color
        if (drillEntry != null && args.getInt("averageResponseTime") > PageArgs.getTimeLimit(args.getInt("drillNumber")))
            averageResponseTimeString =
                    "<font color=\"" + Q.a(Q.c(activity, R.attr.App_DrillResultsInfosEmphasisTextColor)) + "\">" +
                    averageResponseTimeString +
                    "</font> / " +
                    String.format("%.3f", PageArgs.getTimeLimit(args.getInt("drillNumber"))/1000.0) +
                    "s";
        // Program drills get the same "average / limit" form as standard drills; for example, an
        // average of 3450 ms against 3000 ms shows the emphasised average followed by / 3.000s.
        if (customProgram != null && args.getInt("averageResponseTime") > customDrill.getTimeLimit())
            averageResponseTimeString =
                    "<font color=\"" + Q.a(Q.c(activity, R.attr.App_DrillResultsInfosEmphasisTextColor)) + "\">" +
                    averageResponseTimeString +
                    "</font> / " +
                    String.format("%.3f", customDrill.getTimeLimit()/1000.0) +
                    "s";
        ((TextView) drillResultsLayout.findViewById(R.id.average_response_time)).setText(Html.fromHtml(averageResponseTimeString));

        // Result message
        TextView drcmTitle = (TextView) drillResultsLayout.findViewById(R.id.drill_results_title);
        // Title and text are filled by one leaf of the message tree below.
        TextView drcmText = (TextView) drillResultsLayout.findViewById(R.id.drill_results_text);

        // Non-program drills require 3 stars; programs set their own count.
        int requiredStars = customProgram != null ? customProgram.getRequiredStars() : 3;
        // The star-based tree covers standard drills, arcade drills and programs with stars
        // enabled. Standalone custom drills and starless programs fall to the else branch, which
        // ranks perfect runs and records instead.
        if ((customDrill == null || customProgram != null) && (customProgram == null || customProgram.areStarsEnabled())) {
            // Arcade drills have no stars, so only the record flags decide the message.
            if (arcadeDrill != null) {
                if (firstTimeCompleted)
                    a_2.a(this, R.string.drcm_first_time_title, drcmTitle, R.string.drcm_first_time_text, drcmText);
                else if (highScore)
                    a_2.a(this, R.string.drcm_high_score_beaten_title, drcmTitle, R.string.drcm_high_score_beaten_text, drcmText);
                else if (equalScore)
                    a_2.a(this, R.string.drcm_high_score_equal_title, drcmTitle, R.string.drcm_high_score_equal_text, drcmText);
                else
                    a_2.a(this, R.string.drcm_high_score_not_beaten_title, drcmTitle, R.string.drcm_high_score_not_beaten_text, drcmText);
            } else if (stars == 5 && !firstTimeCompleted && previousScoreStars >= 5) {
                // Five stars again after an earlier five-star run, so only the record comparison
                // is news.
                if (highScore)
                    a_2.a(this, R.string.drcm_high_score_beaten_title, drcmTitle, R.string.drcm_high_score_beaten_text, drcmText);
                else if (equalScore)
                    a_2.a(this, R.string.drcm_high_score_equal_title, drcmTitle, R.string.drcm_high_score_equal_text, drcmText);
                else
                    a_2.a(this, R.string.drcm_perfect_high_score_not_beaten_title, drcmTitle, R.string.drcm_perfect_high_score_not_beaten_text, drcmText);
            } else if (stars == 5)
                a_2.a(this, R.string.drcm_perfect_five_stars_title, drcmTitle, R.string.drcm_perfect_five_stars_text, drcmText);
            else if (stars > requiredStars) {
                // Above the requirement but below 5 stars. On a first completion, 4 stars get the
                // almost-perfect message. Fewer stars, possible only when fewer than 3 are
                // required, get the required-stars message with the requirement count, or the
                // first-time message when no stars are required. Later runs are ranked by the
                // record flags.
                if (firstTimeCompleted) {
                    if (stars >= 4)
                        a_2.a(this, R.string.drcm_almost_perfect_title, drcmTitle, R.string.drcm_almost_perfect_text, drcmText);
                    else if (requiredStars > 0) {
                        drcmTitle.setText(getResources().getString(R.string.drcm_required_stars_earned_title));
                        drcmText.setText(String.format(getResources().getString(R.string.drcm_required_stars_earned_text), requiredStars));
                    } else
                        a_2.a(this, R.string.drcm_first_time_title, drcmTitle, R.string.drcm_first_time_text, drcmText);
                } else if (highScore) {
                    a_2.a(this, R.string.drcm_high_score_beaten_title, drcmTitle, R.string.drcm_high_score_beaten_text, drcmText);
                } else if (equalScore) {
                    a_2.a(this, R.string.drcm_high_score_equal_title, drcmTitle, R.string.drcm_high_score_equal_text, drcmText);
                } else {
                    a_2.a(this, R.string.drcm_high_score_not_beaten_title, drcmTitle, R.string.drcm_high_score_not_beaten_text, drcmText);
                }
            } else if (stars == requiredStars) {
                // At the requirement: if an earlier run already had at least this many stars, the
                // record flags decide.
                if ((!firstTimeCompleted && previousScoreStars >= stars)) {
                    if (highScore)
                        a_2.a(this, R.string.drcm_high_score_beaten_title, drcmTitle, R.string.drcm_high_score_beaten_text, drcmText);
                    else if (equalScore)
                        a_2.a(this, R.string.drcm_high_score_equal_title, drcmTitle, R.string.drcm_high_score_equal_text, drcmText);
                    else
                        a_2.a(this, R.string.drcm_high_score_not_beaten_title, drcmTitle, R.string.drcm_high_score_not_beaten_text, drcmText);
                } else {
                    // Reached on a first completion, or when the player now meets the requirement
                    // after earlier runs below it; stars equals requiredStars here.
                    drcmTitle.setText(getResources().getString(R.string.drcm_required_stars_earned_title));
                    drcmText.setText(String.format(getResources().getString(R.string.drcm_required_stars_earned_text), stars));
                }
            } else if (averageResponseTimeExcess > 0 && questionsToEarnRequiredStars <= 0) {
                // Below the requirement and only too slow: questionsToEarnRequiredStars is not
                // positive, so enough answers were right. A run that neither is the first, sets a
                // record nor ties it gets the not-beaten message. Otherwise an excess up to 2000
                // ms, such as 1500, is a little too slow, and more, such as 2500, is too slow.
                if (!firstTimeCompleted && !highScore && !equalScore)
                    a_2.a(this, R.string.drcm_high_score_not_beaten_title, drcmTitle, R.string.drcm_high_score_not_beaten_text, drcmText);
                else if (averageResponseTimeExcess <= 2000) {
                    a_2.a(this, R.string.drcm_almost_a_little_too_slow_title, drcmTitle, R.string.drcm_almost_a_little_too_slow_text, drcmText);

                } else
                    a_2.a(this, R.string.drcm_almost_too_slow_title, drcmTitle, R.string.drcm_almost_too_slow_text, drcmText);
            } else if (questionsToEarnRequiredStars <= 4) {
                // Below the requirement and at most 4 correct answers short. This also catches a
                // deficit of 0 with no time excess, as happens when neither deficit was computed.
                // Later runs that do not tie get the progress or not-beaten messages; first runs
                // and ties get the few-more-answers message.
                if (!firstTimeCompleted && !equalScore) {
                    if (highScore) {
                        a_2.a(this, R.string.drcm_making_progress_title, drcmTitle, R.string.drcm_making_progress_text, drcmText);

                    } else
                        a_2.a(this, R.string.drcm_high_score_not_beaten_title, drcmTitle, R.string.drcm_high_score_not_beaten_text, drcmText);
                } else {
                    drcmTitle.setText(getResources().getString(R.string.drcm_almost_a_few_more_right_answers_title));
                    drcmText.setText(String.format(getResources().getString(R.string.drcm_almost_a_few_more_right_answers_text), requiredStars));
                }
            } else {
                // Far from the requirement. The first-time, progress and not-beaten messages take
                // precedence, and only a player whose previous best never reached the requirement
                // gets the random encouragement.
                if (firstTimeCompleted) {
                    a_2.a(this, R.string.drcm_first_time_title, drcmTitle, R.string.drcm_first_time_text, drcmText);
                } else if (highScore) {
                    a_2.a(this, R.string.drcm_making_progress_title, drcmTitle, R.string.drcm_making_progress_text, drcmText);
                } else if (previousScoreStars >= requiredStars) {
                    a_2.a(this, R.string.drcm_high_score_not_beaten_title, drcmTitle, R.string.drcm_high_score_not_beaten_text, drcmText);
                } else {
                    // nextInt(2) returns 0 or 1. A value saved before a restore replaces it, so
                    // the message does not change when the screen is rebuilt.
                    randomDRCMStore = random.nextInt(2);

                    if (savedState != null)
                        // Re-use the previous random option if there is a saved state
                        if (savedState.getInt("randomDRCMStore", -1) != -1)
                            randomDRCMStore = savedState.getInt("randomDRCMStore", -1);

                    if (randomDRCMStore == 0) { // 0 == keep practicing
                        a_2.a(this, R.string.drcm_keep_practicing_title, drcmTitle, R.string.drcm_keep_practicing_text, drcmText);

                    } else { // 1 == take a break
                        a_2.a(this, R.string.drcm_take_a_break_title, drcmTitle, R.string.drcm_take_a_break_text, drcmText);

                    }
                }
            }
        } else {
            // Unsaved custom drill
            if (customProgram == null && customDrillUID == null)
                a_2.a(this, R.string.drcm_unsaved_custom_drill_title, drcmTitle, R.string.drcm_unsaved_custom_drill_text, drcmText);
            else if (!highScore && args.getInt("numberOfQuestions") == args.getInt("numberOfCorrectQuestions"))
                a_2.a(this, R.string.drcm_perfect_high_score_not_beaten_title, drcmTitle, R.string.drcm_perfect_high_score_not_beaten_text, drcmText);
            else if (args.getInt("numberOfQuestions") == args.getInt("numberOfCorrectQuestions"))
                a_2.a(this, R.string.drcm_perfect_title, drcmTitle, R.string.drcm_perfect_text, drcmText);
            else if (firstTimeCompleted)
                a_2.a(this, R.string.drcm_first_time_title, drcmTitle, R.string.drcm_first_time_text, drcmText);
            else if (highScore)
                a_2.a(this, R.string.drcm_high_score_beaten_title, drcmTitle, R.string.drcm_high_score_beaten_text, drcmText);
            else if (equalScore)
                a_2.a(this, R.string.drcm_high_score_equal_title, drcmTitle, R.string.drcm_high_score_equal_text, drcmText);
            else
                a_2.a(this, R.string.drcm_high_score_not_beaten_title, drcmTitle, R.string.drcm_high_score_not_beaten_text, drcmText);
        }

        // Emphasis color for detail values that fall short of the requirement.
        int detailsEmphasisTextColor = Q.c(activity, R.attr.App_DrillResultsDetailsEmphasisTextColor);

        // Details - star stats
        if (drillEntry != null || (customProgram != null && customProgram.areStarsEnabled())) {
            // Shows stars out of 5, such as 2/5, in the emphasis color when below the required
            // count.
            detailsLayout.findViewById(R.id.details_stars_layout).setVisibility(View.VISIBLE);
            TextView numberOfStars = (TextView) detailsLayout.findViewById(R.id.details_stars);
            numberOfStars.setText(stars + "/5");

            if (stars < (customProgram != null ? customProgram.getRequiredStars() : 3))
                numberOfStars.setTextColor(detailsEmphasisTextColor);

            TextView starsHelper = (TextView) detailsLayout.findViewById(R.id.details_stars_helper);
            // The helper text depends on how stars matter. Standard drills use the unlocked text
            // with 3 and 3. Programs pick by progressive unlocking first, then by progression, and
            // otherwise say stars are not required.
            if (customProgram == null)
                starsHelper.setText(String.format(getResources().getString(
                        R.string.drill_results_details_helpers_stars_unlocked),
                        3, 3));
            else if (customProgram.isProgressivelyUnlocked())
                starsHelper.setText(String.format(getResources().getString(
                        R.string.drill_results_details_helpers_stars),
                        customProgram.getRequiredStars(), customProgram.getRequiredStars()));
            else if (customProgram.isProgressionEnabled())
                starsHelper.setText(String.format(getResources().getString(
                        R.string.drill_results_details_helpers_stars_unlocked),
                        customProgram.getRequiredStars(), customProgram.getRequiredStars()));
            else
                starsHelper.setText(getResources().getString(R.string.drill_results_details_helpers_stars_not_required));

            // Each row toggles its own helper text through showDetailsHelper.
            detailsLayout.findViewById(R.id.details_stars_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDetailsHelper(R.id.details_stars_helper);
                }
            });
        } else {
            View starsLayout = detailsLayout.findViewById(R.id.details_stars_layout);
            starsLayout.setVisibility(View.GONE);

            // Also hide the view two positions below
            detailsLayout.getChildAt(detailsLayout.indexOfChild(starsLayout) + 2).setVisibility(View.GONE);
        }

        // Details - score
        detailsLayout.findViewById(R.id.details_score_layout).setVisibility(View.VISIBLE);
        // Non-arcade drills show the base score without the bonus; arcade drills show the total,
        // since they have no bonus.
        if (arcadeDrill == null) {
            ((TextView) detailsLayout.findViewById(R.id.details_score)).setText("" + score);
            if (customDrill != null && (customProgram == null || !customProgram.isProgressionEnabled() || !customDrill.hasTimeLimit()))
                // Custom drill, not in a custom program with progression (or the drill has no time limit)
                ((TextView) detailsLayout.findViewById(R.id.details_score_helper)).setText(R.string.drill_results_details_helpers_score);
            else
                // Standard drill, or a drill with a time limit in a custom program with progression
                ((TextView) detailsLayout.findViewById(R.id.details_score_helper)).setText(String.format(
                        getResources().getString(R.string.drill_results_details_helpers_score_forced_time_limit), requiredStars));
        } else {
            ((TextView) detailsLayout.findViewById(R.id.details_score)).setText("" + totalScore);
            ((TextView) detailsLayout.findViewById(R.id.details_score_helper)).setText(R.string.drill_results_details_helpers_score_arcade);
        }
        detailsLayout.findViewById(R.id.details_score_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDetailsHelper(R.id.details_score_helper);
            }
        });

        // Details - time bonus
        if (arcadeDrill == null) {
            detailsLayout.findViewById(R.id.details_time_bonus_layout).setVisibility(View.VISIBLE);
            ((TextView)detailsLayout.findViewById(R.id.details_time_bonus)).setText("" + timeBonus);

            // Custom drills get their points value through a_2.a with the key bonusPointsPerMs,
            // and other drills use 1. A value of 1 selects the singular helper text, and any other
            // value is formatted into the plural one.
            int bonusPointsPerMs = customDrill != null ? a_2.a(1, customDrill, "bonusPointsPerMs") : 1;
            if (bonusPointsPerMs == 1)
                ((TextView)detailsLayout.findViewById(R.id.details_time_bonus_helper)).setText(R.string.drill_results_details_helpers_time_bonus_1point);
            else
                ((TextView)detailsLayout.findViewById(R.id.details_time_bonus_helper)).setText(String.format(getResources().getString(R.string.drill_results_details_helpers_time_bonus), bonusPointsPerMs));
            detailsLayout.findViewById(R.id.details_time_bonus_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDetailsHelper(R.id.details_time_bonus_helper);
                }
            });
        } else {
            detailsLayout.findViewById(R.id.details_time_bonus_layout).setVisibility(View.GONE);
        }

        // Details - total score
        if (arcadeDrill == null) {
            // The total score row is hidden for arcade drills, whose total already fills the score
            // row.
            detailsLayout.findViewById(R.id.details_total_score_layout).setVisibility(View.VISIBLE);
            ((TextView)detailsLayout.findViewById(R.id.details_total_score)).setText("" + totalScore);
            detailsLayout.findViewById(R.id.details_total_score_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDetailsHelper(R.id.details_total_score_helper);
                }
            });
        } else {
            detailsLayout.findViewById(R.id.details_total_score_layout).setVisibility(View.GONE);
        }

        // Details - previous score
        if (highScore && previousScore > 0) {
            // When a record was beaten, this row shows the score it replaced; when not, the next
            // row shows the standing record. With previousScore 0 neither row appears, so at most
            // one of the two is visible.
            detailsLayout.findViewById(R.id.details_previous_high_score_layout).setVisibility(View.VISIBLE);
            ((TextView)detailsLayout.findViewById(R.id.details_previous_high_score)).setText("" + previousScore);
            detailsLayout.findViewById(R.id.details_previous_high_score_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDetailsHelper(R.id.details_previous_high_score_helper);
                }
            });
        } else {
            detailsLayout.findViewById(R.id.details_previous_high_score_layout).setVisibility(View.GONE);
        }

        // Details - high score
        if (!highScore && previousScore > 0) {
            detailsLayout.findViewById(R.id.details_high_score_layout).setVisibility(View.VISIBLE);
            ((TextView)detailsLayout.findViewById(R.id.details_high_score)).setText("" + previousScore);
            detailsLayout.findViewById(R.id.details_high_score_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDetailsHelper(R.id.details_high_score_helper);
                }
            });
        } else {
            detailsLayout.findViewById(R.id.details_high_score_layout).setVisibility(View.GONE);
        }

        // Details - correct answers
        TextView correctAnswers = (TextView) detailsLayout.findViewById(R.id.details_correct_questions);
        // Shown as correct/total, such as 15/20, and emphasised when the player was short of the
        // required count.
        correctAnswers.setText(args.getInt("numberOfCorrectQuestions") + "/" + args.getInt("numberOfQuestions"));
        if (questionsToEarnRequiredStars > 0){
            correctAnswers.setTextColor(detailsEmphasisTextColor);
        }
        detailsLayout.findViewById(R.id.details_correct_questions_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDetailsHelper(R.id.details_correct_questions_helper);
            }
        });

        // Details - questions to earn required stars
        if (questionsToEarnRequiredStars > 0) {
            // Only standard and program drills can have a positive deficit, so customProgram is
            // set whenever drillEntry is null here. The value is the target correct count over all
            // questions; with 20 questions and getQuestionCount returning 3 it reads 17/20.
            detailsLayout.findViewById(R.id.details_questions_to_earn_required_stars_layout).setVisibility(View.VISIBLE);
            ((TextView) detailsLayout.findViewById(R.id.details_questions_to_earn_required_stars_text)).setText(String.format(
                    getResources().getString(R.string.drill_results_details_questions_to_earn_required_stars), customProgram != null ? customProgram.getRequiredStars() : 3));
            ((TextView) detailsLayout.findViewById(R.id.details_questions_to_earn_required_stars_helper)).setText(String.format(
                    getResources().getString(R.string.drill_results_details_helpers_questions_to_earn_required_stars), customProgram != null ? customProgram.getRequiredStars() : 3, customProgram != null ? customProgram.getRequiredStars() : 3));
            ((TextView) detailsLayout.findViewById(R.id.details_questions_to_earn_required_stars)).setText(
                    "" + ((args.getInt("numberOfQuestions")) - (drillEntry != null ? PageArgs.getQuestionCount(3) : customDrill.getQuestionCount(customProgram.getRequiredStars()))) + "/" + args.getInt("numberOfQuestions"));
            detailsLayout.findViewById(R.id.details_questions_to_earn_required_stars_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDetailsHelper(R.id.details_questions_to_earn_required_stars_helper);
                }
            });
        } else {
            detailsLayout.findViewById(R.id.details_questions_to_earn_required_stars_layout).setVisibility(View.GONE);
        }

        // Details - minimum response time
        TextView minimumResponseTime = (TextView) detailsLayout.findViewById(R.id.details_min_response_time);
        // Response times arrive in milliseconds and are shown in seconds with three decimals.
        minimumResponseTime.setText(String.format("%.3f", args.getInt("minimumResponseTime")/1000.0) + "s");
        detailsLayout.findViewById(R.id.details_min_response_time_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDetailsHelper(R.id.details_min_response_time_helper);
            }
        });

        // Details - maximum response time
        TextView maximumResponseTime = (TextView) detailsLayout.findViewById(R.id.details_max_response_time);
        maximumResponseTime.setText(String.format("%.3f", args.getInt("maximumResponseTime") / 1000.0) + "s");
        detailsLayout.findViewById(R.id.details_max_response_time_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDetailsHelper(R.id.details_max_response_time_helper);
            }
        });

        // Details - average response time
        TextView averageResponseTime = (TextView) detailsLayout.findViewById(R.id.details_average_response_time);
        averageResponseTime.setText(String.format("%.3f", args.getInt("averageResponseTime") / 1000.0) + "s");
        // Emphasised whenever an excess was recorded for the required stars.
        if (averageResponseTimeExcess > 0)
            averageResponseTime.setTextColor(detailsEmphasisTextColor);
        detailsLayout.findViewById(R.id.details_average_response_time_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDetailsHelper(R.id.details_average_response_time_helper);
            }
        });

        // Details - high score response time
        if (((drillEntry != null && stars == 5) || ((customDrill != null) && (args.getInt("numberOfQuestions") == args.getInt("numberOfCorrectQuestions")))) && !highScore && !equalScore) {
            // Shown for perfect runs that neither beat nor tied the record: standard drills with 5
            // stars, or custom drills with every answer right. The figure is (time limit -
            // previousScore + score) / 1000 seconds, so (3000 - 2500 + 2200) / 1000 gives 2.700s.
            detailsLayout.findViewById(R.id.details_high_score_response_time_layout).setVisibility(View.VISIBLE);
            if (drillEntry != null)
                ((TextView)detailsLayout.findViewById(R.id.details_high_score_response_time)).setText("" + String.format("%.3f", (PageArgs.getTimeLimit(args.getInt("drillNumber")) - previousScore + score)/1000.0) + "s");
            else
                ((TextView)detailsLayout.findViewById(R.id.details_high_score_response_time)).setText("" + String.format("%.3f", (customDrill.getTimeLimit() - previousScore + score)/1000.0) + "s");
            detailsLayout.findViewById(R.id.details_high_score_response_time_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDetailsHelper(R.id.details_high_score_response_time_helper);
                }
            });
        } else {
            detailsLayout.findViewById(R.id.details_high_score_response_time_layout).setVisibility(View.GONE);
        }

        // Details - time needed to earn required stars
        if (averageResponseTimeExcess > 0) {
            // Shows the time limit the average had to stay under, so 3000 ms appears as 3.000s.
            detailsLayout.findViewById(R.id.details_time_to_earn_required_stars_layout).setVisibility(View.VISIBLE);
            ((TextView) detailsLayout.findViewById(R.id.details_time_to_earn_required_stars_text)).setText(String.format(
                    getResources().getString(R.string.drill_results_details_time_to_earn_required_stars), customProgram != null ? customProgram.getRequiredStars() : 3));
            ((TextView) detailsLayout.findViewById(R.id.details_time_to_earn_required_stars_helper)).setText(String.format(
                    getResources().getString(R.string.drill_results_details_helpers_time_to_earn_required_stars), customProgram != null ? customProgram.getRequiredStars() : 3, customProgram != null ? customProgram.getRequiredStars() : 3));
            ((TextView) detailsLayout.findViewById(R.id.details_time_to_earn_required_stars)).setText(String.format("%.3f", (drillEntry != null ? (PageArgs.getTimeLimit(args.getInt("drillNumber")) / 1000.0) : (customDrill.getTimeLimit() / 1000.0))) + "s");
            detailsLayout.findViewById(R.id.details_time_to_earn_required_stars_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDetailsHelper(R.id.details_time_to_earn_required_stars_helper);
                }
            });
        } else {
            detailsLayout.findViewById(R.id.details_time_to_earn_required_stars_layout).setVisibility(View.GONE);
        }

        // Details - items
        LinearLayout itemsLayout = (LinearLayout) detailsLayout.findViewById(R.id.details_items_layout);

        // Per-item tallies: an outer map with one entry per clef, each holding clef, sortOrder,
        // right and wrong values plus one nested map per note with sortOrder, right, wrong, note,
        // alteration and octave. A null map leaves the list empty.
        HashMap itemsHashMap = (HashMap)args.getSerializable("items");
        if (itemsHashMap != null) {
            // With a single clef, no clef header row is added and only its notes are listed.
            if (itemsHashMap.size() == 1) {
                // Notes of a single clef
                Map.Entry nextMapEntry = (Map.Entry)itemsHashMap.entrySet().iterator().next();
                HashMap clefItems = (HashMap)nextMapEntry.getValue();
                int clef = (Integer)clefItems.get("clef");

                // Sort items
                ArrayList<HashMap<String, Object>> itemsSortOrderList = new ArrayList();
                String key;
                Object nextItemsEntry;
                // Insertion sort by sortOrder. Each note goes before the first entry with a larger
                // value, or at the end, so ties keep their arrival order; inserting 2 into [1, 3]
                // gives [1, 2, 3]. Entries that are not maps, such as the clef's own clef and
                // sortOrder values, are skipped.
                Iterator itemsIterator = clefItems.keySet().iterator();
                while (itemsIterator.hasNext()) {
                    key = (String)itemsIterator.next();
                    nextItemsEntry = clefItems.get(key);
                    if (nextItemsEntry instanceof HashMap) {
                        HashMap itemData = (HashMap)nextItemsEntry;
                        int itemSortOrder = (Integer)itemData.get("sortOrder");

                        boolean added = false;
                        for (int i = 0; !added && i < itemsSortOrderList.size(); i++)
                            if ((Integer)itemsSortOrderList.get(i).get("sortOrder") > itemSortOrder) {
                                itemsSortOrderList.add(i, itemData);
                                added = true;
                            }
                        if (!added)
                            itemsSortOrderList.add(itemData);
                    }
                }

                for (int i = 0; i < itemsSortOrderList.size(); i++) {
                    HashMap<String, Object> itemData = itemsSortOrderList.get(i);
                    int right = (Integer)itemData.get("right");
                    int total = right + (Integer)itemData.get("wrong");
                    // Rounded percentage of answers that were right: 7 right and 2 wrong gives
                    // 77.8, shown as 78. A note with no answers divides 0 by 0, and Math.round
                    // turns the resulting NaN into 0.
                    int percentage = Math.round(((float)right/(float)total)*100);

                    String noteString = ItemCounts.formatNoteName(
                            (Integer)itemData.get("note"), (Integer)itemData.get("alteration"), (Integer)itemData.get("octave"),
                            app.preferences.noteStyle,
                            true, "[", "]"
                    );

                    // Positions 0 to 8 add a label from the string resource note_position_<n>; any
                    // other position adds nothing.
                    int position = StaffPositions.getNotePosition(clef, (Integer)itemData.get("note"), (Integer)itemData.get("octave"));
                    if (position >= 0 && position <= 8) {
                        int resId = getResources().getIdentifier("note_position_" + position, "string", activity.getApplicationContext().getPackageName());
                        noteString = noteString + " (" + getResources().getString(resId) + ")";
                    }

                    // Each row holds both a percentage view and a count view; populateDetailsItems
                    // shows one of them by child index 1 and 2.
                    View itemView = inflater.inflate(R.layout.drill_results_item, itemsLayout, false);
                    ((TextView) itemView.findViewById(R.id.name)).setText(DialogUtils.getTextFormatter().format(noteString, false));
                    ((TextView) itemView.findViewById(R.id.value_percentage)).setText(percentage + "%");
                    ((TextView) itemView.findViewById(R.id.value_numbers)).setText(right + "/" + total);
                    itemsLayout.addView(itemView);

                    // Separators go between rows, not after the last one.
                    if (i < itemsSortOrderList.size()-1) {
                        View itemSeparatorView = inflater.inflate(R.layout.drill_results_separator, itemsLayout, false);
                        itemsLayout.addView(itemSeparatorView);
                    }

                    // The listener is on the whole list, so a tap anywhere in it switches between
                    // percentages and counts.
                    itemsLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toggleStatisticsFormat();
                        }
                    });
                }
            } else if (itemsHashMap.size() > 1) {
                // Clefs
                ArrayList<HashMap<String, Object>> itemsSortOrderList = new ArrayList();
                String key;
                HashMap nextItemsHash;
                // Clefs are ordered with the same insertion sort by sortOrder used for notes.
                Iterator itemsIterator = itemsHashMap.keySet().iterator();
                while (itemsIterator.hasNext()) {
                    key = (String)itemsIterator.next();
                    nextItemsHash = (HashMap)itemsHashMap.get(key);
                    int keySortOrder = (Integer)nextItemsHash.get("sortOrder");

                    boolean added = false;
                    for (int i = 0; !added && i < itemsSortOrderList.size(); i++) {
                        if ((Integer) itemsSortOrderList.get(i).get("sortOrder") > keySortOrder) {
                            itemsSortOrderList.add(i, nextItemsHash);
                            added = true;
                        }
                    }
                    if (!added)
                        itemsSortOrderList.add(nextItemsHash);
                }

                // Each clef gets a header row with its totals, followed by its own notes as
                // sub-rows.
                for (int j = 0; j < itemsSortOrderList.size(); j++) {
                    HashMap<String, Object> clefItemData = itemsSortOrderList.get(j);
                    int clefRight = (Integer)clefItemData.get("right");
                    int clefTotal = clefRight + (Integer)clefItemData.get("wrong");
                    // Same rounding as for notes, over the clef's combined right and wrong counts.
                    int clefPercentage = Math.round(((float)clefRight/(float)clefTotal)*100);
                    int clef = (Integer)clefItemData.get("clef");

                    String clefString = e_2.a(StaffPositions.getClefLabel(clef, app.preferences.clefStyle));

                    View itemView = inflater.inflate(R.layout.drill_results_item, itemsLayout, false);
                    ((TextView) itemView.findViewById(R.id.name)).setText(clefString);
                    ((TextView) itemView.findViewById(R.id.value_percentage)).setText(clefPercentage + "%");
                    ((TextView) itemView.findViewById(R.id.value_numbers)).setText(clefRight + "/" + clefTotal);
                    itemsLayout.addView(itemView);

                    // notes within clef
                    ArrayList<HashMap<String, Object>> itemsItemsSortOrderList = new ArrayList();
                    String itemsKey;
                    Object nextItemsItemsEntry;
                    // Notes are the map-valued entries of the clef map; its plain values are the
                    // clef's own totals and ordering.
                    Iterator itemsItemsIterator = clefItemData.keySet().iterator();
                    while (itemsItemsIterator.hasNext()) {
                        itemsKey = (String)itemsItemsIterator.next();
                        nextItemsItemsEntry = clefItemData.get(itemsKey);
                        if (nextItemsItemsEntry instanceof HashMap) {
                            HashMap itemData = (HashMap)nextItemsItemsEntry;
                            int itemSortOrder = (Integer)itemData.get("sortOrder");

                            boolean added = false;
                            for (int i = 0; !added && i < itemsItemsSortOrderList.size(); i++)
                                if ((Integer)itemsItemsSortOrderList.get(i).get("sortOrder") > itemSortOrder) {
                                    itemsItemsSortOrderList.add(i, itemData);
                                    added = true;
                                }
                            if (!added)
                                itemsItemsSortOrderList.add(itemData);
                        }
                    }

                    for (int i = 0; i < itemsItemsSortOrderList.size(); i++) {
                        HashMap<String, Object> itemData = itemsItemsSortOrderList.get(i);
                        int right = (Integer)itemData.get("right");
                        int total = right + (Integer)itemData.get("wrong");
                        int percentage = Math.round(((float)right/(float)total)*100);

                        String noteString = ItemCounts.formatNoteName(
                                (Integer)itemData.get("note"), (Integer)itemData.get("alteration"), (Integer)itemData.get("octave"),
                                app.preferences.noteStyle,
                                true, "[", "]"
                        );

                        int position = StaffPositions.getNotePosition(clef, (Integer)itemData.get("note"), (Integer)itemData.get("octave"));
                        if (position >= 0 && position <= 8) {
                            int resId = getResources().getIdentifier("note_position_" + position, "string", activity.getApplicationContext().getPackageName());
                            noteString = noteString + " (" + getResources().getString(resId) + ")";
                        }

                        // Notes under a clef use the sub-item layout instead of the item layout.
                        View subItemView = inflater.inflate(R.layout.drill_results_subitem, itemsLayout, false);
                        ((TextView) subItemView.findViewById(R.id.name)).setText(DialogUtils.getTextFormatter().format(noteString, false));
                        ((TextView) subItemView.findViewById(R.id.value_percentage)).setText(percentage + "%");
                        ((TextView) subItemView.findViewById(R.id.value_numbers)).setText(right + "/" + total);
                        itemsLayout.addView(subItemView);

                        if (i < itemsItemsSortOrderList.size()-1) {
                            View subItemSeparatorView = inflater.inflate(R.layout.drill_results_separator, itemsLayout, false);
                            itemsLayout.addView(subItemSeparatorView);
                        }

                        itemsLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                toggleStatisticsFormat();
                            }
                        });
                    }

                    // Between clefs, a clef that listed notes is followed by the item separator
                    // layout, and one without notes by the plain separator.
                    if (j < itemsSortOrderList.size()-1) {
                        View itemSeparatorView = inflater.inflate(
                                itemsItemsSortOrderList.size() > 0 ? R.layout.drill_results_separator_item : R.layout.drill_results_separator,
                                itemsLayout, false);
                        itemsLayout.addView(itemSeparatorView);
                    }

                    itemsLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toggleStatisticsFormat();
                        }
                    });
                }
            }
        }

        // If not restored from a saved state, animate the stars and all counters
        if (savedState == null && !args.getBoolean("fragmentReturn")) {
            // Style and start the stars animations
            if (drillEntry != null || (customProgram != null && customProgram.areStarsEnabled())) {
                // Local start time for the star sequence, separate from the startTime field.
                long startTime = 0;
                for (int i = 1; i <= 5; i++) {
                    // Only earned stars animate. Star i is looked up by the id star<i>, coloured,
                    // and scheduled 300 ms after the one before, so with 3 stars they start at 0,
                    // 300 and 600 ms.
                    if (i <= stars) {
                        int resId = getResources().getIdentifier("star" + i, "id", activity.getApplicationContext().getPackageName());

                        final View star = drillResultsLayout.findViewById(resId);
                        Q.a((ImageView) star, starColor);

                        Animation starAnim = AnimationUtils.loadAnimation(activity, R.anim.drillresults_star);
                        starAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                // make it visible right before we start the animation
                                star.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });

                        // start the first animation now
                        if (i == 1) {
                            // The first star starts now and fixes the reference time for the
                            // others.
                            startTime = AnimationUtils.currentAnimationTimeMillis();
                            star.startAnimation(starAnim);
                        }
                        // set the animation start times for the other animations according to the first one
                        else {
                            // setAnimation with a preset start time holds the star until its turn
                            // instead of starting it at once.
                            starAnim.setStartTime(startTime + ((i - 1) * 300));
                            star.setAnimation(starAnim);
                        }
                    }
                }
            }

            // Start animating all counters
            handler = new DrillResultsHandler(this);
            // The handler must exist before the first call, since animateCounters posts its next
            // tick through it.
            animateCounters();
        }
        // If restored from a saved state just display the end result
        else {
            // Restored screens and returns to this fragment skip the animations; passing true also
            // shows the high score badge and the extra details at once.
            revealResults(true);
        }

        // Closes the tracker opened for program drills now that the screen is built.
        if (customProgram != null)
            progressTracker.finish();

        // Check if a new chapter was unlocked
        rootView.post(new Runnable() {
            public void run() {
                // Posted so it runs after the current layout pass, and only while F() holds. An
                // app.unlockedChapter of 0 selects the program-finished toast, and a positive
                // value is formatted into the chapter-unlocked toast; resetting it to -1 makes
                // each toast appear once.
                if (F())
                    if (drillEntry == null && customProgram != null && customProgram.isProgressivelyUnlocked())
                        if (app.unlockedChapter == 0) {
                            DialogUtils.showToast(activity, activity.getResources().getString(R.string.toast_custom_program_finished));
                            app.unlockedChapter = -1;
                        } else if (app.unlockedChapter > 0) {
                            DialogUtils.showToast(activity, String.format(activity.getResources().getString(R.string.toast_chapter_unlocked), app.unlockedChapter));
                            app.unlockedChapter = -1;
                        }
            }
        });

        // Restore the "details" visibility
        if (savedState != null) {
            // Restores which layout was visible, the statistics format and the open helper from
            // the saved state, after all rows exist.
            displayingDetails = savedState.getBoolean("displayingDetails", false);
            if (displayingDetails)
                showDetails();
            else
                showResults();

            displayingStatisticsAsNumbers = savedState.getBoolean("displayingStatisticsAsNumbers", false);
            if (displayingStatisticsAsNumbers)
                populateDetailsItems(true);
            else
                populateDetailsItems(false);

            int helperToShow = savedState.getInt("currentlyDisplayedDetailsHelper", -1);
            if (helperToShow != -1)
                showDetailsHelper(helperToShow);
        }

        return rootView;
    }

    /**
     * After an unlock, the pending drill is reopened through openDrill, which checks the lock
     * again.
     */
    @Override
    public void onDrillUnlocked() {
        // Open the drill that was waiting for the unlock
        if (app.fullVersion || !app.purchaseManager.isAvailable())
            openDrill(pendingDrillNumber);
    }

    /**
     * The back, next and both retry buttons share this handler with the summary layout. A summary
     * tap first finishes the reveal, and only a later tap opens the details.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.back:
                onBackClicked();
                break;
            case R.id.drill_results_layout:
                if (!resultsRevealed)
                    revealResults(false);
                else
                    showDetails();
                break;
            case R.id.next:
                goToNextDrill();
                break;
            case R.id.retry:
                retryDrill();
                break;
            case R.id.retry_right:
                retryDrill();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // A screen that built no view (no arguments, its program gone, or an error) has nothing to
        // start.
        if (rootView != null) {
            // Start the background animation
            Animation background = AnimationUtils.loadAnimation(activity, R.anim.drillresults_background);
            // Restarted on every resume and cleared in onPause.
            rootView.findViewById(R.id.background_image).startAnimation(background);

            // Posted so the action bar title has been laid out before the asterisk is positioned
            // against it.
            rootView.post(new Runnable() {
                public void run() {
                    if (F())
                        updateAsteriskMarker();
                }
            });
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        // Jumps the counters and stars to their final state. Pending handler ticks then find every
        // counter complete, and showMoreDetails does nothing more once resultsRevealed is set.
        // A screen that built no view has nothing to stop.
        if (rootView != null) {
            revealResults(false);

            rootView.findViewById(R.id.background_image).clearAnimation();
        }

        // The unsaved marker is added again by onResume.
        if (asteriskView != null) {
            ((ViewGroup) asteriskView.getParent()).removeView(asteriskView);
            asteriskView = null;
        }

        super.onPause();
    }

    /**
     * Stores what onCreateView reads back from savedState: the visible layout, the statistics
     * format, the open helper, the random message choice once one was made, and the UIDs needed to
     * rebuild a saved custom drill or a program drill.
     */
    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);

        state.putBoolean("displayingDetails", displayingDetails);
        state.putBoolean("displayingStatisticsAsNumbers", displayingStatisticsAsNumbers);
        state.putInt("currentlyDisplayedDetailsHelper", currentlyDisplayedDetailsHelper);
        if (randomDRCMStore != -1)
            state.putInt("randomDRCMStore", randomDRCMStore);

        // Only saved standalone drills store their UID and flags; an unsaved one is rebuilt from
        // the arguments alone.
        if (customProgram == null && customDrillUID != null) {
            state.putString("customDrillUID", customDrillUID);
            state.putBoolean("comingDirectlyFromCustomDrillCard", comingDirectlyFromCustomDrillCard);
            state.putBoolean("comingFromCustomTrainingWizard", comingFromCustomTrainingWizard);
        }

        if (customProgram != null) {
            state.putString("customProgramUID", customProgramUID);
            state.putString("customProgramChapterUID", customProgramChapterUID);
            state.putString("customProgramDrillUID", customProgramDrillUID);
        }
    }

    public void onBackClicked() {
        navigateBack();
    }

    /**
     * From the details this goes back to the summary. Otherwise it runs the base behaviour and
     * opens the screen matching the drill kind: the chapter's drill list, the arcade list, or, for
     * custom drills, either their list or their options screen, depending on whether the player
     * came straight from a drill card.
     */
    @Override
    public void navigateBack() {
        if (displayingDetails)
            showResults();
        else {
            super.navigateBack();

            Bundle args = new Bundle();
            if (drillEntry != null) {
                args.putInt("level", drillEntry.level);
                args.putInt("chapter", drillEntry.chapter);
                activity.navigateTo(DrillsFragment.class, args);
            } else if (arcadeDrill != null) {
                activity.navigateTo(ArcadeFragment.class, null);
            } else if (customProgram != null) {
                args.putString("customProgramUID", customProgramUID);
                if (customProgramChapter != null)
                    args.putString("customProgramChapterUID", customProgramChapterUID);
                if (comingDirectlyFromCustomDrillCard) {
                    activity.navigateTo(CustomProgramDrillsFragment.class, args);
                } else {
                    // The options destination also receives the drill UID, which the drill list is
                    // not given.
                    args.putString("customProgramDrillUID", customProgramDrillUID);
                    activity.navigateTo(OptionsFragment.class, args);
                }
            } else {
                if (comingDirectlyFromCustomDrillCard) {
                    activity.navigateTo(QuickCustomDrillsFragment.class, null);
                } else {
                    args.putString("customDrillUID", customDrillUID);
                    args.putString("customDrill", customDrill.serialize());
                    args.putBoolean("comingFromCustomTrainingWizard", comingFromCustomTrainingWizard);
                    activity.navigateTo(OptionsFragment.class, args);
                }
            }
        }
    }

    /**
     * Reloads the program after it changes while this screen is open, with
     * progressTracker.updating set for the duration. The chapter UID is brought in line with the
     * program's current shape before the availability check; then the chapter, drill and settings
     * are reloaded and the views refreshed.
     */
    @Override
    public void reloadCustomProgram() {
        if (customProgram == null)
            return;

        progressTracker.updating = true;

        customProgram = (CustomProgram) customProgramHelper.getPrograms().get(customProgramUID);

        if (customProgram != null) {
            // The three branches cover a program that gained chapters, one that lost them, and one
            // that still has them, where the drill may have moved; in each case with chapters, the
            // drill's current chapter is found by drill UID.
            if (customProgram.isWithChapters() && (customProgramChapterUID == null || customProgramChapterUID.isEmpty())) {
                // We started this fragment without chapters but now the program has chapters
                CustomProgramChapter chapter = customProgram.getDrillChapter(customProgramDrillUID);
                customProgramChapterUID = chapter != null ? chapter.getUID() : null;
            } else if (!customProgram.isWithChapters() && customProgramChapterUID != null && !customProgramChapterUID.isEmpty()) {
                // We started this fragment with chapters but now the program doesn't have chapters
                customProgramChapterUID = null;
            } else if (customProgram.isWithChapters()) {
                CustomProgramChapter chapter = customProgram.getDrillChapter(customProgramDrillUID);
                customProgramChapterUID = chapter != null ? chapter.getUID() : null;
            }
        }

        // Stop here if the program is not available anymore
        if (!customProgramHelper.navigateIfUnavailable(activity, customProgramUID, customProgramChapterUID, customProgramDrillUID)) {
            // The helper found the program, chapter or drill gone, so the flag is cleared before
            // leaving.
            progressTracker.updating = false;
            return;
        }

        // Reload chapter and/or drill
        if (customProgramChapterUID != null)
            customProgramChapter = customProgram.getChapter(customProgramChapterUID);
        else
            customProgramChapter = null;
        if (customProgramDrillUID != null) {
            if (customProgramChapter != null)
                drill = customProgramChapter.getDrill(customProgramDrillUID);
            else
                drill = customProgram.getDrill(customProgramDrillUID);
        }
        // The drill settings are taken again, since the reloaded program may hold different ones.
        customDrill = drill.getCustomDrill();

        refreshViews();

        progressTracker.updating = false;
    }

    @Override
    public void onDestroyView() {
        // Breaks the link from queued ticks to this fragment.
        if (handler != null)
            handler.fragmentRef = null;

        super.onDestroyView();
    }

    // NAVIGATION DESTINATIONS

    public void goToNextDrill() {
        // For standard drills, a next drill in the same chapter opens directly through openDrill
        // with its lock checks, and one in another chapter clears the back stack to the drill list
        // and opens that chapter's list. Without a next drill, a toast says so. Arcade and
        // standalone drills have no next button and do nothing here.
        if (drillEntry != null) {
            PageArgs nextDrill = drillEntry.getNextDrill();
            if (nextDrill != null) {
                if (nextDrill.level == drillEntry.level &&
                        nextDrill.chapter == drillEntry.chapter) {
                    // Avoid re-creating the DrillsFragment
                    openDrill(nextDrill.drillNumber);
                } else {
                    Bundle args = new Bundle();
                    args.putInt("level", nextDrill.level);
                    args.putInt("chapter", nextDrill.chapter);
                    app.clearBackStackTo(DrillsFragment.class, 0);
                    activity.navigateTo(DrillsFragment.class, args);
                }
            } else {
                DialogUtils.showToast(R.string.no_next_drill);
            }
        } else if (customProgram != null) {
            // The drill returned by findDrill is opened as the next one; when it returns null a
            // toast is shown instead.
            CustomProgramDrill nextDrill = customProgramHelper.findDrill(customProgram, customProgramChapter, customProgramDrillUID);
            if (nextDrill != null) {
                Bundle args = new Bundle();
                args.putString("customProgramUID", customProgramUID);
                args.putBoolean("comingDirectlyFromCustomDrillCard", true);
                app.clearBackStackTo(CustomProgramDrillsFragment.class, 0);
                if (customProgram.isWithChapters()) {
                    CustomProgramChapter nextDrillChapter = customProgram.getDrillChapter(nextDrill.getUID());
                    // Chapters are compared by reference. A drill in another chapter leads to the
                    // chapters screen for that chapter, and one in this chapter starts at once.
                    if (nextDrillChapter != customProgramChapter) {
                        app.clearBackStackTo(CustomProgramChaptersFragment.class, 0);
                        args.putString("customProgramChapterUID", nextDrillChapter.getUID());
                        activity.navigateTo(CustomProgramChaptersFragment.class, args);
                    } else {
                        args.putString("customProgramChapterUID", customProgramChapterUID);
                        args.putString("customProgramDrillUID", nextDrill.getUID());
                        activity.navigateTo(NoteReadingFragment.class, args);
                    }
                } else {
                    args.putString("customProgramDrillUID", nextDrill.getUID());
                    activity.navigateTo(NoteReadingFragment.class, args);
                }
            } else {
                DialogUtils.showToast(R.string.no_next_drill_custom_program);
            }
        }
    }

    /**
     * Starts the same drill again with the arguments its screen expects. Standard drills (whose
     * screen class depends on the number) and arcade drills get a drill number, program drills get
     * UIDs and the origin flag, and standalone drills get their serialized settings and flags.
     */
    public void retryDrill() {
        Bundle args = new Bundle();
        if (drillEntry != null) {
            args.putInt("drillNumber", drillEntry.drillNumber);
            activity.navigateTo(PageArgs.getFragmentClass(drillEntry.drillNumber), args);
        } else if (arcadeDrill != null) {
            args.putInt("drillNumber", arcadeDrill.drillNumber);
            activity.navigateTo(NoteReadingFragment.class, args);
        } else if (customProgram != null) {
            args.putString("customProgramUID", customProgramUID);
            if (customProgramChapter != null)
                args.putString("customProgramChapterUID", customProgramChapterUID);
            args.putString("customProgramDrillUID", customProgramDrillUID);
            args.putBoolean("comingDirectlyFromCustomDrillCard", comingDirectlyFromCustomDrillCard);
            activity.navigateTo(NoteReadingFragment.class, args);
        } else {
            args.putString("customDrill", customDrill.serialize());
            if (customDrillUID != null)
                args.putString("customDrillUID", customDrillUID);
            args.putBoolean("comingDirectlyFromCustomDrillCard", comingDirectlyFromCustomDrillCard);
            args.putBoolean("comingFromCustomTrainingWizard", comingFromCustomTrainingWizard);
            activity.navigateTo(NoteReadingFragment.class, args);
        }
    }

    // UI METHODS

    public final void animateCounters() {
        // Advances one counter per tick, in order: base score, then time bonus, then total. A
        // counter's first tick records its start time, and later ticks set elapsed * target /
        // 1000, so each takes about a second; a score of 4800 shows 1200 after 250 ms. When all
        // are done, the high score badge animates before showMoreDetails, or showMoreDetails runs
        // directly.
        boolean complete = true;

        // Score
        if (arcadeDrill == null && animatedScore < score) {
            if (scoreAnimationStart == 0)
                scoreAnimationStart = (int)SystemClock.uptimeMillis();
            else {
                // Capped so that a tick past one second shows the target rather than more.
                animatedScore = ((int)SystemClock.uptimeMillis() - scoreAnimationStart) * score / 1000;
                if (animatedScore > score)
                    animatedScore = score;
                scoreView.setText("" + animatedScore);
            }
            complete = false;
        }

        // Time bonus
        else if (arcadeDrill == null && animatedTimeBonus != timeBonus) {
            if (timeBonusAnimationStart == 0)
                timeBonusAnimationStart = (int)SystemClock.uptimeMillis();
            else {
                animatedTimeBonus = ((int)SystemClock.uptimeMillis() - timeBonusAnimationStart) * timeBonus / 1000;
                // Uses != rather than < and caps from either side, so the counter ends on
                // timeBonus whatever its sign.
                if (timeBonus > 0 && animatedTimeBonus > timeBonus)
                    animatedTimeBonus = timeBonus;
                else if (timeBonus < 0 && animatedTimeBonus < timeBonus)
                    animatedTimeBonus = timeBonus;
                timeBonusView.setText("" + animatedTimeBonus);
            }
            complete = false;
            // Score + bonus
        } else if (animatedTotalScore < totalScore) {
            if (totalScoreAnimationStart == 0)
                totalScoreAnimationStart = (int)SystemClock.uptimeMillis();
            else {
                animatedTotalScore = ((int)SystemClock.uptimeMillis() - totalScoreAnimationStart) * totalScore / 1000;
                if (animatedTotalScore > totalScore)
                    animatedTotalScore = totalScore;
                totalScoreView.setText("" + animatedTotalScore);
            }
            complete = false;
        }

        // Ticks are 20 ms apart, about 50 per counter.
        if (!complete) {
            // Run again after 20ms
            handler.sendMessageDelayed(handler.obtainMessage(1), 20);
        } else {
            if (highScore) {
                final View view = drillResultsLayout.findViewById(R.id.high_score_layout);
                view.setVisibility(View.VISIBLE);
                Animation mAnim = AnimationUtils.loadAnimation(activity, R.anim.drillresults_highscore);
                mAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The extra details wait for the badge animation to end.
                        showMoreDetails(false);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                view.startAnimation(mAnim);
            } else
                showMoreDetails(false);
        }
    }

    /**
     * Jumps every counter and earned star to its final state; setting the animated values equal to
     * the targets makes the next tick find everything complete. With true, the high score badge is
     * shown at once and showMoreDetails skips its delay. Does nothing once results are revealed.
     */
    public final void revealResults(boolean forceOverlayHelpersAvailable) {
        if (!resultsRevealed) {
            if (arcadeDrill == null) {
                animatedScore = score;
                scoreView.setText("" + score);
            }
            if (arcadeDrill == null) {
                animatedTimeBonus = timeBonus;
                timeBonusView.setText("" + timeBonus);
            }
            animatedTotalScore = totalScore;
            totalScoreView.setText("" + totalScore);

            if (highScore && forceOverlayHelpersAvailable)
                drillResultsLayout.findViewById(R.id.high_score_layout).setVisibility(View.VISIBLE);

            if (drillEntry != null || (customProgram != null && customProgram.areStarsEnabled())) {
                for (int i = 1; i <= 5; i++) {
                    if (i <= stars) {
                        int resId = getResources().getIdentifier("star" + i, "id", activity.getApplicationContext().getPackageName());

                        ImageView view = (ImageView) drillResultsLayout.findViewById(resId);
                        // Stars are coloured directly and their pending animations cleared, so
                        // stars still waiting for their turn appear at once.
                        view.setColorFilter(starColor, PorterDuff.Mode.SRC_IN);
                        view.setVisibility(View.VISIBLE);
                        view.clearAnimation(); // stop the star animation
                    }
                }
            }

            showMoreDetails(forceOverlayHelpersAvailable);
        }
    }

    /**
     * Marks the results as revealed and shows the extra details, either at once or after 50 ms
     * following a call to x.a, then schedules the overlay helpers 500 ms later. Later calls do
     * nothing.
     */
    public final void showMoreDetails(boolean immediate) {
        if (!resultsRevealed) {
            resultsRevealed = true;

            if (immediate)
                rootView.findViewById(R.id.drill_results_more_details).setVisibility(View.VISIBLE);
            else {
                drillResultsLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        x.a(drillResultsLayout, null);
                        rootView.findViewById(R.id.drill_results_more_details).setVisibility(View.VISIBLE);
                    }
                }, 50);
            }

            // Show the overlay helpers after a short delay
            long elapsedTime = SystemClock.uptimeMillis() - startTime;
            int elapsedComparison = Long.compare(elapsedTime, 200L);
            // showOverlayHelpers rechecks F() and the details state when it runs, since the player
            // may have moved on in the meantime.
            rootView.postDelayed(new Runnable() {
                public void run() {
                    showOverlayHelpers();
                }
            }, 500);
        }
    }

    /**
     * Collects the overlay helpers that OverlayHelpers reports as not yet shown and passes them to
     * the activity in one call. Nothing is shown while the details are open or when F() fails.
     */
    public void showOverlayHelpers() {
        if (!F() || displayingDetails)
            return;

        ArrayList<String> overlayHelpers = new ArrayList<>();

        // Time bonus overlay only for drills and custom programs
        if ((drillEntry != null || customProgram != null) && timeBonus >= 0 && !OverlayHelpers.isShown("overlay_helper_drill_results_time_bonus"))
            overlayHelpers.add("overlay_helper_drill_results_time_bonus");

        // No unsaved custom drill
        if ((customDrill == null || customProgram != null)
                && !OverlayHelpers.isShown("overlay_helper_drill_results_share")
                && Q.a((View) activity.findViewById(R.id.menu_share))[0] > 0)
            overlayHelpers.add("overlay_helper_drill_results_share");

        if (overlayHelpers.size() > 0)
            activity.showOverlayHelpers(overlayHelpers.toArray(new String[0]));
    }

    /**
     * Only switches layouts; the details content was filled in onCreateView.
     */
    public void showDetails() {
        displayingDetails = true;

        drillResultsLayout.setVisibility(View.GONE);
        detailsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Also hides any open helper, so the details reopen with all helpers closed.
     */
    public void showResults() {
        displayingDetails = false;

        detailsLayout.setVisibility(View.GONE);
        drillResultsLayout.setVisibility(View.VISIBLE);

        if (currentlyDisplayedDetailsHelper != -1) {
            detailsLayout.findViewById(currentlyDisplayedDetailsHelper).setVisibility(View.GONE);
            currentlyDisplayedDetailsHelper = -1;
        }
    }

    /**
     * Saves an unsaved standalone custom drill with its total score stored under score, and
     * Q.a(customDrill) supplies the new UID. Afterwards the screen behaves as if opened from the
     * saved drill's card: the menu is rebuilt, the asterisk removed, and back leads to the custom
     * drill list.
     */
    public void saveCustomDrill() {
        if (customDrill == null || customProgram != null || customDrillSaved)
            return;

        // Add the score of the drill
        customDrill.values.put("score", totalScore);
        customDrillUID = Q.a(customDrill);

        Q.a();

        customDrillSaved = true;

        activity.invalidateOptionsMenu();
        updateAsteriskMarker();

        comingDirectlyFromCustomDrillCard = true;
        comingFromCustomTrainingWizard = false;
    }

    /**
     * Adds an asterisk after the action bar title while a standalone custom drill is unsaved, and
     * removes it otherwise. The first TextView child of the action bar is taken as the title, and
     * the asterisk copies its color and typeface.
     */
    public void updateAsteriskMarker() {
        if (!F())
            return;

        if (customDrill != null && customProgram == null && !customDrillSaved) {
            ViewGroup actionBar = (ViewGroup) activity.findViewById(R.id.action_bar);
            View child;
            for (int i = 0; i < actionBar.getChildCount(); i++) {
                child = actionBar.getChildAt(i);
                if (child instanceof TextView) {
                    asteriskView = new TextView(activity);
                    asteriskView.setText("*");
                    asteriskView.setTextColor(((TextView)child).getCurrentTextColor());
                    asteriskView.setTypeface(((TextView)child).getTypeface());
                    int[] location = Q.a(child);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Place the asterisk above the end of the title, taking the status bar height into account
                    int left = location[2], top = location[1] + child.getBaseline() - (int)((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 1.1 : 1.2) * ((TextView)child).getTextSize()) - activity.screen.getStatusBarHeight();
                    // left comes from location[2] and top from location[1], raised above the
                    // baseline by 1.1 text sizes (1.2 before Lollipop) and reduced by the status
                    // bar height. With location[1] at 80, a baseline of 40, a text size of 20 and
                    // a status bar of 24, top is 80 + 40 - 22 - 24 = 74.
                    params.setMargins(left, top, 0, 0);
                    params.gravity = Gravity.TOP;
                    asteriskView.setLayoutParams(params);
                    FrameLayout fragmentContainer = (FrameLayout) activity.findViewById(R.id.fragment_container);
                    fragmentContainer.addView(asteriskView);
                    // Only the first TextView child gets an asterisk.
                    break;
                }
            }
        } else if (asteriskView != null) {
            ((ViewGroup) asteriskView.getParent()).removeView(asteriskView);
            asteriskView = null;
        }
    }

    /**
     * Flips every item row between percentages and counts.
     */
    public void toggleStatisticsFormat() {
        populateDetailsItems(!displayingStatisticsAsNumbers);
    }

    /**
     * Keeps at most one helper open. Any open helper is hidden first, and the requested one is
     * shown unless it was the one just open, in which case the tap closes it. Tapping the helper
     * text itself repeats the call with its own id and so closes it; stars, then score, then score
     * again leaves none open.
     */
    public void showDetailsHelper(final int helperId) {
        x.a(detailsLayout, null);

        if (currentlyDisplayedDetailsHelper != -1)
            detailsLayout.findViewById(currentlyDisplayedDetailsHelper).setVisibility(View.GONE);
        if (currentlyDisplayedDetailsHelper != helperId) {
            detailsLayout.findViewById(helperId).setVisibility(View.VISIBLE);
            detailsLayout.findViewById(helperId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDetailsHelper(helperId);
                }
            });

            currentlyDisplayedDetailsHelper = helperId;
        } else {
            currentlyDisplayedDetailsHelper = -1;
        }
    }

    /**
     * Children at index 1 and 2 of each row are taken as the percentage and count views, and
     * children that are not ViewGroups are skipped. The flag is updated only when at least one
     * such row exists.
     */
    public void populateDetailsItems (boolean numbers) {
        LinearLayout itemsLayout = (LinearLayout)detailsLayout.findViewById(R.id.details_items_layout);

        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            View child = itemsLayout.getChildAt(i);
            if (child instanceof ViewGroup) {
                ViewGroup group = (ViewGroup)child;
                View percentages = group.getChildAt(1);
                View numbersView = group.getChildAt(2);
                if (numbers) {
                    displayingStatisticsAsNumbers = true;
                    percentages.setVisibility(View.GONE);
                    numbersView.setVisibility(View.VISIBLE);
                } else {
                    displayingStatisticsAsNumbers = false;
                    percentages.setVisibility(View.VISIBLE);
                    numbersView.setVisibility(View.GONE);
                }
            }
        }
    }
}
