/*
 * Pair of lifecycle callbacks for a drill screen, chosen by kind: kind 0 is the resume step and
 * any other kind the pause step, and the two undo each other's work on the same DrillState.
 * Resuming registers swipe, key, menu and, for saved quick custom drills, back handlers under
 * screenKey. It also reschedules paused timers, brings notation style, sound, input devices and
 * note values in line with settings, and shifts item elapsed times by the pause length. Pausing
 * removes those handlers, pauses the job manager, stops external input, the microphone and audio,
 * and records when the pause began. The three arguments are cast but not read.
 */
package unnamed;

import kotlinx.coroutines.Job;
import android.os.SystemClock;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import kotlin.Unit;

public final class DrillLifecycleHandler implements CallbackTriple {
    public final byte kind;
    public final DrillState drillState;

    public DrillLifecycleHandler(DrillState drillSession, byte b) {
        this.kind = b;
        this.drillState = drillSession;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        DrillState drillSession = this.drillState;
        switch (b) {
            case 0:
                String str = (String) obj;
                ChooserType chooserType = (ChooserType) obj2;
                ArgumentBundle launchInEffectScope = (ArgumentBundle) obj3;
                AppContainer shared = AppContainer.shared;
                // AppContainer.shared is re-read before each registry. If it is null at any step,
                // throwUninitialized is called and the branch ends in an exception, leaving
                // already-registered handlers in place.
                if (shared != null) {
                    ScreenHandlers swipeRegistry = shared.swipeRegistry();
                    String str2 = drillSession.screenKey;
                    swipeRegistry.getClass();
                    str2.getClass();
                    // Each handler is a bound method reference to this DrillState, keyed by
                    // screenKey, which lets the pause branch remove it with the same key.
                    BoundFunctionRef onSwipe = new BoundFunctionRef(1, drillSession, DrillSession.class, "onSwipe", "onSwipe(Lcom/zalberio/completetrainerapps/core/SwipeDirection;)V", 0, (byte) 9);
                    LogTag traceTag = LogTags.DEFAULT;
                    swipeRegistry.register(str2, onSwipe);
                    AppContainer shared2 = AppContainer.shared;
                    if (shared2 != null) {
                        KeyTracker.register(shared2.keyHandlers(), drillSession.screenKey, new BoundFunctionRef(1, drillSession, DrillSession.class, "onKeyUp", "onKeyUp(Landroid/view/KeyEvent;)Z", 0, (byte) 10));
                        AppContainer shared3 = AppContainer.shared;
                        if (shared3 != null) {
                            shared3.menuHandlers().register(drillSession.screenKey, new BoundFunctionRef(1, drillSession, DrillSession.class, "onMenuAction", "onMenuAction(Lcom/zalberio/completetrainerapps/ui/common/menu/AppMenuItem;)Z", 0, (byte) 11));
                            // The back handler is registered only for a saved quick custom drill,
                            // while the pause branch unregisters the back key in every case.
                            if (((Boolean) drillSession.isSavedQuickCustomDrill.getValue()).booleanValue()) {
                                AppContainer shared4 = AppContainer.shared;
                                if (shared4 != null) {
                                    shared4.backHandlers().register(drillSession.screenKey, new BoundActionRef(0, drillSession, DrillSession.class, "customBackActionForSavedQuickCustomDrill", "customBackActionForSavedQuickCustomDrill()Z", 0, (byte) 23));
                                } else {
                                    GraphRequestUtils.throwUninitialized("shared");
                                    throw null;
                                }
                            }
                            JobManager jobManager = drillSession.jobManager;
                            DefaultDispatchers pausedAt = jobManager.currentState;
                            // Timers are rescheduled only if the manager is paused, meaning
                            // currentState holds the pause mark, and is not closed. Clearing
                            // currentState marks it running again.
                            if (pausedAt != null && !jobManager.closed && pausedAt != null) {
                                long pausedRaw = pausedAt.raw;
                                // pausedFor is the current mark returned by gate.runAction minus
                                // the pause mark. For example, paused at 5000 and resumed at 8000
                                // gives 3000.
                                long pausedFor = DefaultDispatchers.plus(((DefaultDispatchers) jobManager.gate.runAction()).raw, DefaultDispatchers.negate(pausedRaw));
                                jobManager.currentState = null;
                                // Push every pending timer back by the time spent paused
                                for (Map.Entry entry : (Set<Map.Entry>) new LinkedHashMap(jobManager.pendingTimers).entrySet()) {
                                    // Runs over a snapshot copy of pendingTimers, so changes that
                                    // schedule makes to the map do not affect this loop.
                                    UUID key = (UUID) entry.getKey();
                                    ScheduledEntry timer = (ScheduledEntry) entry.getValue();
                                    // The stored delay itself is increased before rescheduling. A
                                    // delay of 2000 after a 3000 pause becomes 5000, and the shift
                                    // adds up across repeated pauses.
                                    long delay = timer.delay = DefaultDispatchers.plus(timer.delay, pausedFor);
                                    jobManager.schedule(key, timer.task, delay);
                                }
                            }
                            DisplayStyle stylePreference = UiHelpers.requireShared().settings().getDisplayStyle();
                            // RANDOM leaves the current notation style untouched. Any other
                            // setting must map to a style; a null mapping raises illegalState and
                            // returns null, skipping every later resume step.
                            if (stylePreference != DisplayStyle.RANDOM) {
                                NotationStyle style = stylePreference.notationStyle();
                                if (style == null) {
                                    Logger2.illegalState("Required value was null.");
                                    return null;
                                }
                                if (style != ((NotationStyle) drillSession.notationStyle.getValue())) {
                                    drillSession.notationStyle.setValue(style);
                                }
                            }
                            // On each resume the audio session is prepared or stopped to match the
                            // current sound setting.
                            if (UiHelpers.requireShared().settings().isSoundEnabled()) {
                                UiHelpers.requireShared().audioPlayer().prepareSession();
                            } else {
                                UiHelpers.requireShared().audioPlayer().stopSession(false);
                            }
                            if (UiHelpers.requireShared().settings().isExternalInputEnabled()) {
                                UiHelpers.requireShared();
                                ExternalInputTracker inputTracker = (ExternalInputTracker) ExternalInputTrackers.instance.getValue();
                                inputTracker.getClass();
                                // The tracker reports to this DrillState until the pause branch
                                // clears listener and stops it.
                                inputTracker.listener = drillSession;
                                inputTracker.start();
                                LogTag trackerTraceTag = LogTags.DEFAULT;
                            }
                            // Called unconditionally; startMicrophone itself checks the microphone
                            // setting and the permission.
                            startMicrophone(drillSession);
                            // inputActive turns true when either input source is enabled, even
                            // while microphone permission is still pending.
                            if (UiHelpers.requireShared().settings().isExternalInputEnabled() || UiHelpers.requireShared().settings().isMicrophoneInputEnabled()) {
                                UiHelpers.requireShared().inputActive.setValue(Boolean.TRUE);
                            }
                            if (UiHelpers.requireShared().settings().getSoundBank() == SoundBankChoice.RANDOM) {
                                SoundBankRotators.of(UiHelpers.requireShared()).chooseRandomBank();
                            }
                            ItemRange hk = drillSession.currentItem();
                            // The pause length is added only when a pause time was recorded and
                            // the item's elapsedMillis is positive. For example, a 4000 ms pause
                            // raises 10000 to 14000 in the current item and in the preview item if
                            // present. Resetting pausedAtMillis to 0 keeps the same pause from
                            // being added twice.
                            if (drillSession.pausedAtMillis > 0 && hk != null && hk.elapsedMillis > 0) {
                                long uptimeMillis = SystemClock.uptimeMillis() - drillSession.pausedAtMillis;
                                hk.elapsedMillis += uptimeMillis;
                                ItemRange value = (ItemRange) drillSession.previewItem.getValue();
                                if (value != null) {
                                    value.elapsedMillis += uptimeMillis;
                                }
                                drillSession.pausedAtMillis = 0L;
                                drillSession.currentItemState.setValue(hk);
                            }
                            StaffRenderer staffRenderer = drillSession.result;
                            if (staffRenderer != null) {
                                staffRenderer.paused = false;
                            }
                            // Note values are redrawn only when the setting differs from the one
                            // last applied. Slots 0 through lastIndex inclusive are visited and
                            // null slots are skipped.
                            if (drillSession.noteValuePreference != UiHelpers.requireShared().settings().getNoteValues()) {
                                drillSession.noteValuePreference = UiHelpers.requireShared().settings().getNoteValues();
                                int i = drillSession.slots.lastIndex;
                                for (int i2 = 0; i2 < i + 1; i2++) {
                                    ItemEntry entry = drillSession.slots.get(i2);
                                    if (entry != null) {
                                        NoteValues preference = drillSession.noteValuePreference;
                                        NoteValue noteValue;
                                        if (preference != NoteValues.RANDOM) {
                                            noteValue = preference.noteValue();
                                            if (noteValue == null) {
                                                Logger2.illegalState("Required value was null.");
                                                return null;
                                            }
                                        } else {
                                            // nextInt(7) yields 0 to 6. Values 0 to 3 give a
                                            // quarter note (4 in 7), 4 and 5 a half note (2 in 7),
                                            // and 6 a whole note (1 in 7), drawn separately for
                                            // each slot.
                                            int g = SizedSequenceBase.instance.nextInt(7);
                                            if (g < 4) {
                                                noteValue = NoteValue.QUARTER_NOTE;
                                            } else {
                                                noteValue = g < 6 ? NoteValue.HALF_NOTE : NoteValue.WHOLE_NOTE;
                                            }
                                        }
                                        entry.noteValue = noteValue;
                                    }
                                }
                            }
                            return Unit.INSTANCE;
                        }
                        GraphRequestUtils.throwUninitialized("shared");
                        throw null;
                    }
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            default:
                String str3 = (String) obj;
                ChooserType chooserType2 = (ChooserType) obj2;
                ArgumentBundle effectScope = (ArgumentBundle) obj3;
                // The renderer is paused and the pause time stored before any AppContainer.shared
                // check, so both take effect even if a later check throws.
                StaffRenderer staffRenderer2 = drillSession.result;
                if (staffRenderer2 != null) {
                    staffRenderer2.paused = true;
                }
                JobManager jobManager2 = drillSession.jobManager;
                String str4 = drillSession.screenKey;
                drillSession.pausedAtMillis = SystemClock.uptimeMillis();
                AppContainer shared5 = AppContainer.shared;
                if (shared5 != null) {
                    shared5.swipeRegistry().unregister(str4);
                    AppContainer shared6 = AppContainer.shared;
                    if (shared6 != null) {
                        shared6.keyHandlers().unregister(str4);
                        AppContainer shared7 = AppContainer.shared;
                        if (shared7 != null) {
                            shared7.menuHandlers().unregister(str4);
                            AppContainer shared8 = AppContainer.shared;
                            if (shared8 != null) {
                                shared8.backHandlers().unregister(str4);
                                // The manager is paused only if not already paused and not closed:
                                // the current mark goes into currentState, every active job is
                                // cancelled and the map is cleared. pendingTimers is not touched
                                // here, and the resume branch reschedules from it.
                                DefaultDispatchers currentState = jobManager2.currentState;
                                if (currentState == null) {
                                    LinkedHashMap linkedHashMap = jobManager2.activeJobs;
                                    if (!jobManager2.closed && currentState == null) {
                                        LogTag traceTag = LogTags.DEFAULT;
                                        DefaultDispatchers pausedAt = (DefaultDispatchers) jobManager2.gate.runAction();
                                        jobManager2.currentState = pausedAt;
                                        for (Job job : (Collection<Job>) linkedHashMap.values()) {
                                            job.cancel(null);
                                        }
                                        linkedHashMap.clear();
                                    }
                                }
                                if (UiHelpers.requireShared().settings().isExternalInputEnabled()) {
                                    UiHelpers.requireShared();
                                    ExternalInputTracker inputTracker2 = (ExternalInputTracker) ExternalInputTrackers.instance.getValue();
                                    // The listener is cleared and the press and release time
                                    // arrays zeroed before stop, so no old timings carry into the
                                    // next resume.
                                    inputTracker2.listener = null;
                                    long[] jArr = inputTracker2.pressTimes;
                                    Arrays.fill(jArr, 0, jArr.length, 0L);
                                    long[] jArr2 = inputTracker2.releaseTimes;
                                    Arrays.fill(jArr2, 0, jArr2.length, 0L);
                                    inputTracker2.stop();
                                    LogTag trackerTraceTag = LogTags.DEFAULT;
                                }
                                // The capture is stopped and dropped, so the next resume's
                                // startMicrophone builds a new one.
                                AudioRecordCapture capture2 = drillSession.microphoneCapture;
                                if (capture2 != null) {
                                    capture2.stopRecording();
                                    drillSession.microphoneCapture = null;
                                }
                                if (UiHelpers.requireShared().settings().isExternalInputEnabled() || UiHelpers.requireShared().settings().isMicrophoneInputEnabled()) {
                                    UiHelpers.requireShared().inputActive.setValue(Boolean.FALSE);
                                }
                                AudioEngine audioEngine = UiHelpers.requireShared().audioPlayer().session;
                                if (audioEngine != null) {
                                    audioEngine.stop();
                                }
                                // The remaining cleanup is enqueued as a critical task on the
                                // shared background scope, labelled DrillState.onInactive.
                                TaskRunner3.enqueueCritical(UiHelpers.requireShared().backgroundScope(), "DrillState.onInactive", new DrillStateCoroutine(1, null));
                                return Unit.INSTANCE;
                            }
                            GraphRequestUtils.throwUninitialized("shared");
                            throw null;
                        }
                        GraphRequestUtils.throwUninitialized("shared");
                        throw null;
                    }
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
        }
    }

    /**
     * The microphone's capture, as the drill screen becomes active and as the permission it asked
     * for is granted (UiHelpers' PermissionResultHandler).
     */
    static void startMicrophone(DrillState drillSession) {
        DetectionSpeed defaultSpeed = DetectionSpeed.MEDIUM;
        // Nothing happens when microphone input is off in settings.
        if (UiHelpers.requireShared().settings().isMicrophoneInputEnabled()) {
            // A nonzero permission result takes the not-granted path. The dialog is raised at most
            // once per DrillState because microphonePermissionRequested stays true.
            if (UiUtils.checkPermissionGranted(UiHelpers.requireShared().context, "android.permission.RECORD_AUDIO") != 0) {
                if (!drillSession.microphonePermissionRequested) {
                    drillSession.microphonePermissionRequested = true;
                    drillSession.microphonePermissionDialogVisible.setValue(Boolean.TRUE);
                }
            } else {
                DetectionSpeed.Companion achievementManager = DetectionSpeed.Companion;
                int f = UiHelpers.requireShared().settings().microphoneSpeed.get();
                achievementManager.getClass();
                // The stored speed maps 100 to FAST, 170 to MEDIUM and 230 to SLOW. Any other
                // value gives null and keeps the MEDIUM default.
                DetectionSpeed chosenSpeed = f != 100 ? f != 170 ? f != 230 ? null : DetectionSpeed.SLOW : DetectionSpeed.MEDIUM : DetectionSpeed.FAST;
                if (chosenSpeed != null) {
                    defaultSpeed = chosenSpeed;
                }
                AudioRecordCapture capture = new AudioRecordCapture(defaultSpeed);
                drillSession.microphoneCapture = capture;
                SharedLambda callback = new SharedLambda((byte) 19);
                // If the capture already has a session, it is stopped before being bound to this
                // DrillState.
                if (capture.captureSession != null) {
                    capture.stopRecording();
                }
                capture.captureSession = drillSession;
                CountDownLatch countDownLatch = new CountDownLatch(1);
                // The previous input thread is read before the new one starts, and only while its
                // weak reference still holds it; it is then handed to the new detection task
                // together with the single-count latch.
                Reference<Thread> reference = MicrophoneThreads.lastThread;
                Thread thread = reference != null ? reference.get() : null;
                capture.stopLatch = countDownLatch;
                capture.recording = true;
                PitchDetectionTask detectionTask = new PitchDetectionTask(capture, countDownLatch, thread, callback, (byte) 6);
                InputThread inputThread = new InputThread(detectionTask);
                inputThread.setName("MicrophoneInputHelper");
                inputThread.start();
                // Only a weak reference to the new thread is kept, so this field alone does not
                // keep a finished thread reachable.
                MicrophoneThreads.lastThread = new WeakReference<>(inputThread);
            }
        }
    }
}
