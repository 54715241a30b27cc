/*
 * Runs one note-reading drill session. The constructor reads the navigation parameters for the
 * drill's route and decides which kind of drill they describe: a custom program drill, a quick
 * custom drill, an arcade level or a classic level. It then builds the DrillConfig, checks
 * integrity and license access, and hands any error to a main-thread task. While the drill runs,
 * letter keys become answers through the DrillState subclass, which every cast here assumes the
 * object is, and a FinishMessage from the JobManager makes reportResults open the results screen
 * with the score. Compose MutableState fields hold what the screen observes, several of them under
 * two names that point at the same state object.
 */
package unnamed;

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;

/**
 * The constructor itself casts this to DrillState when it launches its follow-up task, so a
 * subclass that is not a DrillState fails at construction.
 */
public abstract class DrillSession extends BaseViewModel {
    public final String drillId;
    public final DrillConfig drillConfig;

    /**
     * Starts at -1, set in the constructor; nothing in this class changes it afterwards.
     */
    public int drillSlot;

    /**
     * Set to TRUE in the constructor only when a quick custom drill arrives with a non-empty
     * customDrillUID; a true value blocks promptSave's tip, launchCustomDrill and the SAVE menu
     * action.
     */
    public final MutableState running;
    /**
     * Set true in the constructor when the hasBeenSaved parameter is TRUE, and by the SAVE menu
     * action; once true, a further SAVE returns false.
     */
    public final MutableState saved;
    /**
     * Non-null only when the parameters carried a non-empty customDrillUID; tracksHighScore
     * depends on it.
     */
    public String customDrillUid;
    /**
     * Set once the save tip has been pushed, so promptSave queues it at most once per session.
     */
    public boolean savePending;
    /**
     * Starts NOT_STARTED and becomes FINISHED in reportResults; promptSave only acts while it is
     * still NOT_STARTED.
     */
    public final MutableState state;
    /**
     * Starts null; getInfo, currentItem and scheduleRetry all return it as is, so callers must
     * allow null before a question is set.
     */
    public final MutableState info;

    /**
     * Starts as MODERN and is replaced at the end of the constructor by the style resolved from
     * the display settings.
     */
    public final MutableState notation;
    /**
     * Exactly one of customDrill, arcadeDrill and classicDrill ends up set after construction; the
     * custom program fields stay null outside custom program drills.
     */
    public final ChapterLevel classicDrill;
    public final ArcadeDrill arcadeDrill;
    public CustomDrill customDrill;
    public CustomProgram customProgram;
    public CustomProgramChapter customChapter;
    public CustomProgramDrill customProgramDrill;
    /**
     * Delivers due messages to handleMessage and is closed by close before the base class closes.
     */
    public final JobManager messageChannel;
    public long startTimestamp;
    /**
     * Set by the first promptSave call, before any of its checks, so later calls return at once.
     */
    public boolean finished;

    public final MutableState correctAnswer;
    public final MutableState selectedAnswer;
    public final MutableState settled;
    public final MutableState elapsedTime;

    public boolean ready;
    /** The microphone input while the screen is active (DrillLifecycleHandler). */
    public AudioRecordCapture microphoneCapture;

    /**
     * Fixed to NOTE_READING; the arcade branch of the constructor handles only this type.
     */
    public final DrillType drillType = DrillType.NOTE_READING;
    /**
     * Chosen once in the constructor from whichever drill source was loaded.
     */
    public final DrillMode drillMode;

    /**
     * The navigation parameters for drillId; reportResults starts its results bundle from them.
     */
    public ArgumentBundle drillParams;
    public final MutableState selectedItem;
    /**
     * reportResults copies its stars, time bonus, points, question counts, response times and
     * items into the results arguments.
     */
    public final ScoreData score = new ScoreData();
    /**
     * These five values are forwarded unchanged to the results screen by reportResults.
     */
    public boolean equalScore;
    public boolean highScore;
    public int previousScore;
    public int previousScoreStars;
    public boolean firstTimeCompleted;

    // The same values under the names other code reads them by.
    /** drillId: the drill's route, the key its screen's handlers are registered under. */
    public final String screenKey;
    public final String route;
    /** messageChannel: the drill's message scheduler. */
    public final JobManager jobManager;
    /** notation: the notation style the staff is drawn in. */
    public final MutableState notationStyle;
    /** saved: a quick custom drill stored in the list. */
    public final MutableState isSavedQuickCustomDrill;
    /** info: the question on show; selectedItem: the one previewed. */
    public final MutableState currentItemState;
    public final MutableState previewItem;
    /** elapsedTime under the arcade timeout's name. */
    public final MutableState elapsedTimeField;

    /**
     * Looks up the stored route entry for drillId and navigates to its screen again with its saved
     * arguments; with no entry, nothing happens.
     */
    public final void sendStoredResults() {
        NavigationEntry routeEntry = AppContainer.shared.editor.findRoute(this.drillId);
        if (routeEntry != null) {
            AppContainer appContainer = AppContainer.shared;
            EditorSession.navigateWith(appContainer.editor, routeEntry.screen, this.drillId, routeEntry.args, 1, 16);
        }
    }

    public final void promptSave() {
        // finished is set before any other check, so the tip is considered only on the first call
        // of a session, even if that call shows nothing.
        if (this.finished) {
            return;
        }

        this.finished = true;
        final String drillId = this.drillId;
        AppContainer appContainer = AppContainer.shared;
        // Only while this drill's route is the current one and the drill has not started;
        // otherwise the tip is skipped for good, because finished is already true.
        if (!appContainer.editor.isAtRoute(drillId) || getState() != PlaybackStatus.NOT_STARTED) {
            return;
        }
        // The tip applies only to a quick custom drill (custom but not from a program) that is not
        // running and has no tip queued yet.
        if (!this.savePending && isCustomDrill() && !isCustomProgramDrill() && !isRunning()) {
            OverlayHelper overlay = OverlayHelper.CUSTOM_DRILL_SAVE;
            // Skipped when PromptStore reports the overlay as shown; otherwise it is pushed to the
            // recent flow and savePending stops a second push in this session.
            if (!PromptStore.isShown(overlay)) {
                AppContainer appContainerX = AppContainer.shared;
                RecentFlow prefManager = appContainerX.recentFlow();
                prefManager.push(ListUtils.of(overlay));
                this.savePending = true;
            }
        }
    }

    /**
     * The questions asked for (ActionRunnable: the question staff's intro is over): the save tip
     * offered first, once, to a quick custom drill not started nor stored (promptSave), then more
     * questions prepared, which starts the drill once no lesson is on show (DrillState.prepareQuestions).
     */
    public final void refresh() {
        promptSave();
        ((DrillState) this).prepareQuestions();
    }

    public final void openQuickCustomDrills() {
        AppContainer appContainer = AppContainer.shared;
        // The route's flag is cleared before navigating to the quick custom drill chooser.
        appContainer.editor.updateFlag(this.drillId, false);
        EditorSession.navigateWith(appContainer.editor, ChooserType.QUICK_CUSTOM_DRILLS, null, null, 0, 28);
    }

    public final void launchCustomDrill() {
        // Same guard as the SAVE menu action: only a quick custom drill that is not running; a
        // null customDrill does nothing either.
        if (!isCustomDrill() || isCustomProgramDrill() || isRunning()) {
            return;
        }
        CustomDrill drill = this.customDrill;
        if (drill != null) {
            AppContainer appContainer = AppContainer.shared;
            // The task gets this session and the drill and is launched on the shared appScope
            // rather than on a scope of this session.
            BuildersKt.launch(appContainer.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendLambdaTask(this, drill, null, (byte) 9));
        }
    }

    public final void reportResults() {
        PlaybackStatus status = PlaybackStatus.FINISHED;
        // Marks the session FINISHED first; from then on promptSave's NOT_STARTED check keeps it
        // from doing anything.
        this.state.setValue(status);
        // Starting from the drill's own navigation parameters means the results screen also
        // receives whatever parameters opened this drill.
        ArgumentBundle params = this.drillParams;
        // Stars are sent for classic drills always, for custom program drills only when the
        // program enables stars, and never for arcade or quick custom drills.
        if (isClassic()) {
            params = params.put(this.score.stars, "stars");
        } else if (isCustomProgramDrill()) {
            CustomProgram program = this.customProgram;
            if (program == null) {
                ValueChecks.fail("Required value was null.");
                return;
            }
            if (program.areStarsEnabled()) {
                params = params.put(this.score.stars, "stars");
            }
        }
        // Arcade results carry no timeBonus; every other mode sends one.
        if (!isArcade()) {
            params = params.put(Integer.valueOf(this.score.timeBonus), "timeBonus");
        }
        // The result of each put is carried into the next step, so the chain keeps reassigning
        // argumentBundle and its final value is what navigation receives.
        ArgumentBundle argumentBundle = params.put(this.score.points, "score");
        argumentBundle = argumentBundle.put(this.score.answered, "numberOfQuestions");
        argumentBundle = argumentBundle.put(this.score.correctAnswers, "numberOfCorrectQuestions");
        argumentBundle = argumentBundle.put(this.score.averageResponseTime, "averageResponseTime");
        argumentBundle = argumentBundle.put(this.score.fastestResponseTime, "minimumResponseTime");
        argumentBundle = argumentBundle.put(this.score.slowestResponseTime, "maximumResponseTime");
        argumentBundle = argumentBundle.put(this.highScore, "highScore");
        argumentBundle = argumentBundle.put(this.equalScore, "equalScore");
        argumentBundle = argumentBundle.put(this.firstTimeCompleted, "firstTimeCompleted");
        argumentBundle = argumentBundle.put(this.previousScore, "previousScore");
        argumentBundle = argumentBundle.put(this.previousScoreStars, "previousScoreNumberOfStars");
        argumentBundle = argumentBundle.put(this.score.items, "items");
        AppContainer appContainer = AppContainer.shared;
        // The results screen is opened with this drill's id and the full bundle, using the same
        // trailing arguments as sendStoredResults.
        EditorSession.navigateWith(appContainer.editor, ChooserType.DRILL_RESULTS, this.drillId, argumentBundle, 1, 16);
    }

    public final boolean isRunning() {
        // Unboxes the stored Boolean, so it relies on running never holding null; the constructor
        // starts it at FALSE.
        return ((Boolean) this.running.getValue());
    }

    public final boolean isClassic() {
        return this.drillMode == DrillMode.CLASSIC;
    }

    public final boolean isCustomDrill() {
        // True for both custom modes; callers that want only quick custom drills add
        // !isCustomProgramDrill().
        return this.drillMode == DrillMode.QUICK_CUSTOM_DRILL || this.drillMode == DrillMode.CUSTOM_PROGRAM_DRILL;
    }

    public final boolean isCustomProgramDrill() {
        return this.drillMode == DrillMode.CUSTOM_PROGRAM_DRILL;
    }

    public final boolean isArcade() {
        return this.drillMode == DrillMode.ARCADE;
    }

    public final PlaybackStatus getState() {
        return ((PlaybackStatus) this.state.getValue());
    }

    public final ItemRange getInfo() {
        return ((ItemRange) this.info.getValue());
    }

    // Shift selects the answer together with an accidental
    public final void onKeyEvent(PitchName note, KeyEvent keyEvent) {
        if (keyEvent.isShiftPressed()) {
            DrillState session = (DrillState) this;
            // The DrillState's current answerMode is passed to both answer checks unchanged.
            boolean mode = session.answerMode;
            // The accidental last chosen on the DrillState; when none has been chosen yet, SHARP
            // is used.
            Accidental accidental = (Accidental) session.lastAccidental.getValue();
            session.checkAccidentalAnswer(note, mode, accidental == null ? Accidental.SHARP : accidental);
        } else {
            DrillState session = (DrillState) this;
            session.checkNaturalAnswer(note, session.answerMode);
        }
    }

    @Override
    public final void close() {
        this.messageChannel.close();
        // The screen events of the session go with it (BaseViewModel).
        super.close();
    }

    public final ColorPair getTheme() {
        // Branches on the mode's ordinal: 0 needs classicDrill, 1 and 2 return fixed themes, 3 the
        // quick custom theme and 4 the program's colour; any other ordinal raises.
        switch (this.drillMode.ordinal()) {
            case 0: {
                ChapterLevel level = this.classicDrill;
                if (level != null) {
                    int category = level.category;
                    ColorPair theme;
                    // Classic categories 1 to 3 each have a theme; any other category, or a null
                    // classicDrill, ends in ValueChecks.fail.
                    if (category == 1) {
                        theme = DrillThemes.classicTheme1;
                    } else if (category == 2) {
                        theme = DrillThemes.classicTheme2;
                    } else if (category == 3) {
                        theme = DrillThemes.classicTheme3;
                    } else {
                        theme = null;
                    }
                    if (theme != null) {
                        return theme;
                    }
                }
                ValueChecks.fail("Required value was null.");
                return null;
            }
            case 1:
                return DrillThemes.alternateTheme;
            case 2:
                return DrillThemes.Companion.arcadeTheme;
            case 3:
                return DrillThemes.quickCustomDrillTheme;
            case 4: {
                CustomProgram program = this.customProgram;
                if (program != null) {
                    // The colour pair is derived from the program's own colour, so each program's
                    // drills take that program's look.
                    return StateFactory.colorPairOf(program.getColor());
                }
                ValueChecks.fail("Required value was null.");
                return null;
            }
            default:
                NoWhenBranch.raise();
                return null;
        }
    }

    /**
     * Resolves the drill in a fixed order: a custom program first, then a quick custom drill
     * string, then an arcade level, then a classic level, each later step running only when the
     * earlier ones produced nothing. Only the last error string assigned survives; it is recorded
     * once and the session is still built.
     */
    public DrillSession(String drillId) {
        super();
        this.drillId = drillId;

        Boolean falseValue = Boolean.FALSE;
        // All states share structural equality, so setting a value equal to the current one is not
        // treated as a change.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        this.running = SnapshotStateKt.mutableStateOf(falseValue, policy);
        this.saved = SnapshotStateKt.mutableStateOf(falseValue, policy);

        PlaybackStatus notStarted = PlaybackStatus.NOT_STARTED;
        this.state = SnapshotStateKt.mutableStateOf(notStarted, policy);

        this.info = SnapshotStateKt.mutableStateOf(null, policy);
        this.notation = SnapshotStateKt.mutableStateOf(NotationStyle.MODERN, policy);
        this.correctAnswer = SnapshotStateKt.mutableStateOf(null, policy);
        this.selectedAnswer = SnapshotStateKt.mutableStateOf(null, policy);
        this.selectedItem = SnapshotStateKt.mutableStateOf(null, policy);

        Long zeroLong = 0L;
        this.elapsedTime = SnapshotStateKt.mutableStateOf(zeroLong, policy);

        this.drillSlot = -1;
        this.screenKey = drillId;
        this.route = drillId;
        // The alias fields hold the same MutableState objects as notation, saved, info,
        // selectedItem and elapsedTime, so a write through either name is seen through both.
        this.notationStyle = this.notation;
        this.isSavedQuickCustomDrill = this.saved;
        this.currentItemState = this.info;
        this.previewItem = this.selectedItem;
        this.elapsedTimeField = this.elapsedTime;
        this.settled = SnapshotStateKt.mutableStateOf(falseValue, policy);
        // The scheduler calls handleMessage on this session through the bound reference.
        this.messageChannel = new JobManager(
                AppContainer.shared.appScope,
                new MessageHandlerReference(1, this, DrillSession.class, "handleMessage", "handleMessage(Lcom/zalberio/completetrainerapps/drill/DrillMessage;)V", 0, (byte) 8)
        );

        this.jobManager = this.messageChannel;
        AppContainer appContainer = AppContainer.shared;
        // Each parameter below is read by key and checked with instanceof; a value of the wrong
        // type is treated as absent.
        this.drillParams = appContainer.editor.getParams(drillId);

        Object drillNumberValue = this.drillParams.values.get("drillNumber");
        if (!(drillNumberValue instanceof Integer)) {
            drillNumberValue = null;
        }
        Integer drillNumberIntegerObj = (Integer) drillNumberValue;
        // A missing drillNumber becomes 0, which fails the arcade range and leads to
        // classicLevel(0) or the chapterLevel(1, 1, 1) fallback.
        int drillNumberInt = drillNumberIntegerObj != null ? drillNumberIntegerObj.intValue() : 0;

        Object customProgramUidValue = this.drillParams.values.get("customProgramUID");
        if (!(customProgramUidValue instanceof String)) {
            customProgramUidValue = null;
        }
        String customProgramUid = (String) customProgramUidValue;

        String error = null;
        ProgramLoadResult programCheck = null;
        // The custom program path runs only for a non-null, non-empty customProgramUID.
        if (customProgramUid != null && customProgramUid.length() != 0) {
            AppContainer app = AppContainer.shared;
            AccountManager accountManager = app.accountManager();
            AppContainer app2 = AppContainer.shared;
            CustomProgramRepository repository = app2.repository();

            Object chapterUidValue = this.drillParams.values.get("customProgramChapterUID");
            if (!(chapterUidValue instanceof String)) {
                chapterUidValue = null;
            }
            String chapterUid = (String) chapterUidValue;

            Object drillUidValue = this.drillParams.values.get("customProgramDrillUID");
            if (!(drillUidValue instanceof String)) {
                drillUidValue = null;
            }
            String drillUid = (String) drillUidValue;
            // When no drill UID was passed, drillUid is given a fixed non-null value, so the
            // lookups below always receive a key.
            if (drillUid == null) {
                drillUid = "arandomvalue";
            }

            // The account manager is marked busy around the availability check and cleared once
            // loading ends, on both the success and failure paths.
            accountManager.setBusy(true);
            programCheck = CustomProgramRepository.checkDrillAvailability(repository, this.drillId, customProgramUid, chapterUid, drillUid, 48);
            // A failed check leaves customProgram null and sets error, so the arcade step is
            // skipped and the drill ends as a classic level unless a customDrill string is
            // present.
            if (!programCheck.success) {
                error = "Custom program drill integrity check failed";
            } else {
                this.customProgram = (CustomProgram) repository.programs.get(customProgramUid);
                // With a chapter UID the drill is looked up inside that chapter; without one, at
                // the program's top level.
                if (chapterUid != null) {
                    if (this.customProgram == null) {
                        ValueChecks.fail("Required value was null.");
                        throw null;
                    }
                    this.customChapter = this.customProgram.getChapter(chapterUid);
                }

                CustomProgramChapter chapterDrill = this.customChapter;
                CustomProgramDrill programDrill;
                if (chapterDrill != null) {
                    programDrill = chapterDrill.getDrill(drillUid);
                } else {
                    if (this.customProgram == null) {
                        ValueChecks.fail("Required value was null.");
                        throw null;
                    }
                    programDrill = this.customProgram.getDrill(drillUid);
                }
                this.customProgramDrill = programDrill;
            }
            accountManager.setBusy(false);
        }

        CustomProgram program = this.customProgram;
        if (program != null) {
            CustomProgramDrill programDrill = this.customProgramDrill;
            if (programDrill != null) {
                try {
                    // A program drill that cannot give a CustomDrill drops customProgramDrill, so
                    // the mode cannot become CUSTOM_PROGRAM_DRILL; with program set and error set,
                    // the session falls back to a classic level.
                    this.customDrill = programDrill.getCustomDrill();
                } catch (IllegalArgumentException e) {
                    ErrorReporter.recordException(e);
                    this.customProgramDrill = null;
                    error = "Cannot get custom drill from custom program drill";
                }

                CustomDrill drill = this.customDrill;
                if (drill != null) {
                    // Ties the question count to the program's scoring: 0 questions is rejected in
                    // a scored program and any positive count in an unscored one. A negative count
                    // passes both checks.
                    int questions = drill.getIntProperty(0, "questions");
                    if (questions == 0 && program.isScoringEnabled()) {
                        error = "Infinite custom drill in a custom program with scoring";
                    }
                    int questionsCheck = drill.getIntProperty(0, "questions");
                    if (questionsCheck > 0 && !program.isScoringEnabled()) {
                        error = "Finite custom drill in a custom program without scoring";
                    }
                }
            }
        }

        if (program == null) {
            // Reached only when no program was loaded: the quick custom drill comes serialized in
            // the customDrill parameter.
            Object customDrillStrValue = this.drillParams.values.get("customDrill");
            if (!(customDrillStrValue instanceof String)) {
                customDrillStrValue = null;
            }
            String customDrillStr = (String) customDrillStrValue;

            if (customDrillStr != null) {
                try {
                    this.customDrill = new CustomDrill(customDrillStr);
                } catch (IllegalArgumentException e) {
                    // On a bad string customDrill stays null and the error is kept, which also
                    // keeps the arcade step from running.
                    error = "Invalid custom drill string";
                }

                if (this.customDrill != null) {
                    Object customDrillUidValue = this.drillParams.values.get("customDrillUID");
                    if (!(customDrillUidValue instanceof String)) {
                        customDrillUidValue = null;
                    }
                    String uid = (String) customDrillUidValue;

                    // A non-empty customDrillUID sets customDrillUid and turns running TRUE, which
                    // shuts off promptSave's tip and the SAVE action for this drill.
                    if (uid != null && uid.length() != 0) {
                        this.customDrillUid = uid;
                        Boolean trueValue = Boolean.TRUE;
                        this.running.setValue(trueValue);

                        Object hasBeenSavedValue = this.drillParams.values.get("hasBeenSaved");
                        if (!(hasBeenSavedValue instanceof Boolean)) {
                            hasBeenSavedValue = null;
                        }
                        Boolean hasBeenSaved = (Boolean) hasBeenSavedValue;

                        // objectsEqual with TRUE treats a missing or non-Boolean hasBeenSaved as
                        // false.
                        if (GraphRequestUtils.objectsEqual(hasBeenSaved, trueValue)) {
                            this.saved.setValue(trueValue);
                        }
                    }
                }
            }
        }

        ArcadeDrill arcadeCandidate;
        // A drillNumber from 1 to 10100 is taken as an arcade level when no custom drill and no
        // error exist; for example 5 asks arcadeLevel(5), and a null answer falls back to level 1.
        if (error == null && this.customDrill == null && drillNumberInt > 0 && drillNumberInt < 10101) {
            arcadeCandidate = LocaleSource.arcadeLevel(drillNumberInt);
            if (arcadeCandidate == null) {
                arcadeCandidate = LocaleSource.arcadeLevel(1);
                if (arcadeCandidate == null) {
                    ValueChecks.fail("Required value was null.");
                    throw null;
                }
            }
        } else {
            arcadeCandidate = null;
        }
        this.arcadeDrill = arcadeCandidate;

        ChapterLevel classicCandidate;
        // Whatever is left becomes a classic level by drillNumber, with chapterLevel(1, 1, 1) as
        // the fallback; after this step exactly one of customDrill, arcadeDrill and classicDrill
        // is set.
        if (this.customDrill == null && this.arcadeDrill == null) {
            classicCandidate = ChooserRunner.classicLevel(drillNumberInt);
            if (classicCandidate == null) {
                classicCandidate = ChooserRunner.chapterLevel(1, 1, 1);
                if (classicCandidate == null) {
                    ValueChecks.fail("Required value was null.");
                    throw null;
                }
            }
        } else {
            classicCandidate = null;
        }
        this.classicDrill = classicCandidate;

        // Precedence: program drill, then quick custom drill, then arcade, then classic.
        this.drillMode = this.customProgramDrill != null ? DrillMode.CUSTOM_PROGRAM_DRILL : (this.customDrill != null ? DrillMode.QUICK_CUSTOM_DRILL : (this.arcadeDrill != null ? DrillMode.ARCADE : DrillMode.CLASSIC));
        DrillConfig config;
        // Ordinal 1 has no case of its own and lands in default, which builds a classic config for
        // chapterLevel(1, 1, 1).
        switch (this.drillMode.ordinal()) {
            case 0: {
                DrillType srcType = this.drillType;
                ChapterLevel level = this.classicDrill;
                if (level == null) {
                    ValueChecks.fail("Required value was null.");
                    throw null;
                }
                config = ErrorReporter.createDrillConfig(srcType, level);
                break;
            }
            case 2: {
                DrillType srcType = this.drillType;
                if (this.arcadeDrill == null) {
                    ValueChecks.fail("Required value was null.");
                    throw null;
                }
                DrillConfigAction configAction = new DrillConfigAction((byte) 19);
                int levelKind = this.arcadeDrill.kind;
                switch (srcType) {
                    // drillType is final and always NOTE_READING, so the default branch below is
                    // not reached from this class.
                    case NOTE_READING: {
                        int arcade = this.arcadeDrill.kind;
                        // Each clef is added for its own range of kinds, and some kinds mix
                        // several: kind 12 gives G2, F4, C3 and C4, kind 19 all seven, kind 1 only
                        // G2 and kind 17 only F3. The ranges cover every int, so clefs is never
                        // empty and get(0) below always has an element.
                        ArrayList clefs = new ArrayList();
                        if ((arcade <= 2 || arcade == 5 || arcade == 8 || arcade == 12 || arcade == 19)) {
                            clefs.add(ActionKind.G2);
                        }
                        if ((arcade >= 3 && arcade < 6) || arcade == 11 || arcade == 12 || arcade == 19) {
                            clefs.add(ActionKind.F4);
                        }
                        if ((arcade >= 6 && arcade < 9) || arcade == 12 || arcade == 19) {
                            clefs.add(ActionKind.C3);
                        }
                        if ((arcade >= 9 && arcade < 13) || arcade == 19) {
                            clefs.add(ActionKind.C4);
                        }
                        if (arcade == 13 || arcade == 14 || arcade == 19) {
                            clefs.add(ActionKind.C1);
                        }
                        if (arcade == 15 || arcade == 16 || arcade == 19) {
                            clefs.add(ActionKind.C2);
                        }
                        if (arcade >= 17) {
                            clefs.add(ActionKind.F3);
                        }
                        // More than one clef gives RANDOM; a single clef gives that clef's own
                        // type, with fixedClef true.
                        ClefType clef = clefs.size() > 1 ? ClefType.RANDOM : ClefType.fromKind((ActionKind) clefs.get(0));
                        boolean multiClef = clefs.size() > 1;
                        boolean fixedClef = clefs.size() == 1;

                        ArrayList keys = new ArrayList();
                        // Kinds 2, 4, 7, 10, 14, 16 and 18 use the twelve listed key signatures,
                        // and so KeySignatureType.RANDOM; every other kind stays in C major alone.
                        if (arcade == 2 || arcade == 4 || arcade == 7 || arcade == 10 || arcade == 14 || arcade == 16 || arcade == 18) {
                            keys.add(KeySignature.G_MAJOR);
                            keys.add(KeySignature.F_MAJOR);
                            keys.add(KeySignature.D_MAJOR);
                            keys.add(KeySignature.B_FLAT_MAJOR);
                            keys.add(KeySignature.A_MAJOR);
                            keys.add(KeySignature.E_FLAT_MAJOR);
                            keys.add(KeySignature.E_MAJOR);
                            keys.add(KeySignature.A_FLAT_MAJOR);
                            keys.add(KeySignature.B_MAJOR);
                            keys.add(KeySignature.D_FLAT_MAJOR);
                            keys.add(KeySignature.F_SHARP_MAJOR);
                            keys.add(KeySignature.G_FLAT_MAJOR);
                        } else {
                            keys.add(KeySignature.C_MAJOR);
                        }
                        KeySignatureType keyType = keys.size() > 1 ? KeySignatureType.RANDOM : KeySignatureType.fromKey((KeySignature) keys.get(0));
                        boolean multiKey = keys.size() > 1;

                        // Each clef gets 15 entries built around index 4, in the order 4, 3, 5, 2,
                        // 6 and so on, down to -3 and up to 11; the LinkedHashMap keeps clef
                        // order.
                        LinkedHashMap keyGroups = new LinkedHashMap();
                        for (Object clefObj : clefs) {
                            ActionKind clefVal = (ActionKind) clefObj;
                            ArrayList groupNotes = new ArrayList();
                            groupNotes.add(new CalendarUtils(ConfigKey.calcDate(clefVal, 4)));
                            for (int offset = 1; offset < 8; offset++) {
                                groupNotes.add(new CalendarUtils(ConfigKey.calcDate(clefVal, 4 - offset)));
                                groupNotes.add(new CalendarUtils(ConfigKey.calcDate(clefVal, 4 + offset)));
                            }
                            keyGroups.put(clefVal, groupNotes);
                        }

                        // True while all groups together hold at most two notes
                        int noteCount = 0;
                        boolean fewNotes = true;
                        countNotes:
                        for (Object clefObj : clefs) {
                            Object listObj = keyGroups.get(clefObj);
                            if (listObj == null) {
                                ValueChecks.fail("Required value was null.");
                                throw null;
                            }
                            List listVal = (List) listObj;
                            int noteTotal = listVal.size();
                            for (int noteIndex = 0; noteIndex < noteTotal; noteIndex++) {
                                noteCount++;
                                // Each group holds 15 entries and clefs is never empty, so the
                                // count passes two inside the first group and fewNotes ends false
                                // here.
                                if (noteCount > 2) {
                                    fewNotes = false;
                                    break countNotes;
                                }
                            }
                        }

                        config = new DrillConfig(0, 0, configAction, true, levelKind, clefs, clef, multiClef, -1, -1, fixedClef, keys, keyType, multiKey, -1, -1, true, keyGroups, fewNotes, LowNotesMode.NOT_SET);
                        break;
                    }
                    default:
                        NoWhenBranch.raise();
                        throw null;
                }
                break;
            }
            case 3: {
                DrillType srcType = this.drillType;
                CustomDrill cursorState = this.customDrill;
                if (cursorState == null) {
                    ValueChecks.fail("Required value was null.");
                    throw null;
                }
                // A quick custom drill builds its config without a program; the program drill case
                // below passes the program, which must be non-null there.
                config = ErrorReporter.createCustomDrillConfig(srcType, cursorState, null);
                break;
            }
            case 4: {
                DrillType srcType = this.drillType;
                CustomDrill cursorState = this.customDrill;
                if (cursorState == null) {
                    ValueChecks.fail("Required value was null.");
                    throw null;
                }
                if (program == null) {
                    ValueChecks.fail("Required value was null.");
                    throw null;
                }
                config = ErrorReporter.createCustomDrillConfig(srcType, cursorState, program);
                break;
            }
            default: {
                DrillType srcType = this.drillType;
                ChapterLevel fallback = ChooserRunner.chapterLevel(1, 1, 1);
                if (fallback == null) {
                    ValueChecks.fail("Required value was null.");
                    throw null;
                }
                config = ErrorReporter.createDrillConfig(srcType, fallback);
                break;
            }
        }
        this.drillConfig = config;

        appContainer = AppContainer.shared;
        // The notation style resolved from the display settings replaces the MODERN default set
        // earlier.
        this.notation.setValue(appContainer.settings().getDisplayStyle().resolveNotationStyle());
        // These error report keys describing the drill are set before the access check, so the
        // exception recorded at the end of the constructor carries them.
        ErrorReporter.setCustomKey("currentDrillNumber", this.drillConfig.drillNumber);
        ErrorReporter.setCustomKey("currentDrillType", this.drillType.toString());

        CustomDrill customDrillResult = this.customDrill;
        ErrorReporter.setCustomKey("currentCustomDrillString", customDrillResult != null ? customDrillResult.serialize() : "");

        if (isCustomProgramDrill()) {
            ErrorReporter.setCustomKey("customProgramUID", program != null ? program.uid : null);

            CustomProgramChapter chapterDrillObj = this.customChapter;
            ErrorReporter.setCustomKey("customProgramChapterUID", chapterDrillObj != null ? chapterDrillObj.uid : null);

            CustomProgramDrill programDrillObj = this.customProgramDrill;
            ErrorReporter.setCustomKey("customProgramDrillUID", programDrillObj != null ? programDrillObj.uid : null);
        }

        AppContainer appContainerForLicense = AppContainer.shared;
        LicenseManager licenseManagerObj = appContainerForLicense.getLicenseManager();
        AppContainer appContainerForAccount = AppContainer.shared;
        // user may be null; for a custom program drill the ownership check below fails through
        // ValueChecks when there is no current user.
        APIUser user = appContainerForAccount.accountManager().currentUser();

        // Reports the drill as locked when the current license does not give access to it
        accessCheck:
        {
            locked:
            {
                if (isCustomProgramDrill()) {
                    if (program == null) {
                        ValueChecks.fail("Required value was null.");
                        throw null;
                    }
                    // A custom program that is not free to play needs the app unlocked.
                    if (!program.isFreeToPlay() && !licenseManagerObj.isUnlocked()) {
                        break locked;
                    }
                }
                if (isCustomProgramDrill()) {
                    if (program == null) {
                        ValueChecks.fail("Required value was null.");
                        throw null;
                    }
                    int ownerId = program.getCreator();
                    if (user == null) {
                        ValueChecks.fail("Required value was null.");
                        throw null;
                    }
                    if (ownerId != user.getUID() && program.isProgressivelyUnlocked()) {
                        AppContainer app2 = AppContainer.shared;
                        CustomProgramRepository repo2 = app2.repository();
                        if (customProgramUid == null) {
                            ValueChecks.fail("Required value was null.");
                            throw null;
                        }
                        CustomProgramChapter chapter = this.customChapter;
                        if (chapter == null) {
                            ValueChecks.fail("Required value was null.");
                            throw null;
                        }
                        if (!repo2.isChapterLocked(customProgramUid, chapter.uid)) {
                            break locked;
                        }
                    }
                }
                // Without an unlocked license a quick custom drill never passes this condition and
                // so counts as locked; the other modes go on to their own checks.
                if (!isCustomDrill() || isCustomProgramDrill() || licenseManagerObj.isUnlocked()) {
                    if (isArcade() && !licenseManagerObj.isUnlocked()) {
                        ArcadeDrill arcadeObj = this.arcadeDrill;
                        if (arcadeObj == null) {
                            ValueChecks.fail("Required value was null.");
                            throw null;
                        }
                        // Without the license, arcade allows only the level whose kind is 1.
                        if (arcadeObj.kind != 1) {
                            break locked;
                        }
                    }
                    if (isClassic() && !licenseManagerObj.isUnlocked()) {
                        ChapterLevel classicObj = this.classicDrill;
                        if (classicObj == null) {
                            ValueChecks.fail("Required value was null.");
                            throw null;
                        }
                        // Without the license, a classic level is open only when
                        // ChooserRunner.isAvailable accepts its value.
                        if (!ChooserRunner.isAvailable(classicObj.value)) {
                            break locked;
                        }
                    }
                    break accessCheck;
                }
            }
            // Records license details for the error report; the locked error replaces any earlier
            // error string.
            ErrorReporter.setCustomKey("user", user != null ? user.getUID() : 0);
            ErrorReporter.setCustomKey("LicenseManager.appUnlocked", licenseManagerObj.isUnlocked());
            ErrorReporter.setCustomKey("apiLicenseCheck_ErrorCount", ((Number) PreferenceStore.get(PreferenceKeys.apiLicenseCheckErrorCount, new Object[0], null, 6)).intValue());
            ErrorReporter.setCustomKey("apiLicenseCheck_LastErrorCount", String.valueOf(((Number) PreferenceStore.get(PreferenceKeys.apiLicenseCheckLastErrorCount, new Object[0], null, 6)).longValue()));
            ErrorReporter.setCustomKey("isSKUOwnedAndActive_API(Config.SKU_APP_UNLOCK)", LicenseManager.hasLicense("full_app_unlock_cmrt", licenseManagerObj.activeLicenses));
            ErrorReporter.setCustomKey("isSKUOwnedAndActive_StoreProvider(Config.SKU_APP_UNLOCK)", LicenseManager.hasLicense("full_app_unlock_cmrt", licenseManagerObj.cachedLicenses));
            error = "Playing a locked drill";
        }

        // Only the final error string is recorded, wrapped in an IllegalStateException; the
        // constructor does not throw for it.
        if (error != null) {
            IllegalStateException exception = new IllegalStateException(error);
            ErrorReporter.recordException(exception);
        }
        AppContainer finalApp = AppContainer.shared;
        // The follow-up runs on the main dispatcher in the app scope with the error, the
        // availability result (null when no program UID was given) and the program.
        BuildersKt.launch(finalApp.appScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DataSyncTask((DrillState) this, error, programCheck, program, null, (byte) 4));
    }

    // The session's handlers (JobManager's listener; the screen's key, swipe, menu and back
    // handlers, registered by DrillLifecycleHandler).

    /** A scheduled message is due: the finish message reports the results. */
    public final void handleMessage(DrillMessage message) {
        // Any other DrillMessage is ignored.
        if (message instanceof FinishMessage) {
            reportResults();
        }
    }

    /**
     * A letter key answers with its note name (A to G), Shift with an accidental (onKeyEvent).
     * Other keys are left to the others.
     */
    public final boolean onKeyUp(KeyEvent keyEvent) {
        int keyCode = keyEvent.getKeyCode();
        // Android key codes A to G are consecutive, so the offset from KEYCODE_A gives the letter:
        // KEYCODE_C is 2 past KEYCODE_A, becomes 'C', and PitchName.valueOf("C") gives the note.
        if (keyCode < KeyEvent.KEYCODE_A || keyCode > KeyEvent.KEYCODE_G) {
            return false;
        }
        onKeyEvent(PitchName.valueOf(String.valueOf((char) ('A' + keyCode - KeyEvent.KEYCODE_A))), keyEvent);
        // Every letter from A to G is reported as handled, whatever the answer turns out to be.
        return true;
    }

    /** The drill takes no swipe: nothing in the first commit gives it one. */
    public final boolean onSwipe(Object direction) {
        return false;
    }

    /**
     * The drill's menu items (its screen's menu handler): RESTART starts the drill again
     * (sendStoredResults: its route anew with its arguments); SAVE keeps a quick custom drill that is not
     * stored yet among the quick custom drills (launchCustomDrill), after which back leads to them,
     * as for a stored one; the other items are the app menu's own actions (TensorUtils.handleMenuAction).
     */
    public final boolean onMenuAction(Object menuItem) {
        if (menuItem == AppMenuItem.RESTART) {
            sendStoredResults();
            return true;
        }
        // SAVE is refused with false unless the drill is a quick custom drill that is neither
        // running nor already saved.
        if (menuItem != AppMenuItem.SAVE || !isCustomDrill() || isCustomProgramDrill() || isRunning() || (Boolean) this.saved.getValue()) {
            return false;
        }
        launchCustomDrill();
        // saved is set at once, so a second SAVE returns false even while the launched task is
        // still in progress.
        this.saved.setValue(Boolean.TRUE);
        // The back handler is registered under screenKey, the same string as drillId, and from
        // then on back opens the quick custom drills.
        AppContainer.shared.backHandlers().register(this.screenKey, new BoundActionRef(0, this, DrillSession.class,
                "customBackActionForSavedQuickCustomDrill", "customBackActionForSavedQuickCustomDrill()Z", 0, (byte) 23));
        return true;
    }

    /** Back from a saved quick custom drill goes to the quick custom drills. */
    public final boolean customBackActionForSavedQuickCustomDrill() {
        openQuickCustomDrills();
        return true;
    }

    /** The question on show (info). */
    public final ItemRange currentItem() {
        return getInfo();
    }

    /** The question on show (info), under the staff drawing's name. */
    public final ItemRange scheduleRetry() {
        return getInfo();
    }

    /** A stored quick custom drill (one with a UID) keeps its best score in its own values. */
    public final boolean tracksHighScore() {
        // An empty customDrillUid counts the same as none.
        return isCustomDrill() && !isCustomProgramDrill() && this.customDrillUid != null && this.customDrillUid.length() != 0;
    }
}
