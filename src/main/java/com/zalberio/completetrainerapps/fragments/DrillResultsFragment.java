/*
 * Shows the outcome of a finished note-reading drill: a summary with score counters and stars that
 * count up, and a details panel with statistics and accuracy per clef and per note. onCreateView
 * reads the run's figures from a bundle and works out the kind of drill: an old numbered drill, a
 * newer numbered drill, or a custom drill used alone or inside a custom program. That choice sets
 * the colours, layout, buttons and message. DrillResultsHandler calls tickAnimation every 20 ms,
 * and each call moves the score, the time bonus and then the total towards their targets.
 * showFinalResults skips to the end, and finishResults marks the results as shown once. The click,
 * key and back handlers then switch between summary and details, retry the drill or open the next
 * one, and saved state keeps the view mode and the chosen message when the screen is recreated.
 */
package com.zalberio.completetrainerapps.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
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

import androidx.transition.TransitionManager;

import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;
import com.zalberio.musictheory.Clef;
import com.zalberio.musictheory.Note;
import com.google.android.gms.internal.play_billing.q0_2;

import config.ConfigUtils;
import unnamed.CustomDrill;
import drills.DrillCode;
import legacy.OldDrill;
import navigation.FragmentType;
import navigation.NavEntry;
import navigation.Navigator;
import programs.CustomProgramRepository;
import reporting.ErrorLogger;
import services.ServiceLocator;
import ui.ViewUtils;
import util.ImageLoader;
import util.ResourceUtils;
import util.TaskRunner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * State lives in public fields that onCreateView fills once and that the animation, click and
 * lifecycle methods read later. onCreateView sets at most one of oldDrill, newDrill and
 * customDrill. customProgram is set only on the program path, and there customDrill comes from the
 * program's drill.
 */
public class DrillResultsFragment extends BaseFragment {

    /**
     * Drives tickAnimation. It is created only for a fresh run that animates, so it stays null
     * when the screen is restored or reached by going back.
     */
    public DrillResultsHandler updateHandler;
    /**
     * highScore comes from the bundle and adds the new-record badge. resultsShown turns true in
     * finishResults and stops showFinalResults and finishResults from doing their work a second
     * time.
     */
    public boolean highScore = false, resultsShown = false;
    /**
     * scorePoints is the bundle score minus any positive time bonus, and timeBonusPoints is that
     * bonus floored at 0. totalScore is the full bundle score. stars stays 0 unless the drill kind
     * uses stars.
     */
    public int scorePoints, timeBonusPoints, totalScore, stars = 0;
    /**
     * Values the counters currently show. Each climbs towards its target in tickAnimation, and
     * showFinalResults sets all three to their targets at once.
     */
    public int animatedScore = 0, animatedTimeBonus = 0, animatedTotalScore = 0;
    /**
     * The three start times are uptime in ms cast to int, where 0 means the phase has not begun.
     * timeOverLimit and excessMistakes hold how far the run missed the time limit and the mistake
     * allowance, and stay 0 when it did not.
     */
    public int scoreStartTime, timeBonusStartTime, totalScoreStartTime, highlightColor, timeOverLimit, excessMistakes;
    /**
     * Filled from the bundle. customDrillUID is set only for a saved custom drill outside a
     * program, and onSaveInstanceState keeps it so recreation can restore it.
     */
    public String customProgramUID, customProgramChapterUID, customProgramDrillUID, customDrillUID;
    public CustomProgram customProgram;
    /**
     * True for program drills and for custom drills that carry a UID. It decides whether the
     * asterisk marker appears and which of the private-program and go-to-program menu items is
     * visible.
     */
    public boolean customDrillSaved;
    public CustomProgramChapter customProgramChapter;
    public CustomProgramDrill customProgramDrill;
    public TextView asteriskView, scoreView, timeBonusView, totalScoreView;
    public LinearLayout summaryLayout, detailsLayout, statisticsLayout;
    public boolean displayingDetails, displayingStatisticsAsNumbers;
    /**
     * Id of the statistics helper view that is currently expanded, or -1 when none is.
     */
    public int displayedDetailsId = -1;

    public OldDrill oldDrill;
    public DrillCode newDrill;
    public CustomDrill customDrill;
    /**
     * customProgramStore resolves programs by UID. loadingGuard.locked is set true around the
     * program, chapter and drill lookups and set back to false after them, both here and in
     * onPrepared2.
     */
    public CustomProgramRepository customProgramStore;
    public ServiceLocator loadingGuard;

    /**
     * Values above 0 choose one of two alternative titles. It stays -1 until onCreateView draws
     * it, and once drawn it is saved so a recreated screen shows the same words.
     */
    public int randomMessageNumber = -1;
    /**
     * Carried through saved state under the key carbonCopyCustomDrillCreated.
     */
    public boolean carbonCopyCreated = false;

    /**
     * While the summary is showing, back is consumed: the counters jump to their final values and
     * the screen stays. With details open it returns false and changes nothing.
     */
    @Override
    public final boolean onBackPressed() {
        if (!displayingDetails) {
            showFinalResults(false);
            return true;
        }
        return false;
    }

    /**
     * Follows the same rule as onBackPressed, applied to the toolbar's up action.
     */
    @Override
    public final boolean onNavigateUp() {
        if (!displayingDetails) {
            showFinalResults(false);
            return true;
        }
        return false;
    }

    /**
     * Has the same side effect as onBackPressed: whenever the summary is showing, it forces the
     * final results and returns true. With details open it returns false.
     */
    @Override
    public final boolean isFullScreen() {
        if (!displayingDetails) {
            showFinalResults(false);
            return true;
        }
        return false;
    }

    /**
     * Builds the whole screen in one pass. It identifies the drill, picks colours and layout,
     * reads the run's figures, chooses the message, and fills the statistics and note tables. It
     * then animates, or shows the final results at once. It returns null without a view when the
     * bundle is missing, the program UIDs are invalid, or no drill number was passed. onPause and
     * onResume test rootView, so such a screen does nothing afterwards.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // Saved state is resolved before anything reads it. Later steps use whether it is present
        // to tell a recreation apart from a fresh result.
        savedInstanceState = resolveSavedState(savedInstanceState);

        Bundle b = p();
        // Without a bundle there are no figures to show, so the error is logged and the screen is
        // popped before any view is built.
        if (b == null) {

            ErrorLogger.logException(new IllegalStateException("DrillResultsFragment called without args"));
            Navigator.getInstance().goBack();
            return null;
        }

        if (savedInstanceState != null) {
            carbonCopyCreated = savedInstanceState.getBoolean("carbonCopyCustomDrillCreated", false);
        }

        customProgramUID = b.getString("customProgramUID");
        // Only a non-empty program UID takes the program path. A null or empty UID falls through
        // to the custom-drill and numbered-drill paths.
        if (customProgramUID != null && !customProgramUID.isEmpty()) {
            loadingGuard = app.getServiceLocator();
            customProgramStore = app.getCustomProgramRepository(true);

            customProgramUID = b.getString("customProgramUID");
            customProgramChapterUID = b.getString("customProgramChapterUID");
            customProgramDrillUID = b.getString("customProgramDrillUID");
            // Locked before the validity check and the lookups. It is released on the early exit
            // just below, and otherwise only after the animation has been set up near the end of
            // this method.
            loadingGuard.locked = true;
            // Validity is checked before the lookups below. This lets the program, chapter and
            // drill found by these UIDs be used without further null checks. An invalid one is
            // left by the store itself, for the nearest screen still there.
            if (!customProgramStore.isValid(customProgramUID, customProgramChapterUID, customProgramDrillUID)) {
                loadingGuard.locked = false;
                return null;
            }
            customProgram = (CustomProgram) customProgramStore.getPrograms().get(customProgramUID);
            // When there is no chapter UID, the drill is looked up on the program itself rather
            // than on a chapter.
            if (customProgramChapterUID != null) {
                customProgramChapter = customProgram.getChapter(customProgramChapterUID);
            }
            if (customProgramDrillUID != null) {
                customProgramDrill = customProgramChapter != null ? customProgramChapter.getDrill(
                        customProgramDrillUID) : customProgram.getDrill(customProgramDrillUID);
            }
        }

        String error = null;

        // Program drills count as saved, so neither the asterisk marker nor the private-program
        // menu item appears for them.
        if (customProgram != null) {
            customDrill = customProgramDrill.getCustomDrill();
            customDrillSaved = true;
        }
        else {
            // A one-off custom drill arrives as a boolean flag, and its definition is read from
            // the tempCustomDrill string preference rather than from the bundle. Without the flag
            // the string stays null and the numbered-drill path runs.
            String customDrill = b.getBoolean(
                    "customDrill", false)?App.getStringPreference("tempCustomDrill",null):null;
            customDrillSaved = false;
            if (customDrill != null) {
                this.customDrill = new CustomDrill(customDrill);
                // A UID in the bundle takes precedence. Otherwise the UID that onSaveInstanceState
                // stored marks the drill as saved, so a recreated screen keeps its saved status.
                if (b.getString("customDrillUID") != null) {
                    customDrillSaved = true;
                    customDrillUID = b.getString(
                            "customDrillUID");
                }
                else if (savedInstanceState != null &&
                        savedInstanceState.getString("customDrillUID") != null) {
                    customDrillSaved = true;
                    customDrillUID = savedInstanceState.getString("customDrillUID");
                }
            }
            else {
                int drillNumber = b.getInt("drillNumber");
                // getInt returns 0 for a missing key, so 0 here means no drill number was passed.
                if (drillNumber == 0) {
                    error = "drillNumber must be passed to the fragment.";
                }
                else if (drillNumber < 111) { // old drill
                    oldDrill = new OldDrill(drillNumber);
                    // default options when none are set
                    if (oldDrill.options==0) {
                        // 31 is the option value used when the drill carries none. onClick applies
                        // the same default before retrying.
                        oldDrill.options = 31;
                    }
                } else { // new drill
                    newDrill = new DrillCode(drillNumber);
                    // default options when none are set
                    if (newDrill.options==0) {
                        newDrill.options = 31;
                    }
                }
            }
        }

        // Only the numbered-drill path sets error, so in practice this exit pops the screen
        // without a view.
        if (error != null) {

            ConfigUtils.reportError(error);
            if (customProgram != null) {
                loadingGuard.locked = false;
            }
            Navigator.getInstance().goBack();
            return null;
        }

        // The toolbar colour and the highlight colour below use the same order of precedence: the
        // program's colours, then the old-drill theme attribute, then the custom-drill attribute,
        // and finally the colour of the new drill's level.
        int toolbarColor;
        if (customProgram != null) {
            toolbarColor = CustomProgramRepository.getToolbarColor(activity, customProgram);
        }
        else if (oldDrill != null) {
            toolbarColor = ViewUtils.getAttrColor(R.attr.oldDrillColorToolbarAttr, activity);
        }
        else if (customDrill != null) {
            toolbarColor = ViewUtils.getAttrColor(R.attr.customDrillColorToolbarAttr, activity);
        }
        else {
            toolbarColor = ResourceUtils.getLevelToolbarColor(newDrill.level, activity);
        }

        if (customProgram != null) {
            highlightColor = CustomProgramRepository.getHighlightColor(activity, customProgram);
        }
        else if (oldDrill != null) {
            highlightColor = ViewUtils.getAttrColor(R.attr.oldDrillHighlightColorAttr, activity);
        }
        else if (customDrill != null) {
            highlightColor = ViewUtils.getAttrColor(R.attr.customDrillHighlightColorAttr, activity);
        }
        else {
            highlightColor = ResourceUtils.getLevelHighlightColor(newDrill.level, activity);
        }

        int layoutId;
        // Three layouts: the star layout for new drills and for programs with stars enabled, the
        // old-drill layout, and a layout without time for custom drills and programs without
        // stars.
        if (newDrill != null || (customProgram != null && customProgram.areStarsEnabled())) {
            layoutId = R.layout.fragment_drill_results_content;
        }
        else if (oldDrill != null) {
            layoutId = R.layout.fragment_old_drill_results_content;
        }
        else {
            layoutId = R.layout
                    .fragment_old_drill_results_content_no_time;
        }

        rootView = inflateLayoutWithToolbar(R.layout.fragment_drill_results, layoutId, container,
                toolbarColor);

        summaryLayout = rootView.findViewById(R.id.fragment_drill_results_summary_layout);
        detailsLayout = rootView.findViewById(R.id.fragment_drill_results_details_layout);
        statisticsLayout = rootView.findViewById(R.id.fragment_drill_results_statistics_layout);

        // Saved custom drills outside a program also pass this test, because it only checks that
        // no program is set.
        if (oldDrill != null || (customProgram == null && customDrill != null)) {
            // old drills and one-off custom drills have no next drill: only the retry button is shown
            summaryLayout.findViewById(R.id.nextButton).setVisibility(View.GONE);
            summaryLayout.findViewById(R.id.retryButton).setVisibility(View.GONE);
            summaryLayout.findViewById(R.id.retryOnlyButton).setVisibility(View.VISIBLE);
            detailsLayout.findViewById(R.id.nextButton).setVisibility(View.GONE);
            detailsLayout.findViewById(R.id.retryButton).setVisibility(View.GONE);
            detailsLayout.findViewById(R.id.retryOnlyButton).setVisibility(View.VISIBLE);
        }

        // The statistics panel is capped at details_max_width. For example, a 1080 px wide screen
        // with a 720 px maximum gives 720, and a 600 px screen stays at 600.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)statisticsLayout
                .getLayoutParams();
        params.width = Math.min(activity.screenInfo.getWidth(),
                u().getDimensionPixelSize(R.dimen.details_max_width));
        statisticsLayout.setLayoutParams(params);

        // Tapping the summary first skips the animation and then opens the details, as onClick
        // shows.
        summaryLayout.setOnClickListener(this);

        summaryLayout.findViewById(R.id.optionsButton).setOnClickListener(this);
        detailsLayout.findViewById(R.id.optionsButton).setOnClickListener(this);

        View v = summaryLayout.findViewById(R.id.lowerRightButton);
        // The null check allows layouts that have no lower-right button.
        if (v != null) {
            v.setVisibility(View.GONE);
        }

        // The exact opposite of the test above, so listeners are attached only to the buttons that
        // were left visible.
        if (oldDrill == null && (customProgram != null || customDrill == null)) {
            summaryLayout.findViewById(R.id.retryButton).setOnClickListener(this);
            detailsLayout.findViewById(R.id.retryButton).setOnClickListener(this);
            summaryLayout.findViewById(R.id.nextButton).setOnClickListener(this);
            detailsLayout.findViewById(R.id.nextButton).setOnClickListener(this);
        }
        else {
            summaryLayout.findViewById(R.id.retryOnlyButton).setOnClickListener(this);
            detailsLayout.findViewById(R.id.retryOnlyButton).setOnClickListener(this);
        }

        // Other drill kinds leave stars at 0. The star checks further down therefore fail for
        // them, except the comparisons with requiredStars.
        if (newDrill != null || (customProgram != null && customProgram.areStarsEnabled())) {
            stars = b.getInt("stars");
        }

        // Splits the score into its parts. For example, score 5200 with timeBonus 1200 gives
        // scorePoints 4000. With timeBonus -300 nothing is subtracted, so scorePoints stays 5200.
        if (oldDrill == null) {
            scorePoints = b.getInt("score");
            if (b.getInt("timeBonus") > 0) {
                scorePoints -= b.getInt("timeBonus");
            }
            scoreView = (TextView)summaryLayout.findViewById(R.id.score_textview);
        }

        if (oldDrill == null) {
            timeBonusPoints = b.getInt("timeBonus");
            // A negative bonus is shown as 0, so the bonus counter never counts down.
            if (timeBonusPoints < 0) {
                timeBonusPoints = 0;
            }
            timeBonusView = (TextView)summaryLayout.findViewById(R.id.time_bonus_textview);
        }

        // The total is the unsplit bundle score. Old drills show only this total because their
        // score and bonus views are never looked up.
        totalScore = b.getInt("score");
        totalScoreView = (TextView)summaryLayout.findViewById(R.id.total_score_textview);
        totalScoreView.setTextColor(highlightColor);

        ImageView backgroundImage = (ImageView)rootView.findViewById(R.id.background_image);
        ImageLoader.loadAsset("drill_results_background.png", backgroundImage);

        int backgroundColor = ViewUtils.getAttrColor(R.attr.mediumBgColorAttr,
                activity);
        // A colour value of 0 skips the tint and leaves the image as loaded. The same test is
        // applied to the star colours below.
        if (backgroundColor != 0) {
            ViewUtils.tint(backgroundImage, backgroundColor);
        }

        if (newDrill != null) {
            int goldStarColor = ViewUtils.getAttrColor(R.attr.goldStarColorAttr,
                    activity);
            if (goldStarColor != 0) {
                ViewUtils.tint((ImageView)summaryLayout.findViewById(R.id.star1_background),
                        goldStarColor);
                ViewUtils.tint((ImageView)summaryLayout.findViewById(R.id.star2_background),
                        goldStarColor);
                ViewUtils.tint((ImageView)summaryLayout.findViewById(R.id.star3_background),
                        goldStarColor);
                ViewUtils.tint((ImageView)summaryLayout.findViewById(R.id.star4_background),
                        goldStarColor);
                ViewUtils.tint((ImageView)summaryLayout.findViewById(R.id.star5_background),
                        goldStarColor);
            }
        }

        // These flags and the previous figures decide the message text and which best-score rows
        // appear in the statistics.
        highScore = b.getBoolean("highScore");
        boolean equalScore = b.getBoolean("equalScore");
        boolean firstTimeCompleted = b.getBoolean("firstTimeCompleted");
        int previousScore = b.getInt("previousScore");
        int previousScoreNumberOfStars = b.getInt("previousScoreNumberOfStars");

        int starColor = ViewUtils.getAttrColor(R.attr.starColorAttr, activity);
        if (starColor != 0) {
            ViewUtils.tint((ImageView)summaryLayout.findViewById(R.id.results_star),
                    starColor);
            ViewUtils.tint((ImageView)summaryLayout.findViewById(R.id.results_bling),
                    starColor);
            // The new-record star is tinted only on a high score, because only then is it shown.
            if (highScore)
                ViewUtils.tint((ImageView)summaryLayout
                                .findViewById(R.id.results_new_record_star),
                        starColor);
        }

        // New drills below 3 stars record how much too slow they were. For example, an average of
        // 1800 ms against a 1500 ms limit gives timeOverLimit 300.
        if (newDrill != null && stars < 3 && b
                .getInt("averageResponseTime") > DrillCode.getTimeLimit(b.getInt("drillNumber"))) {
            timeOverLimit = b.getInt("averageResponseTime") - DrillCode.getTimeLimit(
                    b.getInt("drillNumber"));
        }
        // For program drills the limit counts only if the drill's forcedTimeLimit parameter is 1
        // (also the default), progression is on, and the stars fall short of the program's
        // requirement.
        if (customProgram != null &&
                customDrill.getIntParameter("forcedTimeLimit", 1) == 1 &&
                customProgram.isProgressionEnabled() &&
                stars < customProgram.getRequiredStars() &&
                b.getInt("averageResponseTime") > customDrill.getTimeLimit()) {
            timeOverLimit = b.getInt(
                    "averageResponseTime") - customDrill.getTimeLimit();
        }
        // New drills below 3 stars allow 6 mistakes. For example, 30 questions with 20 correct is
        // 10 wrong, so excessMistakes is 4. With 24 correct the test 24 > 24 fails and it stays 0.
        if (newDrill != null && stars < 3) {
            if (b.getInt("numberOfQuestions") - 6 > b.getInt("numberOfCorrectQuestions")) {
                excessMistakes = b.getInt("numberOfQuestions") - b
                        .getInt("numberOfCorrectQuestions") - 6;
            }
        }
        // Same rule for program drills, with the allowance taken from the custom drill for the
        // program's required stars instead of 6.
        if (customProgram != null &&
                customProgram.isProgressionEnabled() &&
                stars < customProgram.getRequiredStars() &&
                b.getInt("numberOfQuestions") - customDrill.getAllowedMistakes(
                        customProgram.getRequiredStars())
                        > b.getInt("numberOfCorrectQuestions")) {
            excessMistakes = b.getInt("numberOfQuestions") - b
                    .getInt("numberOfCorrectQuestions") -
                    customDrill.getAllowedMistakes(customProgram.getRequiredStars());
        }

        TextView questionsView = (TextView)summaryLayout
                .findViewById(R.id.questions_textview);
        // Builds HTML such as "20/30" where only the correct count is wrapped in the error colour
        // when there are excess mistakes. Html.fromHtml turns the font tag into coloured text.
        questionsView.setText(Html.fromHtml(
                (excessMistakes > 0 ? ("<font color=\"" +
                        ViewUtils.toHexColor(
                                ViewUtils.getAttrColor(
                                        R.attr.errorColorAttr,
                                        activity)
                        ) + "\">") :
                        "")
                        + b.getInt("numberOfCorrectQuestions") +
                        (excessMistakes > 0 ? "</font>" : "") + "/" + b.getInt("numberOfQuestions")));

        // Milliseconds are shown as seconds with three decimals in the app locale. For example,
        // 1834 becomes "1.834s". When the limit is exceeded, the time turns red and the limit is
        // appended, giving "1.834s / 1.500s".
        String averageTimeText = String.format(App.getInstance().locale, "%.3f",
                (b.getInt("averageResponseTime") / 1000.0)) + "s";
        if (newDrill != null && b
                .getInt("averageResponseTime") > DrillCode.getTimeLimit(b.getInt("drillNumber"))) {
            averageTimeText = "<font color=\"" + ViewUtils.toHexColor(
                    ViewUtils.getAttrColor(R.attr.errorColorAttr, activity)) + "\">" +
                    averageTimeText +
                    "</font> / " + String.format(App.getInstance().locale, "%.3f",
                    (DrillCode.getTimeLimit(b.getInt(
                            "drillNumber")) / 1000.0)) + "s";
        }
        else if (customProgram != null && b
                .getInt("averageResponseTime") > customDrill.getTimeLimit()) {
            averageTimeText = "<font color=\"" + ViewUtils.toHexColor(
                    ViewUtils.getAttrColor(R.attr.errorColorAttr, activity)) + "\">" +
                    averageTimeText +
                    "</font> / " + String.format(App.getInstance().locale, "%.3f",
                    (customDrill.getTimeLimit() / 1000.0)) + "s";
        }
        ((TextView)summaryLayout.findViewById(R.id.average_time_textview))
                .setText(Html.fromHtml(averageTimeText));

        String title = null, text = null;

        // Numbered drills require 3 stars. Programs use their own requirement, which may be lower.
        int requiredStars = customProgram != null ? customProgram.getRequiredStars() : 3;

        // The draw is overridden by a saved value, so rotation or recreation keeps the same title
        // instead of picking again.
        randomMessageNumber = random.nextInt(2);
        if (savedInstanceState != null) {
            int savedRandomMessageNumber = savedInstanceState.getInt("randomDRCMNumber",
                    -1);
            if (savedRandomMessageNumber != -1) {
                randomMessageNumber = savedRandomMessageNumber;
            }
        }

        Resources resources = u();

        // The message falls into three groups. Drills with stars (numbered drills, or program
        // drills with stars on) are judged by stars. A one-off custom drill gets a fixed text.
        // Saved custom drills and program drills without stars are judged by correctness and
        // record.
        if ((customDrill == null || customProgram != null)
                && (customProgram == null || customProgram.areStarsEnabled())) {
            // Old drills carry no stars, so they are judged only by first completion, new record
            // or equal score.
            if (oldDrill != null) {
                if (firstTimeCompleted) {
                    title = resources.getString(R.string.drc_first_time_title);
                    text = resources.getString(R.string.drc_first_time_drill);
                }
                else if (highScore) {
                    title = randomMessageNumber > 0 ? resources.getString(
                            R.string.drc_perfect_title) : resources.getString(R.string.drc_high_score_title);
                    text = resources.getString(R.string.drc_high_score_text);
                }
                else if (equalScore) {
                    title = resources.getString(R.string.drc_perfect_title);
                    text = resources.getString(R.string.drc_equal_score_text);
                }
                else {
                    title = resources.getString(R.string.drc_new_ok_title);
                    text = resources.getString(R.string.drc_new_ok_text);
                }
            }
            else if (stars == 5) {
                if (!firstTimeCompleted && highScore) {
                    title = randomMessageNumber > 0 ? resources.getString(
                            R.string.drc_perfect_title) : resources.getString(R.string.drc_high_score_title);
                    text = resources.getString(R.string.drc_high_score_text);
                }
                else if (!firstTimeCompleted && equalScore) {
                    title = resources.getString(R.string.drc_perfect_title);
                    text = resources.getString(R.string.drc_equal_score_text);
                }
                else if (randomMessageNumber > 0) {
                    title = resources.getString(R.string.drc_perfect_title);
                    text = resources.getString(R.string.drc_new_perfect_text);
                }
                else {
                    title = resources.getString(R.string.drc_new_perfect_title);
                    text = String.format(resources.getString(R.string.drc_n_stars_text), stars);
                }
            }
            else if (stars > requiredStars) {
                if (!firstTimeCompleted && highScore) {
                    title = randomMessageNumber > 0 ? resources.getString(
                            R.string.drc_perfect_title) : resources.getString(R.string.drc_high_score_title);
                    text = resources.getString(R.string.drc_high_score_text);
                }
                else if (!firstTimeCompleted && equalScore) {
                    title = resources.getString(R.string.drc_perfect_title);
                    text = resources.getString(R.string.drc_equal_score_text);
                }
                else if (stars >= 4) { // 4 stars
                    title = resources.getString(R.string.drc_new_ok_title_high_stars);
                    text = String.format(resources.getString(R.string.drc_n_stars_text), stars);
                }
                else {
                    // For example, a program requiring 2 stars with 3 earned shows the improve
                    // text with 2. A requirement of 0 with 1 star earned shows the star count
                    // instead.
                    if (requiredStars > 0) {
                        title = resources.getString(R.string.drc_perfect_title);
                        text = String.format(resources.getString(R.string.drc_improve_to_next_level_text),
                                requiredStars);
                    }
                    else {
                        title = resources.getString(R.string.drc_perfect_title);
                        text = String.format(resources.getString(R.string.drc_n_stars_text), stars);
                    }
                }
            }
            else if (stars == requiredStars) {
                // Repeat-record messages appear only when the previous best had the same star
                // count. Reaching the required stars for the first time therefore falls to the
                // improve text.
                if (!firstTimeCompleted && previousScoreNumberOfStars == stars && highScore) {
                    title = randomMessageNumber > 0 ? resources.getString(
                            R.string.drc_perfect_title) : resources.getString(R.string.drc_high_score_title);
                    text = resources.getString(R.string.drc_high_score_text);
                }
                else if (!firstTimeCompleted && previousScoreNumberOfStars == stars && equalScore) {
                    title = resources.getString(R.string.drc_perfect_title);
                    text = resources.getString(R.string.drc_equal_score_text);
                }
                else {
                    title = resources.getString(R.string.drc_perfect_title);
                    text = String.format(resources.getString(R.string.drc_improve_to_next_level_text),
                            stars);
                }
            }
            else if (timeOverLimit > 0 && excessMistakes <= 0) {
                title = firstTimeCompleted || !highScore ? resources.getString(
                        R.string.drc_keep_trying_title) : resources.getString(R.string.drc_high_score_title);
                text = resources.getString(R.string.drc_too_slow_text);
            }
            else {
                title = firstTimeCompleted || !highScore ? resources.getString(
                        R.string.drc_keep_trying_title) : resources.getString(R.string.drc_high_score_title);
                text = String.format(resources.getString(R.string.drc_moving_on_text),
                        requiredStars);
            }
        }
        else if (customProgram == null && customDrillUID == null) { // one-off custom drill
            // Compares the two counts directly, so 30/30 gets the perfect title and anything less
            // gets the ok title.
            title = b.getInt("numberOfQuestions") == b.getInt("numberOfCorrectQuestions") ?
                    (resources.getString(R.string.drc_new_perfect_title)) :
                    (resources.getString(R.string.drc_new_ok_title));
            text = resources.getString(R.string.drc_new_ok_text_custom);
        }
        // saved custom drill or custom program drill without stars
        else if (b.getInt("numberOfQuestions") == b.getInt("numberOfCorrectQuestions")) {
            title = resources.getString(R.string.drc_perfect_title);
            text = resources.getString(R.string.drc_new_perfect_text);
        }
        else if (!firstTimeCompleted && highScore) {
            title = randomMessageNumber > 0 ? resources.getString(
                    R.string.drc_perfect_title) : resources.getString(R.string.drc_high_score_title);
            text = resources.getString(R.string.drc_high_score_text);
        }
        else if (!firstTimeCompleted && equalScore) {
            title = resources.getString(R.string.drc_perfect_title);
            text = resources.getString(R.string.drc_equal_score_text);
        }
        else {
            title = resources.getString(R.string.drc_new_ok_title);
            text = resources.getString(R.string.drc_new_ok_text);
        }

        ((TextView)summaryLayout.findViewById(R.id.results_title_textview)).setText(title);
        ((TextView)summaryLayout.findViewById(R.id.results_text_textview)).setText(text);

        int warningColor = ViewUtils.getAttrColor(R.attr.warningColorAttr, activity);

        // The stars row shows "n/5" and turns to the warning colour below the requirement, for
        // example "2/5" when 3 are required.
        if ((newDrill != null || (customProgram != null && customProgram.areStarsEnabled()))) {
            statisticsLayout.findViewById(R.id.stats_stars).setVisibility(View.VISIBLE);
            TextView statsStarsTextView = (TextView)statisticsLayout
                    .findViewById(R.id.stats_stars_textview);
            statsStarsTextView.setText(stars + "/5");
            if (stars < requiredStars) {
                statsStarsTextView.setTextColor(warningColor);
            }
            TextView statsStarsAdditionalInfoTextView = (TextView)statisticsLayout
                    .findViewById(R.id.stats_stars_additional_info_textview);
            // The note under the stars depends on the program's settings. Without a program it is
            // the mastery text. A program that unlocks progressively gets the progressive text,
            // then one with progression gets the mastery text, and otherwise no mastery is
            // required.
            statsStarsAdditionalInfoTextView.setText(
                    customProgram == null ?
                            String.format(u()
                                    .getString(R.string.mastery_required), requiredStars) :
                            (customProgram.isProgressivelyUnlocked() ?
                                    String.format(u().getString(
                                            R.string.progressive_mastery_required),
                                            requiredStars) :
                                    (customProgram.isProgressionEnabled() ?
                                            String.format(u().getString(
                                                    R.string.mastery_required), requiredStars) :
                                            u().getString(R.string.no_mastery_required)
                                    )
                            )
                    );
            // Each statistics row gets its own click listener, built with a different number.
            statisticsLayout.findViewById(R.id.stats_stars).setOnClickListener(new e_2(
                    this, 14));
        }
        else {
            View statsStarsView = statisticsLayout.findViewById(R.id.stats_stars);
            // Hides the stars row and also the view two positions after it in the statistics
            // layout, so the layout must keep that order.
            statsStarsView.setVisibility(View.GONE);
            statisticsLayout.getChildAt(statisticsLayout.indexOfChild(statsStarsView) + 2)
                    .setVisibility(View.GONE);
        }

        statisticsLayout.findViewById(R.id.stats_score).setVisibility(View.VISIBLE);
        if (oldDrill == null) {
            ((TextView)statisticsLayout.findViewById(R.id.stats_score_textview)).setText(
                    "" + scorePoints);
            // A custom drill not bound by a forced program time limit gets the plain hint. New
            // drills and limited program drills get the hint that quotes requiredStars.
            if (customDrill != null && (customProgram == null || !customProgram
                    .isProgressionEnabled()
                    || customDrill.getIntParameter("forcedTimeLimit", 1) != 1)) {
                ((TextView)statisticsLayout.findViewById(R.id.stats_score_additional_info_textview))
                        .setText(R.string.you_must_hit_every_question);
            }
            else {
                ((TextView)statisticsLayout.findViewById(R.id.stats_score_additional_info_textview))
                        .setText(String.format(u().getString(
                                R.string.you_must_hit_every_question_custom),
                                requiredStars));
            }
        }
        else {
            ((TextView)statisticsLayout.findViewById(R.id.stats_score_textview)).setText(
                    "" + totalScore);
            ((TextView)statisticsLayout.findViewById(R.id.stats_score_additional_info_textview))
                    .setText(R.string.score_without_time_bonus_explanation);
        }
        statisticsLayout.findViewById(R.id.stats_score).setOnClickListener(new e_2(this,
                15));

        if (oldDrill == null) {
            statisticsLayout.findViewById(R.id.stats_time_bonus)
                    .setVisibility(View.VISIBLE);
            ((TextView)statisticsLayout.findViewById(R.id.stats_time_bonus_textview)).setText(
                    "" + timeBonusPoints);
            // Only custom drills can change the bonus rate. A rate of 1 uses the fixed text, and
            // other rates are written into the n-points text.
            int bonusPointsPerMs = customDrill != null ? customDrill.getIntParameter("bonusPointsPerMs",
                    1) : 1;
            if (bonusPointsPerMs == 1) {
                ((TextView)statisticsLayout
                        .findViewById(R.id.stats_time_bonus_additional_info_textview)).setText(
                        R.string.time_bonus_1_score_per_1_ms);
            }
            else {
                ((TextView)statisticsLayout
                        .findViewById(R.id.stats_time_bonus_additional_info_textview)).setText(
                        String.format(u().getString(
                                R.string.time_bonus_n_score_per_1_ms),
                                bonusPointsPerMs));
            }
            statisticsLayout.findViewById(R.id.stats_time_bonus)
                    .setOnClickListener(new e_2(this, 1));
        }
        else {
            statisticsLayout.findViewById(R.id.stats_time_bonus).setVisibility(View.GONE);
        }

        if (oldDrill == null) {
            statisticsLayout.findViewById(R.id.stats_total_score)
                    .setVisibility(View.VISIBLE);
            ((TextView)statisticsLayout.findViewById(R.id.stats_total_score_textview)).setText(
                    "" + totalScore);
            statisticsLayout.findViewById(R.id.stats_total_score).setOnClickListener(
                    new e_2(this, 2));
        }
        else {
            statisticsLayout.findViewById(R.id.stats_total_score).setVisibility(View.GONE);
        }

        // On a new high score the previous best is shown as the record that was beaten. Otherwise
        // the row below shows it as the best still standing. Both rows are hidden when
        // previousScore is 0 or less.
        if (highScore && previousScore > 0) {
            statisticsLayout.findViewById(R.id.stats_best)
                    .setVisibility(View.VISIBLE);
            ((TextView)statisticsLayout.findViewById(R.id.stats_best_textview)).setText((
                    "" + previousScore));
            statisticsLayout.findViewById(R.id.stats_best).setOnClickListener(new e_2(this,
                    3));
        }
        else {
            statisticsLayout.findViewById(R.id.stats_best).setVisibility(
                    View.GONE);
        }

        if (!highScore && previousScore > 0) {
            statisticsLayout.findViewById(R.id.stats_best_previous)
                    .setVisibility(View.VISIBLE);
            ((TextView)statisticsLayout.findViewById(R.id.stats_best_previous_textview))
                    .setText((
                            "" + previousScore));
            statisticsLayout.findViewById(R.id.stats_best_previous).setOnClickListener(
                    new e_2(this, 4));
        }
        else {
            statisticsLayout.findViewById(R.id.stats_best_previous).setVisibility(
                    View.GONE);
        }

        TextView correctView = (TextView)statisticsLayout
                .findViewById(R.id.stats_correct_textview);
        correctView.setText(
                b.getInt("numberOfCorrectQuestions") + "/" + b.getInt(
                        "numberOfQuestions"));
        // The correct count is coloured by the same excessMistakes figure that coloured the
        // summary.
        if (excessMistakes > 0) {
            correctView.setTextColor(warningColor);
        }
        statisticsLayout.findViewById(R.id.stats_correct).setOnClickListener(new e_2(this,
                5));

        if (excessMistakes > 0) {
            // The target that was missed. For a new drill with 30 questions it reads "24/30".
            // Program drills subtract their allowance instead of 6.
            int targetCorrectNotes = b
                    .getInt("numberOfQuestions") - (newDrill != null ? 6 : customDrill
                    .getAllowedMistakes(customProgram.getRequiredStars()));
            statisticsLayout.findViewById(R.id.stats_correct_best).setVisibility(View.VISIBLE);
            ((TextView)statisticsLayout.findViewById(R.id.stats_correct_best_title_textview))
                    .setText(String.format(u().getString(
                            R.string.hit_at_least_n_correct_answers),
                            requiredStars));
            ((TextView)statisticsLayout.findViewById(R.id.stats_correct_best_additional_info_textview))
                    .setText(
                            String.format(u().getString(
                                    R.string.required_correct_answers),
                                    requiredStars));
            ((TextView)statisticsLayout
                    .findViewById(R.id.stats_correct_best_textview))
                    .setText(targetCorrectNotes
                            + "/" + b.getInt("numberOfQuestions"));
            statisticsLayout.findViewById(R.id.stats_correct_best).setOnClickListener(
                    new e_2(this, 6));
        }
        else {
            statisticsLayout.findViewById(R.id.stats_correct_best).setVisibility(
                    View.GONE);
        }

        ((TextView)statisticsLayout.findViewById(R.id.stats_fastest_textview))
                .setText(String.format(App.getInstance().locale, "%.3f",
                (b.getInt("minimumResponseTime") / 1000.0)) + "s");
        statisticsLayout.findViewById(R.id.stats_fastest).setOnClickListener(new e_2(this,
                7));

        ((TextView)statisticsLayout.findViewById(R.id.stats_slowest_textview))
                .setText(String.format(App.getInstance().locale, "%.3f",
                (b.getInt("maximumResponseTime") / 1000.0)) + "s");
        statisticsLayout.findViewById(R.id.stats_slowest).setOnClickListener(new e_2(this,
                0));

        TextView averageTextView = (TextView)statisticsLayout
                .findViewById(R.id.stats_average_textview);
        averageTextView.setText(String.format(App.getInstance().locale, "%.3f",
                (b.getInt("averageResponseTime") / 1000.0)) + "s");
        if (timeOverLimit > 0) {
            averageTextView.setTextColor(warningColor);
        }
        statisticsLayout.findViewById(R.id.stats_average).setOnClickListener(new e_2(this,
                8));

        // The row appears only for a perfect run (new drill with 5 stars, or custom drill fully
        // correct) that was neither a new record nor an equal score.
        if (!((newDrill != null && stars == 5) || (customDrill != null &&
                b.getInt("numberOfQuestions") == b
                        .getInt("numberOfCorrectQuestions")))
                || highScore || equalScore) {
            statisticsLayout.findViewById(R.id.stats_avg_best).setVisibility(
                    View.GONE);
        }
        else {
            statisticsLayout.findViewById(R.id.stats_avg_best).setVisibility(View.VISIBLE);
            ((TextView)statisticsLayout.findViewById(R.id.stats_avg_best_textview))
                    .setText((
                            newDrill != null ? String.format(App.getInstance().locale, "%.3f",
                                    (DrillCode.getTimeLimit(b.getInt("drillNumber")) -
                                            previousScore + scorePoints) / 1000.0)
                                    : String.format(App.getInstance().locale, "%.3f",
                                    (customDrill.getTimeLimit() - previousScore + scorePoints)
                                            / 1000.0)) + "s");
            statisticsLayout.findViewById(R.id.stats_avg_best).setOnClickListener(new e_2(
                    this, 9));
        }

        // Shown only when timeOverLimit was set above. It displays the limit that the average had
        // to beat, taken from the numbered drill or from the custom drill.
        if (timeOverLimit > 0) {
            statisticsLayout.findViewById(R.id.stats_avg_required)
                    .setVisibility(View.VISIBLE);
            ((TextView)statisticsLayout.findViewById(R.id.stats_avg_required_title_textview))
                    .setText(String.format(u().getString(
                            R.string.average_time_should_be_under),
                            requiredStars));
            ((TextView)statisticsLayout
                    .findViewById(R.id.stats_avg_required_additional_info_textview)).setText(
                    String.format(u().getString(
                            R.string.time_needed_to_get_n_stars), requiredStars));
            ((TextView)statisticsLayout.findViewById(R.id.stats_avg_required_textview))
                    .setText(String.format(App.getInstance().locale, "%.3f",
                    (newDrill != null ? (DrillCode.getTimeLimit(
                            b.getInt("drillNumber")) / 1000.0) :
                            (customDrill.getTimeLimit() / 1000.0))) + "s");
            statisticsLayout.findViewById(R.id.stats_avg_required)
                    .setOnClickListener(new e_2(this, 10));
        }
        else {
            statisticsLayout.findViewById(R.id.stats_avg_required).setVisibility(
                    View.GONE);
        }

        LinearLayout groupsLayout = statisticsLayout.findViewById(R.id.groups_layout);

        // items maps each clef to a HashMap. That map holds "clef", "sortOrder", "right" and
        // "wrong" as Integers, plus one HashMap per note with "note", "alteration", "octave",
        // "sortOrder", "right" and "wrong". Missing keys would fail the Integer unboxing.
        HashMap items = (HashMap) b.getSerializable("items");
        if (items != null && items.size() == 1) {
            // a single clef: list its notes directly
            HashMap clefItem = (HashMap) ((Map.Entry) items.entrySet().iterator().next()).getValue();
            int clef = (Integer) clefItem.get("clef");
            ArrayList noteItems = new ArrayList<>();
            // Builds the note list by insertion sort: each note goes in front of the first entry
            // with a larger sortOrder, or at the end. For example, orders arriving as 3, 1, 2 give
            // [3], then [1, 3], then [1, 2, 3]. Equal orders keep their arrival order.
            for (String key : (Set<String>) clefItem.keySet()) {
                Object value = clefItem.get(key);
                if (value instanceof HashMap) {
                    HashMap noteItem = (HashMap) value;
                    int sortOrder = (Integer) noteItem.get("sortOrder");
                    boolean added = false;
                    for (int j = 0; !added && j < noteItems.size(); j++) {
                        if (((Integer) ((HashMap) noteItems.get(j)).get("sortOrder")).intValue() > sortOrder) {
                            noteItems.add(j, noteItem);
                            added = true;
                        }
                    }
                    if (!added) {
                        noteItems.add(noteItem);
                    }
                }
            }
            // Percentages are rounded from float. For example, 7 right and 2 wrong give 77.78,
            // shown as "78%". A note with no answers divides 0 by 0, and Math.round of NaN yields
            // 0.
            for (int i = 0; i < noteItems.size(); i++) {
                HashMap noteItem = (HashMap) noteItems.get(i);
                int right = (Integer) noteItem.get("right");
                int total = ((Integer) noteItem.get("wrong")).intValue() + right;
                int percentage = Math.round((float) right / total * 100.0F);
                String name = Note.getName(((Integer) noteItem.get("note")).intValue(),
                        ((Integer) noteItem.get("alteration")).intValue(),
                        ((Integer) noteItem.get("octave")).intValue(), app.settings.noteNaming,
                        true, "[", "]");
                // Positions 0 to 8 add a named position from the note_position_ strings. Other
                // values add nothing.
                int position = Clef.getPositionOf(clef, ((Integer) noteItem.get("note")).intValue(),
                        ((Integer) noteItem.get("octave")).intValue());
                if (position >= 0 && position <= 8) {
                    name = name + " (" + ResourceUtils.getStringByName("note_position_" + position) + ")";
                }
                View row = inflater.inflate(R.layout.drill_results_item, groupsLayout, false);
                ((TextView) row.findViewById(R.id.item_name_textview))
                        .setText(ResourceUtils.getTextFormatter().format(name, false));
                ((TextView) row.findViewById(R.id.item_percentage_textview)).setText(percentage + "%");
                ((TextView) row.findViewById(R.id.item_ratio_textview)).setText(right + "/" + total);
                groupsLayout.addView(row);
                // Dividers go only between rows, not after the last one.
                if (i < noteItems.size() - 1) {
                    groupsLayout.addView(inflater.inflate(R.layout.drill_results_item_divider, groupsLayout, false));
                }
                // Each call replaces the previous listener on groupsLayout, so the last one set
                // stays in effect.
                groupsLayout.setOnClickListener(new e_2(this, 11));
            }
        }
        else if (items != null && items.size() > 1) {
            // several clefs: one row per clef followed by its notes
            ArrayList clefItems = new ArrayList<>();
            // Clefs are ordered by the same insertion sort as the notes, using the clef's own
            // sortOrder.
            for (String key : (Set<String>) items.keySet()) {
                HashMap clefItem = (HashMap) items.get(key);
                int sortOrder = (Integer) clefItem.get("sortOrder");
                boolean added = false;
                for (int j = 0; !added && j < clefItems.size(); j++) {
                    if (((Integer) ((HashMap) clefItems.get(j)).get("sortOrder")).intValue() > sortOrder) {
                        clefItems.add(j, clefItem);
                        added = true;
                    }
                }
                if (!added) {
                    clefItems.add(clefItem);
                }
            }
            // Each clef gets a full row with its totals, followed by its notes as smaller subitem
            // rows.
            for (int i = 0; i < clefItems.size(); i++) {
                HashMap clefItem = (HashMap) clefItems.get(i);
                int right = (Integer) clefItem.get("right");
                int total = ((Integer) clefItem.get("wrong")).intValue() + right;
                int percentage = Math.round((float) right / total * 100.0F);
                int clef = (Integer) clefItem.get("clef");
                String clefName = ViewUtils.capitalize(ResourceUtils.getClefName(u(), clef));
                View row = inflater.inflate(R.layout.drill_results_item, groupsLayout, false);
                ((TextView) row.findViewById(R.id.item_name_textview)).setText(clefName);
                ((TextView) row.findViewById(R.id.item_percentage_textview)).setText(percentage + "%");
                ((TextView) row.findViewById(R.id.item_ratio_textview)).setText(right + "/" + total);
                groupsLayout.addView(row);
                ArrayList noteItems = new ArrayList<>();
                for (String key : (Set<String>) clefItem.keySet()) {
                    Object value = clefItem.get(key);
                    if (value instanceof HashMap) {
                        HashMap noteItem = (HashMap) value;
                        int sortOrder = (Integer) noteItem.get("sortOrder");
                        boolean added = false;
                        for (int j = 0; !added && j < noteItems.size(); j++) {
                            if (((Integer) ((HashMap) noteItems.get(j)).get("sortOrder")).intValue() > sortOrder) {
                                noteItems.add(j, noteItem);
                                added = true;
                            }
                        }
                        if (!added) {
                            noteItems.add(noteItem);
                        }
                    }
                }
                int j = 0;
                boolean hasNotes = false;
                while (j < noteItems.size()) {
                    HashMap noteItem = (HashMap) noteItems.get(j);
                    int noteRight = (Integer) noteItem.get("right");
                    int noteTotal = ((Integer) noteItem.get("wrong")).intValue() + noteRight;
                    int notePercentage = Math.round((float) noteRight / noteTotal * 100.0F);
                    String name = Note.getName(((Integer) noteItem.get("note")).intValue(),
                            ((Integer) noteItem.get("alteration")).intValue(),
                            ((Integer) noteItem.get("octave")).intValue(), app.settings.noteNaming,
                            true, "[", "]");
                    int position = Clef.getPositionOf(clef, ((Integer) noteItem.get("note")).intValue(),
                            ((Integer) noteItem.get("octave")).intValue());
                    if (position >= 0 && position <= 8) {
                        name = name + " (" + ResourceUtils.getStringByName("note_position_" + position) + ")";
                    }
                    View noteRow = inflater.inflate(R.layout.drill_results_subitem, groupsLayout, false);
                    ((TextView) noteRow.findViewById(R.id.item_name_textview))
                            .setText(ResourceUtils.getTextFormatter().format(name, false));
                    ((TextView) noteRow.findViewById(R.id.item_percentage_textview)).setText(notePercentage + "%");
                    ((TextView) noteRow.findViewById(R.id.item_ratio_textview)).setText(noteRight + "/" + noteTotal);
                    groupsLayout.addView(noteRow);
                    if (j < noteItems.size() - 1) {
                        groupsLayout.addView(inflater.inflate(R.layout.drill_results_item_divider, groupsLayout, false));
                    }
                    groupsLayout.setOnClickListener(new e_2(this, 12));
                    j++;
                    hasNotes = true;
                }
                // Between clefs, a group divider follows a clef that had notes, and an item
                // divider follows an empty one. Nothing is added after the last clef.
                if (i < clefItems.size() - 1) {
                    groupsLayout.addView(inflater.inflate(hasNotes ? R.layout.drill_results_group_divider
                            : R.layout.drill_results_item_divider, groupsLayout, false));
                }
                // Set once per clef after its notes. The listener left at the end is the one
                // created with 13.
                groupsLayout.setOnClickListener(new e_2(this, 13));
            }
        }

        // On a fresh result the counters animate, unless the navigator reports that this entry is
        // being returned to. A recreated screen shows the final figures at once.
        if (savedInstanceState == null) {
            NavEntry currentNavEntry = ((ResourceUtils) Navigator.getInstance()
                    .controller).getCurrentEntry();
            if (currentNavEntry != null && currentNavEntry.returning) {
                showFinalResults(true);
            }
            else { // a regular results animation (not back)

                // Only earned stars get a fade-in. Stars above the count are left as the layout
                // defines them.
                if (newDrill != null || (customProgram != null && customProgram.areStarsEnabled())) {
                    long currentStarTime = 0;
                    for (int i = 1; i <= 5; i++) {

                        if (i <= stars) {
                            View startView = summaryLayout
                                    .findViewById(ResourceUtils.getIdentifier("star" + i, "id"));
                            ViewUtils.tint((ImageView)startView,
                                    highlightColor);

                            Animation starAnimation = AnimationUtils.loadAnimation(activity,
                                    R.anim.my_alarm_fade_in);
                            // The anonymous listener receives its star through init, which returns
                            // the listener itself so it can be passed in one expression. When the
                            // animation ends it is cleared and the star is left visible.
                            starAnimation.setAnimationListener(new Animation.AnimationListener() {
                                public void onAnimationStart(Animation animation) {
                                }

                                public void onAnimationRepeat(Animation animation) {
                                }

                                public void onAnimationEnd(Animation animation) {
                                    v.clearAnimation();
                                    v.setVisibility(View.VISIBLE);
                                }

                                private View v;

                                public Animation.AnimationListener init(View v) {
                                    this.v = v;
                                    return this;
                                }
                            }.init(startView));

                            // The first star starts now and fixes the reference time. Star i is
                            // scheduled (i - 1) * 300 ms after it. For example, star 3 starts 600
                            // ms after star 1.
                            if (i == 1) {
                                currentStarTime = AnimationUtils.currentAnimationTimeMillis();
                                startView.startAnimation(starAnimation);
                            }
                            else {
                                starAnimation.setStartTime((i - 1) * 300 + currentStarTime);
                                startView.setAnimation(starAnimation);
                            }
                        }
                    }
                }

                // The handler exists only on this path. The first tickAnimation call records the
                // score start time and begins the chain of delayed ticks.
                updateHandler = new DrillResultsHandler(this);
                tickAnimation();

            }
        }
        else {
            showFinalResults(true);
        }

        // Released here, after the screen has been built from the resolved program.
        if (customProgram != null) {
            loadingGuard.locked = false;
        }

        // View.post queues the runnable on the UI thread, so it runs after this method returns and
        // the view is attached.
        rootView.post(new f_2(this, 5));

        // Restoring the view mode comes after the statistics are built, because
        // setStatisticsAsNumbers and toggleDetailsItem act on the rows added above.
        if (savedInstanceState != null) {
            displayingDetails = savedInstanceState.getBoolean("displayingDetails", false);
            if (displayingDetails) {
                showDetails();
            }
            else {
                showSummary();
            }
            displayingStatisticsAsNumbers = savedInstanceState.getBoolean(
                    "displayingStatisticsAsNumbers", false);
            setStatisticsAsNumbers(displayingStatisticsAsNumbers);
            int currentlyDisplayedDetailsHelper = savedInstanceState.getInt(
                    "currentlyDisplayedDetailsHelper", -1);
            if (currentlyDisplayedDetailsHelper != -1) {
                // toggleDetailsItem expands an id that differs from the current -1, so this
                // reopens the helper that was saved.
                toggleDetailsItem(currentlyDisplayedDetailsHelper);
            }
        }

        return rootView;
    }

    /**
     * Same rule as onBackPressed: it forces the final results and returns true while the summary
     * shows.
     */
    @Override
    public final boolean hasOptionsMenu() {
        if (!displayingDetails) {
            showFinalResults(false);
            return true;
        }
        return false;
    }

    @Override
    public final void onDestroyView() {
        // Clearing the reference makes handleMessage skip any delayed tick that arrives after the
        // view is gone.
        if (updateHandler != null) {
            updateHandler.fragmentRef = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        // Leaving the screen jumps straight to the final results, so the counters never resume
        // half-way. The background animation restarts in onResume. A screen that built no view
        // (its program gone, or no arguments) has nothing to stop.
        if (rootView != null) {
            showFinalResults(false);
            rootView.findViewById(R.id.background_image).clearAnimation();
        }
        super.onPause();
    }

    /**
     * Restarts the background animation that onPause cleared and posts a runnable that runs after
     * this call. A screen built without a view is skipped.
     */
    @Override
    public final void onResume() {
        if (rootView != null) {
            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.backgroundanimation);
            rootView.findViewById(R.id.background_image).startAnimation(anim);
            rootView.post(new f_2(this, 3));
        }
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("displayingDetails", displayingDetails);
        outState.putBoolean

                ("displayingStatisticsAsNumbers", displayingStatisticsAsNumbers);
        outState.putInt

                ("currentlyDisplayedDetailsHelper", displayedDetailsId);
        // The message choice is saved only once it has been drawn, so -1 is never written.
        if (randomMessageNumber != -1) {
            outState.putInt("randomDRCMNumber", randomMessageNumber);
        }
        // Only a saved standalone custom drill needs its UID kept. Program drills are found again
        // from the bundle UIDs.
        if (customProgram == null && customDrillUID != null) {
            outState.putString("customDrillUID", customDrillUID);
        }
        outState.putBoolean("carbonCopyCustomDrillCreated", carbonCopyCreated);
    }

    /**
     * Runs on the main looper, so tickAnimation touches views on the UI thread. The weak reference
     * does not keep the fragment alive while messages wait in the queue.
     */
    public static class DrillResultsHandler extends Handler {

        public WeakReference<DrillResultsFragment> fragmentRef;

        public DrillResultsHandler(DrillResultsFragment fragment) {
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void handleMessage(Message msg) {
            // The null check covers a reference cleared by onDestroyView.
            if (fragmentRef != null) {
                DrillResultsFragment instance = fragmentRef.get();
                instance.tickAnimation();
            }
        }

    }

    /**
     * Advances one phase per call: score, then time bonus, then total. A phase's first call only
     * records its start time. Later calls set the shown value to target * elapsed / 1000, capped
     * at the target, so each phase lasts about one second. Old drills skip the first two phases.
     * Once every value is reached, it starts the new-record animation or finishes the results, and
     * no further tick is scheduled.
     */
    public final void tickAnimation() {

        boolean mayContinue = true;

        if (oldDrill == null && animatedScore < scorePoints) {
            if (scoreStartTime == 0) {
                scoreStartTime = (int)SystemClock.uptimeMillis();
            }
            else {
                int animationTime = (int)SystemClock.uptimeMillis() - scoreStartTime;
                // For example, with scorePoints 4000 and 250 ms elapsed the counter shows 1000. At
                // 1000 ms or later it shows 4000, and the phase ends on the next call.
                animatedScore = (scorePoints * (animationTime)) / 1000;
                if (animatedScore > scorePoints) {
                    animatedScore = scorePoints;
                }
                scoreView.setText("" + animatedScore);
            }
        }
        else if (oldDrill == null && animatedTimeBonus != timeBonusPoints) {
            if (timeBonusStartTime == 0) {
                timeBonusStartTime = (int)SystemClock.uptimeMillis();
            }
            else {
                int animationTime = (int)SystemClock.uptimeMillis() - timeBonusStartTime;
                animatedTimeBonus = (timeBonusPoints * (animationTime)) / 1000;
                if ((timeBonusPoints > 0 && animatedTimeBonus > timeBonusPoints) ||
                        (timeBonusPoints < 0 && animatedTimeBonus < timeBonusPoints)) {
                    animatedTimeBonus = timeBonusPoints;
                }
                timeBonusView.setText("" + animatedTimeBonus);
            }
        }
        else if (animatedTotalScore < totalScore) {
            if (totalScoreStartTime == 0) {
                totalScoreStartTime = (int)SystemClock.uptimeMillis();
            }
            else {
                int animationTime = (int)SystemClock.uptimeMillis() - totalScoreStartTime;
                animatedTotalScore = (totalScore * (animationTime)) / 1000;
                if (animatedTotalScore > totalScore) {
                    animatedTotalScore = totalScore;
                }
                totalScoreView.setText("" + animatedTotalScore);
            }
        }
        else {
            // All counters are done. On a high score the badge animation's end calls
            // finishResults. Otherwise the results finish at once.
            mayContinue = false;
            if (highScore) {
                View v = summaryLayout.findViewById(R.id.results_new_record);
                v.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.drillscoreanimation);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                        finishResults(false);
                    }
                });
                v.startAnimation(anim);
            }
            else {
                finishResults(false);
            }
        }

        if (mayContinue) {
            // Reschedules itself after 20 ms, about 50 updates a second, until mayContinue is
            // false.
            updateHandler.sendMessageDelayed(updateHandler.obtainMessage(1), 20);
        }
    }

    public final void showDetails() {
        displayingDetails = true;
        summaryLayout.setVisibility(View.GONE);
        detailsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows one helper view at a time. Choosing another id hides the current one and shows the new
     * one, and choosing the same id again hides it and resets the id to -1. The delayed transition
     * animates the change.
     */
    public final void toggleDetailsItem(int id) {
        TransitionManager.beginDelayedTransition(detailsLayout, null);
        if (displayedDetailsId != -1) {
            statisticsLayout.findViewById(displayedDetailsId).setVisibility(View.GONE);
        }
        if (displayedDetailsId != id) {
            statisticsLayout.findViewById(id).setVisibility(View.VISIBLE);
            statisticsLayout.findViewById(id).setOnClickListener(
                    new ItemClickListener(this, id, 1));
            displayedDetailsId = id;
        }
        else {
            displayedDetailsId = -1;
        }
    }

    /**
     * Each row that is a ViewGroup is expected to hold a graphical view at child index 1 and a
     * numeric view at index 2, and only one of the two is made visible. With no such rows the
     * saved flag stays as it was.
     */
    public final void setStatisticsAsNumbers(boolean asNumbers) {

        LinearLayout groupLayout = statisticsLayout.findViewById(R.id.groups_layout);
        for (int i = 0; i < groupLayout.getChildCount(); i++) {
            View view = groupLayout
                    .getChildAt(i);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup)view;
                View graphicalView = viewGroup.getChildAt(1);
                View numericalView = viewGroup.getChildAt(2);

                if (asNumbers) {
                    displayingStatisticsAsNumbers = true;
                    graphicalView.setVisibility(View.GONE);
                    numericalView.setVisibility(View.VISIBLE);
                }
                else {
                    displayingStatisticsAsNumbers = false;
                    graphicalView.setVisibility(View.VISIBLE);
                    numericalView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Jumps the counters and the earned stars to their final state without animation, then
     * finishes. Once resultsShown is true it does nothing, so repeated back presses or taps are
     * harmless.
     */
    public final void showFinalResults(boolean immediately) {
        if (!resultsShown) {

            if (oldDrill == null) {
                animatedScore = scorePoints;
                scoreView.setText("" + scorePoints);
            }

            if (oldDrill == null) {
                animatedTimeBonus = timeBonusPoints;
                timeBonusView.setText("" + timeBonusPoints);
            }

            animatedTotalScore = totalScore;
            totalScoreView.setText("" + totalScore);
            // The badge is shown directly only when the screen appears without animation. The
            // animated path shows it at the end of tickAnimation.
            if (highScore && immediately) {
                summaryLayout.findViewById(R.id.results_new_record).setVisibility(
                        View.VISIBLE);
            }

            if (newDrill != null || (customProgram != null && customProgram.areStarsEnabled())) {
                for (int i = 1; i <= 5; i++) {
                    if (i <= stars) {
                        View startView = summaryLayout.findViewById(ResourceUtils.getIdentifier("star" + i,
                                "id"));
                        ViewUtils.tint((ImageView)startView,
                                highlightColor);
                        startView.setVisibility(View.VISIBLE);
                        startView.clearAnimation();
                    }
                }
            }

            finishResults(immediately);
        }
    }

    /**
     * Returning to the summary also collapses any open helper, so opening the details later starts
     * with none expanded.
     */
    public final void showSummary() {
        displayingDetails = false;
        detailsLayout.setVisibility(View.GONE);
        summaryLayout.setVisibility(View.VISIBLE);

        if (displayedDetailsId != -1) {
            statisticsLayout.findViewById(displayedDetailsId).setVisibility(View.GONE);
            displayedDetailsId = -1;
        }
    }

    @Override
    public final boolean isVisibleOption(int id) {
        // The favourite-sharing item is always hidden here. The private-program item appears only
        // for an unsaved custom drill, and the go-to-program item appears in every other case.
        if (id == R.id.menu_sub_share_favorite) {
            return false;
        }
        if (id == R.id.menu_private_program) {
            return customDrill != null && !customDrillSaved;
        }
        if (id == R.id.menu_go_to_program) {
            return customDrill == null || customDrillSaved;
        }
        return activity.isMenuItemVisible(id);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The first tap on the summary completes the animation, and a later tap opens the details.
        if (id == R.id.fragment_drill_results_summary_layout) {
            if (!resultsShown) {
                showFinalResults(false);
            }
            else {
                showDetails();
            }
        }
        else if (id == R.id.optionsButton) {
            Navigator.getInstance().showMenu(1);
        }
        else if (id == R.id.retryButton ||
                id == R.id.retryOnlyButton) {

            // Starts a retry from a copy of v with every result key read by onCreateView removed,
            // so the retried drill does not carry over this run's figures.
            Bundle bundle = new Bundle();
            bundle.putAll(v);
            bundle.remove("stars");
            bundle.remove("score");
            bundle.remove("timeBonus");
            bundle.remove("numberOfQuestions");
            bundle.remove("numberOfCorrectQuestions");
            bundle.remove("averageResponseTime");
            bundle.remove("minimumResponseTime");
            bundle.remove("maximumResponseTime");
            bundle.remove("highScore");
            bundle.remove("equalScore");
            bundle.remove("firstTimeCompleted");
            bundle.remove("previousScore");
            bundle.remove("previousScoreNumberOfStars");
            bundle.remove("items");
            bundle.remove("carbonCopyCustomDrill");

            FragmentType fragmentType;
            if (newDrill != null) {
                if (newDrill.options == 0) {
                    newDrill.options = 31;
                }
                fragmentType = FragmentType.NOTE_READING;
            }
            else if (oldDrill != null) {
                if (oldDrill.options == 0) {
                    oldDrill.options = 31;
                }
                fragmentType = FragmentType.NOTE_READING;
            }
            else {
                int drillType = customDrill.type;
                fragmentType = FragmentType.NOTE_READING;
            }

            // Every branch above selects NOTE_READING, so the drill kind only decides whether the
            // option default is applied first.
            Navigator.getInstance().navigateTo(fragmentType, bundle, 1, null);
        }
        else if (id == R.id.nextButton) {

            if (newDrill != null) {

                DrillCode nextDrillCode = newDrill.getNextDrill();
                if (nextDrillCode != null) {
                    int nextDrillChapter = nextDrillCode.chapter;
                    int nextDrillLevel = nextDrillCode.level;

                    // Moving to another chapter or level goes through the drill list. A level
                    // change also places the chapters screen in the forced back stack, and the
                    // mode passed is 3 instead of 2.
                    if (nextDrillLevel != newDrill.level || nextDrillChapter != newDrill.chapter) {

                        ArrayList<NavEntry> forcedNavStack = new ArrayList<>();

                        if (nextDrillLevel != newDrill.level) {
                            Bundle backBundle = new Bundle();
                            backBundle.putInt("level", nextDrillLevel);
                            forcedNavStack.add(new NavEntry(FragmentType.CHAPTERS, backBundle, false));
                        }

                        Bundle backBundle = new Bundle();
                        backBundle.putInt("level", nextDrillLevel);
                        backBundle.putInt("chapter", nextDrillChapter);

                        Navigator.getInstance().navigateTo(FragmentType.DRILLS, backBundle,
                                nextDrillLevel != newDrill.level ? 3 : 2,
                                forcedNavStack);
                    }
                    else {
                        // A next drill in the same chapter starts directly by its number.
                        ResourceUtils
                                .startDrill(nextDrillCode.number, 1, null, null,
                                        null, null, null, false);
                    }
                }
                else {
                    // When there is no next drill, nothing is navigated and only the no_next_drill
                    // message is passed on.
                    q0_2.f(R.string.no_next_drill);
                }
            }
            else if (customProgram != null) {

                // The next drill is found from the current chapter and drill UID. When nothing
                // follows, execution falls through to the no-next message below.
                CustomProgramDrill nextDrill = CustomProgramRepository.getNextDrill(customProgram,
                        customProgramChapter, customProgramDrillUID);
                if (nextDrill != null) {
                    Bundle backBundle = new Bundle();
                    backBundle.putString("customProgramUID", customProgramUID);

                    if (customProgram.isWithChapters()) {
                        CustomProgramChapter nextDrillChapter = customProgram
                                .getDrillChapter(nextDrill.getUID());
                        // A next drill in another chapter opens that chapter's drill list instead
                        // of starting the drill.
                        if (!nextDrillChapter.getUID().equals(customProgramChapter.getUID())) {
                            backBundle.putString("customProgramChapterUID",
                                    nextDrillChapter.getUID());
                            Navigator.getInstance().navigateTo(FragmentType.CUSTOM_PROGRAM_DRILLS, backBundle,
                                    2, null);
                            return;
                        }

                        // In the same chapter the next drill starts at once with the current
                        // chapter.
                        ResourceUtils
                                .startDrill(0, 1, customProgram,
                                        customProgramChapter, nextDrill, null, null, false);
                        return;

                    }
                    else {
                        backBundle.putString("customProgramDrillUID", nextDrill.getUID());

                        ResourceUtils
                                .startDrill(0, 1, customProgram, null,
                                        nextDrill, null, null, false);
                        return;
                    }
                }

                q0_2.f(R.string.no_next_custom_program_drill);
            }
        }

    }

    /**
     * Runs only once. Immediately means the buttons appear now. Otherwise they are shown by a
     * runnable posted 50 ms later. In both cases another runnable is posted on the root view for
     * 500 ms later.
     */
    public final void finishResults(boolean immediately) {
        if (!resultsShown) {
            resultsShown = true;
            if (immediately) {
                summaryLayout.findViewById(R.id.results_buttons).setVisibility(View.VISIBLE);
            }
            else {
                summaryLayout.postDelayed(new f_2(this, 1), 50);
            }
            rootView.postDelayed(new f_2(this, 2), 500);
        }
    }

    public final void updateMarker() {
        if (y()) {
            // Marks an unsaved one-off custom drill with an asterisk next to the first TextView
            // found in the toolbar, added to the fragment container. In every other case, a marker
            // added earlier is removed.
            if (customDrill != null && customProgram == null && !customDrillSaved) {
                ViewGroup actionbarView = (ViewGroup)activity
                        .findViewById(
                                R.id.completetrainerapps_toolbar);
                for (int i = 0; i < actionbarView.getChildCount(); i++) {
                    View child = actionbarView.getChildAt(i);
                    if (child instanceof TextView) {
                        asteriskView = new TextView(activity);
                        asteriskView.setText("*");
                        asteriskView.setTextColor(((TextView)child).getCurrentTextColor());
                        asteriskView.setTypeface(((TextView)child).getTypeface());
                        int[] captionCoordinates = ViewUtils.getCoordinates(child);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        // The left margin is index 2 of the caption coordinates. The top margin is
                        // index 1 plus the baseline, minus 110% of the text size. For example, a
                        // 40 px text size lifts the asterisk 44 px above the baseline.
                        layoutParams.setMargins(captionCoordinates[2], captionCoordinates[1] +
                                child.getBaseline() - (int)(((TextView)child).getTextSize() * 1.1),
                                0, 0);
                        layoutParams.gravity = Gravity.TOP;
                        asteriskView.setLayoutParams(layoutParams);
                        ((FrameLayout)activity.findViewById(R.id.fragment_container))
                                .addView(
                                        asteriskView);
                        break;
                    }
                }
            }
            else {
                if (asteriskView != null) {
                    ((ViewGroup)asteriskView.getParent()).removeView(asteriskView);
                    asteriskView = null;
                }
            }
        }
    }

    /**
     * For flags 0 or 7 on a program drill, it reloads the program from the store and resolves the
     * chapter and drill again, then updates the action bar and the navigator. Other flag values
     * and non-program drills are ignored.
     */
    @Override
    public final void onPrepared2(int flags) {
        if (customProgram != null && (
                (flags == 0 ||
                        flags == 7
                ))) {

            loadingGuard.locked = true;
            // reload the program, then resolve the chapter of the drill again
            customProgram = (CustomProgram) customProgramStore.getPrograms().get(customProgramUID);
            if (customProgram != null) {

                // Whenever the program has chapters, the chapter UID is recomputed from the drill,
                // so a drill moved to another chapter is followed. If the program no longer has
                // chapters, the UID is cleared.
                if (customProgram.isWithChapters() && TextUtils
                        .isEmpty(customProgramChapterUID)) {
                    CustomProgramChapter lastValidChapter = customProgram.getDrillChapter(
                            customProgramDrillUID);
                    customProgramChapterUID = lastValidChapter != null ? lastValidChapter.getUID()
                            : null;
                }
                else if (!customProgram.isWithChapters() && !TextUtils
                        .isEmpty(customProgramChapterUID)) {
                    customProgramChapterUID = null;
                }
                else if (customProgram.isWithChapters()) {
                    CustomProgramChapter lastValidChapter = customProgram.getDrillChapter(
                            customProgramDrillUID);
                    customProgramChapterUID = lastValidChapter != null ? lastValidChapter.getUID() : null;

                }
            }

            // A program, chapter or drill that is no longer valid ends here with the guard
            // released, and the fields keep their previous values.
            if (!customProgramStore.isValid(customProgramUID, customProgramChapterUID, customProgramDrillUID)) {
                loadingGuard.locked = false;
                return;
            }

            if (customProgramChapterUID != null) {
                // The chapter is reset to null for programs without chapters, so getTitleText and
                // getSubtitle use the flat drill numbering.
                customProgramChapter = customProgram.getChapter(customProgramChapterUID);
            }
            else {
                customProgramChapter = null;
            }
            if (customProgramDrillUID != null) {
                customProgramDrill = customProgramChapter != null ? customProgramChapter
                        .getDrill(customProgramDrillUID) : customProgram.getDrill(
                        customProgramDrillUID);
            }

            // Reloads the custom drill as well, so later statistics and retries use the edited
            // definition.
            customDrill = customProgramDrill.getCustomDrill();
            updateActionBar();
            Navigator.getInstance().onChapterChanged(customProgramChapter);

            loadingGuard.locked = false;
        }
    }

    @Override
    public final String getTitleText() {
        // Numbered drills are titled as level.chapter.drill, for example "2.3.4". Program drills
        // use chapter.drill, or the bare drill number when there are no chapters.
        if (newDrill != null) {
            return String.format(u().getString(R.string.drill_results_title),
                    newDrill.level + "." + newDrill.chapter + "." + newDrill.drill);
        }
        else if (oldDrill != null) {
            return String.format(u().getString(R.string.old_drill_results_title),
                    oldDrill.number);
        }
        else if (customProgram != null) { // custom program drill
            return String.format(u().getString(R.string.drill_results_title),
                    customProgramChapter != null ? (customProgram.getChapterNumber(
                            customProgramChapterUID) + "." + customProgramChapter
                            .getDrillNumber(customProgramDrillUID)) :
                            customProgram.getDrillNumber(customProgramDrillUID));
        }
        else { // custom one off drill
            return u().getString(R.string.title_activity_custom_drill);
        }
    }

    @Override
    public final String getSubtitle() {
        // The subtitle carries the total score as a string. A one-off or saved standalone custom
        // drill has no subtitle and returns null.
        if (newDrill != null) {
            return String.format(u().getString(R.string.drill_results_info),
                    newDrill.level, newDrill.chapter, newDrill.drill, String.valueOf(totalScore));
        }
        else if (oldDrill != null) {
            return String.format(u().getString(R.string.drill_results_info_old_drill),
                    oldDrill.number, String.valueOf(totalScore));
        }
        else if (customProgram != null) {
            if (customProgram.isWithChapters()) {
                return String.format(u().getString(R.string.drill_results_info_chapters),
                        customProgram.getDisplayName(-1), customProgram.getShareUID(),
                        customProgram.getChapterNumber(customProgramChapterUID),
                        customProgramChapter.getDrillNumber(customProgramDrillUID),
                        String.valueOf(totalScore));
            }
            else {
                return String.format(u().getString(R.string.drill_results_info_simple),
                        customProgram.getDisplayName(-1), customProgram.getShareUID(),
                        customProgram.getDrillNumber(customProgramDrillUID),
                        String.valueOf(totalScore));
            }
        }
        return null;
    }

    @Override
    public final String getSubtitleHtml() {
        return null;
    }

    @Override
    public final boolean hasExtraContent() {
        // While the details are open this returns to the summary and reports that it was handled.
        // On the summary it returns false.
        if (displayingDetails) {
            showSummary();
            return true;
        }
        return false;
    }

    @Override
    public final boolean canRefresh() {
        return false;
    }

    @Override
    public final boolean isAboutScreen() {
        return true;
    }

    @Override
    public final boolean handleKey(int keyCode, KeyEvent event) {
        // Space steps through the same cycle as tapping: it finishes the animation first, then
        // switches between details and summary. Other keys are not consumed.
        if (keyCode == KeyEvent.KEYCODE_SPACE) {
            if (!resultsShown) {
                showFinalResults(false);
            }
            else if (displayingDetails) {
                showSummary();
            }
            else {
                showDetails();
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        // Saving runs as a named task only for an unsaved one-off custom drill, but the item is
        // reported as handled in every case.
        if (item.getItemId() == R.id.menu_private_program) {
            if (customDrill != null && customProgram == null && !customDrillSaved) {
                TaskRunner.getInstance()
                        .run("DrillResultsFragment.saveCustomDrill", false, new f_2(this, 0));
            }
            return true;
        }
        return false;
    }

}
