/*
 * Runs one note-reading drill screen, whether a custom program drill, a custom drill, an arcade
 * drill or a standard numbered drill. onCreateView works out which kind the arguments ask for,
 * sizes the staff, wheel and keyboard, picks the theme, and restores saved state. onResume and
 * onPause attach and detach the microphone pipeline and input listener. Each answer goes through
 * hasAnswered, which updates the stats and, when the drill ends, scores it and stores any better
 * result. It then posts a delayed results message whose record in messages lets the message be
 * re-sent after a pause or rebuild and dropped once it is handled. The status field moves from -1
 * (created) to 0 (question shown), 1 (answered), 2 (drill over) and 3 (results shown);
 * note-specific behavior comes from the NoteReadingFragment subclass through the empty hook
 * methods.
 */
package com.zalberio.completetrainerapps.fragments.drills;

import callbacks.ResultCallbackWrapper;

import diagnostics.ErrorLogger;
import diagnostics.TaskRunnable;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.AudioSession;
import core.DrillKeyboardConfiguration;
import core.DrillStartEvent;
import core.LogTags;
import core.ResourceUtils;
import core.ResultListener;
import util.ScreenInfo;
import core.Settings;
import core.StudentScoreReporter;
import core.SystemInfo;
import core.TaskQueue;

import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.activities.WizardActivity;
import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrillScore;
import com.zalberio.completetrainerapps.api.data.CustomProgramScores;
import com.zalberio.completetrainerapps.drill.DrillConfig;
import com.zalberio.completetrainerapps.fragments.BaseFragment;
import com.zalberio.completetrainerapps.widget.Keyboard;
import com.zalberio.completetrainerapps.widget.NoteWheel;
import com.zalberio.musictheory.Interval;
import com.zalberio.musictheory.KeySignature;
import com.zalberio.musictheory.Note;
import com.google.android.gms.internal.play_billing.q0_2;

import microphone.AudioSystem;

import arrays.ArrayUtils;

import insets.ViewInsets;

import dsp.AudioThread;

import pitch.AudioProcessor;

import unnamed.ArcadeDrill;

import config.ConfigUtils;

import users.UserManager;

import audio.PreviewPlayer;

import sync.ConnectionManager;

import programs.CustomProgramRepository;

import wizard.DrillCompletion;
import wizard.OverlayHelper;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import unnamed.CustomDrill;
import drilldata.DrillCode;
import drilldata.DrillStats;
import drilldata.Question;
import drilldata.QuestionHistory;
import drilldata.QuestionState;
import drilldata.StoreStatsTask;

import tasks.BackgroundTask;

import strings.StringUtils;

import licensing.LicenseManager;

import input.ActiveFragmentHolder;
import input.NoteInputListener;

import navigation.EventBus;
import navigation.FragmentType;
import navigation.NavEntry;

import ui.ViewUtils;

/**
 * NoteInputListener callbacks reach this fragment once onResume registers it with the app's
 * ActiveFragmentHolder and audio session; ResultListener delivers onPrepared2.
 */
public class DrillFragment extends BaseFragment implements NoteInputListener, ResultListener {

    // Layout dimensions
    public int screenWidth;
    /**
     * Both screen sizes are cached, because updateLayoutDimensions reads them from ScreenInfo only
     * while they are still zero.
     */
    public int screenHeight;
    /**
     * Relative layout found by id inside the inflated drill layout.
     */
    public RelativeLayout drillContainer;
    /**
     * Screen height minus the top and bottom window insets and the toolbar height, in pixels.
     */
    public int contentHeight;
    /**
     * Paddings are read from dimension resources; the wheel and keyboard top paddings are zero in
     * landscape.
     */
    public int staffPaddingTop, staffPaddingBottom, wheelPaddingTop, keyboardPaddingTop;
    /**
     * Portrait gives a square staff sized from the screen width, and landscape sizes the staff
     * from the content height.
     */
    public int staffHeight, staffAreaHeight, wheelHeight, keyboardHeight;
    /** The note wheel is square: as wide as the staff area is high. */
    public int wheelWidth;
    /**
     * Both are chosen in onCreateView by drill kind; titleColor stays 0 for a standard drill whose
     * level is not 1, 2 or 3.
     */
    public int backgroundResource, titleColor;
    /**
     * The outer width is a fraction of the screen width; the inner width and top margin are
     * derived from it or from the content height, depending on orientation.
     */
    public int keyboardWidth, keyboardInnerWidth, keyboardMarginTop;
    /**
     * Derived from the note input style for the current orientation: style 1 or 2 sets
     * isCustomDrill, and only style 2 also sets isCustomProgramDrill.
     */
    public boolean isCustomDrill, isCustomProgramDrill;

    /**
     * Set only for standard drills, meaning drill numbers of 10101 and above that are not custom
     * drills.
     */
    public DrillCode drillConfig;
    /**
     * Set for plain custom drills built from the stored temporary string, and for custom program
     * drills, whose drill wraps one.
     */
    public CustomDrill customDrill;
    /**
     * Set when the drill number is below 10101 and no custom drill was requested.
     */
    public ArcadeDrill arcadeDrill;
    /**
     * Copied from whichever drill object was built; arcade and standard drills with type 0 are
     * given type 31.
     */
    public int drillType;
    /**
     * The first three mirror which drill object is non-null, and onCreateView's paths build just
     * one of them. isInfiniteDrill means a custom drill with a "questions" value of 0.
     * hasCustomDrillId means the custom drill is stored under an ID.
     */
    public boolean isStandardDrill, isCustomDrillMode, isArcadeDrill, hasCustomDrillId, isInfiniteDrill;
    /**
     * Kept in the saved state, so a custom drill rebuilt after a configuration change is still
     * treated as saved.
     */
    public String customDrillUID;

    public boolean isCustomProgram;
    public String customProgramUID;
    public CustomProgram customProgram;
    public String customProgramChapterUID;
    public CustomProgramChapter customProgramChapter;
    public String customProgramDrillUID;
    public CustomProgramDrill customProgramDrill;
    /**
     * Taken from the program drill on creation and passed again to checkDrill when onPrepared2
     * reloads the program.
     */
    public long scoringVersion;
    /**
     * Its busy flag is raised while program data is read in onCreateView and onPrepared2, and
     * lowered before those methods return.
     */
    public UserManager customProgramManager;
    public CustomProgramRepository customProgramStore;

    public NoteWheel noteWheel;
    /**
     * Starts at 7 and is recomputed in updateLayoutDimensions as keyboard width over staff line
     * separation; updateSmartKeyboard shifts the first note when this exceeds 7.
     */
    public int keyboardKeyCount;
    public Keyboard keyboard;
    /**
     * Note number of the leftmost key, using the 1 to 7 numbering of handleKey (C is 1, B is 7).
     */
    public int smartKeyboardFirstNote;

    /**
     * -1 before the first question, 0 while a question is open, 1 after an answer, 2 when the
     * drill is over and results are pending, and 3 once results are shown.
     */
    public int status;

    /**
     * responseTime is -1 until answered; onResume moves startTime forward by the paused time.
     */
    public Question currentQuestion;
    public DrillStats stats;
    /**
     * Target answer count; 0 for arcade and infinite drills, whose end is decided differently in
     * hasAnswered.
     */
    public int numberOfQuestions;

    /**
     * Questions played on the current random sound bank; -1 makes advanceNoteInput randomize the
     * bank on the next question.
     */
    public int randomSoundBankFrequencyCount;

    /**
     * Each entry is a list of six Longs: the message UUID's most and least significant bits, then
     * what, arg1, arg2 and the target uptime. This lets pending handler messages survive pause and
     * recreation.
     */
    public ArrayList messages;
    /**
     * These result flags and previous scores are filled when the drill ends and handed to the
     * results screen by showResults.
     */
    public boolean highScore;
    public boolean equalScore;
    public boolean firstTimeCompleted;
    public int previousScore;
    public int previousScoreNumberOfStars;
    /**
     * Set once a wizard has been launched; it stops markDrillShown from showing the custom drill
     * save overlay.
     */
    public boolean wizardDisplayed;
    /**
     * True while WizardActivity is in front; onPause then keeps the preview player running, and
     * onWizardClosed clears the flag.
     */
    public boolean currentlyDisplayingWizard;

    /**
     * Returned by isVisibleOption for the open-wizard menu item.
     */
    public boolean showWizardButton;

    /**
     * Set by markDrillShown once the wheel or keyboard is ready, and kept across recreation
     * through the saved state.
     */
    public boolean wheelOrKeyboardAnimationHasEnded;
    /**
     * Star view added next to the title for an unsaved custom drill, and removed again by
     * updateStarIndicator.
     */
    public TextView asteriskView;

    /**
     * Delivers delayed messages on the main thread, currently the results message posted by
     * hasAnswered.
     */
    public final DrillHandler handler;

    /**
     * Called by both input adapters when the wheel is ready or the keyboard is shown. The save
     * hint overlay appears only before the first question (status -1) and only when y() returns
     * true. The drill must also be an unsaved custom drill outside a program, no wizard may have
     * been shown, and the overlay must not have been seen before.
     */
    public static void markDrillShown(NoteReadingFragment fragment) {
        fragment.wheelOrKeyboardAnimationHasEnded = true;
        if (
            fragment.y() &&
            fragment.status == -1 &&
            !fragment.wizardDisplayed &&
            fragment.isCustomDrillMode &&
            !fragment.isCustomProgram &&
            !fragment.hasCustomDrillId &&
            !OverlayHelper.hasBeenShown("overlay_helper_custom_drill_save")
        ) {
            fragment.activity.showOverlayHelper("overlay_helper_custom_drill_save");
        }
    }

    /**
     * Keeps only a weak reference to the fragment, so queued messages do not keep a discarded
     * fragment reachable.
     */
    public static class DrillHandler extends Handler {

        /**
         * Set by the fragment constructor and set to null in G(); while it is null, every message
         * is ignored.
         */
        public WeakReference fragmentRef;

        public DrillHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public final void handleMessage(Message msg) {
            String str = LogTags.TAG;

            // Messages are dropped when the fragment is gone or its allowsBackNavigation flag is
            // set.
            if (fragmentRef == null || fragmentRef.get() == null || ((DrillFragment) fragmentRef.get()).allowsBackNavigation) {
                return;
            }

            DrillFragment fragment = (DrillFragment) fragmentRef.get();

            switch (msg.what) {
                // Results are shown only while status is still 2; if the continue key already
                // opened them, status is 3 and the delayed message does nothing.
                case 2:
                    if (fragment.status == 2) {
                        fragment.showResults();
                    }
                    break;
            }

            // Forget the stored copy of this message
            if (msg.obj instanceof UUID) {
                ArrayList list = ((DrillFragment) fragmentRef.get()).messages;
                boolean found = false;
                for (int i = 0; !found && i < list.size(); i++) {
                    try {
                        // An entry matches when both halves of the message UUID equal its first
                        // two Longs; the scan stops at the first match, so exactly one record is
                        // removed.
                        if ((((Long) ((ArrayList) list.get(i)).get(0)).longValue() == ((UUID) msg.obj).getMostSignificantBits()) && (((Long) ((ArrayList) list.get(i)).get(1)).longValue() == ((UUID) msg.obj).getLeastSignificantBits())) {
                            list.remove(i);
                            found = true;
                        }
                    } catch (NullPointerException e) {
                        ErrorLogger.logException(e);
                    }
                }
            }

        }

    }

    /**
     * Defaults: status -1 (not started), a 7-key keyboard starting on note 1, and a sound bank
     * count of -1 so the first question randomizes the bank.
     */
    public DrillFragment() {
        messages = new ArrayList();
        wheelOrKeyboardAnimationHasEnded = false;
        randomSoundBankFrequencyCount = -1;
        status = -1;
        showWizardButton = false;
        keyboardKeyCount = 7;
        smartKeyboardFirstNote = 1;
        wizardDisplayed = false;

        // The handler is bound to the main looper, so handleMessage runs on the UI thread
        // whichever thread posts.
        DrillHandler handler = new DrillHandler(Looper.getMainLooper());
        handler.fragmentRef = new WeakReference(this);
        this.handler = handler;
    }

    /**
     * Returns null, after going back or reporting, when the arguments are missing, a program drill
     * fails checkDrill, or the program's scoring setting contradicts whether the drill is
     * infinite; otherwise it returns the inflated drill view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        savedInstanceState = resolveSavedState(savedInstanceState);

        // Without arguments no drill kind can be resolved, so the problem is logged and navigation
        // goes back.
        Bundle args = this.v;
        if (args == null) {
            ErrorLogger.logException(new IllegalStateException("DrillFragment called without args"));
            EventBus.getInstance().goBack(1);
            return null;
        }

        // Input mode for the current orientation
        int inputMode = this.activity.screenInfo.isPortrait() ? this.app.settings.noteInputStyle : this.app.settings.noteInputStyleLand;
        // Example: portrait with style 2 sets both flags; landscape with style 0 sets neither.
        isCustomDrill = inputMode == 1 || inputMode == 2;
        isCustomProgramDrill = isCustomDrill && inputMode == 2;

        // Which kind of drill do we want to play?
        String customProgramUID = args.getString("customProgramUID");
        this.customProgramUID = customProgramUID;
        // A non-empty program UID selects the custom program path; a null or empty one falls
        // through to custom, arcade or standard drills.
        if (customProgramUID != null && !customProgramUID.isEmpty()) {
            isCustomProgram = true;
            customProgramManager = this.app.getUserManager();
            customProgramStore = this.app.getCustomProgramRepository(true);
            this.customProgramUID = args.getString("customProgramUID");
            customProgramChapterUID = args.getString("customProgramChapterUID");
            customProgramDrillUID = args.getString("customProgramDrillUID");
            // busy stays raised until the program, chapter and drill have been read, and is
            // lowered on every return below.
            customProgramManager.busy = true;
            if (!customProgramStore.checkDrill(0L, this.customProgramUID, this.customProgramChapterUID, this.customProgramDrillUID)) {
                customProgramManager.busy = false;
                return null;
            }

            this.customProgram = (CustomProgram) customProgramStore.getPrograms().get(this.customProgramUID);
            // A chapter UID means the drill lives inside that chapter; without one, it is looked
            // up at the program's top level.
            if (this.customProgramChapterUID != null) {
                customProgramChapter = customProgram.getChapter(this.customProgramChapterUID);
            }
            if (this.customProgramDrillUID != null) {
                if (customProgramChapter != null) {
                    this.customProgramDrill = customProgramChapter.getDrill(this.customProgramDrillUID);
                } else {
                    this.customProgramDrill = customProgram.getDrill(this.customProgramDrillUID);
                }
            }
            // Stored so onPrepared2 can pass the same version to checkDrill after the program is
            // refreshed.
            this.scoringVersion = this.customProgramDrill.getScoringVersion();
        }
        else {
            isCustomProgram = false;
        }

        String error = null;
        if (isCustomProgram) {
            // Program drills always carry an ID, since they are stored in the program; a
            // "questions" value of 0 makes the drill infinite.
            customDrill = customProgramDrill.getCustomDrill();
            this.drillType = customDrill.type;
            isInfiniteDrill = customDrill.getInteger("questions", 0).intValue() == 0;
            hasCustomDrillId = true;
            // An infinite drill requires a program without scoring, and a finite drill requires
            // one with scoring; a mismatch is only recorded here and acted on once the drill flags
            // are set.
            if (isInfiniteDrill && customProgram.isScoringEnabled()) {
                error = "Infinite custom drill in a custom program with scoring";
            }
            if (!isInfiniteDrill && !customProgram.isScoringEnabled()) {
                error = "Finite custom drill in a custom program without scoring";
            }
        }
        else {
            String customDrillString = null;
            // The custom drill text is read from app storage only when the arguments ask for a
            // custom drill.
            if (args.getBoolean("customDrill", false)) {
                customDrillString = App.getString("tempCustomDrill", null);
            }
            hasCustomDrillId = false;
            if (customDrillString != null) {
                customDrill = new CustomDrill(customDrillString);
                this.drillType = customDrill.type;
                isInfiniteDrill = customDrill.getInteger("questions", 0).intValue() == 0;
                // A UID in the arguments wins; otherwise a UID written by onSaveInstanceState
                // keeps a drill that was saved earlier marked as saved.
                if (args.getString("customDrillUID") != null) {
                    hasCustomDrillId = true;
                    this.customDrillUID = args.getString("customDrillUID");
                } else if (
                    savedInstanceState != null &&
                    savedInstanceState.getString("customDrillUID") != null
                ) {
                    hasCustomDrillId = true;
                    this.customDrillUID = savedInstanceState.getString("customDrillUID");
                }
            }
            else {
                int drillNumber = args.getInt("drillNumber");
                // Example: drill number 5 becomes arcade drill 5, while 10101 and above are
                // decoded as standard drill codes.
                if (drillNumber < 10101) {
                    arcadeDrill = new ArcadeDrill(drillNumber);
                    // A zero drill type is replaced by 31 before it is copied into drillType.
                    if (arcadeDrill.drillType == 0) {
                        arcadeDrill.drillType = 31;
                    }
                    this.drillType = arcadeDrill.drillType;
                    showWizardButton = true;
                }
                else {
                    drillConfig = new DrillCode(drillNumber);
                    if (drillConfig.drillType == 0) {
                        drillConfig.drillType = 31;
                    }
                    this.drillType = drillConfig.drillType;
                    // For drills whose drawable differs from that one resource, the wizard button
                    // appears only if "wizard_drill_L_S_I" or "wizard_note_introduction_L_S_I" is
                    // among the available wizards. Example: level 1, stage 2, index 3 looks for
                    // "wizard_drill_1_2_3".
                    int drawable = DrillConfig.getDrillDrawable(drillConfig.level, drillConfig.stage);
                    if (drawable != 2131230968) {
                        String id = "wizard_drill_" + drillConfig.level + "_" + drillConfig.stage + "_" + drillConfig.drillIndex;
                        showWizardButton = ArrayUtils.contains(DrillCompletion.availableWizards, id)
                            || ArrayUtils.contains(DrillCompletion.availableWizards, "wizard_note_introduction_" + drillConfig.level + "_" + drillConfig.stage + "_" + drillConfig.drillIndex);
                    }
                    else {
                        showWizardButton = true;
                    }
                }
            }
        }

        // These flags are set before the error check, so the error path can still tell whether a
        // program's busy flag needs lowering.
        isStandardDrill = drillConfig != null;
        isCustomDrillMode = customDrill != null;
        isArcadeDrill = arcadeDrill != null;
        // A scoring mismatch is reported, busy is lowered for programs, and the screen goes back
        // without a view.
        if (error != null) {
            ConfigUtils.reportError(error);
            if (isCustomProgram) {
                customProgramManager.busy = false;
            }
            EventBus.getInstance().goBack(1);
            return null;
        }

        // Diagnostic keys for crash reports: the drill number is 0 for custom drills, otherwise
        // the arcade or standard number.
        ErrorLogger.setIntKey(isCustomDrillMode ? 0 : isArcadeDrill ? arcadeDrill.number : drillConfig.number, "currentDrillNumber");
        ErrorLogger.setIntKey(drillType, "currentDrillType");
        if (isCustomDrillMode) {
            ErrorLogger.setStringKey("currentCustomDrillString", customDrill.asString());
        }
        else {
            ErrorLogger.setStringKey("currentCustomDrillString", "");
        }
        if (isCustomProgram) {
            ErrorLogger.setStringKey("customProgramUID", this.customProgramUID);
            ErrorLogger.setStringKey("customProgramChapterUID", customProgramChapterUID);
            ErrorLogger.setStringKey("customProgramDrillUID", customProgramDrillUID);
        }

        // Reset so a chapter-unlock value left from a previous drill is not reported again;
        // hasAnswered sets it when a chapter unlocks.
        this.app.newlyUnlockedChapter = -1;

        // Read layout dimensions
        updateLayoutDimensions();

        // Main layout
        int layout;
        // Layout, background and title color are each chosen in the same order: custom program,
        // arcade, custom drill, then standard drill by level.
        if (isCustomProgram) {
            layout = CustomProgramRepository.getLayout(this.activity, customProgram);
        }
        else if (isArcadeDrill) {
            layout = ViewUtils.resolveResourceId(2130968587, this.activity);
        }
        else if (isCustomDrillMode) {
            layout = ViewUtils.resolveResourceId(2130968588, this.activity);
        }
        else {
            layout = ResourceUtils.getDrillLayout(drillConfig.level, this.activity);
        }

        // Background
        backgroundResource = 0;
        // Program drills take their background from the program; the other kinds use a theme
        // attribute or the standard drill level.
        if (isCustomProgram) {
            backgroundResource = CustomProgramRepository.getBackground(this.activity, customProgram);
        }
        else if (isArcadeDrill) {
            backgroundResource = ViewUtils.resolveResourceId(2130968751, this.activity);
        }
        else if (isCustomDrillMode) {
            backgroundResource = ViewUtils.resolveResourceId(2130968752, this.activity);
        }
        else {
            backgroundResource = ResourceUtils.getDrillBackground(drillConfig.level, this.activity);
        }

        // Color theme
        titleColor = 0;
        // Program colors 1 to 5 map to theme colors; any other value is logged and falls back to
        // the same color as 1.
        if (isCustomProgram) {
            switch (customProgram.getColor()) {
                case 1:
                    titleColor = ViewUtils.resolveColor(2130968792, this.activity);
                    break;
                case 2:
                    titleColor = ViewUtils.resolveColor(2130968790, this.activity);
                    break;
                case 3:
                    titleColor = ViewUtils.resolveColor(2130968786, this.activity);
                    break;
                case 4:
                    titleColor = ViewUtils.resolveColor(2130968788, this.activity);
                    break;
                case 5:
                    titleColor = ViewUtils.resolveColor(2130968784, this.activity);
                    break;
                default:
                    ErrorLogger.logException(new RuntimeException("Invalid custom program color: " + customProgram.getColor()));
                    titleColor = ViewUtils.resolveColor(2130968792, this.activity);
                    break;
            }
        }
        else if (isArcadeDrill) {
            titleColor = ViewUtils.resolveColor(2130968783, this.activity);
        }
        else if (isStandardDrill) {
            // Only levels 1, 2 and 3 have a title color; any other level leaves titleColor at 0.
            if (drillConfig.level == 1) {
                titleColor = ViewUtils.resolveColor(2130968795, this.activity);
            }
            else if (drillConfig.level == 2) {
                titleColor = ViewUtils.resolveColor(2130968796, this.activity);
            }
            else if (drillConfig.level == 3) {
                titleColor = ViewUtils.resolveColor(2130968797, this.activity);
            }
        }
        else {
            titleColor = ViewUtils.resolveColor(2130968794, this.activity);
        }

        rootView = inflateLayout(2131558505, 2131558518, container, layout);
        // Looked up in the newly inflated root view.
        drillContainer = (RelativeLayout) rootView.findViewById(R.id.drill_container_rel_layout);

        // Playing a locked drill: report the license state and leave
        if ((isCustomProgram && !customProgram.isFreeToPlay() && !this.app.licenseManager.appUnlocked)
            || (isCustomProgram && customProgram.getCreator() != customProgramManager.user.getUID() && customProgram.isWithChapters() && !customProgramStore.isChapterUnlocked(customProgram, customProgramChapter))
            || (isCustomDrillMode && !isCustomProgram && !this.app.licenseManager.appUnlocked)
            || (isArcadeDrill && !this.app.licenseManager.appUnlocked && (arcadeDrill.number != 1))
            || (isStandardDrill && !this.app.licenseManager.appUnlocked && !DrillCode.isFreeDrill(drillConfig.number))) {
            // Reached when the drill is locked. That means: a program that is not free while the
            // app is locked; a locked chapter in a program the user did not create; a plain custom
            // drill while locked; an arcade drill other than number 1 while locked; or a standard
            // drill that is not free while locked. The user, license state and error counters are
            // logged before the exception, for diagnosis.
            APIUser user = App.instance.getUserManager().user;
            ErrorLogger.setIntKey(user != null ? user.getUID() : 0, "user");
            ErrorLogger.setBoolKey("LicenseManager.isAppUnlocked()", this.app.licenseManager.appUnlocked);
            ErrorLogger.setIntKey(App.getInteger("apiLicenseCheck_ErrorCount", 0), "apiLicenseCheck_ErrorCount");
            ErrorLogger.setStringKey("apiLicenseCheck_LastErrorCount", App.getLong("apiLicenseCheck_LastErrorCount", 0L).toString());
            LicenseManager apiLicenseManager = this.app.licenseManager;
            ErrorLogger.setBoolKey("isSKUOwnedAndActive_API(Config.SKU_APP_UNLOCK)", apiLicenseManager.isSKUOwnedAndActive("full_app_unlock_cmrt", apiLicenseManager.apiSkus));
            LicenseManager storeLicenseManager = this.app.licenseManager;
            ErrorLogger.setBoolKey("isSKUOwnedAndActive_StoreProvider(Config.SKU_APP_UNLOCK)", storeLicenseManager.isSKUOwnedAndActive("full_app_unlock_cmrt", storeLicenseManager.storeProviderSkus));
            ErrorLogger.logException(new IllegalStateException("Playing a locked drill."));
            EventBus.getInstance().goBack(1);
        }

        // Initialization
        stats = new DrillStats();
        // Every counter starts at zero; hasAnswered treats a minimumResponseTime of 0 as not yet
        // set.
        stats.stars = 0;
        stats.score = 0;
        stats.timeBonus = 0;
        stats.numberOfQuestions = 0;
        stats.numberOfCorrectQuestions = 0;
        stats.averageResponseTime = 0;
        stats.minimumResponseTime = 0;
        stats.maximumResponseTime = 0;
        stats.items = new HashMap();

        // Finite custom and program drills take the count from their "questions" value; arcade and
        // infinite drills use 0, and standard drills look it up by number.
        numberOfQuestions =
            isCustomDrillMode && !isInfiniteDrill
                ? ConfigUtils.getInt(48, customDrill, "questions")
                : isArcadeDrill
                    ? 0
                    : isInfiniteDrill
                        ? 0
                        : DrillConfig.getNumberOfQuestions(drillConfig.number);

        // A null state means a fresh start: the last played drill is recorded and the start event
        // logged. Otherwise every field is restored from the bundle written by
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            // Remember the last played drill
            if (
                !isStandardDrill
                || (
                    DrillCode.getLastDrill() == drillConfig.number
                    && TextUtils.isEmpty(CustomProgramRepository.getLastCustomProgramDrill())
                )
            ) {

                // Non-standard drills, and a standard drill that is already the last drill with no
                // program drill recorded, land here. For programs only, "programUID/drillUID" is
                // written and a sync is requested when it changed.
                if (isCustomProgram) {
                    String key = customProgram.getUID() + "/" + customProgramDrill.getUID();
                    if (!key.equals(CustomProgramRepository.getLastCustomProgramDrill())) {
                        App.beginBatch();
                        App.putString("lastCustomProgramDrill", key, false);
                        ConnectionManager.getInstance().requestSync(0);
                        App.endBatch();
                    }
                }
            }
            else {
                // Any other standard drill becomes the last drill and clears the program drill, in
                // one batch followed by a sync request.
                App.beginBatch();
                App.putInt("lastDrill", drillConfig.number);
                App.putString("lastCustomProgramDrill", "", false);
                ConnectionManager.getInstance().requestSync(0);
                App.endBatch();
            }

            // Log the Drill Start event
            App.logEvent(
                new DrillStartEvent(
                    customProgram,
                    customDrill,
                    arcadeDrill,
                    drillType,
                    drillConfig,
                    isInfiniteDrill,
                    hasCustomDrillId
                )
            );
        }
        else {
            // Restored values mirror onSaveInstanceState; question and stats are absent when they
            // were null at save time.
            status = savedInstanceState.getInt("status");
            currentQuestion = (Question) savedInstanceState.getSerializable("question");
            stats = (DrillStats) savedInstanceState.getSerializable("stats");
            highScore = savedInstanceState.getBoolean("highscore");
            equalScore = savedInstanceState.getBoolean("equalScore");
            firstTimeCompleted = savedInstanceState.getBoolean("firstTimeCompleted");
            previousScore = savedInstanceState.getInt("previousScore");
            previousScoreNumberOfStars = savedInstanceState.getInt("previousScoreNumberOfStars");
            wizardDisplayed = savedInstanceState.getBoolean("wizardDisplayed");
            currentlyDisplayingWizard = savedInstanceState.getBoolean("currentlyDisplayingWizard");
            // The question count survives only when a random sound bank is still selected (-2) and
            // the saved bank index equals the current one. Example: a count of 3 saved on bank 2
            // while the manager is now on bank 5 resets to -1, forcing a fresh randomization.
            if (this.app.settings.soundBank != -2) {
                randomSoundBankFrequencyCount = -1;
            }
            else {
                randomSoundBankFrequencyCount = savedInstanceState.getInt("randomSoundBankFrequencyCount");
                int bankIndex = savedInstanceState.getInt("currentRandomSoundBank", -1);
                if (bankIndex != -1) {
                    if (activity.soundBankManager.currentSoundBank != bankIndex) {
                        randomSoundBankFrequencyCount = -1;
                    }
                }
                else {
                    randomSoundBankFrequencyCount = -1;
                }
            }
            wheelOrKeyboardAnimationHasEnded = savedInstanceState.getBoolean("wheelOrKeyboardAnimationHasEnded");
            // messages is saved only when non-empty, so a missing entry keeps the new empty list
            // from the constructor.
            Serializable messages = savedInstanceState.getSerializable("messages");
            if (messages != null) {
                this.messages = (ArrayList) messages;
            }
        }

        // Lowered here because the custom program objects have all been read by this point.
        if (isCustomProgram) {
            customProgramManager.busy = false;
        }

        return rootView;
    }

    /**
     * Clearing the flag lets onPause pause the preview player normally again.
     */
    @Override
    public final void onWizardClosed() {
        currentlyDisplayingWizard = false;
    }

    /**
     * Lets the continue key open the results at once instead of waiting for the delayed message;
     * returns false while the drill is still running.
     */
    @Override
    public final boolean onContinuePressed() {
        if (status == 2) {
            showResults();
            return true;
        }
        return false;
    }

    /**
     * With the handler's reference gone, handleMessage ignores any results message still queued.
     */
    @Override
    public final void G() {
        handler.fragmentRef = null;
        super.G();
    }

    /**
     * Undoes onResume: the input listener is detached, the microphone thread is stopped and
     * released, and the window flag is cleared.
     */
    @Override
    public final void onPause() {
        super.onPause();

        ActiveFragmentHolder activeFragmentHolder = this.app.activeFragmentHolder;
        if (activeFragmentHolder != null) {
            activeFragmentHolder.listener = null;
        }

        AudioSession audioSession = activity.audioSession;
        if (audioSession != null) {
            if (audioSession.processor != null) {
                audioSession.processor = null;
            }
            AudioThread dispatcher = audioSession.dispatcher;
            if (dispatcher != null) {
                try {
                    // Errors while stopping are ignored; the dispatcher is dropped either way, and
                    // onResume always builds a new one.
                    dispatcher.stop();
                }
                catch (Exception e) {
                }
                audioSession.dispatcher = null;
            }
            activity.audioSession.listener = null;
        }

        // Same condition as in onResume, so the flag added there is cleared here.
        if (this.app.activeFragmentHolder != null || activity.audioSession != null) {
            activity.getWindow().clearFlags(128);
        }

        // The preview player keeps playing through configuration changes and while the wizard is
        // in front; it pauses only on a real pause.
        if (!activity.isChangingConfigurations() && !currentlyDisplayingWizard) {
            App app = this.app;
            if (app.settings.playNotes) {
                PreviewPlayer previewPlayer = app.previewPlayer;
                if (previewPlayer != null) {
                    previewPlayer.pause();
                }
            }
        }
    }

    /**
     * Does nothing when onCreateView returned no view. Otherwise it re-registers as listener,
     * restarts microphone input, shifts pending timings and re-sends stored messages.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (rootView != null) {
            // Obtains the preview player when notes are played and releases it when they are not,
            // following the current setting.
            if (this.app.settings.playNotes) {
                this.app.getPreviewPlayer();
            }
            else {
                this.app.releasePreviewPlayer(false);
            }

            ActiveFragmentHolder activeFragmentHolder = this.app.activeFragmentHolder;
            if (activeFragmentHolder != null) {
                activeFragmentHolder.listener = this;
            }

            AudioSession audioSession = activity.audioSession;
            if (audioSession != null) {
                audioSession.listener = this;
                // Histories are cleared so pitch detection does not mix in samples from before the
                // pause.
                audioSession.pitchHistory.clear();
                audioSession.noteHistory.clear();
                audioSession.volumeHistory.clear();
                audioSession.lastPitch = 0.0;
                boolean dispatcherCreated;
                try {
                    // A new dispatcher is opened on the default microphone at each resume; if that
                    // throws, no processor is attached and the fragment runs without audio input.
                    audioSession.dispatcher = AudioSystem.fromDefaultMicrophone();
                    dispatcherCreated = true;
                }
                catch (Exception e) {
                    q0_2.f(2131952234);
                    dispatcherCreated = false;
                }

                if (dispatcherCreated) {
                    // The pitch processor reads at 44100 Hz, reports to the audio session, and
                    // runs on its own thread so audio reading stays off the UI thread.
                    ResultCallbackWrapper wrapper = new ResultCallbackWrapper(12, audioSession);
                    AudioProcessor processor = new AudioProcessor(44100, wrapper);
                    audioSession.processor = processor;
                    audioSession.dispatcher.audioProcessors.add(processor);
                    AudioThread.LOG.fine("Added an audioprocessor to the list of processors: " + processor.toString());
                    new Thread(audioSession.dispatcher, "AudioProcessingThread").start();
                }
            }

            // The flag is added only when an input holder or audio session exists; onPause checks
            // the same condition before clearing it.
            if (this.app.activeFragmentHolder != null || activity.audioSession != null) {
                activity.getWindow().addFlags(128);
            }

            // Shift the pending timings by the time spent paused
            long previousSystemTime = pausedDuration;
            long timeDifference = previousSystemTime;
            // Moving the start time forward keeps paused time out of the response time. Example:
            // start 10000 ms, paused 4000 ms, so start becomes 14000 ms.
            if (previousSystemTime > 0) {
                if (currentQuestion != null) {
                    currentQuestion.startTime += timeDifference;
                }
            }

            // Re-send the pending messages
            for (int i = 0; i < messages.size(); i++) {
                String str = LogTags.TAG;

                // Each record is rebuilt into a message with its original UUID, so handleMessage
                // can still find and remove the record.
                ArrayList data = (ArrayList) messages.get(i);

                int what = ((Long) data.get(2)).intValue();
                int arg1 = ((Long) data.get(3)).intValue();
                int arg2 = ((Long) data.get(4)).intValue();
                Message message = handler.obtainMessage(what, arg1, arg2);
                message.obj = new UUID((Long) data.get(0), (Long) data.get(1));
                // Scheduled at the stored target uptime plus the paused duration. Example: a
                // target of 50000 ms with 3000 ms paused becomes 53000 ms.
                handler.sendMessageAtTime(message, (Long) data.get(5) + pausedDuration);
            }

            if (this.app.settings.soundBank == -2) {
                new BackgroundTask(3).start();
            }

            View rootView = this.rootView;
            if (rootView != null) {
                rootView.post(new CardClickListener(this, 0));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Together with the fields below, this is read back in onCreateView; question, stats and
        // messages are written only when present.
        if (customDrillUID != null) {
            outState.putString("customDrillUID", customDrillUID);
        }
        outState.putInt("status", status);
        if (currentQuestion != null) {
            outState.putSerializable("question", currentQuestion);
        }
        if (stats != null) {
            outState.putSerializable("stats", stats);
        }
        if (!messages.isEmpty()) {
            outState.putSerializable("messages", messages);
        }
        outState.putBoolean("wheelOrKeyboardAnimationHasEnded", wheelOrKeyboardAnimationHasEnded);
        outState.putBoolean("highscore", highScore);
        outState.putBoolean("equalScore", equalScore);
        outState.putBoolean("firstTimeCompleted", firstTimeCompleted);
        outState.putInt("previousScore", previousScore);
        outState.putInt("previousScoreNumberOfStars", previousScoreNumberOfStars);
        outState.putBoolean("wizardDisplayed", wizardDisplayed);
        outState.putBoolean("currentlyDisplayingWizard", currentlyDisplayingWizard);
        outState.putInt("randomSoundBankFrequencyCount", randomSoundBankFrequencyCount);
        // The current bank is saved only with the random setting; restoring compares it with the
        // manager's bank.
        if (this.app.settings.soundBank == -2) {
            outState.putInt("currentRandomSoundBank", activity.soundBankManager.currentSoundBank);
        }
    }

    /**
     * Chooses the leftmost key's note so the keyboard covers the drill's range. Standard drills
     * take a stored configuration, arcade drills use C to C over 8 keys, and custom drills derive
     * one from their note range. When the keyboard has more than 7 keys, the first note is then
     * moved down to center the range; with the smart keyboard off, it is centered on C.
     */
    public final void updateSmartKeyboard() {
        int octaveSize = 7;
        if (this.app.settings.smartKeyboard) {
            DrillKeyboardConfiguration drillKeyboardConfiguration;

            // firstKey and lastKey are the two candidate first notes and keyCount the keys the
            // range needs; arcade drills and custom drills start from C to C over 8 keys.
            if (isStandardDrill) {
                drillKeyboardConfiguration = DrillConfig.getDrillSmartKeyboardConfiguration(drillConfig.number);
            }
            else if (isArcadeDrill) {
                int number = arcadeDrill.number;
                drillKeyboardConfiguration = new DrillKeyboardConfiguration();
                drillKeyboardConfiguration.firstKey = 1;
                drillKeyboardConfiguration.lastKey = 1;
                drillKeyboardConfiguration.keyCount = 7 + 1;
            } else {
                drillKeyboardConfiguration = new DrillKeyboardConfiguration();
                drillKeyboardConfiguration.firstKey = 1;
                drillKeyboardConfiguration.lastKey = 1;
                drillKeyboardConfiguration.keyCount = 8;

                // Find the lowest and the highest note of the custom drill
                HashMap map = new HashMap();
                // Notes are grouped in lists inside the map, and all lists are scanned.
                customDrill.collectNotes(map);
                Note lowestNote = null;
                Note highestNote = null;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    ArrayList notes = (ArrayList) entry.getValue();
                    for (int i = 0; i < notes.size(); i++) {
                        Note note = (Note) notes.get(i);
                        // Lower means a lower octave, or the same octave and a lower note number.
                        if (lowestNote == null || note.getOctave() < lowestNote.getOctave()
                                || note.getOctave() == lowestNote.getOctave() && note.getNote() < lowestNote.getNote()) {
                            lowestNote = note;
                        }
                        if (highestNote == null || note.getOctave() > highestNote.getOctave()
                                || note.getOctave() == highestNote.getOctave() && note.getNote() > highestNote.getNote()) {
                            highestNote = note;
                        }
                    }
                }

                Interval interval = new Interval();
                boolean intervalFound = true;
                // getInterval throwing IllegalStateException, for example when no notes were
                // found, keeps the C to C default.
                try {
                    Interval.getInterval(lowestNote, highestNote, interval);
                } catch (IllegalStateException e) {
                    intervalFound = false;
                }
                if (intervalFound) {
                    int number = interval.getNumber();
                    // Intervals wider than 7 keep the default. A 7th starts at the lowest note
                    // with 8 keys, and a 6th starts there with 7 keys.
                    if (number <= 7) {
                        if (number == 7) {
                            drillKeyboardConfiguration.firstKey = lowestNote != null ? lowestNote.getNote() : 1;
                            drillKeyboardConfiguration.lastKey = lowestNote != null ? lowestNote.getNote() : 1;
                            drillKeyboardConfiguration.keyCount = 8;
                        } else if (number == 6) {
                            drillKeyboardConfiguration.firstKey = lowestNote != null ? lowestNote.getNote() : 1;
                            drillKeyboardConfiguration.lastKey = lowestNote != null ? lowestNote.getNote() : 1;
                            drillKeyboardConfiguration.keyCount = 7;
                        } else if (interval.getNumber() == 5 && lowestNote != null && lowestNote.getNote() >= 3) {
                            drillKeyboardConfiguration.lastKey = drillKeyboardConfiguration.firstKey = Interval.addDescendingInterval(lowestNote,
                                    1, 2).getNote();
                            drillKeyboardConfiguration.keyCount = 6;
                        } else if (interval.getNumber() == 4 && lowestNote != null && lowestNote.getNote() >= 4) {
                            drillKeyboardConfiguration.lastKey = drillKeyboardConfiguration.firstKey = Interval.addDescendingInterval(lowestNote,
                                    1, 2).getNote();
                            drillKeyboardConfiguration.keyCount = 7;
                        } else if (interval.getNumber() == 3 && lowestNote != null && lowestNote.getNote() >= 5) {
                            drillKeyboardConfiguration.lastKey = drillKeyboardConfiguration.firstKey = Interval.addDescendingInterval(lowestNote,
                                    2, 2).getNote();
                            drillKeyboardConfiguration.keyCount = 8;
                        } else if (interval.getNumber() == 2 && lowestNote != null && lowestNote.getNote() >= 6) {
                            drillKeyboardConfiguration.lastKey = drillKeyboardConfiguration.firstKey = Interval.addDescendingInterval(lowestNote,
                                    2, 2).getNote();
                            drillKeyboardConfiguration.keyCount = 7;
                        } else if (interval.getNumber() == 1 && lowestNote != null && lowestNote.getNote() == 7) {
                            drillKeyboardConfiguration.firstKey = 4;
                            drillKeyboardConfiguration.lastKey = 4;
                            drillKeyboardConfiguration.keyCount = 8;
                        }
                    }
                }
            }

            smartKeyboardFirstNote = drillKeyboardConfiguration.firstKey;
            // The adjustment only applies to keyboards that are not exactly 7 keys wide.
            if (keyboardKeyCount != octaveSize) {
                int lastNote = smartKeyboardFirstNote;
                int lastNoteDistanceFromFirstNote = 0;
                if (drillKeyboardConfiguration.keyCount > octaveSize) {
                    // Count the fifths between the two possible first notes
                    while (lastNote != drillKeyboardConfiguration.lastKey) {
                        // The expression (n + 5) % 7 + 1 moves one note down with wrap-around: 2
                        // becomes 1, and 1 becomes 7. The loop counts how many such steps lead
                        // from firstKey to lastKey. Example: from 3 to 1 takes two steps.
                        lastNote = (lastNote + 5) % 7 + 1;
                        ++lastNoteDistanceFromFirstNote;
                    }
                }

                boolean skip = false;
                int note = octaveSize;
                // For each key beyond 7 that the range needs, every other one moves the first note
                // down a step, until the counted distance is used up.
                for (; note < drillKeyboardConfiguration.keyCount && note < keyboardKeyCount; note++) {
                    if (skip || lastNoteDistanceFromFirstNote <= 0) {
                        skip = false;
                    } else {
                        skip = true;
                        smartKeyboardFirstNote = (smartKeyboardFirstNote + 5) % 7 + 1;
                        lastNoteDistanceFromFirstNote--;
                    }
                }

                // Keys beyond what the range needs lower the first note once per two keys,
                // spreading the surplus on both sides. Example: 9 keys with an 8-key C to C range
                // gives note 7 (B).
                for (; note < keyboardKeyCount; note += 2) {
                    smartKeyboardFirstNote = (smartKeyboardFirstNote + 5) % 7 + 1;
                }
            }
        }
        else {
            // Without the smart keyboard, the extra keys are centered on C. Example: 11 keys gives
            // (7 - 11) / 2 = -2, which becomes 5 and then 6 (A); 7 keys gives 1 (C).
            smartKeyboardFirstNote = (octaveSize - keyboardKeyCount) / 2;

            // Normalize
            while (smartKeyboardFirstNote < 0) {
                smartKeyboardFirstNote += 7;
            }
            smartKeyboardFirstNote++;
        }
    }

    @Override
    public final void onStop() {
        TaskQueue.getInstance().run("DrillFragment.onStop", false, new TaskRunnable(18));
        super.onStop();
    }

    /**
     * No-op here; subclasses receive note input through this once onResume has registered the
     * fragment.
     */
    @Override
    public void onNoteInput(int midiNoteNumber, int octave, int alteration) {
    }

    @Override
    public void onNoteInputAlternate(int midiNoteNumber, int octave, int alteration) {
    }

    public final void updateLayoutDimensions() {
        Resources resources = getResources();
        ViewInsets systemWindowInsets = SystemInfo.getInstance().getWindowInsets();

        // Screen shape
        if (screenWidth == 0) {
            // Width and height are fetched only while zero. The height falls back to the display
            // metrics and is stored in ScreenInfo for later calls.
            screenWidth = activity.screenInfo.getScreenWidth();
        }
        if (screenHeight == 0) {
            ScreenInfo screenInfo = activity.screenInfo;
            if (screenInfo.screenHeight == 0) {
                DisplayMetrics metrics = new DisplayMetrics();
                screenInfo.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                screenInfo.screenHeight = metrics.heightPixels;
            }
            screenHeight = screenInfo.screenHeight;
        }
        // Example: 2160 / 1080 = 2.0, above 1.8, so portrait uses the first of the two wheel
        // padding dimensions.
        float screenRatio = (float) screenHeight / screenWidth;
        // Example: 2160 minus an 80 top inset, a 150 toolbar and a 130 bottom inset gives 1800.
        contentHeight = screenHeight - systemWindowInsets.top - activity.screenInfo.getToolbarHeight() - systemWindowInsets.bottom;

        // Content padding
        keyboardPaddingTop = activity.screenInfo.isPortrait() ? resources.getDimensionPixelSize(2131165714) : 0;
        if (activity.screenInfo.isPortrait()) {
            wheelPaddingTop = screenRatio > 1.8 ? resources.getDimensionPixelSize(2131165713) : resources.getDimensionPixelSize(2131165712);
        } else {
            wheelPaddingTop = 0;
        }
        staffPaddingTop = resources.getDimensionPixelSize(2131165715);
        staffPaddingBottom = resources.getDimensionPixelSize(2131165716);

        // Heights
        if (activity.screenInfo.isPortrait()) {
            // In portrait the staff is as high as the screen is wide, minus side insets.
            staffHeight = screenWidth - systemWindowInsets.left - systemWindowInsets.right;
            staffAreaHeight = staffHeight;
            // A smaller bottom padding shrinks the staff area by twice the difference.
            if (staffPaddingBottom < staffPaddingTop) {
                staffAreaHeight -= (staffPaddingTop - staffPaddingBottom) * 2;
            }
            // The staff area plus paddings may take at most two thirds of the content. Example:
            // content 1800 gives a cap of 1200; 1080 plus 70 of padding fits, so the keyboard gets
            // 1800 - 1080 - 70 = 650.
            if (staffAreaHeight + wheelPaddingTop + keyboardPaddingTop > contentHeight * 2 / 3) {
                staffAreaHeight = (contentHeight * 2 / 3) - keyboardPaddingTop - wheelPaddingTop;
            }
            keyboardHeight = contentHeight - staffAreaHeight - wheelPaddingTop - keyboardPaddingTop;
        }
        else {
            // In landscape the staff fills the content height minus a fixed dimension and is then
            // limited to half the screen width, while the keyboard spans the full content height.
            staffAreaHeight = contentHeight - resources.getDimensionPixelSize(2131165692);
            staffHeight = staffAreaHeight;
            if (staffPaddingTop < staffPaddingBottom) {
                staffAreaHeight -= (staffPaddingBottom - staffPaddingTop) * 2;
            }
            staffHeight = Math.min(screenWidth / 2, staffHeight);
            keyboardHeight = contentHeight;
        }

        wheelWidth = staffAreaHeight;

        // Other vars
        int staffLineSeparation = resources.getDimensionPixelSize(2131165695);
        // Portrait example: a 1080 screen gives a 928 keyboard, 816 inner width, and with a line
        // separation of 100, 9 keys; fewer than 7 is raised to 7.
        if (activity.screenInfo.isPortrait()) {
            // Note wheel
            wheelHeight = keyboardHeight;

            // Keyboard
            keyboardWidth = (int) (screenWidth * 0.86f);
            keyboardInnerWidth = (int) (keyboardWidth * 0.88f);
            // The leftover height below the wheel and inner keyboard is split with 40 percent
            // above the keyboard.
            keyboardMarginTop = (int) ((contentHeight - wheelHeight - keyboardInnerWidth) * 0.4f);
            keyboardKeyCount = (int) Math.floor(keyboardWidth / staffLineSeparation);
            keyboardKeyCount = Math.max(7, keyboardKeyCount);
        }
        else {
            // Note wheel
            wheelHeight = contentHeight / 2;

            // Keyboard
            keyboardWidth = (int) (screenWidth * 0.88f);
            // In landscape the inner width comes from the height left under the wheel, and its
            // margin splits the remainder evenly.
            keyboardInnerWidth = (int) ((contentHeight - wheelHeight) * 0.88f);
            keyboardMarginTop = ((contentHeight - wheelHeight) - keyboardInnerWidth) / 2;
            keyboardKeyCount = (int) Math.floor(keyboardWidth / staffLineSeparation);
        }
        // Run after keyboardKeyCount is final, since the first-note shift depends on it.
        updateSmartKeyboard();

        String str = LogTags.TAG;
    }

    public final void updateStarIndicator() {
        // Nothing changes unless y() returns true.
        if (!y()) {
            return;
        }

        // A star is shown next to the drill name when we are playing
        // an unsaved custom drill
        if (isCustomDrillMode && !isCustomProgram && !hasCustomDrillId) {
            // The star copies the color and typeface of the first TextView in the action bar
            // layout and is positioned from its text position; only that first TextView is used.
            ViewGroup actionBarLayout = (ViewGroup) activity.findViewById(R.id.toolbar_actionbarlayout_rel_layout);
            for (int i = 0; i < actionBarLayout.getChildCount(); i++) {
                View v = actionBarLayout.getChildAt(i);
                if (v instanceof TextView) {
                    // Create the star, styled like the title
                    asteriskView = new TextView(activity);
                    asteriskView.setText("*");
                    asteriskView.setTextColor(((TextView) v).getCurrentTextColor());
                    asteriskView.setTypeface(((TextView) v).getTypeface());
                    int[] textMargins = ViewUtils.getTextPosition(v);
                    FrameLayout.LayoutParams asteriskLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // The left margin comes from element 2 of getTextPosition, and the top sits on
                    // the title baseline plus element 1, raised by 1.1 times the text size.
                    asteriskLayoutParams.setMargins(textMargins[2], v.getBaseline() + textMargins[1] - (int) (((TextView) v).getTextSize() * 1.1), 0, 0);
                    asteriskLayoutParams.gravity = Gravity.TOP;
                    asteriskView.setLayoutParams(asteriskLayoutParams);
                    ((FrameLayout) activity.findViewById(R.id.navigation_drawer_handle_LL)).addView(asteriskView);
                    return;
                }
            }
        }
        else {
            // Destroy the star
            if (asteriskView != null) {
                ((ViewGroup) asteriskView.getParent()).removeView(asteriskView);
                // Cleared so a later call knows no star is attached.
                asteriskView = null;
            }
        }
    }

    public final void saveCustomDrill() {
        // Only an unsaved custom drill outside a program can be saved; the work runs through
        // TaskQueue rather than on this call.
        if (isCustomDrillMode && !isCustomProgram && !hasCustomDrillId) {
            TaskQueue.getInstance().run("DrillFragment.saveCustomDrill", false, new CardClickListener(this, 1));
        }
    }

    public final void startWizardActivity(DrillCompletion drillCompletion) {
        // Both flags are set before the activity starts, so the onPause it triggers keeps the
        // preview player running and markDrillShown no longer shows the save overlay.
        currentlyDisplayingWizard = true;

        // Mark the wizards of this drill as shown
        wizardDisplayed = true;
        // Every wizard in the completion is marked as shown before launch, so it is not offered
        // again.
        for (Object wizardID : drillCompletion.wizardIDs) {
            OverlayHelper.markAsShown((String) wizardID, true, 1, true);
        }

        // Display the Wizard
        Activity activity = this.activity;
        Intent wizardDialog = new Intent(activity, WizardActivity.class);
        // The IDs are copied into a String list for the intent, together with the drill number.
        wizardDialog.putStringArrayListExtra("wizardIDs", new ArrayList<String>(new ArrayList(drillCompletion.wizardIDs)));
        wizardDialog.putExtra("drillNumber", drillCompletion.drillNumber);
        activity.startActivity(wizardDialog);
        activity.overridePendingTransition(2130771968, 2130771969);
    }

    public final void showResults() {
        // Status 3 comes first, so the queued results message, which checks for status 2, does not
        // navigate a second time.
        status = 3;

        Bundle args = new Bundle();
        // The results screen gets the drill's original arguments plus the final stats and score
        // comparison.
        args.putAll(v);

        // Stars are passed only for standard drills and for programs with stars enabled; the time
        // bonus is left out for arcade drills.
        if (isStandardDrill || (isCustomProgram && customProgram.areStarsEnabled())) {
            args.putInt("stars", stats.stars);
        }
        if (!isArcadeDrill) {
            args.putInt("timeBonus", stats.timeBonus);
        }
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

        // Show the drill results
        EventBus.getInstance().navigate(FragmentType.DRILL_RESULTS, args, 1, null);
    }

    public final void hasAnswered(boolean correct) {
        // A response time should already be set when the answer arrives. If not, it is computed
        // from startTime and clamped to 0 to 10000 ms, then reported. Example: start 5000, now
        // 17500, gives 12500, clamped to 10000.
        if (this.currentQuestion.responseTime < 0) {
            long uptimeMillis = SystemClock.uptimeMillis();
            Question question = this.currentQuestion;
            if (question != null) {
                question.responseTime = (int) (uptimeMillis - question.startTime);
                if (question.responseTime < 0) {
                    question.responseTime = 0;
                }
                if (question.responseTime > 10000) {
                    question.responseTime = 10000;
                }
            }
            ConfigUtils.reportError("responseTime has not been set!");
        }
        // Answered but not yet resolved; the branches below set 2 at the end of the drill, or
        // reach 0 through nextQuestion.
        status = 1;

        // Update the statistics
        DrillStats drillStats = this.stats;
        int previousCount = drillStats.numberOfQuestions;
        int count = previousCount + 1;
        drillStats.numberOfQuestions = count;
        int responseTime = this.currentQuestion.responseTime;
        // Integer running average. Example: an average of 800 over 3 answers plus a new 1200 gives
        // (2400 + 1200) / 4 = 900.
        drillStats.averageResponseTime = (drillStats.averageResponseTime * previousCount + responseTime) / count;
        if (drillStats.maximumResponseTime < responseTime) {
            drillStats.maximumResponseTime = responseTime;
        }
        // A minimum of 0 counts as unset, so the first answer always sets it.
        if (drillStats.minimumResponseTime > responseTime || drillStats.minimumResponseTime <= 0) {
            drillStats.minimumResponseTime = responseTime;
        }
        if (correct) {
            drillStats.numberOfCorrectQuestions++;
        }

        // Standard and finite custom drills end after numberOfQuestions answers, and arcade drills
        // end at the third wrong answer. Infinite custom drills never end here.
        if (isStandardDrill && count >= numberOfQuestions
                || isArcadeDrill && count - drillStats.numberOfCorrectQuestions >= 3
                || isCustomDrillMode && !isInfiniteDrill && count >= numberOfQuestions) {
            // The drill is over
            status = 2;
            onQuestionEnded();
            APIUser user = App.instance.getUserManager().user;
            if (isStandardDrill) {
                // First completion means no "N_score" value is stored yet (default -1).
                firstTimeCompleted = App.getInteger(drillConfig.number + "_score", -1).intValue() == -1;
                previousScore = DrillCode.getScore(drillConfig.number);
                previousScoreNumberOfStars = DrillCode.getStars(drillConfig.number);

                // Compute the score and the stars
                DrillStats scoredStats = this.stats;
                int number = drillConfig.number;
                if (scoredStats != null) {
                    int timeLimit = DrillConfig.getTimeLimit(number);
                    int answered = scoredStats.numberOfQuestions;
                    int correctCount = scoredStats.numberOfCorrectQuestions;
                    int mistakes = answered - correctCount;
                    int timeMargin = timeLimit - scoredStats.averageResponseTime;
                    // Each correct answer is worth 100. Stars by mistakes: 0 gives 5, 1-3 gives 4,
                    // 4-6 gives 3, 7-9 gives 2, and more gives 1.
                    int baseScore = correctCount * 100;
                    scoredStats.score = baseScore;
                    if (mistakes <= 0) {
                        scoredStats.stars = 5;
                    } else if (mistakes <= 3) {
                        scoredStats.stars = 4;
                    } else if (mistakes <= 6) {
                        scoredStats.stars = 3;
                    } else if (mistakes <= 9) {
                        scoredStats.stars = 2;
                    } else {
                        scoredStats.stars = 1;
                    }
                    // A drill with 3 or more stars but a slower average than the time limit drops
                    // to 2 stars and is penalized. The score is cut to 100 per answer beyond the
                    // first 7, never below 0. Example: 20 answered, 18 correct, average 3500
                    // against a limit of 3000 gives a 1300 score.
                    if (timeMargin < 0 && scoredStats.stars >= 3) {
                        scoredStats.stars = 2;
                        answered -= 7;
                        int cappedScore = answered * 100;
                        if (baseScore > cappedScore) {
                            scoredStats.timeBonus = cappedScore - baseScore;
                        }
                        if (scoredStats.timeBonus + baseScore < 0) {
                            scoredStats.timeBonus = -baseScore;
                        }
                    }
                    // Only a 5-star run earns the milliseconds left under the limit as a bonus; it
                    // cannot be negative here, since slow runs were already cut to 2 stars.
                    // Example: 20 correct, average 2200, limit 3000, gives 2000 + 800 = 2800.
                    if (scoredStats.stars == 5) {
                        scoredStats.timeBonus = timeMargin;
                    }
                    scoredStats.score = baseScore + scoredStats.timeBonus;
                    String str = LogTags.TAG;
                }

                // Store the stats if they are better than the previous ones
                DrillStats newStats = this.stats;
                // Stats are stored when the score beats the stored one, or ties it with a lower
                // average response time; otherwise nothing is written.
                if (newStats.score <= DrillCode.getScore(number).intValue() && (newStats.score != DrillCode.getScore(number).intValue()
                        || newStats.averageResponseTime >= App.getInteger(number + "_averageResponseTime", 0).intValue())) {
                    String str = LogTags.TAG;
                } else {
                    String str = LogTags.TAG;
                    TaskQueue taskQueue = TaskQueue.getInstance();
                    StoreStatsTask task = new StoreStatsTask(1);
                    task.drillNumber = number;
                    task.stats = newStats;
                    taskQueue.run("Drill.storeStats", false, task);
                }

                // Students have each result reported under "level.stage.index".
                if (user != null && user.isAStudent()) {
                    StudentScoreReporter reporter = StudentScoreReporter.getInstance();
                    String drillId = drillConfig.level + "." + drillConfig.stage + "." + drillConfig.drillIndex;
                    reporter.report("classic_mode", "", drillId, this.stats.score, this.stats.stars, System.currentTimeMillis());
                }
            } else if (isArcadeDrill) {
                firstTimeCompleted = App.getInteger("arcade_" + arcadeDrill.number + "_score", -1).intValue() == -1;
                previousScore = ArcadeDrill.getHighScore(arcadeDrill.number);
                DrillStats arcadeStats = this.stats;
                if (arcadeStats != null) {
                    // Arcade scores count every answer, wrong ones included. Example: 12 answers
                    // with 3 wrong gives 1200.
                    arcadeStats.score = arcadeStats.numberOfQuestions * 100;
                    String str = LogTags.TAG;
                }
                int arcadeNumber = arcadeDrill.number;
                // Same rule as standard drills, using the "arcade_" keys and a type 0 task.
                if (arcadeStats.score <= ArcadeDrill.getHighScore(arcadeNumber).intValue() && (arcadeStats.score != ArcadeDrill.getHighScore(arcadeNumber).intValue()
                        || arcadeStats.averageResponseTime >= App.getInteger("arcade_" + arcadeNumber + "_averageResponseTime", 0).intValue())) {
                    String str = LogTags.TAG;
                } else {
                    String str = LogTags.TAG;
                    TaskQueue taskQueue = TaskQueue.getInstance();
                    StoreStatsTask task = new StoreStatsTask(0);
                    task.drillNumber = arcadeNumber;
                    task.stats = arcadeStats;
                    taskQueue.run("ArcadeDrill.storeStats", false, task);
                }
                if (user != null && user.isAStudent()) {
                    StudentScoreReporter reporter = StudentScoreReporter.getInstance();
                    String drillId = "" + arcadeDrill.number;
                    reporter.report("arcade_mode", "", drillId, this.stats.score, this.stats.stars, System.currentTimeMillis());
                }
            } else {
                CustomProgramChapter nextChapter = null;
                if (isCustomProgram) {
                    CustomProgramScores scores = (CustomProgramScores) customProgramStore.getScores().get(customProgramUID);
                    // First completion means the program has no stored score for this drill.
                    firstTimeCompleted = !(scores != null && scores.getScore(customProgramDrillUID) != null);
                    previousScore = customProgramStore.getScore(customProgramUID, customProgramDrillUID);
                    // Previous stars are read only when the program shows stars, and are 0 when no
                    // score is stored.
                    if (customProgram.areStarsEnabled()) {
                        CustomProgramScores programScores = (CustomProgramScores) customProgramStore.getScores().get(customProgramUID);
                        CustomProgramDrillScore drillScore;
                        int stars;
                        if (programScores != null && (drillScore = programScores.getScore(customProgramDrillUID)) != null) {
                            stars = drillScore.getStars();
                        } else {
                            stars = 0;
                        }
                        previousScoreNumberOfStars = stars;
                    }
                    customDrill.computeScore(this.stats, customProgram);

                    // Store the score if it is better than the previous one
                    CustomProgramRepository repository = this.customProgramStore;
                    CustomProgram program = customProgram;
                    CustomProgramChapter chapter = customProgramChapter;
                    CustomProgramDrill drill = customProgramDrill;
                    DrillStats programStats = this.stats;
                    String programUID = program.getUID();
                    String drillUID = drill.getUID();
                    CustomProgramScores storedScores = (CustomProgramScores) repository.getScores().get(programUID);
                    CustomProgramDrillScore storedScore;
                    if (storedScores == null) {
                        storedScore = null;
                    } else {
                        storedScore = storedScores.getScore(drillUID);
                    }
                    // A new score is saved when none exists, when it is higher, or when it ties
                    // with a lower average response time.
                    if (storedScore == null || programStats.score > storedScore.getScore()
                            || programStats.score == storedScore.getScore() && programStats.averageResponseTime < storedScore.getAverageResponseTime()) {
                        boolean wasUnlocked;
                        // The unlock state is recorded before saving so a newly opened chapter can
                        // be detected afterwards. Programs without chapters count as already
                        // unlocked.
                        if (program.isWithChapters()) {
                            int chapterNumber = program.getChapterNumber(chapter.getUID());
                            // Chapter numbers serve as indexes into the chapter list, so the entry
                            // at this chapter's number is the next chapter. For the last chapter,
                            // completion means 100 percent progress.
                            if (chapterNumber < program.getChapters().size()) {
                                nextChapter = (CustomProgramChapter) program.getChapters().get(chapterNumber);
                                wasUnlocked = repository.isChapterUnlocked(program, nextChapter);
                            } else {
                                wasUnlocked = repository.getChapterProgress(program, chapter) == 100;
                            }
                        } else {
                            wasUnlocked = true;
                        }
                        repository.getOrCreateScores(program.getUID()).setScore(drill.getUID(), programStats, drill.getScoringVersion());
                        // The sync id is reset to -1 before the scores are saved and the user data
                        // persisted.
                        program.setScoresSyncId(-1L);
                        repository.saveScores(program.getUID(), false, true);
                        App.instance.getUserManager().persist();
                        // 0 marks the final chapter just completed; otherwise the number of the
                        // chapter that has just become unlocked is stored.
                        if (nextChapter == null && !wasUnlocked && repository.getChapterProgress(program, chapter) == 100) {
                            App.instance.newlyUnlockedChapter = 0;
                        } else if (nextChapter != null && !wasUnlocked && repository.isChapterUnlocked(program, nextChapter)) {
                            App.instance.newlyUnlockedChapter = program.getChapterNumber(nextChapter.getUID());
                        }
                        UserManager userManager = this.customProgramManager;
                        if (userManager != null) {
                            userManager.sendEvent(9, activity, 0);
                        }
                    }
                    if (user != null && user.isAStudent()) {
                        // Students have results reported as "chapter.drill" when a chapter is set,
                        // or as the drill number alone.
                        String drillId = this.customProgramChapter != null
                                ? customProgram.getChapterNumber(customProgramChapterUID) + "." + this.customProgramChapter.getDrillNumber(customProgramDrillUID)
                                : "" + customProgram.getDrillNumber(customProgramDrillUID);
                        StudentScoreReporter reporter = StudentScoreReporter.getInstance();
                        reporter.report("custom_training", customProgramUID, drillId, this.stats.score, this.stats.stars, System.currentTimeMillis());
                    }
                } else if (isCustomDrillMode) {
                    customDrill.computeScore(this.stats, null);
                    if (hasCustomDrillId) {
                        // A saved custom drill keeps its best score under "score" (-1 when none);
                        // a better run queues a task to update it.
                        int score = customDrill.getInteger("score", -1);
                        previousScore = score;
                        firstTimeCompleted = score == -1;
                        if (this.stats.score > score) {
                            TaskQueue.getInstance().run("DrillFragment.hasAnswered", false, new DownloadConfirmListener((NoteReadingFragment) this, 0));
                        }
                    } else {
                        // An unsaved drill has no earlier score, so it always counts as a first
                        // completion and, below, as a high score.
                        firstTimeCompleted = true;
                    }
                }
            }
            // A missing previous score (-1) is treated as 0 for the comparison.
            if (previousScore <= 0) {
                previousScore = 0;
            }
            if (isCustomDrillMode && !isCustomProgram && !hasCustomDrillId) {
                highScore = true;
                equalScore = false;
            } else {
                int score = this.stats.score;
                highScore = score > previousScore;
                equalScore = score == previousScore;
            }

            // Show the results after a delay, keeping a copy of the message
            DrillHandler handler = this.handler;
            // The results message (what 2) carries a random UUID and fires after 1500 ms, leaving
            // time to show the last answer.
            Message message = handler.obtainMessage(2, 0, 0);
            message.obj = UUID.randomUUID();
            handler.sendMessageDelayed(message, 1500L);
            // The stored record mirrors the message so onResume can reschedule it and
            // handleMessage can remove it by UUID.
            ArrayList data = new ArrayList();
            data.add(Long.valueOf(((UUID) message.obj).getMostSignificantBits()));
            data.add(Long.valueOf(((UUID) message.obj).getLeastSignificantBits()));
            data.add(Long.valueOf(message.what));
            data.add(Long.valueOf(message.arg1));
            data.add(Long.valueOf(message.arg2));
            // getWhen is the absolute uptime target, which onResume shifts by the paused duration.
            data.add(Long.valueOf(message.getWhen()));
            Reference fragmentRef = handler.fragmentRef;
            if (fragmentRef != null) {
                ((DrillFragment) fragmentRef.get()).messages.add(data);
            }
            return;
        }
        // Reached only when the drill is not over.
        nextQuestion();
    }

    /**
     * Items in stats.items are keyed by clef as a string and must be created by initItem first,
     * otherwise this throws. Example: on a fresh item, ("correct", "wrong") leaves correct at 1
     * and wrong at 0, so the results see both counters.
     */
    public final void incrementItemStat(int clef, String key, String... otherKeys) {
        Integer zero = 0;
        HashMap item = (HashMap) stats.items.get("" + clef);
        if (item == null) {
            throw new IllegalStateException(StringUtils.appendNumber(clef, "Item has not been initialized. Clef: "));
        }
        Integer value = (Integer) item.get(key);
        item.put(key, (value == null ? zero : value).intValue() + 1);
        for (String otherKey : otherKeys) {
            if (item.get(otherKey) == null) {
                item.put(otherKey, zero);
            }
        }
    }

    /**
     * Like incrementItemStat, but on the note's sub-item, named by Note.getName, which
     * initNoteItem must have created.
     */
    public final void incrementNoteStat(int clef, int note, int alteration, int octave, String key, String... otherKeys) {
        Integer zero = 0;
        HashMap item = (HashMap) stats.items.get("" + clef);
        if (item == null) {
            throw new IllegalStateException(StringUtils.appendNumber(clef, "Item has not been initialized. Clef: "));
        }
        String name = Note.getName(note, alteration, octave, 0, true);
        HashMap subItem = (HashMap) item.get(name);
        if (subItem == null) {
            throw new IllegalStateException("Sub item has not been initialized. Clef: " + clef + ", Note key: " + name);
        }
        Integer value = (Integer) subItem.get(key);
        subItem.put(key, (value == null ? zero : value).intValue() + 1);
        for (String otherKey : otherKeys) {
            if (subItem.get(otherKey) == null) {
                subItem.put(otherKey, zero);
            }
        }
    }

    /**
     * Does nothing when the clef's item exists, so counters are never reset; a new item stores
     * clef, sortOrder and each key at 0.
     */
    public final void initItem(int clef, int sortOrder, String... keys) {
        if ((HashMap) stats.items.get("" + clef) == null) {
            HashMap item = new HashMap();
            item.put("clef", clef);
            item.put("sortOrder", sortOrder);
            for (String key : keys) {
                item.put(key, 0);
            }
            stats.items.put("" + clef, item);
        }
    }

    /**
     * Requires the clef item. sortOrder is octave × 1000 + note × 100 + Note.getNumber, so results
     * sort by octave, then note, then number. An existing sub-item is left untouched.
     */
    public final void initNoteItem(int clef, int note, int alteration, int octave, String... keys) {
        HashMap item = (HashMap) stats.items.get("" + clef);
        if (item == null) {
            throw new IllegalStateException(StringUtils.appendNumber(clef, "Item has not been initialized. Clef: "));
        }
        String name = Note.getName(note, alteration, octave, 0, true);
        if ((HashMap) item.get(name) == null) {
            HashMap subItem = new HashMap();
            subItem.put("note", note);
            subItem.put("alteration", alteration);
            subItem.put("octave", octave);
            subItem.put("sortOrder", Note.getNumber(note, alteration) + (note * 100 + octave * 1000));
            for (String key : keys) {
                subItem.put(key, 0);
            }
            item.put(name, subItem);
        }
    }

    /**
     * The subclass hook runs before the new question replaces the old one. A start time of -1
     * means the question is not shown yet, and a response time of -1 means not answered yet.
     */
    public void nextQuestion() {
        status = 0;
        onQuestionEnded();
        Question question = new Question();
        question.startTime = -1L;
        question.responseTime = -1;
        currentQuestion = question;
    }

    /**
     * Hook for an altered note chosen by Shift or the wheel; empty here.
     */
    public void onShiftNoteKey(int note) {
    }

    public final void onNoteKey(int note, KeyEvent event) {
        if (event.isShiftPressed()) {
            onShiftNoteKey(note);
            return;
        }
        onNoteKeySelected(note);
    }

    /**
     * Hook for a plain note choice; empty here.
     */
    public void onNoteKeySelected(int note) {
    }

    /**
     * Called per question. It rotates the random sound bank, then plays the note of the latest
     * question step. This requires the fragment to be a NoteReadingFragment.
     */
    public final void advanceNoteInput() {
        Settings settings = app.settings;
        if (settings.soundBank == -2) {
            // With the random bank (-2), the first question always randomizes. A frequency of -1
            // keeps that bank afterwards; otherwise the bank changes every frequency questions.
            // Example: with frequency 3, the count goes 1, 2, 3, then randomizes back to 1.
            if (randomSoundBankFrequencyCount == -1) {
                activity.soundBankManager.randomize();
                randomSoundBankFrequencyCount = 1;
            } else if (settings.randomSoundBankFrequency != -1) {
                if (randomSoundBankFrequencyCount >= settings.randomSoundBankFrequency) {
                    activity.soundBankManager.randomize();
                    randomSoundBankFrequencyCount = 1;
                } else {
                    randomSoundBankFrequencyCount++;
                }
            }
        }

        NoteReadingFragment self = (NoteReadingFragment) this;
        // In custom drill mode, low-notes mode 4 plays nothing.
        if (!self.isCustomDrillMode || self.lowNotesMode != 4) {
            if (self.currentNote == null) {
                self.currentNote = new Note();
            }
            QuestionHistory questionHistory = self.dataHelper;
            // The last entry in the history is the current question step.
            QuestionState step = questionHistory.get(questionHistory.size - 1);
            self.currentNote.setNote(step.note.getNote());
            self.currentNote.setOctave(step.note.getOctave());
            self.currentNote.setAlteration(KeySignature.getAlteration(step.keySignature, self.currentNote.getNote()));

            // Low-notes mode -1 changes nothing; 2 always raises an octave; 1 raises one octave
            // when the sounding octave is below 2; 3 skips such notes.
            if (self.isCustomDrillMode && self.lowNotesMode != -1) {
                if (self.lowNotesMode == 2) {
                    self.currentNote.setOctave(self.currentNote.getOctave() + 1);
                } else if (self.currentNote.getSoundingOctave() < 2) {
                    if (self.lowNotesMode == 1) {
                        self.currentNote.setOctave(self.currentNote.getOctave() + 1);
                    } else if (self.lowNotesMode == 3) {
                        return;
                    }
                }
            }
            PreviewPlayer previewPlayer;
            // When no preview player can be obtained, the note is skipped.
            try {
                previewPlayer = self.app.getPreviewPlayer();
            } catch (IllegalStateException e) {
                return;
            }
            // Instrument 1 on clef 2 plays an octave lower and skips notes whose sounding octave
            // falls below 2.
            if (previewPlayer.instrument == 1 && step.clef == 2) {
                self.currentNote.setOctave(self.currentNote.getOctave() - 1);
                if (self.currentNote.getSoundingOctave() < 2) {
                    return;
                }
            }
            previewPlayer.play(self.currentNote);
        }
    }

    public void onQuestionEnded() {
    }

    @Override
    public final void onPrepared2(int status) {
        // Acts only for custom programs with status 0 or 7; other results are ignored.
        if (!isCustomProgram || status != 0 && status != 7) {
            return;
        }
        customProgramManager.busy = true;
        // The program is re-read from the store, and the chapter UID is matched to whether the
        // program now uses chapters. Chaptered programs take the chapter that holds the drill;
        // otherwise the UID is cleared. A missing program leaves the UID as it was for checkDrill
        // to judge.
        customProgram = (CustomProgram) customProgramStore.getPrograms().get(customProgramUID);
        if (customProgram != null) {
            if (customProgram.isWithChapters() && TextUtils.isEmpty(customProgramChapterUID)) {
                CustomProgramChapter chapter = customProgram.getDrillChapter(customProgramDrillUID);
                customProgramChapterUID = chapter != null ? chapter.getUID() : null;
            }
            else if (!customProgram.isWithChapters() && !TextUtils.isEmpty(customProgramChapterUID)) {
                customProgramChapterUID = null;
            }
            else if (customProgram.isWithChapters()) {
                CustomProgramChapter chapter = customProgram.getDrillChapter(customProgramDrillUID);
                customProgramChapterUID = chapter != null ? chapter.getUID() : null;
            }
        }
        // checkDrill now uses the scoring version stored at creation; on failure busy is lowered
        // and nothing is refreshed.
        if (
            !customProgramStore.checkDrill(
                scoringVersion,
                customProgramUID,
                customProgramChapterUID,
                customProgramDrillUID
            )
        ) {
            customProgramManager.busy = false;
            return;
        }
        if (customProgramChapterUID != null) {
            customProgramChapter = customProgram.getChapter(customProgramChapterUID);
        } else {
            customProgramChapter = null;
        }
        if (customProgramDrillUID != null) {
            if (customProgramChapter != null) {
                this.customProgramDrill = customProgramChapter.getDrill(customProgramDrillUID);
            } else {
                this.customProgramDrill = customProgram.getDrill(customProgramDrillUID);
            }
        }
        // Drill, action bar title and the event bus chapter are refreshed from the reloaded
        // program.
        customDrill = customProgramDrill.getCustomDrill();
        updateActionBar();
        EventBus.getInstance().setCurrentChapter(customProgramChapter);
        customProgramManager.busy = false;
    }

    @Override
    public final boolean isRootScreen() {
        return false;
    }

    @Override
    public final boolean showsHelpButton() {
        return false;
    }

    @Override
    public final boolean usesFullScreen() {
        return false;
    }

    @Override
    public final String getTitleText() {
        // Program drills show "chapter.drill" or the drill number alone; standard drills show
        // "level.stage.index".
        if (isCustomProgram) {
            return String.format(
                getResources().getString(2131952170),
                customProgramChapter != null ?
                    customProgram.getChapterNumber(customProgramChapterUID) + "." + customProgramChapter.getDrillNumber(customProgramDrillUID) :
                    Integer.valueOf(customProgram.getDrillNumber(customProgramDrillUID))
            );
        }
        else if (isCustomDrillMode) {
            return getResources().getString(2131953192);
        }
        else if (isArcadeDrill) {
            return String.format(
                getResources().getString(2131951837),
                Integer.valueOf(arcadeDrill.number)
            );
        }
        else {
            return String.format(
                getResources().getString(2131952170),
                drillConfig.level + "." + drillConfig.stage + "." + drillConfig.drillIndex
            );
        }
    }

    @Override
    public final boolean isVisibleOption(int menuId) {
        if (menuId == R.id.drill_action_restart) {
            return true;
        }
        else if (menuId == R.id.drill_action_restart_BPM) {
            return false;
        }
        else if (menuId == R.id.drill_action_save) {
            // Save appears only for unsaved custom drills; program drills always have an ID, so it
            // stays hidden for them.
            if (isCustomDrillMode && !hasCustomDrillId) {
                return true;
            }
            return false;
        }
        else if (menuId == R.id.drill_action_share) {
            // Share is the opposite of save: shown for everything except unsaved custom drills.
            if (!isCustomDrillMode || hasCustomDrillId) {
                return true;
            }
            return false;
        }
        else if (menuId == R.id.drill_action_open_wizard) {
            return showWizardButton;
        }
        else {
            // Other menu items are decided by the activity.
            return activity.isMenuOptionVisible(menuId);
        }
    }

    @Override
    public final boolean canRefresh() {
        return false;
    }

    @Override
    public final boolean handleKey(int keyCode, KeyEvent event) {
        // Restart drill
        if (keyCode == KeyEvent.KEYCODE_R && event.isCtrlPressed()) {
            // Restart opens the same navigation entry again with its original arguments; with no
            // entry the key is still consumed.
            NavEntry entry = EventBus.getInstance().getNavEntry(this);
            if (entry == null) {
                return true;
            }
            EventBus.getInstance().navigate(entry.type, entry.args, 1, null);
            return true;
        }

        // Save custom drill
        if (keyCode == KeyEvent.KEYCODE_S && event.isCtrlPressed()) {
            // Ctrl+S on a saved drill is not consumed here and ends with false below.
            if (isCustomDrillMode && !isCustomProgram && !hasCustomDrillId) {
                saveCustomDrill();
                return true;
            }
        }

        // Note keys
        if (keyCode == KeyEvent.KEYCODE_SPACE) {
            // Space acts as continue and is consumed only while the drill-over results are
            // pending.
            return onContinuePressed();
        }
        else if (keyCode == KeyEvent.KEYCODE_A) {
            // Letter keys map to note numbers C=1 to B=7, and H also maps to 7; holding Shift
            // sends the altered note instead.
            onNoteKey(6, event);
            return true;
        }
        else if (
            (keyCode == KeyEvent.KEYCODE_B) ||
            (keyCode == KeyEvent.KEYCODE_H)
        ) {
            onNoteKey(7, event);
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_C) {
            onNoteKey(1, event);
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_D) {
            onNoteKey(2, event);
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_E) {
            onNoteKey(3, event);
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_F) {
            onNoteKey(4, event);
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_G) {
            onNoteKey(5, event);
            return true;
        }

        // Any other key is left to the caller.
        return false;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        // Restart drill
        if (item.getItemId() == R.id.drill_action_restart) {
            NavEntry entry = EventBus.getInstance().getNavEntry(this);
            if (entry == null) {
                return true;
            }
            EventBus.getInstance().navigate(entry.type, entry.args, 1, null);

            return true;
        }
        // Share custom program
        else if (item.getItemId() == R.id.drill_action_share && isCustomProgram && customProgram.getCreator() == customProgramManager.user.getUID()) {
            // Sharing is offered only to the program's creator; for anyone else the item falls
            // through and returns false.
            Bundle args = new Bundle();
            args.putString("customProgramUID", customProgramUID);
            EventBus.getInstance().open(FragmentType.SHARE_CUSTOM_PROGRAM, args);
            return true;
        }
        // Save custom drill
        else if (item.getItemId() == R.id.drill_action_save) {
            saveCustomDrill();
            return true;
        }
        // Open wizard
        else if (item.getItemId() == R.id.drill_action_open_wizard) {
            // The wizard for arcade drills comes from the arcade drill, and for the others from
            // the standard drill configuration.
            DrillCompletion drillCompletion = isArcadeDrill ?
                DrillCompletion.forArcadeDrill(arcadeDrill, activity, true) :
                DrillCompletion.forDrill(drillConfig, activity, true);
            startWizardActivity(drillCompletion);
            return true;
        }

        // Unhandled items return false so the caller can process them.
        return false;
    }
}
