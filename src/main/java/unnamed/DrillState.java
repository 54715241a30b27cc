/*
 * Runs one note-reading drill on top of DrillSession. The constructor fixes the starting clef
 * (held in currentNote), the key, the accidental state and a StaffRenderer sized to the configured
 * notes. prepareQuestions keeps QuestionQueue filled up to ten questions past currentIndex, using
 * pickNextNote and pickNextKey to change clef and key between runs. checkNaturalAnswer,
 * checkAccidentalAnswer and checkIntervalAnswer judge an answer against the question at
 * currentIndex and pass the verdict to an AnswerCoroutine. processAnswer, also reached through
 * timeOut, advances currentIndex, records statistics and the score, then continues or scores and
 * finishes the drill by mode; all answer paths act only in WAITING_FOR_ANSWER, which
 * prepareQuestions sets.
 */
package unnamed;

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;
import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrillScore;
import com.zalberio.completetrainerapps.api.data.CustomProgramScores;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import kotlin.random.Random;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Works on the fields it gets from DrillSession (drillConfig, score, state, info, customDrill,
 * classicDrill, arcadeDrill, messageChannel). The drill kind is read through isClassic, isArcade,
 * isCustomDrill and isCustomProgramDrill. Each branch below needs the matching level object to be
 * non-null and raises illegalState otherwise.
 */
public final class DrillState extends DrillSession {
    /**
     * The generated questions in order. currentIndex points at the question awaiting an answer and
     * lastIndex at the last one generated. So lastIndex + 1 is the number generated so far, and
     * the code treats lastIndex + 1 == 0 as an empty queue.
     */
    public final QuestionQueue questionQueue;
    /**
     * Built in the constructor around the same QuestionQueue instance that questionQueue and slots
     * refer to.
     */
    public final RetryState retryState;
    /**
     * Note value setting read once at construction; prepareQuestions reads the setting afresh from
     * the app settings for every question instead of this field.
     */
    public NoteValues noteValuePreference;
    /**
     * Accidental implied by the current question's key: FLAT for keys ordered before C_MAJOR,
     * SHARP for keys after it, null for C_MAJOR itself. It uses neverEqualPolicy, so every
     * setValue notifies readers even when the value is unchanged; processAnswer therefore writes
     * it only when the next question's accidental differs.
     */
    public final MutableState accidentalState;
    /**
     * Questions generated with the current clef since pickNextNote last switched it. pickNextNote
     * resets it to 0 and each generated question adds one. prepareQuestions compares it with the
     * per-clef minimum and maximum to decide on a clef change.
     */
    public int noteRepeatCount;
    /**
     * Same counter for the current key: reset by pickNextKey, increased for each generated
     * question, and compared with minNotesPerKey and maxNotesPerKey.
     */
    public int keyRepeatCount;
    /**
     * Read in processAnswer at the second answer: the microphone is switched off there only while
     * this is false and the settings report a pending prompt.
     */
    public boolean promptShown;
    /**
     * Staff renderer built as the constructor's last step. It stays null when the constructor
     * returns early on an invalid clef/key combination; processAnswer then ignores every answer
     * that is not a timeout.
     */
    public StaffRenderer result;
    /**
     * The ActionKind that new questions are drawn for: it is the key into drillConfig.notesByClef
     * and is stored as each generated question's clef. It starts at ActionKind.DEFAULT and is
     * changed by pickNextNote or by the configured clef setting.
     */
    public ActionKind currentNote;
    /**
     * Key signature given to each newly generated question; it starts at C_MAJOR and changes
     * through pickNextKey or the configured key setting.
     */
    public KeySignature currentKey;
    public boolean isReady;
    /** accidentalState under the key input's name: the accidental a Shift answer takes. */
    public final MutableState lastAccidental;
    /** questionQueue under the lifecycle handler's name. */
    public final QuestionQueue slots;
    /**
     * Whether the computer keyboard's answers count any spelling of the same sound (the
     * enharmonic check of checkNaturalAnswer / checkAccidentalAnswer); off, the letter and the
     * accidental must match.
     */
    public boolean answerMode;
    /** Correct answers since the random sound bank last changed, -1 before the first change. */
    public int soundBankQuestionCount = -1;
    /** The lesson before the drill (KeySignatureUtil's wizard drills) was looked for once. */
    public boolean hasTriedToLoadPlaylistAtLeastOnce;
    /** When the screen went inactive (uptime milliseconds), 0 while it is active. */
    public long pausedAtMillis;
    /** The RECORD_AUDIO permission was asked for once in this session; the dialog is on show. */
    public boolean microphonePermissionRequested;
    /**
     * Starts false. Under structuralEqualityPolicy, a write of an equal value does not notify
     * readers.
     */
    public final MutableState microphonePermissionDialogVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /** The hint shown on the drill screen (a HintType; none: null), as UiHelpers reads it. */
    public final MutableState hint = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * The drill header's action (UiHelpers.DrillHeader), run when the time limit the header counts
     * down runs out: in an arcade drill the question on show times out (timeOut); the other drills
     * have no time limit, and no action.
     */
    public final MutableState pendingAction;

    /**
     * Sets up the first clef, key and staff, and the order matters. super(drillId) must load
     * drillConfig before the clef/key checks. questionQueue must exist before retryState is built
     * and before pickNextKey runs, since pickNextKey reads questionQueue.lastIndex in arcade
     * drills. Every AppContainer.shared read needs the container to be initialized first;
     * otherwise throwUninitialized fails.
     */
    public DrillState(String drillId) {
        super(drillId);
        this.pendingAction = SnapshotStateKt.mutableStateOf(isArcade() ? (PendingAction) this::timeOut : null, SnapshotStateKt.structuralEqualityPolicy());
        ActionKind.Companion clefCompanion = ActionKind.Companion;
        clefCompanion.getClass();
        // These defaults remain in place when the constructor returns early on an invalid
        // configuration.
        this.currentNote = ActionKind.DEFAULT;
        KeySignature keySignature = KeySignature.C_MAJOR;
        this.currentKey = keySignature;
        this.questionQueue = new QuestionQueue();
        this.retryState = new RetryState(this.questionQueue);
        AppContainer app = AppContainer.shared;
        KeySignature noKeySignature = null;
        if (app == null) {
            // If throwUninitialized ever returned, the throw null after it would still end
            // construction with a NullPointerException.
            ComposeUtils.throwUninitialized("shared");
            throw null;
        }
        this.noteValuePreference = app.settings().getNoteValues();
        SnapshotMutationPolicy policy = SnapshotStateKt.neverEqualPolicy();
        this.accidentalState = SnapshotStateKt.mutableStateOf(null, policy);
        this.lastAccidental = this.accidentalState;
        this.slots = this.questionQueue;
        DrillConfig drillConfig = this.drillConfig;
        drillConfig.getClass();
        LinkedHashMap notesByClef = drillConfig.notesByClef;
        // Multiple clefs cannot be combined with multiple keys, and with multiple clefs the first
        // configured key must be C_MAJOR. A violation is reported, a PreloadCoroutine with its own
        // code byte is launched on the main dispatcher, and construction ends early without a
        // StaffRenderer. In that case result stays null and currentNote/currentKey keep their
        // defaults.
        if (drillConfig.multipleClefs) {
            if (drillConfig.multipleKeys) {
                ErrorReporter.recordException(new IllegalStateException("Can't have both multiple clefs and multiple key signatures."));
                AppContainer app2 = AppContainer.shared;
                if (app2 == null) {
                    ComposeUtils.throwUninitialized("shared");
                    throw null;
                }
                CoroutineScope appScope = app2.appScope;
                Dispatchers dispatcher = Dispatchers.INSTANCE;
                BuildersKt.launch(appScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PreloadCoroutine(drillId, null, (byte) 5));
                return;
            }
            // Only the first entry of keySignatures is checked, so the list must hold at least one
            // key; get(0) throws on an empty list.
            if (drillConfig.keySignatures.get(0) != keySignature) {
                ErrorReporter.recordException(new IllegalStateException("Can't have a key signature other than C major and multiple clefs."));
                AppContainer app3 = AppContainer.shared;
                if (app3 == null) {
                    ComposeUtils.throwUninitialized("shared");
                    throw null;
                }
                CoroutineScope appScope2 = app3.appScope;
                Dispatchers dispatcher2 = Dispatchers.INSTANCE;
                BuildersKt.launch(appScope2, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PreloadCoroutine(drillId, null, (byte) 6));
                return;
            }
        }
        ClefType clefSetting = drillConfig.clefSetting;
        // RANDOM draws any configured clef with pickNextNote(false), which also resets
        // noteRepeatCount. Any other setting must link to a clef, and a null link raises
        // illegalState.
        if (clefSetting == ClefType.RANDOM) {
            pickNextNote(false);
        } else {
            ActionKind clef = clefSetting.getLinked();
            if (clef == null) {
                Logger2.illegalState("Required value was null.");
                throw null;
            }
            this.currentNote = clef;
        }
        KeySignatureType keySignatureSetting = drillConfig.keySignatureSetting;
        // Same rule for the key: RANDOM draws with pickNextKey(false), and any other setting must
        // link to a non-null key.
        if (keySignatureSetting == KeySignatureType.RANDOM) {
            pickNextKey(false);
        } else {
            KeySignature configuredKey = keySignatureSetting.getLinked();
            if (configuredKey == null) {
                Logger2.illegalState("Required value was null.");
                throw null;
            }
            this.currentKey = configuredKey;
        }
        // The order of the KeySignature constants decides the accidental. A key that compares
        // below C_MAJOR gives FLAT, one above gives SHARP, and C_MAJOR itself gives null.
        // processAnswer applies the same rule to each following question.
        this.accidentalState.setValue(this.currentKey.compareTo(keySignature) < 0 ? Accidental.FLAT : this.currentKey.compareTo(keySignature) > 0 ? Accidental.SHARP : null);
        AppContainer app4 = AppContainer.shared;
        if (app4 == null) {
            ComposeUtils.throwUninitialized("shared");
            throw null;
        }
        // The renderer's first argument is whether the configured theme is dark.
        boolean accessible = Theme.isDark(app4.settings().getTheme());
        NotationStyle notationStyle = (NotationStyle) this.notation.getValue();
        int questionCount = drillConfig.questionCount;
        boolean arcade = isArcade();
        boolean multipleClefs = drillConfig.multipleClefs;
        boolean multipleKeys = drillConfig.multipleKeys;
        // Clef and key go to the renderer only when they are fixed on the staff. Otherwise null is
        // passed, and prepareQuestions flags the first question with accidental or showKeySignature
        // instead.
        ActionKind fixedClef = drillConfig.clefOnStaff ? this.currentNote : null;
        KeySignature fixedKey = drillConfig.keySignatureOnStaff ? this.currentKey : noKeySignature;
        // The lowest and highest staff positions of all configured notes decide the space below and above the staff.
        int lowest = 666;
        for (Map.Entry entry : (Set<Map.Entry>) notesByClef.entrySet()) {
            ActionKind entryClef = (ActionKind) entry.getKey();
            for (CalendarUtils noteEntry : (List<CalendarUtils>) entry.getValue()) {
                int value = noteEntry.value;
                clefCompanion.getClass();
                // ConfigKey.toIndex gives a note's staff position from its clef, pitch and octave.
                // A note's int value carries its octave in the hundreds, so value / 100 is the
                // octave.
                int position = ConfigKey.toIndex(entryClef, CalendarUtils.pitchOf(value), value / 100);
                if (position < lowest) {
                    lowest = position;
                }
            }
        }
        // Worked example: a lowest position of -7 gives spaceBelow = max(4, 7) + 1 = 8. Any lowest
        // position of -4 or higher keeps the minimum of 4 + 1 = 5.
        int spaceBelow = Math.max(4, -lowest) + 1;
        // Mirror of the loop above. With no notes, highest ends at -666 - 8, and spaceAbove is 5.
        int highest = -666;
        for (Map.Entry entry : (Set<Map.Entry>) notesByClef.entrySet()) {
            ActionKind entryClef = (ActionKind) entry.getKey();
            for (CalendarUtils noteEntry : (List<CalendarUtils>) entry.getValue()) {
                int value = noteEntry.value;
                clefCompanion.getClass();
                int position = ConfigKey.toIndex(entryClef, CalendarUtils.pitchOf(value), value / 100);
                if (position > highest) {
                    highest = position;
                }
            }
        }
        // Positions are shifted down by 8 before being compared with the minimum of 4. A highest
        // position of 14 gives max(4, 6) + 1 = 7, while anything up to 12 gives 5.
        highest -= 8;
        int spaceAbove = Math.max(4, highest) + 1;
        this.result = new StaffRenderer(accessible, notationStyle, questionCount, arcade, multipleClefs, multipleKeys, fixedClef, fixedKey, spaceBelow, spaceAbove);
    }

    /**
     * Applies one answer or timeout to the question at currentIndex. answerTime is an uptime in
     * milliseconds on the same clock as the question's shown time; timeOut passes
     * SystemClock.uptimeMillis(). Nothing happens unless the state is WAITING_FOR_ANSWER and the
     * editor session's route is this drill. A real answer (timedOut false) also needs a renderer
     * that accepts answers. The method then updates the question, statistics and score, finishes
     * or continues the drill, and plays a sound or vibrates.
     */
    public final void processAnswer(long answerTime, boolean correct, boolean timedOut) {
        ScoreData score = this.score;
        String drillId = this.drillId;
        QuestionQueue queue = this.questionQueue;
        DrillConfig drillConfig = this.drillConfig;
        if (getState() == PlaybackStatus.WAITING_FOR_ANSWER) {
            drillId.getClass();
            AppContainer app = AppContainer.shared;
            if (app == null) {
                ComposeUtils.throwUninitialized("shared");
                throw null;
            }
            // Answers that arrive while another route is active in the editor session are dropped.
            if (app.editorSession.isAtRoute(drillId)) {
                if (!timedOut) {
                    StaffRenderer renderer = this.result;
                    // Timeouts skip this check, so a time limit can close a question even while
                    // the renderer refuses user answers.
                    if (renderer == null || !renderer.acceptsAnswers) {
                        return;
                    }
                }
                ItemRange info = getInfo();
                if (info != null) {
                    // Response time is clamped to 0..10000 ms. An answer 12500 ms after shownAt
                    // counts as 10000, and an answerTime earlier than shownAt counts as 0.
                    info.responseTime = (int) AppUtils.coerceIn(answerTime - info.shownAt, 0L, 10000L);
                }
                // Post-increment: the answered question is read and currentIndex moves on in the
                // same step. Later code therefore finds the answered question at currentIndex - 1
                // and the next one at currentIndex. This holds even when the read question is
                // null.
                ItemEntry question = queue.get(queue.currentIndex++);
                if (question != null) {
                    int note = question.note;
                    question.answerState = correct ? AnswerState.ANSWERED_CORRECTLY : AnswerState.ANSWERED_WRONGLY;
                    // answeredAt comes from System.nanoTime, unlike the uptime milliseconds used
                    // for responseTime.
                    question.answeredAt = System.nanoTime();
                    drillConfig.getClass();
                    ActionKind clef = question.clef;
                    PitchName pitchName = CalendarUtils.pitchOf(note);
                    int octave = note / 100;
                    KeySignature keySignature = question.keySignature;
                    boolean multipleClefs = drillConfig.multipleClefs;
                    boolean multipleKeys = drillConfig.multipleKeys;
                    boolean fixedKeyChanged;
                    // fixedKeyChanged is true only for a drill without multiple keys whose
                    // question key is not C_MAJOR. Drills with multiple keys always pass false
                    // here and set the multipleKeys flag instead.
                    if (!multipleKeys && keySignature != KeySignature.C_MAJOR) {
                        fixedKeyChanged = true;
                    } else {
                        fixedKeyChanged = false;
                    }
                    StatisticsRecord record = new StatisticsRecord(clef, pitchName, octave, keySignature, multipleClefs, fixedKeyChanged, multipleKeys, correct);
                    AppContainer app2 = AppContainer.shared;
                    if (app2 == null) {
                        ComposeUtils.throwUninitialized("shared");
                        throw null;
                    }
                    StatisticsSync store = app2.statisticsSync();
                    long currentTimeMillis = System.currentTimeMillis();
                    ItemRange recordedInfo = getInfo();
                    if (recordedInfo != null) {
                        int responseTime = recordedInfo.responseTime;
                        DrillType drillType = this.drillType;
                        int configId = drillConfig.configId;
                        // The entry pairs the record with the wall-clock time, the response time
                        // measured above, the drill type and the config id.
                        StatisticsEntry statisticsEntry = new StatisticsEntry(currentTimeMillis, responseTime, record, drillType, configId);
                        store.getClass();
                        // Writing statistics is best-effort: any exception while serializing or
                        // appending is logged and reported, and the answer is still processed.
                        try {
                            byte[] bytes = statisticsEntry.toBytes();
                            String fileName = store.getInstallationId();
                            Calendar calendar = StatisticsCalendar.calendar;
                            int month;
                            // The shared StatisticsCalendar instance is locked while it is set and
                            // read, because a Calendar is mutable. The month key is year * 100 +
                            // month; Calendar.MONTH is zero-based, hence the + 1. So year Y in
                            // March (index 2) gives Y * 100 + 3.
                            synchronized (calendar) {
                                calendar.setTimeInMillis(currentTimeMillis);
                                month = calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.MONTH) + 1;
                            }
                            // The bytes are appended to the record file keyed by the installation
                            // id and that month key, and the store is then asked to sync.
                            AppHelpers.appendStatisticsRecord(bytes, fileName, month);
                            store.requestSync();
                        } catch (Exception e) {
                            LogTag logSettings = LogTags.DEFAULT;
                            Log.e(StatisticsStores.LOG.tag, "Unable to add a record");
                            ErrorReporter.log("Unable to add a record");
                            ErrorReporter.recordException(e);
                        }
                        CalendarUtils.describe(question.note, UiHelpers.app().settings().getNoteNaming(), 14);
                        CustomDrill customDrill = this.customDrill;
                        ItemRange answeredInfo = getInfo();
                        if (answeredInfo != null) {
                            // A responseTime still negative at this point is filled from the
                            // current uptime with the same 0..10000 clamp, and the missed update
                            // is reported as an exception.
                            if (answeredInfo.responseTime < 0) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                ItemRange currentInfo = getInfo();
                                if (currentInfo != null) {
                                    currentInfo.responseTime = (int) AppUtils.coerceIn(uptimeMillis - currentInfo.shownAt, 0L, 10000L);
                                }
                                ErrorReporter.recordException(new IllegalStateException("responseTime has not been set!"));
                            }
                            if (isArcade()) {
                                // In arcade mode, a timeout sets elapsedTimeField to 500 ms
                                // (500,000,000 ns) past now on the staff's frame clock (uptime,
                                // System.nanoTime's clock on Android). An answered
                                // question clears the correct answer, selected answer and selected
                                // item instead.
                                if (timedOut) {
                                    long deadline = SystemClock.uptimeMillis() * 1000000L + 500000000L;
                                    this.elapsedTimeField.setValue(deadline);
                                } else {
                                    this.correctAnswer.setValue(null);
                                    this.selectedAnswer.setValue(null);
                                    this.selectedItem.setValue(null);
                                }
                            }
                            // From here the answer is final. The info is marked answered and the
                            // state moves to ANSWERED, so any further call for this question stops
                            // at the WAITING_FOR_ANSWER check.
                            answeredInfo.answered = true;
                            PlaybackStatus answeredStatus = PlaybackStatus.ANSWERED;
                            this.state.setValue(answeredStatus);
                            // Running mean in integer arithmetic. With averageResponseTime 1500
                            // over 2 answers and a new time of 1800, the new mean is (3000 + 1800)
                            // / 3 = 1600. The remainder is dropped at each step.
                            int previousCount = score.answered;
                            int newCount = score.answered = previousCount + 1;
                            int totalTime = score.averageResponseTime * previousCount;
                            int answerDuration = answeredInfo.responseTime;
                            score.averageResponseTime = (totalTime + answerDuration) / newCount;
                            if (score.slowestResponseTime < answerDuration) {
                                score.slowestResponseTime = answerDuration;
                            }
                            // A fastestResponseTime of 0 or less is treated as unset and replaced
                            // by any answer's time. After that, only a faster time replaces it.
                            // slowestResponseTime just keeps the largest time seen.
                            int fastest = score.fastestResponseTime;
                            if (fastest > answerDuration || fastest <= 0) {
                                score.fastestResponseTime = answerDuration;
                            }
                            if (correct) {
                                answeredInfo.correct = true;
                                score.correctAnswers++;
                            }
                            // The labelled blocks choose between continuing and finishing. Falling
                            // out of drillFinished, or breaking out of it, runs the finish code;
                            // break questionDone skips that code after launching
                            // ContinueDrillTask. Both paths then go on to the prompt check, the
                            // next accidental, and the sound or vibration.
                            questionDone:
                            {
                                drillFinished:
                                {
                                    // A classic drill finishes once answered reaches
                                    // questionCount. An arcade drill finishes at the third wrong
                                    // answer (answered - correctAnswers reaching 3), e.g. 40
                                    // answered with 37 correct. Other drills pass this test and
                                    // are decided just below.
                                    if ((!isClassic() || score.answered < drillConfig.questionCount) && (!isArcade() || score.answered - score.correctAnswers < 3)) {
                                        keepGoing:
                                        {
                                            // A custom drill whose "questions" property is 0
                                            // always continues. Otherwise it finishes when
                                            // answered reaches questionCount. A null customDrill
                                            // raises illegalState and ends processing before any
                                            // feedback.
                                            if (isCustomDrill()) {
                                                if (isCustomDrill()) {
                                                    CustomDrill customDrill2 = this.customDrill;
                                                    if (customDrill2 == null) {
                                                        Logger2.illegalState("Required value was null.");
                                                        return;
                                                    }
                                                    if (customDrill2.getIntProperty(0, "questions") == 0) {
                                                        break keepGoing;
                                                    }
                                                }
                                                if (score.answered >= drillConfig.questionCount) {
                                                    break drillFinished;
                                                }
                                            }
                                        }
                                        AppContainer app3 = AppContainer.shared;
                                        if (app3 == null) {
                                            ComposeUtils.throwUninitialized("shared");
                                            throw null;
                                        }
                                        CoroutineScope appScope = app3.appScope;
                                        Dispatchers dispatcher = Dispatchers.INSTANCE;
                                        // ContinueDrillTask runs on the main dispatcher in the app
                                        // scope, after this call returns; the finishing code below
                                        // is skipped.
                                        BuildersKt.launch(appScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ContinueDrillTask(this, null, (byte) 15));
                                        break questionDone;
                                    }
                                }
                                // The state changes before the scores are computed, so the later
                                // accidental update for the next question sees the drill as
                                // finishing and is skipped.
                                PlaybackStatus aboutToFinish = PlaybackStatus.ABOUT_TO_BE_FINISHED;
                                this.state.setValue(aboutToFinish);
                                // The account is read once; it is used only to decide whether a
                                // student's score goes to analytics.
                                APIUser account = UiHelpers.app().accountManager().currentAccount();
                                if (isClassic()) {
                                    ChapterLevel chapterLevel = this.classicDrill;
                                    if (chapterLevel == null) {
                                        Logger2.illegalState("Required value was null.");
                                        return;
                                    }
                                    Object[] args = new Object[1];
                                    int levelId = chapterLevel.id;
                                    PreferenceStore bestScoreKey = PreferenceKeys.classicBestScore;
                                    args[0] = levelId;
                                    // firstTimeCompleted is true when no best score has been stored for
                                    // this level yet.
                                    this.firstTimeCompleted = !(PreferenceStore.getOrNull(bestScoreKey, args, null, 6) != null);
                                    // The stored best score and stars are read before the new
                                    // result can be stored, so previousScore and
                                    // previousScoreStars hold the old values.
                                    this.previousScore = ((Number) PreferenceStore.get(bestScoreKey, new Object[]{chapterLevel.id}, null, 6)).intValue();
                                    this.previousScoreStars = ((Number) PreferenceStore.get(PreferenceKeys.classicBestStars, new Object[]{levelId}, null, 6)).intValue();
                                    AppEdition edition = ModeConfig.edition;
                                    AppEdition crt = AppEdition.CRT;
                                    // The CRT edition has no classic scoring here: it raises
                                    // illegalState and returns before any score is computed or
                                    // stored.
                                    if (edition == crt) {
                                        Logger2.illegalState("Not implemented");
                                        return;
                                    }
                                    if (edition == crt) {
                                        Logger2.illegalState("Not implemented");
                                        return;
                                    }
                                    int targetTime;
                                    // Target average response time in ms for the level. Ids in the
                                    // first list get 1800, those in the second list get 2400, and
                                    // all others get 2000. timeBonus below is this target minus
                                    // the drill's average.
                                    switch (levelId) {
                                        case 10109:
                                        case 10209:
                                        case 10405:
                                        case 10412:
                                        case 10509:
                                        case 10609:
                                        case 20109:
                                        case 20209:
                                        case 20509:
                                        case 20609:
                                        case 30109:
                                        case 30209:
                                        case 30409:
                                        case 30509:
                                        case 30709:
                                        case 30809:
                                            targetTime = 1800;
                                            break;
                                        case 10313:
                                        case 10314:
                                        case 10315:
                                        case 10316:
                                        case 10713:
                                        case 10714:
                                        case 10715:
                                        case 10716:
                                        case 20313:
                                        case 20314:
                                        case 20315:
                                        case 20316:
                                        case 20713:
                                        case 20714:
                                        case 20715:
                                        case 20716:
                                        case 30313:
                                        case 30314:
                                        case 30315:
                                        case 30316:
                                        case 30613:
                                        case 30614:
                                        case 30615:
                                        case 30616:
                                        case 30913:
                                        case 30914:
                                        case 30915:
                                        case 30916:
                                            targetTime = 2400;
                                            break;
                                        default:
                                            targetTime = 2000;
                                            break;
                                    }
                                    int answeredCount = score.answered;
                                    int pointsPerAnswer;
                                    // CET spreads a fixed 4800 over the answered questions,
                                    // rounded to tens. 20 answered gives round(4800 / 200) * 10 =
                                    // 240 per correct answer, and 30 answered gives 160. Other
                                    // editions give 100. answered is at least 1 here, so the
                                    // division is defined.
                                    if (edition == AppEdition.CET) {
                                        pointsPerAnswer = IndexChecker.roundToInt(4800.0 / (answeredCount * 10)) * 10;
                                    } else {
                                        pointsPerAnswer = 100;
                                    }
                                    int answeredTotal = score.answered;
                                    int correctTotal = score.correctAnswers;
                                    int wrongAnswers = answeredTotal - correctTotal;
                                    int timeBonus = targetTime - score.averageResponseTime;
                                    int basePoints = correctTotal * pointsPerAnswer;
                                    score.points = basePoints;
                                    int stars;
                                    // Stars come from wrong answers: none gives 5, 1 to 3 give 4,
                                    // 4 to 6 give 3, 7 to 9 give 2, and 10 or more give 1.
                                    // maxStars is always 5.
                                    if (wrongAnswers <= 0) {
                                        stars = 5;
                                    } else if (wrongAnswers <= 3) {
                                        stars = 4;
                                    } else if (wrongAnswers <= 6) {
                                        stars = 3;
                                    } else if (wrongAnswers <= 9) {
                                        stars = 2;
                                    } else {
                                        stars = 1;
                                    }
                                    score.stars = stars;
                                    score.maxStars = 5;
                                    // A slower-than-target average with 3 or more stars drops
                                    // stars to 2. Points are cut to those of answered - 7 correct
                                    // answers, through a negative timeBonus clamped so the total
                                    // never falls below 0. Example: 20 answered, 18 correct at 100
                                    // each, average above target: base 1800, cap 1300, timeBonus
                                    // -500, giving 1300 points. When the base is already at or
                                    // under the cap, timeBonus keeps its value.
                                    if (timeBonus < 0 && stars >= 3) {
                                        score.stars = 2;
                                        answeredTotal -= 7;
                                        int cappedPoints = answeredTotal * pointsPerAnswer;
                                        if (basePoints > cappedPoints) {
                                            score.timeBonus = cappedPoints - basePoints;
                                        }
                                        if (score.timeBonus + basePoints < 0) {
                                            score.timeBonus = -basePoints;
                                        }
                                        stars = 2;
                                    }
                                    // Only a drill with no wrong answers at or under the target
                                    // average keeps 5 stars, since a slow one was cut to 2 above.
                                    // It gains the time saved as a bonus: 20 correct at 100 with
                                    // target 2000 and average 1400 gives 2000 + 600 = 2600.
                                    if (stars == 5) {
                                        score.timeBonus = timeBonus;
                                    }
                                    int totalPoints = score.points = basePoints + score.timeBonus;
                                    LogTag logSettings = LogTags.DEFAULT;
                                    // The result is stored as the new best when it has more
                                    // points, or equal points with a lower average response time
                                    // than the stored best time.
                                    if (totalPoints > ((Number) PreferenceStore.get(bestScoreKey, new Object[]{chapterLevel.id}, null, 6)).intValue() || score.points
                                            == ((Number) PreferenceStore.get(bestScoreKey, new Object[]{Integer.valueOf(chapterLevel.id)}, null, 6))
                                            .intValue()
                                            && score.averageResponseTime < ((Number) PreferenceStore.get(PreferenceKeys.classicBestTime, new Object[]{levelId}, null, 6)).intValue()) {
                                        // The score is copied field by field into a new ScoreData,
                                        // so the background task stores these values as they are
                                        // now. enqueueCritical runs it in the background scope
                                        // under the given task name.
                                        ScoreData scoreData2 = new ScoreData();
                                        scoreData2.stars = score.stars;
                                        scoreData2.points = score.points;
                                        scoreData2.timeBonus = score.timeBonus;
                                        scoreData2.answered = score.answered;
                                        scoreData2.correctAnswers = score.correctAnswers;
                                        scoreData2.averageResponseTime = score.averageResponseTime;
                                        scoreData2.fastestResponseTime = score.fastestResponseTime;
                                        scoreData2.slowestResponseTime = score.slowestResponseTime;
                                        AppContainer app4 = AppContainer.shared;
                                        if (app4 == null) {
                                            ComposeUtils.throwUninitialized("shared");
                                            throw null;
                                        }
                                        TaskRunner3.enqueueCritical(app4.backgroundScope(), "Drill.storeStats", new ClassicStatsCoroutine(levelId, scoreData2, null));
                                    }
                                    // Only student accounts log the score; the label is
                                    // part.chapter.lesson of the level.
                                    if (account != null && account.isAStudent()) {
                                        ((AnalyticsLogger) UiHelpers.app().analyticsLogger.getValue())
                                                .logScore("classic_mode", "", chapterLevel.part + "." + chapterLevel.chapter + "." + chapterLevel.lesson, score.points, score.stars,
                                                System.currentTimeMillis());
                                    }
                                } else if (isArcade()) {
                                    ArcadeDrill arcadeLevel = this.arcadeDrill;
                                    if (arcadeLevel == null) {
                                        Logger2.illegalState("Required value was null.");
                                        return;
                                    }
                                    Object[] args = new Object[1];
                                    int levelId = arcadeLevel.levelId;
                                    PreferenceStore bestScoreKey = PreferenceKeys.arcadeBestScore;
                                    args[0] = levelId;
                                    this.firstTimeCompleted = !(PreferenceStore.getOrNull(bestScoreKey, args, null, 6) != null);
                                    this.previousScore = ((Number) PreferenceStore.get(bestScoreKey, new Object[]{arcadeLevel.levelId}, null, 6)).intValue();
                                    // As in the classic branch, CRT raises illegalState and
                                    // returns before any arcade score is computed.
                                    if (ModeConfig.edition == AppEdition.CRT) {
                                        Logger2.illegalState("Not implemented");
                                        return;
                                    }
                                    // Arcade points count every answered question, wrong ones
                                    // included: 25 answered (22 correct, 3 wrong) give 2500. Stars
                                    // and timeBonus are not computed here and are stored as score
                                    // already holds them.
                                    int arcadePoints = score.points = score.answered * 100;
                                    LogTag logSettings = LogTags.DEFAULT;
                                    if (arcadePoints > ((Number) PreferenceStore.get(bestScoreKey, new Object[]{arcadeLevel.levelId}, null, 6)).intValue() || score.points
                                            == ((Number) PreferenceStore.get(bestScoreKey, new Object[]{Integer.valueOf(arcadeLevel.levelId)}, null, 6))
                                            .intValue()
                                            && score.averageResponseTime < ((Number) PreferenceStore.get(PreferenceKeys.arcadeBestTime, new Object[]{levelId}, null, 6)).intValue()) {
                                        ScoreData scoreData3 = new ScoreData();
                                        scoreData3.stars = score.stars;
                                        scoreData3.points = score.points;
                                        scoreData3.timeBonus = score.timeBonus;
                                        scoreData3.answered = score.answered;
                                        scoreData3.correctAnswers = score.correctAnswers;
                                        scoreData3.averageResponseTime = score.averageResponseTime;
                                        scoreData3.fastestResponseTime = score.fastestResponseTime;
                                        scoreData3.slowestResponseTime = score.slowestResponseTime;
                                        AppContainer app5 = AppContainer.shared;
                                        if (app5 == null) {
                                            ComposeUtils.throwUninitialized("shared");
                                            throw null;
                                        }
                                        TaskRunner3.enqueueCritical(app5.backgroundScope(), "ArcadeDrill.storeStats", new ArcadeStatsCoroutine(levelId, scoreData3, null));
                                    }
                                    if (account != null && account.isAStudent()) {
                                        ((AnalyticsLogger) UiHelpers.app().analyticsLogger.getValue())
                                                .logScore("arcade_mode", "", String.valueOf(levelId), score.points, score.stars,
                                                System.currentTimeMillis());
                                    }
                                } else if (isCustomProgramDrill()) {
                                    // Custom program results live in the repository's per-program
                                    // score caches, keyed by program UID and then by drill UID.
                                    // previousScore comes from the repository; previousScoreStars
                                    // is set only when the program has stars enabled.
                                    CustomProgramRepository repository = UiHelpers.app().programRepository();
                                    LinkedHashMap chapterCaches = repository.caches;
                                    CustomProgram customProgram = this.customProgram;
                                    if (customProgram == null) {
                                        Logger2.illegalState("Required value was null.");
                                        return;
                                    }
                                    CustomProgramChapter chapterDrill = this.customChapter;
                                    CustomProgramDrill customProgramDrill = this.customProgramDrill;
                                    if (customProgramDrill == null) {
                                        Logger2.illegalState("Required value was null.");
                                        return;
                                    }
                                    String programId = customProgram.getUID();
                                    String chapterId;
                                    if (chapterDrill != null) {
                                        chapterId = chapterDrill.getUID();
                                    } else {
                                        chapterId = null;
                                    }
                                    String drillKey = customProgramDrill.getUID();
                                    long drillVersion = customProgramDrill.version;
                                    programId.getClass();
                                    drillKey.getClass();
                                    // The cache is looked up before the new score is stored, so
                                    // firstTimeCompleted and previousScore describe the state
                                    // before this run.
                                    CustomProgramScores chapterCache = (CustomProgramScores) chapterCaches.get(programId);
                                    // firstTimeCompleted is true when the program's cache has no entry for
                                    // this drill yet.
                                    this.firstTimeCompleted = !((chapterCache != null ? chapterCache.getScore(drillKey) : null) != null);
                                    this.previousScore = repository.getScore(programId, drillKey);
                                    if (customProgram.areStarsEnabled()) {
                                        CustomProgramScores starsCache = (CustomProgramScores) repository.caches.get(programId);
                                        int bestStars;
                                        CustomProgramDrillScore starsEntry;
                                        if (starsCache != null && (starsEntry = starsCache.getScore(drillKey)) != null) {
                                            bestStars = starsEntry.getStars();
                                        } else {
                                            bestStars = 0;
                                        }
                                        this.previousScoreStars = bestStars;
                                    }
                                    if (customDrill == null) {
                                        Logger2.illegalState("Required value was null.");
                                        return;
                                    }
                                    // calculateScore receives score and the program. Afterwards
                                    // score.points and score.averageResponseTime decide whether
                                    // the result replaces the stored one.
                                    customDrill.calculateScore(score, customProgram);
                                    CustomProgram storedProgram = (CustomProgram) repository.programs.get(programId);
                                    storeResult:
                                    {
                                        // Nothing is stored when the program is not in
                                        // repository.programs. An existing entry is replaced only
                                        // by more points, or by equal points with a lower average
                                        // response time; otherwise storeResult is left.
                                        if (storedProgram != null) {
                                            CustomProgramScores bestCache = (CustomProgramScores) chapterCaches.get(programId);
                                            CustomProgramDrillScore bestEntry;
                                            if (bestCache != null) {
                                                bestEntry = bestCache.getScore(drillKey);
                                            } else {
                                                bestEntry = null;
                                            }
                                            if (bestEntry != null) {
                                                int newPoints = score.points;
                                                int bestPoints = bestEntry.getScore();
                                                if (newPoints <= bestPoints && (newPoints != bestPoints || score.averageResponseTime >= bestEntry.getAverageResponseTime())) {
                                                    break storeResult;
                                                }
                                            }
                                            boolean nextUnlocked;
                                            CustomProgramChapter nextChapter;
                                            // In a progressively unlocked program, the chapter at
                                            // index getChapterNumber(chapterId) of chapters
                                            // becomes nextChapter, and nextUnlocked takes
                                            // isChapterLocked for it, read before the new score is
                                            // stored. With no chapter at that index, nextChapter
                                            // is null and nextUnlocked says whether the current
                                            // chapter's threshold percent is already 100. Other
                                            // programs get nextUnlocked true and no next chapter.
                                            if (storedProgram.isProgressivelyUnlocked()) {
                                                if (chapterId == null) {
                                                    Logger2.illegalState("Required value was null.");
                                                    return;
                                                }
                                                List chapters = storedProgram.chapters;
                                                if (chapters == null) {
                                                    Logger2.illegalState("Required value was null.");
                                                    return;
                                                }
                                                int chapterIndex = storedProgram.getChapterNumber(chapterId);
                                                if (chapterIndex < chapters.size()) {
                                                    nextChapter = (CustomProgramChapter) chapters.get(chapterIndex);
                                                    nextUnlocked = repository.isChapterLocked(programId, nextChapter.getUID());
                                                } else {
                                                    nextUnlocked = repository.getThresholdPercent(programId, chapterId) == 100;
                                                    nextChapter = null;
                                                }
                                            } else {
                                                nextUnlocked = true;
                                                nextChapter = null;
                                            }
                                            // The program's score cache is created on first use.
                                            // The drill's entry is then replaced with the result,
                                            // the drill's version and the save time.
                                            LinkedHashMap caches = repository.caches;
                                            Object existingCache = caches.get(programId);
                                            if (existingCache == null) {
                                                existingCache = new CustomProgramScores();
                                                caches.put(programId, existingCache);
                                            }
                                            CustomProgramScores targetCache = (CustomProgramScores) existingCache;
                                            long savedAt = System.currentTimeMillis();
                                            targetCache.setScore(drillKey, new CustomProgramDrillScore(score.toDrillResult(), drillVersion, savedAt));
                                            // The scores sync id is set to -1 before the program
                                            // category is marked changed and both the program sync
                                            // and a FULL account sync are scheduled.
                                            storedProgram.setScoresSyncId(-1L);
                                            AppContainer app6 = AppContainer.shared;
                                            if (app6 == null) {
                                                ComposeUtils.throwUninitialized("shared");
                                                throw null;
                                            }
                                            app6.getChangeTracker().markChanged(ProgramCategory.CUSTOM_PROGRAMS);
                                            repository.scheduleSync(programId, false, true);
                                            AppContainer app7 = AppContainer.shared;
                                            if (app7 == null) {
                                                ComposeUtils.throwUninitialized("shared");
                                                throw null;
                                            }
                                            AccountManager syncManager = app7.accountManager();
                                            SyncScope syncScope = SyncScope.FULL;
                                            syncManager.scheduleSync(syncScope, 0L);
                                            // The values read before storing are compared with
                                            // fresh ones. Without a next chapter, a threshold that
                                            // was below 100 and now reaches 100 selects the
                                            // program at chapter 0. With a next chapter, a false
                                            // earlier value together with a true isChapterLocked
                                            // now selects that chapter's number.
                                            selectNext:
                                            {
                                                if (nextChapter == null && !nextUnlocked) {
                                                    if (chapterId == null) {
                                                        Logger2.illegalState("Required value was null.");
                                                        return;
                                                    }
                                                    if (repository.getThresholdPercent(programId, chapterId) == 100) {
                                                        AppContainer app8 = AppContainer.shared;
                                                        if (app8 == null) {
                                                            ComposeUtils.throwUninitialized("shared");
                                                            throw null;
                                                        }
                                                        ProgramsState programsState = app8.programsState();
                                                        GameMode programType = GameMode.CUSTOM_PROGRAM;
                                                        ProgramSelection selection = new ProgramSelection(programType, 0, 0, programId, 2);
                                                        programsState.selection.setValue(selection);
                                                        break selectNext;
                                                    }
                                                }
                                                if (nextChapter != null) {
                                                    String nextChapterId = nextChapter.getUID();
                                                    if (!nextUnlocked && repository.isChapterLocked(programId, nextChapterId)) {
                                                        int nextChapterNumber = storedProgram.getChapterNumber(nextChapterId);
                                                        AppContainer app8 = AppContainer.shared;
                                                        if (app8 == null) {
                                                            ComposeUtils.throwUninitialized("shared");
                                                            throw null;
                                                        }
                                                        ProgramsState programsState = app8.programsState();
                                                        GameMode programType = GameMode.CUSTOM_PROGRAM;
                                                        ProgramSelection selection = new ProgramSelection(programType, 0, nextChapterNumber, programId, 2);
                                                        programsState.selection.setValue(selection);
                                                    }
                                                }
                                            }
                                            // This sync runs after every stored result, whether or
                                            // not a selection was made.
                                            UiHelpers.app().accountManager().sync(syncScope, 0);
                                        }
                                    }
                                    // The student analytics label is chapterNumber.drillNumber for
                                    // a drill inside a chapter, or just the drill number for a
                                    // drill outside chapters.
                                    if (account != null && account.isAStudent()) {
                                        String label;
                                        if (chapterDrill != null) {
                                            if (chapterId == null) {
                                                Logger2.illegalState("Required value was null.");
                                                return;
                                            }
                                            label = customProgram.getChapterNumber(chapterId) + "." + chapterDrill.getDrillNumber(drillKey);
                                        } else {
                                            label = String.valueOf(customProgram.getDrillNumber(drillKey));
                                        }
                                        ((AnalyticsLogger) UiHelpers.app().analyticsLogger.getValue())
                                                .logScore("custom_training", programId, label, score.points, score.stars, System.currentTimeMillis());
                                    }
                                } else if (isCustomDrill()) {
                                    // A plain custom drill is scored by calculateScore without a
                                    // program.
                                    if (customDrill == null) {
                                        Logger2.illegalState("Required value was null.");
                                        return;
                                    }
                                    customDrill.calculateScore(score, null);
                                    // With high-score tracking, the best score is the drill's
                                    // "score" property, -1 when there is none, and
                                    // firstTimeCompleted follows from that -1. A better result is
                                    // written back into the properties, serialized into
                                    // drillParams under "customDrill", replaced in the editor
                                    // session, and handed to a ResumableTask in the background
                                    // scope. Without tracking, every finish counts as the first.
                                    if (tracksHighScore()) {
                                        int bestScore = customDrill.getIntProperty(-1, "score");
                                        this.previousScore = bestScore;
                                        this.firstTimeCompleted = bestScore == -1;
                                        int newPoints = score.points;
                                        if (newPoints > bestScore) {
                                            customDrill.properties.put("score", newPoints);
                                            this.drillParams = this.drillParams.withValue(customDrill.serialize(), "customDrill");
                                            UiHelpers.app().editorSession.replaceDrill(drillId, this.drillParams);
                                            TaskRunner3.enqueueCritical(UiHelpers.app().backgroundScope(), "DrillState.hasAnswered",
                                                    new ResumableTask(this, customDrill, null, (byte) 4));
                                        }
                                    } else {
                                        this.firstTimeCompleted = true;
                                    }
                                }
                                // A best of -1 from the custom drill property becomes 0, so a
                                // first result of 0 points counts as equal, not higher.
                                if (this.previousScore <= 0) {
                                    this.previousScore = 0;
                                }
                                // Plain custom drills without a tracked high score always report a
                                // high score.
                                if (isCustomDrill() && !isCustomProgramDrill() && !tracksHighScore()) {
                                    this.highScore = true;
                                    this.equalScore = false;
                                } else {
                                    int finalPoints = score.points;
                                    int previous = this.previousScore;
                                    this.highScore = finalPoints > previous;
                                    this.equalScore = finalPoints == previous;
                                }
                                // The finish message is queued on the drill's message channel, due
                                // at the scheduler clock's raw value plus
                                // DrillTimings.finishMessageDelay. A closed channel raises
                                // illegalState and ends processing before the feedback below. The
                                // entry is put into pending under a fresh UUID before schedule is
                                // called with the same UUID.
                                JobManager scheduler = this.messageChannel;
                                FinishMessage finishMessage = new FinishMessage();
                                long delay = DrillTimings.finishMessageDelay;
                                scheduler.getClass();
                                if (scheduler.closed) {
                                    Logger2.illegalState("Drill message scheduler is closed");
                                    return;
                                }
                                UUID uuid = UUID.randomUUID();
                                long dueAt = DefaultDispatchers.plus(scheduler.clock.get().raw, delay);
                                LogTag logSettings = LogTags.DEFAULT;
                                scheduler.pending.put(uuid, new ScheduledEntry(finishMessage, dueAt));
                                uuid.getClass();
                                scheduler.schedule(uuid, finishMessage, dueAt);
                            }
                            Settings2 settings = UiHelpers.app().settings();
                            IntCounter vibrationDuration = settings.vibrations;
                            // At exactly the second answer, when a prompt is pending and
                            // promptShown is false, the microphone setting is turned off in both
                            // its state and its stored preference. Any running capture is stopped
                            // and dropped, and the input overlay is hidden unless the settings
                            // keep it.
                            if (score.answered == 2 && !this.promptShown && settings.promptPending()) {
                                MutableState promptVisible = settings.isMicrophoneEnabled;
                                Boolean off = Boolean.FALSE;
                                promptVisible.setValue(off);
                                PreferenceStore baseKey = Settings2.PreferenceDefaults.isMicrophoneEnabled;
                                PreferenceStore.set(Settings2.PreferenceDefaults.isMicrophoneEnabled, new Object[0], null, off, 10);
                                AudioRecordCapture audioRecordCapture = this.microphoneCapture;
                                if (audioRecordCapture != null) {
                                    audioRecordCapture.stopRecording();
                                    this.microphoneCapture = null;
                                }
                                if (!settings.keepsOverlay()) {
                                    UiHelpers.app().inputActive.setValue(off);
                                }
                            }
                            AppContainer app9 = AppContainer.shared;
                            if (app9 == null) {
                                ComposeUtils.throwUninitialized("shared");
                                throw null;
                            }
                            // Runs for every answer, correct or wrong, whether the drill is
                            // finishing or not.
                            TaskRunner3.enqueueCritical(app9.backgroundScope(), "DrillState.postQuestionAnswered", new PostAnswerCoroutine(correct, null));
                            // While the drill continues and the next question already exists
                            // (currentIndex <= lastIndex), the accidental state follows that
                            // question's key with the same FLAT/SHARP/null rule as the
                            // constructor.
                            if (getState().compareTo(PlaybackStatus.ABOUT_TO_BE_FINISHED) < 0) {
                                int nextIndex = queue.currentIndex;
                                if (nextIndex < queue.lastIndex + 1) {
                                    ItemEntry nextQuestion = queue.get(nextIndex);
                                    if (nextQuestion == null) {
                                        Logger2.illegalState("Required value was null.");
                                        return;
                                    }
                                    KeySignature nextKey = nextQuestion.keySignature;
                                    KeySignature cMajor = KeySignature.C_MAJOR;
                                    Accidental accidental;
                                    if (nextKey.compareTo(cMajor) < 0) {
                                        accidental = Accidental.FLAT;
                                    } else if (nextKey.compareTo(cMajor) > 0) {
                                        accidental = Accidental.SHARP;
                                    } else {
                                        accidental = null;
                                    }
                                    // The state is written only on change, because
                                    // neverEqualPolicy would notify on every write.
                                    if ((Accidental) this.accidentalState.getValue() != accidental) {
                                        this.accidentalState.setValue(accidental);
                                    }
                                }
                            }
                            playback:
                            {
                                if (correct) {
                                    // A sound plays only for a correct answer with sound enabled
                                    // and no pending prompt. A wrong answer vibrates instead, when
                                    // a positive duration is set.
                                    if (settings.isSoundEnabled() && !settings.promptPending()) {
                                        AppContainer app10 = AppContainer.shared;
                                        if (app10 == null) {
                                            ComposeUtils.throwUninitialized("shared");
                                            throw null;
                                        }
                                        Settings2 soundSettings = app10.settings();
                                        IntCounter switchInterval = soundSettings.randomSoundBankFrequency;
                                        // Random sound bank rotation counts correct answers. The
                                        // first one picks a bank and sets the count to 1. A
                                        // frequency of -1 never picks again. Otherwise, a count
                                        // that has reached the frequency picks again and restarts
                                        // at 1. With frequency 3, the bank changes at the 1st,
                                        // 4th, 7th and later correct answers.
                                        if (soundSettings.getSoundBank() == SoundBankChoice.RANDOM) {
                                            AppContainer app11 = AppContainer.shared;
                                            if (app11 == null) {
                                                ComposeUtils.throwUninitialized("shared");
                                                throw null;
                                            }
                                            SoundBankDownloader rotator = SoundBankRotators.of(app11);
                                            if (this.soundBankQuestionCount == -1) {
                                                rotator.chooseRandomBank();
                                                this.soundBankQuestionCount = 1;
                                            } else if (switchInterval.get() != -1) {
                                                if (this.soundBankQuestionCount >= switchInterval.get()) {
                                                    rotator.chooseRandomBank();
                                                    this.soundBankQuestionCount = 1;
                                                } else {
                                                    this.soundBankQuestionCount++;
                                                }
                                            }
                                        }
                                        LowNotesMode lowNotesMode = drillConfig.lowNotesMode;
                                        // Custom drills set to NO_AUDIO_FOR_ALL_NOTES skip
                                        // playback entirely. Every other drill plays the answered
                                        // question, found at currentIndex - 1 after the
                                        // post-increment above.
                                        if (!isCustomDrill() || lowNotesMode != LowNotesMode.NO_AUDIO_FOR_ALL_NOTES) {
                                            ItemEntry answeredQuestion = queue.get(queue.currentIndex - 1);
                                            if (answeredQuestion != null) {
                                                int answeredNote = answeredQuestion.note;
                                                PitchName answeredPitch = CalendarUtils.pitchOf(answeredNote);
                                                KeySignatureHelper keySignatureUtil = KeySignature.Companion;
                                                KeySignature answeredKey = answeredQuestion.keySignature;
                                                PitchName answeredPitch2 = CalendarUtils.pitchOf(answeredNote);
                                                keySignatureUtil.getClass();
                                                // The question stores no accidental of its own; the
                                                // sounding accidental comes from the question's key
                                                // for that pitch.
                                                Accidental answeredAccidental = KeySignatureUtil.accidentalFor(answeredKey, answeredPitch2);
                                                int answeredOctave = answeredNote / 100;
                                                // An octave outside 1..8 raises illegalArgument and
                                                // ends processing before ResumableTask2 is launched.
                                                if (1 > answeredOctave || answeredOctave >= 9) {
                                                    Logger2.illegalArgument("Octave must be between 1 and 8");
                                                    return;
                                                }
                                                // The sound code is built from pitch number, octave
                                                // and the accidental's semitone shift. Pitch number
                                                // 3 in octave 4 with shift 0 gives 30 + 400 + 0 + 2
                                                // = 432.
                                                int sound = answeredPitch.number * 10 + answeredOctave * 100 + answeredAccidental.semitoneShift + 2;
                                                // Custom drills may shift low notes.
                                                // ADD_OCTAVE_TO_ALL_NOTES raises every note an
                                                // octave. For notes below octave 2,
                                                // ADD_OCTAVE_TO_LOW_NOTES raises them and
                                                // NO_AUDIO_FOR_LOW_NOTES skips playback. NOT_SET and
                                                // non-custom drills play the note unchanged.
                                                if (isCustomDrill() && lowNotesMode != LowNotesMode.NOT_SET) {
                                                    if (lowNotesMode == LowNotesMode.ADD_OCTAVE_TO_ALL_NOTES) {
                                                        sound = CalendarUtils.copy(sound, null, sound / 100 + 1, 3);
                                                    } else if (CalendarUtils.octave(sound) < 2) {
                                                        if (lowNotesMode == LowNotesMode.ADD_OCTAVE_TO_LOW_NOTES) {
                                                            sound = CalendarUtils.copy(sound, null, sound / 100 + 1, 3);
                                                        } else if (lowNotesMode == LowNotesMode.NO_AUDIO_FOR_LOW_NOTES) {
                                                            break playback;
                                                        }
                                                    }
                                                }
                                                AppContainer app12 = AppContainer.shared;
                                                if (app12 == null) {
                                                    ComposeUtils.throwUninitialized("shared");
                                                    throw null;
                                                }
                                                AudioEngine notePlayer = app12.audio().prepareSession();
                                                // With the guitar bank, a question in
                                                // TRANSPOSING_CLEF is played an octave lower, or not
                                                // at all when that lands below octave 2. Because of
                                                // short-circuiting, the assignment inside the
                                                // condition runs only for that clef.
                                                if (notePlayer.soundBank == SoundBank.GUITAR) {
                                                    ActionKind answeredClef = answeredQuestion.clef;
                                                    ActionKind.Companion.getClass();
                                                    if (answeredClef != ActionKind.TRANSPOSING_CLEF || CalendarUtils.octave(sound = CalendarUtils.copy(sound, null, sound / 100 - 1, 3)) >= 2) {
                                                        AudioEngine.playNote(notePlayer, sound);
                                                    }
                                                } else {
                                                    AudioEngine.playNote(notePlayer, sound);
                                                }
                                            }
                                        }
                                    }
                                } else if (vibrationDuration.get() > 0) {
                                    Context context = UiHelpers.app().context;
                                    long duration = vibrationDuration.get();
                                    context.getClass();
                                    Vibrator vibrator = context.getSystemService(Vibrator.class);
                                    if (vibrator != null) {
                                        if (Build.VERSION.SDK_INT >= 26) {
                                            VibratorCompat.vibrate(vibrator, VibratorCompat.oneShot(duration));
                                        } else {
                                            vibrator.vibrate(duration);
                                        }
                                    }
                                }
                            }
                            CoroutineScope appScope = UiHelpers.app().appScope;
                            Dispatchers dispatcher = Dispatchers.INSTANCE;
                            // Every path that gets this far launches ResumableTask2 on the main
                            // dispatcher with the answered question, the config and the verdict.
                            BuildersKt.launch(appScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ResumableTask2(this, question, drillConfig, correct, null));
                            return;
                        }
                        // Reached when the info for the answer was null.
                        Logger2.illegalState("Required value was null.");
                        return;
                    }
                    // Reached when the info was null for the statistics entry; no statistics or
                    // score are written.
                    Logger2.illegalState("Required value was null.");
                    return;
                }
                // Reached when no question was found at the old currentIndex; currentIndex has
                // still advanced.
                Logger2.illegalState("Required value was null.");
                return;
            }
        }
    }

    /**
     * Starts or continues question generation. While the keyboard holds lesson steps, nothing
     * happens. Before the first question of an arcade or classic drill, the lesson from
     * KeySignatureUtil is published once instead, if this drill's route is active. Otherwise the
     * state becomes WAITING_FOR_ANSWER with a fresh ItemRange, and questions are generated until
     * the queue reaches currentIndex + 10, capped by a positive questionCount. A clef without
     * notes closes the drill.
     */
    public final void prepareQuestions() {
        AppContainer app = AppContainer.shared;
        if (app == null) {
            ComposeUtils.throwUninitialized("shared");
            throw null;
        }
        if (((KeyboardState) app.keyboardState.getValue()).lessonSteps.getValue() != null) {
            return;
        }
        PlaybackStatus status = getState();
        PlaybackStatus notStarted = PlaybackStatus.NOT_STARTED;
        String drillId = this.drillId;
        ChapterLevel chapterLevel = this.classicDrill;
        ArcadeDrill arcadeLevel = this.arcadeDrill;
        if (status == notStarted) {
            boolean playlistTried = this.hasTriedToLoadPlaylistAtLeastOnce;
            KeySignatureUtil.Companion playlists = KeySignatureUtil.Companion;
            LessonStepList playlist;
            // Only the first attempt builds a lesson. hasTriedToLoadPlaylistAtLeastOnce is set
            // only after a non-null playlist has been published, so a null playlist or an inactive
            // route lets generation start at once.
            if (!playlistTried) {
                if (isArcade()) {
                    if (arcadeLevel == null) {
                        Logger2.illegalState("Required value was null.");
                        return;
                    }
                    playlists.getClass();
                    playlist = KeySignatureUtil.buildArcadeDrill(arcadeLevel, false);
                } else if (isClassic()) {
                    if (chapterLevel == null) {
                        Logger2.illegalState("Required value was null.");
                        return;
                    }
                    playlists.getClass();
                    playlist = KeySignatureUtil.buildWizardDrills(chapterLevel, false);
                } else {
                    playlist = null;
                }
            } else {
                playlist = null;
            }
            // Publishing returns without generating. A later call in NOT_STARTED skips the lesson
            // because of the flag and goes on to generate.
            if (playlist != null) {
                drillId.getClass();
                AppContainer app2 = AppContainer.shared;
                if (app2 == null) {
                    ComposeUtils.throwUninitialized("shared");
                    throw null;
                }
                if (app2.editorSession.isAtRoute(drillId)) {
                    playlists.getClass();
                    KeySignatureUtil.publishDrillState(playlist);
                    this.hasTriedToLoadPlaylistAtLeastOnce = true;
                    return;
                }
            }
        }
        PlaybackStatus waiting = PlaybackStatus.WAITING_FOR_ANSWER;
        this.state.setValue(waiting);
        // A fresh ItemRange holding -1 values replaces info for the question about to be shown.
        ItemRange itemRange = new ItemRange(false, false, -1L, -1);
        this.info.setValue(itemRange);
        DrillConfig drillConfig = this.drillConfig;
        drillConfig.getClass();
        LinkedHashMap notesByClef = drillConfig.notesByClef;
        boolean multipleKeys = drillConfig.multipleKeys;
        boolean multipleClefs = drillConfig.multipleClefs;
        QuestionQueue itemList = this.questionQueue;
        // The lookahead is ten questions past currentIndex. currentIndex 3 with lastIndex 9 gives
        // a target of 13, so indices 10 to 12 are generated. A questionCount of 5 caps the target
        // at 5 and nothing is generated. A questionCount of 0 or less means no cap.
        int targetCount = itemList.currentIndex + 10;
        int questionCount = drillConfig.questionCount;
        if (questionCount > 0) {
            targetCount = Math.min(targetCount, questionCount);
        }
        int minNotesPerClef = drillConfig.minNotesPerClef;
        int maxNotesPerClef = drillConfig.maxNotesPerClef;
        int minNotesPerKey = drillConfig.minNotesPerKey;
        // switchClef starts true and is reset to true after each generated question; the clef rule
        // below can only clear it. It also tells the forced-second step whether the clef changed
        // this round.
        boolean switchClef = true;
        int maxNotesPerKey = drillConfig.maxNotesPerKey;
        int index = itemList.lastIndex + 1;
        if (targetCount > index) {
            while (index < targetCount) {
                if (isArcade()) {
                    if (multipleClefs) {
                        if (arcadeLevel == null) {
                            Logger2.illegalState("Required value was null.");
                            return;
                        }
                        // Arcade difficulty depends on progress = lastIndex + 2, the 1-based
                        // number of the question being generated. Per-clef runs shrink from 6 to 8
                        // questions (progress below 20) by one step every 20 questions, down to 1
                        // to 3 from 100 on. Key runs are fixed at 4 to 6 in arcade.
                        int progress = itemList.lastIndex + 2;
                        minNotesPerClef = progress < 20 ? 6 : progress < 40 ? 5 : progress < 60 ? 4 : progress < 80 ? 3 : progress < 100 ? 2 : 1;
                        if (progress < 20) {
                            maxNotesPerClef = 8;
                        } else if (progress < 40) {
                            maxNotesPerClef = 7;
                        } else if (progress < 60) {
                            maxNotesPerClef = 6;
                        } else if (progress < 80) {
                            maxNotesPerClef = 5;
                        } else if (progress < 100) {
                            maxNotesPerClef = 4;
                        } else {
                            maxNotesPerClef = 3;
                        }
                    }
                    if (multipleKeys) {
                        if (arcadeLevel == null) {
                            Logger2.illegalState("Required value was null.");
                            return;
                        }
                        minNotesPerKey = 4;
                        maxNotesPerKey = 6;
                    }
                }
                if (multipleClefs) {
                    // Clef change rule. At or past the minimum, the clef stays with probability
                    // (max - min) out of (max - min + 1) until the maximum forces a change: min 6
                    // and max 8 give a one-in-three change at 6 and 7 and a certain change at 8.
                    // Below the minimum the clef stays, except after one question when the clef
                    // has a single note, where it changes at once.
                    int clefCount = this.noteRepeatCount;
                    if (clefCount >= minNotesPerClef) {
                        if (clefCount < maxNotesPerClef && SizedSequenceBase.source.nextInt(maxNotesPerClef - minNotesPerClef + 1) != 0) {
                            switchClef = false;
                        }
                    } else if (clefCount == 1) {
                        Object clefNotes = notesByClef.get(this.currentNote);
                        if (clefNotes == null) {
                            Logger2.illegalState("Required value was null.");
                            return;
                        }
                        if (((List) clefNotes).size() == 1) {
                            switchClef = true;
                        } else {
                            switchClef = false;
                        }
                    } else {
                        switchClef = false;
                    }
                    if (switchClef) {
                        pickNextNote(true);
                    }
                } else {
                    switchClef = false;
                }
                if (multipleKeys) {
                    int keyCount = this.keyRepeatCount;
                    // Key change rule: no change below minNotesPerKey, a certain change at
                    // maxNotesPerKey, and a one-in-(max - min + 1) chance in between. With
                    // arcade's 4 to 6, that is a one-in-three chance at 4 and 5 and a certain
                    // change at 6.
                    if (keyCount >= minNotesPerKey && (keyCount >= maxNotesPerKey || SizedSequenceBase.source.nextInt(maxNotesPerKey - minNotesPerKey + 1) == 0)) {
                        pickNextKey(true);
                    }
                }
                AppContainer app3 = AppContainer.shared;
                if (app3 == null) {
                    ComposeUtils.throwUninitialized("shared");
                    throw null;
                }
                // The note value is read from the settings for each question. RANDOM draws 0..6: 0
                // to 3 give a quarter note (4 in 7), 4 and 5 a half note (2 in 7), and 6 a whole
                // note (1 in 7). A non-random setting must map to a note value.
                NoteValues lengthSetting = app3.settings().getNoteValues();
                NoteValue noteValue;
                if (lengthSetting != NoteValues.RANDOM) {
                    noteValue = lengthSetting.noteValue();
                    if (noteValue == null) {
                        Logger2.illegalState("Required value was null.");
                        return;
                    }
                } else {
                    int roll = SizedSequenceBase.source.nextInt(7);
                    if (roll < 4) {
                        noteValue = NoteValue.QUARTER_NOTE;
                    } else if (roll < 6) {
                        noteValue = NoteValue.HALF_NOTE;
                    } else {
                        noteValue = NoteValue.WHOLE_NOTE;
                    }
                }
                List notes = (List) notesByClef.get(this.currentNote);
                // An absent or empty note list for the current clef ends generation through the
                // error path at the end of the loop.
                if (notes != null && !notes.isEmpty()) {
                    int maxNoteIndex;
                    if (isArcade()) {
                        if (arcadeLevel == null) {
                            Logger2.illegalState("Required value was null.");
                            return;
                        }
                        int progress = itemList.lastIndex + 2;
                        // Arcade drills unlock notes gradually: maxNoteIndex is (progress / 10) *
                        // 2 + 4, capped at the last index. Progress 1 to 9 allows indices 0 to 4,
                        // 10 to 19 up to 6, and 25 up to 8.
                        maxNoteIndex = Math.min(notes.size() - 1, (progress / 10 << 1) + 4);
                    } else {
                        maxNoteIndex = notes.size() - 1;
                    }
                    boolean classic = isClassic();
                    CustomDrill customDrill = this.customDrill;
                    int forcedSecondsPercent;
                    if (classic) {
                        if (chapterLevel == null) {
                            Logger2.illegalState("Required value was null.");
                            return;
                        }
                        // forcedSecondsPercent is the chance, in percent, of taking the
                        // forced-second step. Classic drills use 20 when the clef has 9 or more
                        // notes and 0 otherwise. Arcade uses 20, 15 and 10 below progress 20, 40
                        // and 60, then 0. Custom drills use their "percentageOfForcedSeconds"
                        // property, 0 when absent.
                        forcedSecondsPercent = notes.size() >= 9 ? 20 : 0;
                    } else if (isArcade()) {
                        if (arcadeLevel == null) {
                            Logger2.illegalState("Required value was null.");
                            return;
                        }
                        int progress = itemList.lastIndex + 2;
                        forcedSecondsPercent = progress < 20 ? 20 : progress < 40 ? 15 : progress < 60 ? 10 : 0;
                    } else {
                        if (customDrill == null) {
                            Logger2.illegalState("Required value was null.");
                            return;
                        }
                        forcedSecondsPercent = customDrill.getIntProperty(0, "percentageOfForcedSeconds");
                    }
                    Accidental flat = Accidental.FLAT;
                    KeySignatureHelper keySignatureUtil = KeySignature.Companion;
                    PitchName pitchC = PitchName.C;
                    boolean added;
                    // Sometimes follow the previous note by a major second up or down.
                    if (!switchClef && itemList.lastIndex + 1 > 0) {
                        Random randomSource = SizedSequenceBase.source;
                        if (randomSource.nextInt(100) < forcedSecondsPercent) {
                            // The previous note is the last question generated (lastIndex), not
                            // the one on show.
                            ItemEntry previous = itemList.get(itemList.lastIndex);
                            if (previous == null) {
                                Logger2.illegalState("Required value was null.");
                                return;
                            }
                            int previousNote = previous.note;
                            int direction = randomSource.nextInt(2);
                            added = false;
                            for (int attempt = 0; attempt < 2; attempt++) {
                                Accidental natural = Accidental.NATURAL;
                                IntervalQuality major = IntervalQuality.MAJOR;
                                Interval second = Interval.SECOND;
                                int candidate;
                                if ((attempt != 0 || direction != 0) && (attempt != 1 || direction != 1)) {
                                    candidate = CalendarUtils.copy(MiscUiUtils.transposeDown(previousNote, second, major), natural, 0, 5);
                                } else {
                                    candidate = CalendarUtils.copy(MiscUiUtils.transposeUp(previousNote, second, major), natural, 0, 5);
                                }
                                if (maxNoteIndex >= 0) {
                                    int noteIndex = 0;
                                    while (true) {
                                        // Allowed notes are scanned in index order only up to
                                        // maxNoteIndex, so in arcade a second stays within the
                                        // notes unlocked so far.
                                        if (CalendarUtils.matches(candidate, ((CalendarUtils) notes.get(noteIndex)).value, true)) {
                                            // Non-custom drills never use a C in octave 2 that the
                                            // current key flattens. Such a candidate ends this
                                            // attempt here, and is re-rolled in the random pick
                                            // below.
                                            if (!isCustomDrill() && candidate / 100 == 2 && CalendarUtils.pitchOf(candidate) == pitchC) {
                                                KeySignature key = this.currentKey;
                                                PitchName candidatePitch = CalendarUtils.pitchOf(candidate);
                                                keySignatureUtil.getClass();
                                                if (KeySignatureUtil.accidentalFor(key, candidatePitch) == flat) {
                                                    break;
                                                }
                                            }
                                            ActionKind clef = this.currentNote;
                                            KeySignature key = this.currentKey;
                                            boolean allowRepeats = drillConfig.allowRepeats;
                                            // add receives allowRepeats and may refuse the note. A
                                            // refusal leaves added false, so the other direction
                                            // is tried and then the random pick.
                                            if (this.questionQueue.add(candidate, noteValue, clef, key, allowRepeats)) {
                                                added = true;
                                            }
                                            break;
                                        }
                                        if (noteIndex == maxNoteIndex) {
                                            break;
                                        }
                                        noteIndex++;
                                    }
                                }
                                if (added) {
                                    break;
                                }
                            }
                        } else {
                            added = false;
                        }
                    } else {
                        added = false;
                    }
                    // Random pick among indices 0..maxNoteIndex. An index already tried is
                    // re-rolled until every index has been tried once; after that, picks may
                    // repeat and the interval limit no longer applies. The loop ends only when
                    // questionQueue.add accepts a note.
                    if (!added) {
                        boolean custom = isCustomDrill();
                        Interval unison = Interval.UNISON;
                        Interval maxInterval;
                        // Custom drills can limit the leap from the previous note with the
                        // "maxIntervalNumber" property, which reads 0 when absent. When
                        // Intervals.fromNumber gives null, the limit becomes UNISON, which turns
                        // the check off.
                        if (custom) {
                            if (customDrill == null) {
                                Logger2.illegalState("Required value was null.");
                                return;
                            }
                            int maxIntervalNumber = customDrill.getIntProperty(0, "maxIntervalNumber");
                            Interval.Companion.getClass();
                            maxInterval = Intervals.fromNumber(maxIntervalNumber);
                            if (maxInterval == null) {
                                maxInterval = unison;
                            }
                        } else {
                            maxInterval = unison;
                        }
                        ArrayList triedIndices = new ArrayList<>();
                        while (true) {
                            int bound = maxNoteIndex + 1;
                            int pick = SizedSequenceBase.source.nextInt(bound);
                            if (triedIndices.size() <= maxNoteIndex && triedIndices.contains(pick)) {
                                continue;
                            }
                            triedIndices.add(Integer.valueOf(pick));
                            int candidate = ((CalendarUtils) notes.get(pick)).value;
                            if (!isCustomDrill() && candidate / 100 == 2 && CalendarUtils.pitchOf(candidate) == pitchC) {
                                KeySignature key = this.currentKey;
                                PitchName candidatePitch = CalendarUtils.pitchOf(candidate);
                                keySignatureUtil.getClass();
                                if (KeySignatureUtil.accidentalFor(key, candidatePitch) == flat) {
                                    continue;
                                }
                            }
                            // A candidate is skipped when its interval from the previous
                            // question's note is larger than the limit, or when the interval
                            // cannot be computed (IllegalStateException).
                            if (isCustomDrill() && maxInterval != unison && itemList.lastIndex + 1 > 0 && triedIndices.size() <= maxNoteIndex) {
                                ItemEntry previous = itemList.get(itemList.lastIndex);
                                if (previous == null) {
                                    Logger2.illegalState("Required value was null.");
                                    return;
                                }
                                int previousNote = previous.note;
                                try {
                                    if (KeyUtils.intervalOf(MiscUiUtils.intervalBetween(previousNote, candidate)).compareTo(maxInterval) > 0) {
                                        continue;
                                    }
                                } catch (IllegalStateException e) {
                                    continue;
                                }
                            }
                            ActionKind clef = this.currentNote;
                            KeySignature key = this.currentKey;
                            boolean allowRepeats = drillConfig.allowRepeats;
                            if (this.questionQueue.add(candidate, noteValue, clef, key, allowRepeats)) {
                                break;
                            }
                        }
                    }
                    if (index == 0 && !drillConfig.clefOnStaff) {
                        ItemEntry first = itemList.get(0);
                        if (first == null) {
                            Logger2.illegalState("Required value was null.");
                            return;
                        }
                        first.accidental = true;
                    }
                    if (index == 0 && !drillConfig.keySignatureOnStaff) {
                        ItemEntry first = itemList.get(0);
                        if (first == null) {
                            Logger2.illegalState("Required value was null.");
                            return;
                        }
                        // A first question in C_MAJOR is not flagged.
                        if (first.keySignature != KeySignature.C_MAJOR) {
                            first.showKeySignature = true;
                        }
                    }
                    // Arcade timing goes on the question just added at lastIndex.
                    if (isArcade()) {
                        ItemEntry last = itemList.get(itemList.lastIndex);
                        if (last == null) {
                            Logger2.illegalState("Required value was null.");
                            return;
                        }
                        if (arcadeLevel == null) {
                            Logger2.illegalState("Required value was null.");
                            return;
                        }
                        int questionNumber = itemList.lastIndex + 1;
                        // Speed and time limit follow the question's 1-based number n = lastIndex
                        // + 1: speed = 1.33 + 2.27n / 199, and timeLimit = 4000 - 3400n / 199 in
                        // integer division. n = 1 gives about 1.341 and 3983; n = 199 gives 3.6
                        // and 600. Later questions continue the same lines.
                        last.speed = questionNumber * 2.27F / 199.0F + 1.33F;
                        last.timeLimit = questionNumber * -3400 / 199 + 4000;
                    }
                    // Both run counters grow for every generated question. switchClef goes back to
                    // true so that the next round's clef rule starts from "change".
                    int repeats = this.noteRepeatCount;
                    switchClef = true;
                    this.noteRepeatCount = repeats + 1;
                    this.keyRepeatCount++;
                    index++;
                    continue;
                }
                AppContainer app4 = AppContainer.shared;
                if (app4 == null) {
                    ComposeUtils.throwUninitialized("shared");
                    throw null;
                }
                // Reached when the current clef has no note list or an empty one. The user sees an
                // error, it is reported, and the drill's editor session is closed, which ends
                // generation.
                app4.messenger().show("Invalid drill configuration", null, null);
                ErrorReporter.recordException(new IllegalStateException("Invalid drill configuration."));
                AppContainer app5 = AppContainer.shared;
                if (app5 == null) {
                    ComposeUtils.throwUninitialized("shared");
                    throw null;
                }
                EditorSessions.close(app5.editorSession, 0, drillId, 5);
                return;
            }
        }
    }

    /**
     * Judges an answer given as a letter with an accidental against the question at currentIndex,
     * whose note takes the accidental its key gives that pitch. With enharmonic on, the answer is
     * taken as pitchName with a SHARP, and any spelling of the same sound counts. With it off, the
     * letter and the passed accidental must equal the note's exactly, and a null accidental raises
     * illegalState. Nothing happens outside WAITING_FOR_ANSWER or without a current question.
     */
    public final void checkAccidentalAnswer(PitchName pitchName, boolean enharmonic, Accidental accidental) {
        if (getState() == PlaybackStatus.WAITING_FOR_ANSWER) {
            QuestionQueue itemList = this.questionQueue;
            ItemEntry question = itemList.get(itemList.currentIndex);
            if (question != null) {
                int note = question.note;
                KeySignature keySignature = question.keySignature;
                PitchName notePitch = CalendarUtils.pitchOf(note);
                KeySignature.Companion.getClass();
                Accidental noteAccidental = KeySignatureUtil.accidentalFor(keySignature, notePitch);
                boolean correct;
                if (enharmonic) {
                    correct = MusicNoteHelper.isEnharmonic(CalendarUtils.pitchOf(note), noteAccidental, pitchName, Accidental.SHARP);
                } else if (CalendarUtils.pitchOf(note) == pitchName) {
                    if (accidental == null) {
                        Logger2.illegalState("Required value was null.");
                        return;
                    }
                    if (noteAccidental == accidental) {
                        correct = true;
                    } else {
                        correct = false;
                    }
                } else {
                    correct = false;
                }
                // The verdict and the uptime at judging go to an AnswerCoroutine on the main
                // dispatcher. Its byte argument differs per check method: 0 here, 1 for natural
                // answers, 2 for interval answers.
                long uptimeMillis = SystemClock.uptimeMillis();
                AppContainer app = AppContainer.shared;
                if (app == null) {
                    ComposeUtils.throwUninitialized("shared");
                    throw null;
                }
                CoroutineScope appScope = app.appScope;
                Dispatchers dispatcher = Dispatchers.INSTANCE;
                BuildersKt.launch(appScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AnswerCoroutine(this, correct, uptimeMillis, null, (byte) 0));
                return;
            }
        }
    }

    /**
     * Judges an answer given as pitch, accidental and octave, optionally transposed. An octave
     * outside 1..8 or a missing current question is ignored. correct starts true and is only
     * cleared by the checks below.
     */
    public final void checkIntervalAnswer(PitchName pitchName, Accidental accidental, int octave, int transposition, boolean checkOctave) {
        if (getState() == PlaybackStatus.WAITING_FOR_ANSWER) {
            boolean correct = true;
            if (octave >= 1 && octave <= 8) {
                QuestionQueue itemList = this.questionQueue;
                ItemEntry question = itemList.get(itemList.currentIndex);
                if (question != null) {
                    int note = question.note;
                    KeySignature keySignature = question.keySignature;
                    PitchName notePitch = CalendarUtils.pitchOf(note);
                    KeySignature.Companion.getClass();
                    Accidental noteAccidental = KeySignatureUtil.accidentalFor(keySignature, notePitch);
                    boolean matches;
                    if (transposition != 0) {
                        int intervalCode;
                        // Each |transposition| from 1 to 14 selects a code that
                        // KeyUtils.intervalOf and KeyUtils.qualityOf turn into an interval and a
                        // quality. Values above 14 raise illegalArgument and judge nothing. case 0
                        // cannot be reached here, because transposition is non-zero in this
                        // branch.
                        switch (Math.abs(transposition)) {
                            case 0:
                                intervalCode = 0;
                                break;
                            case 1:
                                intervalCode = 11;
                                break;
                            case 2:
                                intervalCode = 12;
                                break;
                            case 3:
                                intervalCode = 21;
                                break;
                            case 4:
                                intervalCode = 22;
                                break;
                            case 5:
                                intervalCode = 30;
                                break;
                            case 6:
                                intervalCode = 34;
                                break;
                            case 7:
                                intervalCode = 40;
                                break;
                            case 8:
                                intervalCode = 51;
                                break;
                            case 9:
                                intervalCode = 52;
                                break;
                            case 10:
                                intervalCode = 61;
                                break;
                            case 11:
                                intervalCode = 62;
                                break;
                            case 12:
                                intervalCode = 70;
                                break;
                            case 13:
                                intervalCode = 81;
                                break;
                            case 14:
                                intervalCode = 82;
                                break;
                            default:
                                ReportEnqueuer.illegalArgument(transposition, "Invalid transposition interval: ");
                                return;
                        }
                        // A positive transposition moves the answered note up by the interval and
                        // a negative one moves it down. If transposing throws
                        // IllegalStateException, the answer is dropped without a verdict.
                        int answeredNote = MusicNoteHelper.toNote(pitchName, accidental, octave);
                        int transposed;
                        try {
                            if (transposition > 0) {
                                transposed = MiscUiUtils.transposeUp(answeredNote, KeyUtils.intervalOf(intervalCode), KeyUtils.qualityOf(intervalCode));
                            } else {
                                transposed = MiscUiUtils.transposeDown(answeredNote, KeyUtils.intervalOf(intervalCode), KeyUtils.qualityOf(intervalCode));
                            }
                        } catch (IllegalStateException e) {
                            return;
                        }
                        // The transposed answer must sound the same as the question note. With
                        // checkOctave, the question note's octave must also equal the transposed
                        // note's octave.
                        matches = MusicNoteHelper.isEnharmonic(CalendarUtils.pitchOf(note), noteAccidental, CalendarUtils.pitchOf(transposed), CalendarUtils.accidentalOf(transposed));
                        if (!checkOctave) {
                            correct = matches;
                        } else if (!matches || CalendarUtils.octave(note) != CalendarUtils.octave(transposed)) {
                            correct = false;
                        }
                    } else {
                        // Without transposition, the answer itself is compared by sound. With
                        // checkOctave, the given octave must match the octave that
                        // CalendarUtils.octave reports for the question note respelled with its
                        // key accidental.
                        matches = MusicNoteHelper.isEnharmonic(CalendarUtils.pitchOf(note), noteAccidental, pitchName, accidental);
                        if (!checkOctave) {
                            correct = matches;
                        } else {
                            int spelledNote = CalendarUtils.copy(note, noteAccidental, 0, 5);
                            if (!matches || CalendarUtils.octave(spelledNote) != octave) {
                                correct = false;
                            }
                        }
                    }
                    long uptimeMillis = SystemClock.uptimeMillis();
                    AppContainer app = AppContainer.shared;
                    if (app == null) {
                        ComposeUtils.throwUninitialized("shared");
                        throw null;
                    }
                    CoroutineScope appScope = app.appScope;
                    Dispatchers dispatcher = Dispatchers.INSTANCE;
                    BuildersKt.launch(appScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AnswerCoroutine(this, correct, uptimeMillis, null, (byte) 2));
                    return;
                }
            }
        }
    }

    /**
     * Judges a natural-only answer, a letter without an accidental. In enharmonic mode the letter
     * as a natural only has to sound like the question note. Otherwise the letters must match and
     * the key must leave the note natural: a note the key makes E-sharp accepts F only in
     * enharmonic mode.
     */
    public final void checkNaturalAnswer(PitchName pitchName, boolean enharmonic) {
        if (getState() == PlaybackStatus.WAITING_FOR_ANSWER) {
            QuestionQueue itemList = this.questionQueue;
            ItemEntry question = itemList.get(itemList.currentIndex);
            if (question != null) {
                int note = question.note;
                KeySignature keySignature = question.keySignature;
                PitchName notePitch = CalendarUtils.pitchOf(note);
                KeySignature.Companion.getClass();
                Accidental noteAccidental = KeySignatureUtil.accidentalFor(keySignature, notePitch);
                Accidental natural = Accidental.NATURAL;
                boolean correct = enharmonic ? MusicNoteHelper.isEnharmonic(CalendarUtils.pitchOf(note), noteAccidental, pitchName, natural) : CalendarUtils.pitchOf(note) == pitchName && noteAccidental == natural;
                long uptimeMillis = SystemClock.uptimeMillis();
                AppContainer app = AppContainer.shared;
                if (app == null) {
                    ComposeUtils.throwUninitialized("shared");
                    throw null;
                }
                CoroutineScope appScope = app.appScope;
                Dispatchers dispatcher = Dispatchers.INSTANCE;
                BuildersKt.launch(appScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AnswerCoroutine(this, correct, uptimeMillis, null, (byte) 1));
                return;
            }
        }
    }

    /**
     * The question on show ran out of time (an arcade drill's time limit): it counts as a wrong
     * answer, given now.
     */
    public final void timeOut() {
        // timedOut true skips processAnswer's acceptsAnswers check. The current uptime sets the
        // response time, clamped to 10000 ms.
        processAnswer(SystemClock.uptimeMillis(), false, true);
    }

    /**
     * Sets currentNote to a configured clef. A single configured clef is taken directly, without
     * resetting noteRepeatCount. Otherwise clefs are drawn at random, redrawing while different is
     * true and the draw equals the current clef; the chosen clef starts a new run with
     * noteRepeatCount 0. An empty list reports noSuchElement.
     */
    public final void pickNextNote(boolean different) {
        DrillConfig drillConfig = this.drillConfig;
        drillConfig.getClass();
        List clefs = drillConfig.clefs;
        if (clefs.size() == 1) {
            this.currentNote = (ActionKind) clefs.get(0);
            return;
        }
        while (true) {
            Random defaultSource = SizedSequenceBase.defaultSource;
            if (clefs.isEmpty()) {
                break;
            }
            int size = clefs.size();
            ActionKind clef = (ActionKind) ListUtils.elementAt(clefs, SizedSequenceBase.source.nextInt(size));
            if (!different || clef != this.currentNote) {
                this.currentNote = clef;
                this.noteRepeatCount = 0;
                return;
            }
        }
        ReportEnqueuer.noSuchElement("Collection is empty.");
    }

    /**
     * Sets currentKey the way pickNextNote sets the clef, resetting keyRepeatCount except when
     * only one key is configured. Arcade drills draw only from the first keys: maxIndex is
     * (progress / 20) * 2 + 3 with progress = lastIndex + 2. That allows four keys before question
     * 20, six from 20 and eight from 40, capped at the list. different redraws until the key
     * differs from the current one.
     */
    public final void pickNextKey(boolean different) {
        DrillConfig drillConfig = this.drillConfig;
        drillConfig.getClass();
        List keySignatures = drillConfig.keySignatures;
        if (keySignatures.size() == 1) {
            this.currentKey = (KeySignature) keySignatures.get(0);
            return;
        }
        int maxIndex;
        if (isArcade()) {
            if (this.arcadeDrill == null) {
                Logger2.illegalState("Required value was null.");
                return;
            }
            int progress = this.questionQueue.lastIndex + 2;
            maxIndex = Math.min(keySignatures.size() - 1, (progress / 20 << 1) + 3);
        } else {
            maxIndex = keySignatures.size() - 1;
        }
        KeySignature keySignature;
        do {
            int bound = maxIndex + 1;
            keySignature = (KeySignature) keySignatures.get(SizedSequenceBase.source.nextInt(bound));
        } while (different && keySignature == this.currentKey);
        this.currentKey = keySignature;
        this.keyRepeatCount = 0;
    }
}
