/*
 * Packs many small deferred actions into one Runnable: the byte kind fixed at construction picks a
 * branch in run(), and that branch casts the shared target field to the type it needs. Short
 * branches do one step, such as replaying a motion event, showing a popup or keyboard, delivering
 * a posted LiveData value, reporting a timeout or scheduling a background upload. Kind 1 instead
 * runs an audio output loop until its wrapper is released or a write fails. Kind 10 hands control
 * to drainQueue(), which runs queued jobs until none is ready. Kind 24 calls
 * initializeController() to build the upload controller's components in order, and kind 27 blocks
 * on a future and posts any failure back as a kind 26 task.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.os.BaseBundle;
import android.os.Build;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Apart from kind and target the task keeps no state of its own, so the same instance can be
 * posted again, as kind 2 does on each animation frame; anything that must persist between runs
 * lives on the target.
 */
public final class DispatchTask implements Runnable {
    // Selects which action run() performs on the target.
    public final byte kind;
    /**
     * Object the chosen branch works on, cast to a different type per kind, so pairing a kind with
     * the wrong target fails with ClassCastException inside run(). It is public and not final: the
     * no-argument constructor leaves it null, and kind 16 sets it back to null once it has acted,
     * so a repeated run() does nothing.
     */
    public Object target;

    /**
     * Kind 14, with the argument as target; host must be non-null or construction fails with
     * NullPointerException.
     */
    public DispatchTask(TaskHost host, TaskArgument argument) {
        this.kind = 14;
        Objects.requireNonNull(host);
        this.target = argument;
    }

    /**
     * Runs queued jobs back to back on the calling thread until the runner has none ready. Each
     * nextJob() and afterRun() call happens while holding the runner's monitor, but the job body
     * runs outside it, so other threads can reach the runner while a job is running. The thread
     * takes the job's name during each run and gets its own name back in the finally block.
     */
    private final void drainQueue() {
        try {
            JobRunner2 runner = (JobRunner2) this.target;
            QueuedJob job;
            // Counting the call and taking the first job under one lock keeps the counter in step
            // with what the runner hands out; a null job means nothing is due, and the method
            // returns without renaming the thread.
            synchronized (runner) {
                runner.runCallCount++;
                job = runner.nextJob();
            }
            if (job == null) {
                return;
            }
            // Saved so the finally block can restore the thread name however the loop ends.
            Thread currentThread = Thread.currentThread();
            String name = currentThread.getName();
            try {
                while (true) {
                    try {
                        currentThread.setName(job.name);
                        Logger logger = ((JobRunner2) this.target).logger;
                        JobQueue queue = job.queue;
                        queue.getClass();
                        // Timing is only measured when FINE logging is on; otherwise startNanos is
                        // left at -1 and never read.
                        boolean isLoggable = logger.isLoggable(Level.FINE);
                        long startNanos;
                        if (isLoggable) {
                            startNanos = System.nanoTime();
                            StateFactory.log(logger, job, queue, "starting");
                        } else {
                            startNanos = -1L;
                        }
                        long delayNanos;
                        try {
                            // The nanosecond value from runOnce() is passed unchanged to
                            // afterRun() with a success flag of true; the failure path below
                            // passes -1 and false instead.
                            delayNanos = job.runOnce();
                        } catch (Throwable th) {
                            if (isLoggable) {
                                StateFactory.log(logger, job, queue, "failed a run in " + StateFactory.formatDuration(System.nanoTime() - startNanos));
                            }
                            // After logging, the failure goes on to the outer catch below, which
                            // reports the failed run to the runner.
                            throw th;
                        }
                        if (isLoggable) {
                            StateFactory.log(logger, job, queue, "finished run in " + StateFactory.formatDuration(System.nanoTime() - startNanos));
                        }
                        JobRunner2 current = (JobRunner2) this.target;
                        QueuedJob next;
                        // Finishing this job and fetching the next under the same lock means no
                        // other thread sees the runner between the two steps.
                        synchronized (current) {
                            current.afterRun(job, delayNanos, true);
                            next = current.nextJob();
                        }
                        // No ready job ends the loop; the thread name is then restored and the
                        // method returns normally.
                        if (next == null) {
                            break;
                        }
                        job = next;
                    } catch (Throwable th) {
                        JobRunner2 current = (JobRunner2) this.target;
                        synchronized (current) {
                            current.afterRun(job, -1L, false);
                        }
                        // An interruption stops the drain quietly and sets the thread's interrupt
                        // flag again so callers further up can still see it; every other throwable
                        // propagates out through rethrow$.
                        if (!(th instanceof InterruptedException)) {
                            throw th;
                        }
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            } finally {
                currentThread.setName(name);
            }
        } catch (Throwable undeclared$) {
            // Passes checked exceptions on unchanged even though run() declares none.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds the upload controller's components in a fixed order, each initialized before it is
     * stored on the controller, then applies the cache limit, prunes old trigger URIs, records the
     * first-open time once and starts processing uploads. It must run on the controller's worker
     * thread, which checkOnWorkerThread() verifies at the start and again after initialization.
     */
    private final void initializeController() {
        UploadController controller = (UploadController) this.target;
        controller.worker().checkOnWorkerThread();
        controller.namedValue = new NamedValue(controller);
        MeasurementStore store = new MeasurementStore(controller);
        store.initialize();
        controller.store = store;
        MetadataStore metadataStore = controller.metadataStore;
        MeasurementConfig config = controller.config();
        CommonUtilsKt.checkNotNull(metadataStore);
        config.metadataStore = metadataStore;
        PersistedState persistedState = new PersistedState(controller);
        persistedState.initialize();
        controller.persistedState = persistedState;
        ConfigComponent configComponent = new ConfigComponent(controller);
        configComponent.initialize();
        controller.configComponent = configComponent;
        EventComponent eventComponent = new EventComponent(controller, (byte) 1);
        eventComponent.initialize();
        controller.eventComponent = eventComponent;
        AudienceComponent audienceComponent = new AudienceComponent(controller);
        audienceComponent.initialize();
        controller.audienceComponent = audienceComponent;
        controller.uploadScheduler = new UploadScheduler(controller);
        // A shortfall in initialized components is only logged with both counts; initialization
        // continues and the controller is still marked initialized.
        if (controller.initializedComponents != controller.expectedComponents) {
            controller.logger().error.logValues(Integer.valueOf(controller.initializedComponents), Integer.valueOf(controller.expectedComponents), "Not all upload components initialized");
        }
        controller.initialized.set(true);
        controller.logger().verbose.log("UploadController is now fully initialized");
        controller.worker().checkOnWorkerThread();
        // A cache size of 0 or less from the flag leaves the metadata cache's limit untouched.
        int cacheSize = controller.config().getInt(null, MeasurementFlags.CACHE_SIZE);
        if (cacheSize > 0) {
            MetadataStore metadataStore2 = controller.metadataStore;
            UploadController.checkComponent(metadataStore2);
            metadataStore2.checkOnWorkerThread();
            SizedCache cache = metadataStore2.cache;
            if (cacheSize <= 0) {
                Logger2.fail("maxSize <= 0");
                return;
            }
            synchronized (cache.lock) {
                cache.maxSize = cacheSize;
            }
            cache.trimToSize(cacheSize);
        }
        MeasurementStore store2 = controller.store;
        UploadController.checkComponent(store2);
        store2.prepare();
        MeasurementStore store3 = controller.store;
        UploadController.checkComponent(store3);
        store3.checkOnWorkerThread();
        store3.ensureInitialized();
        // Stale trigger URIs are only pruned when the store reports itself available, and a
        // maximum age of 0 turns pruning off.
        if (store3.isAvailable()) {
            Flag maxAge = MeasurementFlags.TRIGGER_URI_MAX_AGE;
            if (((Long) maxAge.get(null)).longValue() != 0L) {
                SQLiteDatabase database = store3.getDatabase();
                MeasurementHost host = (MeasurementHost) store3.host;
                host.clock.getClass();
                // Deletes rows whose timestamp lies more than the maximum age away from now in
                // either direction, since the difference goes through abs(); with a maximum age of
                // 3,600,000 ms, rows stamped 4,000,000 ms before or after now are deleted while
                // one 1,000 ms old stays. Both values are bound as strings and cast back in SQL.
                int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                if (delete > 0) {
                    EventLogger logger = host.logger;
                    MeasurementHost.checkInitialized(logger);
                    logger.verbose.logValue(Integer.valueOf(delete), "Deleted stale trigger uris. rowsDeleted");
                }
            }
        }
        // The first-open time is written only while it still reads 0, so later initializations
        // keep the original value.
        if (controller.persistedState.firstOpenTime.get() == 0L) {
            LongPreference firstOpenTime = controller.persistedState.firstOpenTime;
            controller.clock().getClass();
            firstOpenTime.set(System.currentTimeMillis());
        }
        // Upload processing starts only after every component above is in place.
        controller.processUploads();
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Replays the last recorded motion event as a synthetic one. Removing this
                // runnable from the view first drops any other pending post of it, so only one
                // replay happens.
                ComposeHostView view = (ComposeHostView) this.target;
                view.removeCallbacks(this);
                MotionEvent motionEvent = view.previousMotionEvent;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    // No replay follows a last event with action 1 or 10; a last event with action
                    // 7 or 9 is resent as 7, action 8 as 9, and any other action as 2.
                    if (actionMasked != 10 && actionMasked != 1) {
                        // Resend the last event as a synthetic one of the matching kind.
                        int action = 7;
                        if (actionMasked != 7) {
                            if (actionMasked != 8) {
                                if (actionMasked != 9) {
                                    action = 2;
                                }
                            } else {
                                action = 9;
                            }
                        }
                        // The replay reuses the stored lastEventTime rather than the current
                        // clock.
                        view.sendSimulatedEvent(motionEvent, action, view.lastEventTime, false);
                    }
                }
                return;
            }
            case 1: {
                // Runs as the audio output thread: raises its own priority to the urgent audio
                // level, builds a streaming AudioTrack, then loops mixing, converting and writing
                // buffers until the wrapper is flagged released or a write fails.
                android.os.Process.setThreadPriority(-19);
                AudioTrackWrapper output = (AudioTrackWrapper) this.target;
                // Frames after which latency is re-measured less often.
                long settleFrames = output.sampleRate * 5000000000L / 1000000000L;
                AudioTrack track;
                try {
                    // The track is 16-bit PCM (encoding 2) with a stereo channel mask, which is
                    // why each frame later takes two short samples and bufferSizeBytes / 4 gives a
                    // frame count.
                    AudioFormat format = new AudioFormat.Builder().setEncoding(2).setSampleRate(output.sampleRate).setChannelMask(12).build();
                    AudioAttributes.Builder attributes = new AudioAttributes.Builder().setUsage(14).setContentType(2);
                    // Before API level 26 low latency is requested through attribute flag 256;
                    // from 26 on the builder's performance mode is set instead by
                    // PerformanceModes, so at most one of the two applies.
                    if (output.lowLatencyActive && Build.VERSION.SDK_INT < 26) {
                        attributes.setFlags(256);
                    }
                    AudioTrack.Builder trackBuilder = new AudioTrack.Builder().setAudioAttributes(attributes.build()).setAudioFormat(format).setBufferSizeInBytes(output.bufferSizeBytes).setTransferMode(1);
                    if (output.lowLatencyActive && Build.VERSION.SDK_INT >= 26) {
                        PerformanceModes.setLowLatency(trackBuilder);
                    }
                    track = trackBuilder.build();
                } catch (UnsupportedOperationException e) {
                    // A build failure is reported with a category and leaves track null, which
                    // stops the driver below instead of entering the loop; an
                    // IllegalArgumentException whose message mentions the sample rate is reported
                    // as an unsupported rate.
                    MiscHelper.reportAudioEngineError(AudioEngineError.AUDIO_OUTPUT_UNSUPPORTED_OPERATION, e);
                    track = null;
                } catch (IllegalArgumentException e) {
                    String message = e.getMessage();
                    if (message != null && StringsKt.contains(message, "sample rate", false)) {
                        MiscHelper.reportAudioEngineError(AudioEngineError.AUDIO_OUTPUT_UNSUPPORTED_SAMPLE_RATE, e);
                    } else {
                        MiscHelper.reportAudioEngineError(AudioEngineError.AUDIO_OUTPUT_UNKNOWN_ERROR, e);
                    }
                    track = null;
                }
                ((AudioTrackWrapper) this.target).audioTrack = track;
                AudioTrackWrapper current = (AudioTrackWrapper) this.target;
                // Without a track, released is cleared and the engine is told the driver stopped,
                // so this thread ends at once.
                if (track == null) {
                    current.released = false;
                    AudioTrackWrapper stopped = (AudioTrackWrapper) this.target;
                    AudioEngine renderer = stopped.renderableAudio;
                    if (renderer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("renderableAudio");
                        throw null;
                    }
                    renderer.stopDriver(stopped);
                    return;
                }
                // The platform may grant a different buffer than requested; the actual frame count
                // replaces the wanted one and the difference is only logged.
                int wantedFrames = current.bufferSize;
                ((AudioTrackWrapper) this.target).bufferSize = track.getBufferSizeInFrames();
                if (((AudioTrackWrapper) this.target).bufferSize != wantedFrames) {
                    AudioTrackWrapper resized = (AudioTrackWrapper) this.target;
                    MiscHelper.errorReporter.getClass();
                    AudioLog.debug("The wanted buffer size in frames was " + wantedFrames + " but the actual buffer size is " + resized.bufferSize);
                }
                // Two samples per frame for the interleaved stereo data, for example 480 frames
                // give 960 floats and 960 shorts.
                int sampleCount = ((AudioTrackWrapper) this.target).bufferSize << 1;
                float[] floatSamples = new float[sampleCount];
                AudioTrackWrapper configured = (AudioTrackWrapper) this.target;
                short[] shortSamples = new short[sampleCount];
                BufferTuner tuner;
                // Buffer tuning is only set up when quadruple buffering is enabled and the
                // platform granted exactly the wanted size. The device's reported frames per
                // buffer feed the tuner; a missing or non-numeric property gives -1.
                if (configured.shouldQuadrupleBuffer && wantedFrames == configured.bufferSize) {
                    MiscHelper.errorReporter.getClass();
                    AppContainer appContainer = AppContainer.shared;
                    if (appContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shared");
                        throw null;
                    }
                    Context context = appContainer.context;
                    Object systemService = context.getSystemService("audio");
                    String property = ((AudioManager) systemService).getProperty("android.media.property.OUTPUT_FRAMES_PER_BUFFER");
                    int framesPerBuffer;
                    Integer parsed;
                    if (property != null && (parsed = StringExtensions.toIntOrNull(property)) != null) {
                        framesPerBuffer = parsed;
                    } else {
                        framesPerBuffer = -1;
                    }
                    tuner = new BufferTuner(track, framesPerBuffer);
                } else {
                    tuner = null;
                }
                AudioTrackWrapper starting = (AudioTrackWrapper) this.target;
                boolean started;
                // With a pending state, playback starts before the first buffer is mixed;
                // otherwise it starts after the first pass through the loop, at the started check
                // at its bottom.
                if (starting.pendingState != null) {
                    starting.startPlayback(track);
                    started = true;
                } else {
                    started = false;
                }
                int written;
                while (true) {
                    // released is checked before each mix; leaving here sets written to 0, which
                    // skips the write-failure handling after the loop.
                    if (((AudioTrackWrapper) this.target).released) {
                        written = 0;
                        break;
                    }
                    try {
                        AudioTrackWrapper rendering = (AudioTrackWrapper) this.target;
                        AudioEngine renderer = rendering.renderableAudio;
                        if (renderer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("renderableAudio");
                            throw null;
                        }
                        // The engine fills floatSamples with bufferSize frames; any exception is
                        // reported and marks the wrapper released, so this buffer is not written
                        // and the loop exits on its next check.
                        renderer.mixAudio(floatSamples, rendering.bufferSize, ((AudioTrackWrapper) this.target).pendingState, 0L);
                    } catch (Exception e) {
                        MiscHelper.reportAudioEngineError(AudioEngineError.AUDIO_OUTPUT_UNKNOWN_ERROR, e);
                        ((AudioTrackWrapper) this.target).released = true;
                    }
                    if (!((AudioTrackWrapper) this.target).released) {
                        long nanoTime = System.nanoTime();
                        // Latency is measured on the first pass, while the stored latency still
                        // holds the -9223372036854775807 sentinel, then every 0.5 s until more
                        // than settleFrames frames are written and every 5 s after that.
                        // settleFrames is five seconds of audio, for example 240,000 frames at
                        // 48,000 Hz; timestampUs holds the System.nanoTime() of the last
                        // measurement.
                        if (((AudioTrackWrapper) this.target).playbackStartTime == -9223372036854775807L
                                || ((AudioTrackWrapper) this.target).lastPosition > settleFrames && nanoTime > ((AudioTrackWrapper) this.target).timestampUs + 5000000000L
                                || ((AudioTrackWrapper) this.target).lastPosition <= settleFrames && nanoTime > ((AudioTrackWrapper) this.target).timestampUs + 500000000L) {
                            AudioTrackWrapper measuring = (AudioTrackWrapper) this.target;
                            measuring.timestampUs = nanoTime;
                            synchronized (measuring) {
                                AudioTrack activeTrack = measuring.audioTrack;
                                boolean measured = false;
                                if (activeTrack != null && activeTrack.getTimestamp(measuring.timestamp)) {
                                    long framesWritten = measuring.lastPosition;
                                    AudioTimestamp audioTimestamp = measuring.timestamp;
                                    // Frames written but not yet played, turned into nanoseconds:
                                    // with 96,000 frames written, a timestamp at frame 90,000 and
                                    // 48,000 Hz, the 6,000 pending frames are 125,000,000 ns.
                                    // Adding the timestamp's own time and subtracting now gives
                                    // the delay until the last written frame plays; a result of 0
                                    // or less is not stored and the next source is tried.
                                    long pendingNanos = (framesWritten - audioTimestamp.framePosition) * 1000000000L / measuring.sampleRate;
                                    long latency = audioTimestamp.nanoTime + pendingNanos - System.nanoTime();
                                    if (latency > 0L) {
                                        measuring.playbackStartTime = latency;
                                        measured = true;
                                    }
                                }
                                if (!measured) {
                                    try {
                                        // Falls back to AudioTrack's getLatency() through
                                        // reflection, whose millisecond result is scaled to
                                        // nanoseconds; any failure, including a missing method, is
                                        // swallowed and the last fallback is tried.
                                        Object invoke = AudioTrack.class.getMethod("getLatency", new Class[0]).invoke(activeTrack, new Object[0]);
                                        long latency = ((Integer) invoke).intValue() * 1000000L;
                                        if (latency > 0L) {
                                            measuring.playbackStartTime = latency;
                                            measured = true;
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                                if (!measured) {
                                    MiscHelper.errorReporter.getClass();
                                    AppContainer appContainer = AppContainer.shared;
                                    if (appContainer == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("shared");
                                        throw null;
                                    }
                                    Object systemService = appContainer.context.getSystemService("audio");
                                    AudioManager audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
                                    if (audioManager != null) {
                                        try {
                                            // Last fallback asks AudioManager's getOutputLatency
                                            // for stream 3 through reflection; if this also fails
                                            // or returns 0 or less, the previously stored latency
                                            // stays in place.
                                            Object invoke = audioManager.getClass().getMethod("getOutputLatency", Integer.TYPE).invoke(audioManager, 3);
                                            long latency = ((Integer) invoke).intValue() * 1000000L;
                                            if (latency > 0L) {
                                                measuring.playbackStartTime = latency;
                                            }
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                            }
                        }
                        // Converts each float to 16-bit by scaling with 32767 and truncating
                        // toward zero, so 0.5 becomes 16383 and -1.0 becomes -32767.
                        for (int index = 0; index < sampleCount; index++) {
                            shortSamples[index] = (short) (int) (floatSamples[index] * 32767.0F);
                        }
                        // A negative return ends the loop with that value in written; otherwise
                        // lastPosition advances by one buffer of frames.
                        written = track.write(shortSamples, 0, sampleCount);
                        if (written < 0) {
                            break;
                        }
                        ((AudioTrackWrapper) this.target).lastPosition += (long) ((AudioTrackWrapper) this.target).bufferSize;
                        // The tuner is a three-state machine driven by the track's underrun count.
                        // In the first state it waits until more than eight device buffers have
                        // played, e.g. more than 1,536 frames with 192 frames per buffer, then
                        // records the underrun count and switches to LOWERING.
                        if (tuner != null) {
                            AudioTrack tunerTrack = (AudioTrack) tuner.track;
                            TunerState state = (TunerState) tuner.state;
                            int ordinal = state.ordinal();
                            boolean resized;
                            if (ordinal == 0) {
                                if (tunerTrack.getPlaybackHeadPosition() > tuner.framesPerBuffer << 3) {
                                    state = TunerState.LOWERING;
                                    tuner.underruns = tunerTrack.getUnderrunCount();
                                }
                                resized = false;
                            } else if (ordinal == 1) {
                                // In this state each pass shrinks the buffer by one step as long
                                // as no new underrun appeared; a new underrun, or a resize that
                                // did not take, switches to RAISING.
                                int underrunCount = tunerTrack.getUnderrunCount();
                                if (underrunCount > tuner.underruns) {
                                    state = TunerState.RAISING;
                                    resized = false;
                                } else {
                                    resized = tuner.resize(-1);
                                    if (!resized) {
                                        state = TunerState.RAISING;
                                    }
                                }
                                tuner.underruns = underrunCount;
                            } else if (ordinal == 2) {
                                // In this state the buffer grows by one step only after a new
                                // underrun; the count is stored each pass so every increase in
                                // underruns is acted on once.
                                int underrunCount = tunerTrack.getUnderrunCount();
                                resized = underrunCount > tuner.underruns ? tuner.resize(1) : false;
                                tuner.underruns = underrunCount;
                            } else {
                                Unreachable.fail();
                                return;
                            }
                            tuner.state = state;
                            // After a resize the actual frame count is read back from the track;
                            // the sample arrays are only reallocated when too small, so a shrink
                            // keeps the larger arrays and just uses fewer of their samples.
                            if (resized) {
                                ((AudioTrackWrapper) this.target).bufferSize = track.getBufferSizeInFrames();
                                sampleCount = ((AudioTrackWrapper) this.target).bufferSize << 1;
                                if (floatSamples.length < sampleCount) {
                                    floatSamples = new float[sampleCount];
                                    shortSamples = new short[sampleCount];
                                }
                            }
                        }
                    }
                    // Without a pending state, playback starts only once the first buffer has been
                    // written, so the track begins with data queued.
                    if (!started) {
                        ((AudioTrackWrapper) this.target).startPlayback(track);
                        started = true;
                    }
                }
                // Whatever ended the loop, the track is stopped and released before deciding
                // whether to retry.
                track.stop();
                track.release();
                // Only a failed write, not a release or a mixing error, gets past this check. The
                // first such failure recreates the track: timestampReady marks that the retry was
                // used, the written-frame count restarts at 0, the buffer size returns to
                // bufferSizeBytes / 4 frames, and a new rendering thread starts while this one
                // returns. A failure after that is reported instead.
                if (written != 0 && !((AudioTrackWrapper) this.target).released) {
                    if (!((AudioTrackWrapper) this.target).timestampReady) {
                        MiscHelper.errorReporter.getClass();
                        AudioLog.debug("AudioTrack.write() returned " + written + ", recreating the AudioTrack");
                        AudioTrackWrapper recreating = (AudioTrackWrapper) this.target;
                        recreating.timestampReady = true;
                        recreating.lastPosition = 0L;
                        AudioTrackWrapper restarting = (AudioTrackWrapper) this.target;
                        restarting.bufferSize = restarting.bufferSizeBytes / 4;
                        ((AudioTrackWrapper) this.target).startRenderingThread();
                        return;
                    }
                    MiscHelper.reportAudioEngineError(AudioEngineError.AUDIO_OUTPUT_UNKNOWN_ERROR, new RuntimeException("AudioTrack.write() returned " + written));
                }
                ((AudioTrackWrapper) this.target).released = false;
                // In every other case released is cleared for the next start and the engine is
                // told this driver has stopped.
                AudioTrackWrapper finished = (AudioTrackWrapper) this.target;
                AudioEngine renderer = finished.renderableAudio;
                if (renderer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("renderableAudio");
                    throw null;
                }
                renderer.stopDriver(finished);
                return;
            }
            case 2: {
                // Auto-scroll step for a drop-down list, posted again on each animation frame
                // while scrolling continues. needsReset restarts the ramp from the current time
                // with stopTime -1, meaning no stop has been requested yet.
                AutoScrollController controller = (AutoScrollController) this.target;
                DropDownList list = controller.targetView;
                RampScroller scroller = controller.scroller;
                if (controller.animating) {
                    if (controller.needsReset) {
                        controller.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scroller.startTime = currentAnimationTimeMillis;
                        scroller.stopTime = -1L;
                        scroller.deltaTime = currentAnimationTimeMillis;
                        scroller.stopValue = 0.5F;
                    }
                    // Scrolling continues while no stop time is set or the ramp-down period after
                    // it has not elapsed; otherwise, or when shouldAnimate() is false, animating
                    // is cleared and the task is not posted again.
                    if (scroller.stopTime <= 0L || AnimationUtils.currentAnimationTimeMillis() <= scroller.stopTime + ((long) scroller.rampDownDuration)) {
                        if (controller.shouldAnimate()) {
                            // A single cancel event (action 3) is sent to the list the first time
                            // scrolling proceeds, so it drops the touch it was handling.
                            if (controller.needsCancel) {
                                controller.needsCancel = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                                list.onTouchEvent(obtain);
                                obtain.recycle();
                            }
                            // deltaTime holds the time of the previous step; 0 means the ramp was
                            // never started and is treated as an error.
                            if (scroller.deltaTime != 0L) {
                                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                                float value = scroller.getValueAt(currentAnimationTimeMillis);
                                long elapsed = currentAnimationTimeMillis - scroller.deltaTime;
                                scroller.deltaTime = currentAnimationTimeMillis;
                                // The ramp value v is shaped by 4v − 4v², which peaks at 1 for v =
                                // 0.5 and is 0.75 for v = 0.25; for example 16 ms elapsed at v =
                                // 0.5 with a target velocity of 2 scrolls by 32, truncated to an
                                // int.
                                int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.targetVelocityY);
                                controller.listView.scrollListBy(delta);
                                WeakHashMap animators = ViewSupport.animatorMap;
                                // Posting itself again keeps one step per animation frame until
                                // one of the stop conditions above ends the chain.
                                list.postOnAnimation(this);
                                return;
                            }
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        controller.animating = false;
                        return;
                    }
                    controller.animating = false;
                    return;
                }
                return;
            }
            case 3: {
                TransitionEndTask task = (TransitionEndTask) this.target;
                task.container.endViewTransition(task.view);
                task.animation.complete();
                return;
            }
            case 4: {
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) this.target;
                baseDialogFragment.dismissListener.onDismiss(baseDialogFragment.dialog);
                return;
            }
            case 5: {
                // Clearing hoverRunnable before refreshing the drawable state lets a new hover
                // task be scheduled afterwards.
                DropDownList list = (DropDownList) this.target;
                list.hoverRunnable = null;
                list.drawableStateChanged();
                return;
            }
            case 6: {
                PopupHelper helper = (PopupHelper) this.target;
                if (helper.popup != null) {
                    helper.show();
                }
                return;
            }
            case 7:
                ((StateUpdater) this.target).update(true);
                return;
            case 8: {
                LiveData observable = (LiveData) this.target;
                Object pending;
                // Swapping the pending value for NOT_SET under dataLock means several posts before
                // this runs collapse into the last one, and a later post starts a fresh pending
                // value; setValue() then delivers the value taken.
                synchronized (observable.dataLock) {
                    pending = observable.pendingData;
                    observable.pendingData = LiveData.NOT_SET;
                }
                observable.setValue(pending);
                return;
            }
            case 9: {
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                // The soft keyboard is only requested while a show request is still pending, and
                // the flag is cleared afterwards so the request is made once.
                if (searchAutoComplete.mHasPendingShowSoftInputRequest) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.mHasPendingShowSoftInputRequest = false;
                }
                return;
            }
            case 10:
                drainQueue();
                return;
            case 11: {
                ActionMenuView actionMenuView = ((Toolbar) this.target).mMenuView;
                if (actionMenuView != null) {
                    OverflowPresenter presenter = actionMenuView.mPresenter;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                    }
                }
                return;
            }
            case 12: {
                // Disconnects the signed-out client, putting its class name in the reason string.
                k72 client = ((ClientHolder) ((SignOutCallback) this.target).holder).client;
                String name = client.getClass().getName().concat(" disconnecting because it was signed out.");
                ((Disconnectable) client).disconnect(name);
                return;
            }
            case 13: {
                // Reports a connection failure with code 4 and null for both other arguments to
                // the task's callbacks.
                ConnectionStatus status = new ConnectionStatus(4, null, null);
                ((ConnectionTask) this.target).callbacks.onConnectionFailed(status);
                return;
            }
            case 14:
                throw null;
            case 15: {
                // Handles a service connection timeout: records an event and a failure with code
                // 24 and the timeout outcome, then delivers that same outcome as the connection's
                // result.
                BillingConnection connection = (BillingConnection) this.target;
                BillingLogger logger = connection.logger;
                logger.recordEvent(0);
                BillingResult outcome = BillingOutcomes.SERVICE_TIMEOUT;
                logger.recordFailure(24, outcome);
                connection.deliverResult(outcome);
                return;
            }
            case 16: {
                // Timeout handler for a future that mirrors a delegate. Clearing target first
                // makes this one-shot: later runs find it null and return.
                TimeoutTask task = (TimeoutTask) this.target;
                if (task != null) {
                    ListenableTask delegate = task.delegate;
                    if (delegate != null) {
                        this.target = null;
                        // If the delegate finished before the timeout fired, its result is copied
                        // into the task by a compare-and-set from null, so a task already holding
                        // a value is left alone.
                        if (delegate.isDone()) {
                            Object value = task.value;
                            if (value == null) {
                                if (delegate.isDone()) {
                                    Object futureValue = TimeoutTask.getFutureValue(delegate);
                                    if (FutureBase.ATOMIC_HELPER.casValue(task, null, futureValue)) {
                                        TimeoutTask.complete(task);
                                    }
                                    return;
                                }
                                SetFutureAction action = new SetFutureAction(task, delegate);
                                if (FutureBase.ATOMIC_HELPER.casValue(task, null, action)) {
                                    try {
                                        delegate.addListener(action, InlineExecutor.INSTANCE);
                                        return;
                                    } catch (Throwable e) {
                                        FailureValue failure;
                                        try {
                                            failure = new FailureValue(e);
                                        } catch (Exception | Error e1) {
                                            failure = FailureValue.FALLBACK_INSTANCE;
                                        }
                                        FutureBase.ATOMIC_HELPER.casValue(task, action, failure);
                                        return;
                                    }
                                }
                                value = task.value;
                            }
                            // When the task already holds a cancellation, it is passed on to the
                            // delegate with the same interrupt flag.
                            if (value instanceof CancellationValue) {
                                delegate.cancel(((CancellationValue) value).wasInterrupted);
                            }
                        } else {
                            // The delegate is not done, so the task fails with a timeout, and the
                            // finally block cancels the delegate with interruption on every path.
                            try {
                                Delayed timer = task.timer;
                                task.timer = null;
                                String message = "Timed out";
                                String fullMessage;
                                try {
                                    if (timer != null) {
                                        // A timer delay more than 10 ms away from zero means the
                                        // timeout ran late, and the lateness goes into the
                                        // message; a delay of -25 ms gives "timeout delayed by 25
                                        // ms".
                                        long delay = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
                                        if (delay > 10L) {
                                            message = "Timed out (timeout delayed by " + delay + " ms after scheduled time)";
                                        }
                                    }
                                    fullMessage = message + ": " + delegate.toString();
                                } catch (Throwable e) {
                                    // delegate.toString() can throw; then the task still fails
                                    // with the shorter message and the throwable is rethrown after
                                    // the delegate is cancelled.
                                    FailureValue failure = new FailureValue(new FutureTimeoutException(message));
                                    if (FutureBase.ATOMIC_HELPER.casValue(task, null, failure)) {
                                        TimeoutTask.complete(task);
                                    }
                                    throw e;
                                }
                                FailureValue failure = new FailureValue(new FutureTimeoutException(fullMessage));
                                // complete() runs only when this compare-and-set wins, so a task
                                // that already finished is not completed twice.
                                if (FutureBase.ATOMIC_HELPER.casValue(task, null, failure)) {
                                    TimeoutTask.complete(task);
                                }
                            } finally {
                                delegate.cancel(true);
                            }
                        }
                    }
                }
                return;
            }
            case 17: {
                MeasurementStore store = (MeasurementStore) this.target;
                try {
                    // Sets elapsed_time to 0 in every row of raw_events, since no where clause is
                    // given; an SQLiteException is logged rather than thrown.
                    SQLiteDatabase database = store.getDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("elapsed_time", 0L);
                    database.update("raw_events", contentValues, null, null);
                    return;
                } catch (SQLiteException e) {
                    EventLogger logger = ((MeasurementHost) store.host).logger;
                    MeasurementHost.checkInitialized(logger);
                    logger.error.logValue(e, "Failed to remove elapsed times from raw events table");
                    return;
                }
            }
            case 18:
                ((PendingAction) this.target).execute();
                return;
            case 19: {
                // Handles the app moving to the background on the measurement worker thread: marks
                // the session tracker as backgrounded, sends a session record to the service when
                // supported, and schedules a delayed upload job when uploads are eligible.
                BackgroundedEvent event = (BackgroundedEvent) this.target;
                ActivityTracker tracker = event.tracker;
                long timestamp = event.timestamp;
                long elapsedTime = event.elapsedTime;
                tracker.checkOnWorkerThread();
                MeasurementHost host = (MeasurementHost) tracker.host;
                EventLogger logger = host.logger;
                Context context = host.context;
                MeasurementHost.checkInitialized(logger);
                logger.info.log("Application going to the background");
                SessionTracker sessionTracker = host.sessionTracker;
                MeasurementHost.checkActive(sessionTracker);
                sessionTracker.checkOnWorkerThread();
                sessionTracker.inBackground = true;
                MeasurementConfig config = host.config;
                // Session timing is stopped only on the client side; when isServiceSide() is true
                // the timer is left alone.
                if (!config.isServiceSide()) {
                    MeasurementHost.checkActive(sessionTracker);
                    SessionTimer sessionTimer = sessionTracker.sessionTimer;
                    sessionTimer.onBackground(elapsedTime, false, false);
                    MeasurementHost.checkActive(sessionTracker);
                    sessionTimer.timeout.cancel();
                }
                EventLogger logger2 = host.logger;
                MeasurementHost.checkInitialized(logger2);
                logger2.debug.logValue(Long.valueOf(timestamp), "Application backgrounded at: timestamp_millis");
                EventSender sender = host.eventSender;
                MeasurementHost.checkActive(sender);
                sender.checkOnWorkerThread();
                sender.checkReady();
                MeasurementHost senderHost = (MeasurementHost) sender.host;
                ServiceConnector connector = senderHost.connector();
                connector.checkOnWorkerThread();
                connector.checkReady();
                // Older remote services do not take the session record.
                boolean sendRecord = true;
                if (connector.usesRemoteService()) {
                    MeasurementUtils utils = ((MeasurementHost) connector.host).utils;
                    MeasurementHost.checkPresent(utils);
                    if (utils.serviceVersion() < 242600) {
                        sendRecord = false;
                    }
                }
                if (sendRecord) {
                    ServiceConnector connector2 = senderHost.connector();
                    connector2.checkOnWorkerThread();
                    connector2.checkReady();
                    // createRecord(true) builds the record that runOnService() sends through a
                    // SendRecordTask of kind 2.
                    SessionRecord record = connector2.createRecord(true);
                    connector2.runOnService(new SendRecordTask(connector2, record, (byte) 2));
                }
                // Eligibility 2 is the only value that schedules an upload; the scheduler repeats
                // the check itself and logs the reason when it no longer holds.
                if (host.uploadJobs().eligibility() == 2) {
                    MeasurementUtils utils = host.utils;
                    MeasurementHost.checkPresent(utils);
                    long delay;
                    // Debug packages use a fixed 10,000 ms delay; others read the delay from
                    // configuration keyed by package name.
                    if (utils.isDebugPackage(context.getPackageName(), config.appId)) {
                        delay = 10000L;
                    } else {
                        delay = config.getLong(context.getPackageName(), MeasurementFlags.UPLOAD_DELAY);
                    }
                    UploadJobScheduler jobs = host.uploadJobs();
                    MeasurementHost jobsHost = (MeasurementHost) jobs.host;
                    jobs.checkReady();
                    jobs.checkOnWorkerThread();
                    int eligibility = jobs.eligibility();
                    if (eligibility != 2) {
                        EventLogger jobsLogger = jobsHost.logger;
                        MeasurementHost.checkInitialized(jobsLogger);
                        jobsLogger.verbose.logValue(UploadEligibility.describe(eligibility), "[sgtm] Not eligible for Scion upload");
                        return;
                    }
                    JobScheduler jobScheduler = jobs.jobScheduler;
                    // An existing job with the same id is only logged; scheduling a JobInfo whose
                    // id is already pending replaces that job.
                    if (jobScheduler != null && jobScheduler.getPendingJob(jobs.jobIdBase() + 1) != null) {
                        EventLogger jobsLogger = jobsHost.logger;
                        MeasurementHost.checkInitialized(jobsLogger);
                        jobsLogger.verbose.log("[sgtm] There's a pending background upload job, override it.");
                    }
                    EventLogger jobsLogger = jobsHost.logger;
                    MeasurementHost.checkInitialized(jobsLogger);
                    jobsLogger.verbose.logValues(Long.valueOf(delay), Integer.valueOf(jobs.jobIdBase() + 1), "[sgtm] Scheduling background upload: delay millis, jobId");
                    PersistableBundle persistableBundle = new PersistableBundle();
                    ((BaseBundle) persistableBundle).putString("action", "com.google.android.gms.measurement.SCION_UPLOAD");
                    // The job id is jobIdBase() + 1, the same id checked for a pending job above.
                    int jobId = jobs.jobIdBase() + 1;
                    Context jobsContext = jobsHost.context;
                    ComponentName service = new ComponentName(jobsContext, "com.google.android.gms.measurement.AppMeasurementJobService");
                    // Requires any network connection (type 1) and waits at least the chosen
                    // delay; the extras carry the action string for the receiving service.
                    JobInfo build = new JobInfo.Builder(jobId, service).setRequiredNetworkType(1).setMinimumLatency(delay).setExtras(persistableBundle).build();
                    JobScheduler jobScheduler2 = jobs.jobScheduler;
                    CommonUtilsKt.checkNotNull(jobScheduler2);
                    // schedule() returns 1 on success, logged as SUCCESS; any other result is
                    // logged as FAILURE.
                    int schedule = jobScheduler2.schedule(build);
                    EventLogger resultLogger = jobsHost.logger;
                    MeasurementHost.checkInitialized(resultLogger);
                    resultLogger.verbose.logValue(schedule == 1 ? "SUCCESS" : "FAILURE", "[sgtm] Background upload job scheduled with result");
                    return;
                }
                return;
            }
            case 20:
                ((UploadJobScheduler) ((DelayedUploadTask) this.target).scheduler).logger().verbose.log("[sgtm] Finished client uploading job from DelayedRunnable.");
                return;
            case 21:
                ((UploadController) ((UploadScheduler) this.target).controller).processUploads();
                return;
            case 22: {
                // Reports the measurement service as disconnected to the connector, with a
                // component name built from the host's context.
                ServiceConnector connector = ((ServiceConnectionHandler) this.target).connector;
                Context context = ((MeasurementHost) connector.host).context;
                connector.onServiceDisconnected(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            case 23: {
                ServiceConnector connector = ((ServiceConnectionHandler) ((ConnectionCallback) this.target).handler).connector;
                WorkerThread workers = ((MeasurementHost) connector.host).workers;
                MeasurementHost.checkInitialized(workers);
                // The connection attempt is posted to the worker thread as a new ConnectTask
                // rather than run on the current thread.
                workers.post(new ConnectTask(connector, (byte) 0));
                return;
            }
            case 24:
                initializeController();
                return;
            case 25: {
                EventSender sender = ((MeasurementHost) this.target).eventSender;
                MeasurementHost.checkActive(sender);
                sender.sendEvent("legacy_log_event");
                return;
            }
            case 26: {
                // Rethrows the failure of a background future on whatever thread runs this task,
                // wrapping its cause in a RuntimeException.
                Throwable cause = ((ExecutionException) this.target).getCause();
                throw new RuntimeException(cause);
            }
            case 27: {
                PendingFuture future = (PendingFuture) this.target;
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    // Blocks, without reacting to interrupts, until the future completes; a
                    // failure is posted to the main handler as a kind 26 task so it is thrown on
                    // the main thread instead of here.
                    AppUtils.getUninterruptibly(future);
                } catch (ExecutionException e) {
                    DispatchTask dispatchTask = new DispatchTask(e, (byte) 26);
                    CommonUtilsKt.getMainHandler().post(dispatchTask);
                }
                return;
            }
            // Any kind without its own case lands here, including negative bytes. It waits for the
            // flag listener registration and logs a failure at info level instead of throwing.
            default: {
                FlagRegistrationFuture registration = (FlagRegistrationFuture) this.target;
                try {
                    AppUtils.getUninterruptibly(registration);
                } catch (Exception e) {
                    Log.i("PhFlagUpdateRegistry", "Failed to register flag update listener which may lead to stale flags.", e);
                }
                return;
            }
        }
    }

    /**
     * General constructor: any kind with any target; the pairing must match the cast that run()
     * makes for that kind.
     */
    public DispatchTask(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Kind 16 with no target; run() does nothing until target is set to a TimeoutTask.
     */
    public DispatchTask() {
        this.kind = 16;
    }

    /**
     * Kind 13; a null task fails construction with NullPointerException.
     */
    public DispatchTask(ConnectionTask connectionTask) {
        this.kind = 13;
        Objects.requireNonNull(connectionTask);
        this.target = connectionTask;
    }

    /**
     * Kind 21: run() asks the scheduler's controller to process uploads.
     */
    public DispatchTask(UploadScheduler uploadScheduler, boolean flag) {
        this.kind = 21;
        this.target = uploadScheduler;
    }

    /**
     * Kind 24: run() performs the full initialization in initializeController().
     */
    public DispatchTask(UploadController uploadController, StartupSignal signal) {
        this.kind = 24;
        this.target = uploadController;
    }

    /**
     * Throws any throwable unchanged: the cast to T is erased at runtime, so checked exceptions
     * pass through without being declared or wrapped. The RuntimeException return type lets
     * callers write throw rethrow$(t) even though it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
