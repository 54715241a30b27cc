/*
 * Runs one of several unrelated actions, chosen by a byte tag, on four untyped captured objects:
 * registering a channel, a menu entitlement check, replacing navigation entries, launching a
 * cache-warm coroutine, re-entering a composer with swapped state, resetting an animation target,
 * and, for any other tag, a microphone capture loop. Each case casts first to fourth to the types
 * it expects, so a tag paired with the wrong objects fails with ClassCastException only when
 * invoke runs. The capture loop reads 16-bit audio, runs YIN-style pitch detection on 4096-sample
 * windows at 44100 Hz and drives a note tracker built from slow, fast and peak envelopes on the
 * capture object. Every throwable leaving invoke is rethrown unchanged and unchecked.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioRecord;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.ui.platform.UriHandler;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class PitchDetectionTask implements Function0 {
    /**
     * Selects the switch case in invoke; values outside 0 to 5 all reach the audio capture loop.
     */
    public final byte taskType;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes the tag to 3, whose case reads exactly resources, context and the two launchers in
     * that order.
     */
    public PitchDetectionTask(CustomProgramViewModel2 host, Resources resources, Context context, ActivityResultLauncher firstStore, ActivityResultLauncher secondStore) {
        this.taskType = 3;
        this.first = resources;
        this.second = context;
        this.third = firstStore;
        this.fourth = secondStore;
    }

    /**
     * General form; the caller must pass objects whose types match what the chosen tag's case
     * casts them to.
     */
    public PitchDetectionTask(Object first, Object second, Object third, Object fourth, byte taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.taskType) {
                case 0: {
                    ChannelHost channelHost = (ChannelHost) this.first;
                    Function0 sender = (Function0) this.second;
                    ChannelCallback receiver = (ChannelCallback) this.third;
                    LayoutDirection flag = (LayoutDirection) this.fourth;
                    // All three remaining values are handed to the host in one call; this case
                    // keeps no state of its own.
                    channelHost.register(sender, receiver, flag);
                    return Unit.INSTANCE;
                }
                case 1: {
                    final AppContainer appContainer = (AppContainer) this.first;
                    final AppMenuItem entitlement = (AppMenuItem) this.second;
                    final UriHandler urlOpener = (UriHandler) this.third;
                    ((fh3) this.fourth).setValue(Boolean.FALSE);
                    // The menu action runs only when the entitlement store does not already have
                    // this item.
                    if (!appContainer.entitlementStore().has(entitlement)) {
                        TensorUtils.handleMenuAction(entitlement, urlOpener);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    EditorSession session = (EditorSession) this.first;
                    String origin = (String) this.second;
                    NavigationEntry target = (NavigationEntry) this.third;
                    ArgumentBundle args = (ArgumentBundle) this.fourth;
                    NavigationStack entries = (NavigationStack) session.state;
                    // One copy is built before the loop, so every matching slot receives the same
                    // instance.
                    NavigationEntry entry = NavigationEntry.copy(target, args, 27);

                    // Forces a NullPointerException on a null origin before any entry is touched.
                    origin.getClass();

                    List roots = entries.items;
                    int rootCount = roots.size();
                    // Reads from items but writes to mutableItems at the same index; every entry
                    // whose uuid matches origin under sm2.u is replaced, not only the first.
                    for (int i = 0; i < rootCount; i++) {
                        if (sm2.u(((NavigationEntry) roots.get(i)).uuid, origin)) {
                            entries.mutableItems.set(i, entry);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    Resources resources = (Resources) this.first;
                    Context context = (Context) this.second;
                    ActivityResultLauncher firstStore = (ActivityResultLauncher) this.third;
                    ActivityResultLauncher secondStore = (ActivityResultLauncher) this.fourth;
                    // Built on the calling thread with tag 1 and handed to the coroutine below
                    // together with resources.
                    CacheWarmTask warmTask = new CacheWarmTask(context, firstStore, secondStore, (byte) 1);
                    resources.getClass();
                    AppContainer shared = AppContainer.shared;
                    // Requires AppContainer.shared to be set; otherwise sm2.f0 is called with the
                    // field name and invoke ends in a throw.
                    if (shared == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    // Fire-and-forget: the launched job is not awaited, so invoke returns before
                    // the warm-up work runs.
                    BuildersKt.launch(shared.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlockRunner(resources, warmTask, null, (byte) 23));
                    return Unit.INSTANCE;
                }
                case 4: {
                    p52 composer = (p52) this.first;
                    pi0 content = (pi0) this.second;
                    final cr4 condition = (cr4) this.third;
                    final ze3 rect = (ze3) this.fourth;
                    // Each of the composer fields changed below is restored in a finally block,
                    // innermost first, so the composer returns to its prior state even when H
                    // throws.
                    jr0 slotWriter = composer.M;
                    pi0 old = slotWriter.b;
                    try {
                        slotWriter.b = content;
                        cr4 previous = composer.G;
                        int[] intArray = composer.o;
                        dg3 anchor = composer.v;
                        composer.o = null;
                        composer.v = null;
                        try {
                            composer.G = condition;
                            // The skipping flag is saved and forced off only around H, so the
                            // nested call always runs with it false.
                            final boolean skipping = slotWriter.e;
                            try {
                                slotWriter.e = false;
                                // Runs with the swapped content, the condition as G, and o and v
                                // cleared to null.
                                composer.H(rect.a, rect.g, rect.b, true);
                            } finally {
                                slotWriter.e = skipping;
                            }
                        } finally {
                            composer.G = previous;
                            composer.o = intArray;
                            composer.v = anchor;
                        }
                    } finally {
                        slotWriter.b = old;
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    Float bound = (Float) this.first;
                    ni2 current = (ni2) this.second;
                    Float steps = (Float) this.third;
                    AnimationSpec config = (AnimationSpec) this.fourth;
                    // Float.equals compares bits, so calling again with the same bound and steps
                    // leaves the running animation untouched; a change in either replaces u and
                    // resets the flags.
                    if (!bound.equals(current.r) || !steps.equals(current.s)) {
                        current.r = bound;
                        current.s = steps;
                        current.u = new b35(config, oo6.f, bound, steps, null);
                        current.y.b.setValue(Boolean.TRUE);
                        current.v = false;
                        current.w = true;
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    AudioRecordCapture capture = (AudioRecordCapture) this.first;
                    CountDownLatch latch = (CountDownLatch) this.second;
                    Thread captureThread = (Thread) this.third;
                    Function0 compositionLocalValues = (Function0) this.fourth;
                    // -16 is Android's urgent-audio thread priority, so reads are scheduled ahead
                    // of ordinary work.
                    android.os.Process.setThreadPriority(-16);
                    // Waits up to two seconds for an earlier capture thread to finish; if this
                    // wait is interrupted the task returns without recording.
                    if (captureThread != null) {
                        try {
                            captureThread.join(2000L);
                        } catch (InterruptedException ignored) {
                            return Unit.INSTANCE;
                        }
                    }
                    // A null recorder means recording did not start: the read loop below never
                    // runs and the main-thread check is told so through recordingActive.
                    AudioRecord audioRecord = capture.startRecording(latch);
                    boolean recordingActive = audioRecord != null;
                    AppContainer shared = AppContainer.shared;
                    if (shared == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    CoroutineScope scope = shared.scope;
                    Dispatchers dispatcher = Dispatchers.INSTANCE;
                    // The start check runs on the main dispatcher and may run while this thread is
                    // already reading.
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MicrophoneStartCheck(capture, latch, recordingActive, compositionLocalValues, null));
                    // Each read asks for 3072 samples, the same step the analysis window advances
                    // by.
                    short[] shortBuffer = new short[3072];
                    while (audioRecord != null) {
                        int samplesRead = audioRecord.read(shortBuffer, 0, 3072);
                        // A latch at zero is the stop signal; the shared field is cleared under
                        // recordLock only while it still points at this recorder, so a newer
                        // recorder stored there is left alone.
                        if (latch.getCount() == 0L) {
                            synchronized (capture.recordLock) {
                                if (capture.audioRecord == audioRecord) {
                                    capture.audioRecord = null;
                                }
                            }
                            audioRecord.release();
                            break;
                        }
                        // A zero or negative count is treated as a failed recorder: log,
                        // optionally report, release, then try to create a new one.
                        if (samplesRead <= 0) {
                            LogTag defaultTag = LogTags.DEFAULT;
                            LogTag recorderTag = AudioTags.recorder;
                            String errorMessage = HashCombiner.concat(samplesRead, "AudioRecord read error ", ", recreating the AudioRecord");
                            Log.i(recorderTag.tag, errorMessage);
                            // Reporting needs both the global switch and the privacy setting; any
                            // exception from the crash reporter is swallowed so reporting cannot
                            // stop capture.
                            if (ErrorReporter.enabled) {
                                AppContainer appContainer = AppContainer.shared;
                                if (appContainer == null) {
                                    sm2.f0("shared");
                                    throw null;
                                }
                                if (appContainer.getPrivacySettings().allowsCrashReports()) {
                                    try {
                                        FirebaseCrashlytics.getInstance().log(errorMessage);
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                            synchronized (capture.recordLock) {
                                if (capture.audioRecord == audioRecord) {
                                    capture.audioRecord = null;
                                }
                            }
                            audioRecord.release();
                            // Retry once per second until a new recorder starts or the latch is released.
                            while (true) {
                                try {
                                    // await returns true once the latch reaches zero, which ends
                                    // capture; an interrupt ends it too.
                                    if (latch.await(1000L, TimeUnit.MILLISECONDS)) {
                                        audioRecord = null;
                                        break;
                                    }
                                } catch (InterruptedException interrupted) {
                                    audioRecord = null;
                                    break;
                                }
                                // Retries once per wait; a non-null recorder resumes reading,
                                // while a null one with the latch at zero ends the loop.
                                audioRecord = capture.startRecording(latch);
                                if (audioRecord != null || latch.getCount() == 0L) {
                                    break;
                                }
                            }
                            // Returns to the outer while, which exits when audioRecord was left
                            // null.
                            continue;
                        }
                        for (int sampleIndex = 0; sampleIndex < samplesRead; sampleIndex++) {
                            // 3.051851E-5 is 1/32767, mapping 16-bit samples to about -1 to 1; for
                            // example 16384 becomes about 0.5.
                            capture.sampleBuffer[capture.sampleCount] = shortBuffer[sampleIndex] * 3.051851E-5f;
                            capture.sampleCount++;
                            // lastTimestamp counts every sample ever read and is later turned into
                            // seconds at 44100 Hz.
                            capture.lastTimestamp++;
                            // Analysis runs each time 4096 samples are buffered; afterwards only
                            // 1024 are kept, so windows advance by 3072 samples.
                            if (capture.sampleCount == 4096) {
                                float[] samples = capture.sampleBuffer;
                                BillingConfig detector = capture.meter;
                                ly3 result = (ly3) detector.t;
                                float[] correlation = (float[]) detector.w;
                                float[] kernelSpectrum = (float[]) detector.v;
                                qx1 fft = (qx1) detector.x;
                                float[] audioSpectrum = (float[]) detector.u;
                                float[] yinBuffer = (float[]) detector.s;

                                // Power terms of the difference function, updated as a sliding sum.
                                float[] powerTerms = new float[yinBuffer.length];
                                // Starts the sliding sum with the energy of the first W samples,
                                // where W is yinBuffer.length.
                                for (int j = 0; j < yinBuffer.length; j++) {
                                    float sample = samples[j];
                                    powerTerms[0] = sample * sample + powerTerms[0];
                                }
                                // Each term subtracts the square of the sample leaving at the
                                // front and adds the square of samples[W + j], which needs at
                                // least 2W samples.
                                for (int j = 1; j < yinBuffer.length; j++) {
                                    float previous = samples[j - 1];
                                    powerTerms[j] = samples[yinBuffer.length + j] * samples[j + yinBuffer.length] + (powerTerms[j - 1] - previous * previous);
                                }

                                // Autocorrelation through the spectra of the signal and of its reversed first half.
                                for (int j = 0; j < samples.length; j++) {
                                    // Stores complex values interleaved, real at 2j and imaginary
                                    // at 2j+1, so the array needs twice as many slots as there are
                                    // samples.
                                    int re = j << 1;
                                    audioSpectrum[re] = samples[j];
                                    audioSpectrum[re + 1] = 0.0F;
                                }
                                fft.q(audioSpectrum);
                                for (int j = 0; j < yinBuffer.length; j++) {
                                    int re = j << 1;
                                    // The first W samples go in reversed; with samples.length
                                    // equal to 2W the remaining 2W slots are zeroed, so
                                    // multiplying spectra yields a correlation rather than a plain
                                    // convolution.
                                    kernelSpectrum[re] = samples[yinBuffer.length - 1 - j];
                                    kernelSpectrum[re + 1] = 0.0F;
                                    kernelSpectrum[samples.length + re] = 0.0F;
                                    kernelSpectrum[re + samples.length + 1] = 0.0F;
                                }
                                fft.q(kernelSpectrum);
                                for (int j = 0; j < samples.length; j++) {
                                    int re = j << 1;
                                    int im = re + 1;
                                    // Complex product (a+bi)(c+di) = (ac-bd) + (ad+bc)i, written
                                    // into detector.w.
                                    correlation[re] = audioSpectrum[re] * kernelSpectrum[re] - audioSpectrum[im] * kernelSpectrum[im];
                                    correlation[im] = audioSpectrum[re] * kernelSpectrum[im] + audioSpectrum[im] * kernelSpectrum[re];
                                }

                                // Scaled inverse transform.
                                float[] inverseInput = (float[]) detector.w;
                                short fftSize = fft.a;
                                // A transform size of 1 skips both the inverse transform and the
                                // scaling.
                                if (fftSize != 1) {
                                    // The ordinal of fft.e picks one of three inverse routines;
                                    // for any other ordinal no transform runs but the scaling
                                    // below still applies.
                                    int plan = SyntheticHelpers.ordinalOf(fft.e);
                                    if (plan != 0) {
                                        if (plan != 1) {
                                            if (plan == 2) {
                                                fft.a(inverseInput, 1);
                                            }
                                        } else {
                                            fft.b(inverseInput, 1);
                                        }
                                    } else {
                                        fft.h(fftSize << 1, inverseInput, fft.b, fft.d, fft.c);
                                    }
                                    // Scales by 1/fftSize; for a size of 4096 every value is
                                    // multiplied by 1/4096.
                                    float scale = (float) (1.0 / (float) fftSize);
                                    int valueCount = fftSize << 1;
                                    int threadCount = is0.d;
                                    // Splits scaling across is0.d tasks only when there are at
                                    // least is0.b values; the last task takes the remainder, so
                                    // 8192 values over 3 tasks give 2730, 2730 and 2732.
                                    if (threadCount > 1 && valueCount >= is0.b) {
                                        int chunk = valueCount / threadCount;
                                        Future[] futures = new Future[threadCount];
                                        for (int thread = 0; thread < threadCount; thread++) {
                                            int from = thread * chunk;
                                            int to = thread == threadCount - 1 ? valueCount : from + chunk;
                                            nx1 scaleTask = new nx1(from, to, inverseInput, scale);
                                            futures[thread] = is0.a.submit(scaleTask);
                                        }
                                        is0.a(futures);
                                    } else {
                                        for (int j = 0; j < valueCount; j++) {
                                            inverseInput[j] *= scale;
                                        }
                                    }
                                }

                                for (int j = 0; j < yinBuffer.length; j++) {
                                    // Shift binds looser than addition, so this reads the real
                                    // part of element W-1+j: d(j) = energy at 0 + energy at j - 2
                                    // * correlation.
                                    yinBuffer[j] = powerTerms[0] + powerTerms[j] - correlation[yinBuffer.length - 1 + j << 1] * 2.0F;
                                }

                                // Cumulative mean normalized difference.
                                yinBuffer[0] = 1.0F;
                                float runningSum = 0.0F;
                                for (int j = 1; j < yinBuffer.length; j++) {
                                    float value = yinBuffer[j];
                                    runningSum += value;
                                    // Cumulative mean normalization: d'(j) = d(j) * j /
                                    // (d(1)+...+d(j)); with d(1)=2 and d(2)=1 this gives 1 and
                                    // 2/3.
                                    yinBuffer[j] = j / runningSum * value;
                                }

                                // First lag under the threshold, followed down to its local minimum.
                                int tau;
                                // Scanning starts at lag 2; the first value under 0.2 is followed
                                // forward while the next value is smaller, ending on that dip's
                                // local minimum.
                                for (tau = 2; tau < yinBuffer.length; tau++) {
                                    if (yinBuffer[tau] < 0.2) {
                                        while (true) {
                                            int next = tau + 1;
                                            if (next >= yinBuffer.length || !(yinBuffer[next] < yinBuffer[tau])) {
                                                break;
                                            }
                                            tau = next;
                                        }
                                        // Confidence is one minus the normalized difference at the
                                        // chosen lag.
                                        result.b = 1.0F - yinBuffer[tau];
                                        break;
                                    }
                                }
                                float probability;
                                // The result is discarded when no lag qualified or when the
                                // probability exceeds 1, which happens only for a negative
                                // normalized value; probability is read from result.b only when
                                // the first two tests fail.
                                if (tau == yinBuffer.length || yinBuffer[tau] >= 0.2 || (probability = result.b) > 1.0) {
                                    probability = 0.0F;
                                    result.b = 0.0F;
                                    tau = -1;
                                }

                                // Parabolic interpolation around the chosen lag.
                                float detectedPitch;
                                if (tau != -1) {
                                    int before;
                                    if (tau < 1) {
                                        before = tau;
                                    } else {
                                        before = tau - 1;
                                    }
                                    // Neighbours are clamped at the array ends, and an end lag
                                    // falls back to the lower of itself and its single neighbour.
                                    int after = tau + 1;
                                    if (after >= yinBuffer.length) {
                                        after = tau;
                                    }
                                    float betterTau;
                                    if (before == tau) {
                                        if (!(yinBuffer[tau] <= yinBuffer[after])) {
                                            betterTau = after;
                                        } else {
                                            betterTau = tau;
                                        }
                                    } else if (after != tau) {
                                        float beforeValue = yinBuffer[before];
                                        float tauValue = yinBuffer[tau];
                                        float afterValue = yinBuffer[after];
                                        // Vertex of the parabola through the three points; with
                                        // 0.3, 0.1 and 0.2 the offset is -0.1 / -0.6, so the lag
                                        // moves about 0.17 toward the lower neighbour.
                                        betterTau = (afterValue - beforeValue) / ((tauValue * 2.0F - afterValue - beforeValue) * 2.0F) + tau;
                                    } else if (!(yinBuffer[tau] <= yinBuffer[before])) {
                                        betterTau = before;
                                    } else {
                                        betterTau = tau;
                                    }
                                    // Lag in samples becomes frequency at 44100 Hz; a lag near
                                    // 100.23 gives 440 Hz.
                                    detectedPitch = 44100.0F / betterTau;
                                } else {
                                    detectedPitch = -1.0F;
                                }

                                double pitch = detectedPitch;
                                double confidence = probability;
                                float[] buffer = capture.sampleBuffer;
                                double sumSquares = 0.0;
                                // Loudness is measured over the whole 4096-sample buffer, not just
                                // the newest 3072.
                                for (float clip : buffer) {
                                    sumSquares += (double) clip * clip;
                                }
                                double rms = Math.sqrt(sumSquares / buffer.length);
                                // Seconds since capture began, less one 3072-sample step; a count
                                // of 47172 gives 1.0 s.
                                double eventTime = (capture.lastTimestamp - 3072) / 44100.0;
                                // A frame counts as voiced only with a detected pitch and RMS of
                                // at least 0.001; everything else is handled as silence in the
                                // else branch.
                                if (pitch > 0.0 && rms >= 0.001) {
                                    // lastLevel holds the time, in seconds, at which the current
                                    // silent stretch began, or -1; attackMs is that gap in
                                    // milliseconds, and 0 when there was none.
                                    long attackMs = capture.lastLevel == -1.0 ? 0L : (long) ((eventTime - capture.lastLevel) * 1000.0);
                                    capture.lastLevel = -1.0;
                                    // MIDI note number, A4 = 440 Hz = 69.
                                    double midi = pitch == 0.0 ? 0.0 : Math.log(pitch / 440.0) * 12.0 / 0.6931471805599453 + 69.0;
                                    int nearestNote = da3.M(midi);
                                    // Notes more than 0.4 semitone from the nearest integer, or
                                    // outside 24 to 95, are ignored without changing any envelope.
                                    if (Math.abs(midi - nearestNote) <= 0.4 && nearestNote >= 24 && nearestNote <= 95) {
                                        EnvelopeState slow = capture.slowEnvelope;
                                        // Three cases follow: the pitch matches the pending
                                        // candidate, matches the held note, or is a new note.
                                        if (slow.note == nearestNote) {
                                            AudioRecordCapture.updateEnvelope(slow, confidence, rms, eventTime);
                                            // The candidate is promoted to held once it has lasted
                                            // the listener's minimum duration, its maxValue
                                            // exceeds 0.8, and either nothing is held or its peak
                                            // is at least 5% of the held peak.
                                            if (capture.slowEnvelope.elapsedMs >= capture.listener.minDurationMs && capture.slowEnvelope.maxValue > 0.8 && (capture.fastEnvelope.note == -1 || capture.slowEnvelope.peak >= capture.fastEnvelope.peak * 0.05)) {
                                                capture.fastEnvelope = capture.slowEnvelope;
                                                capture.slowEnvelope = new EnvelopeState();
                                                // The note and session are read before launching, so
                                                // the saver works on the values from the moment of
                                                // promotion.
                                                if (capture.captureSession != null) {
                                                    int completedNote = capture.fastEnvelope.note;
                                                    DrillState completedSession = capture.captureSession;
                                                    AppContainer sharedContainer = AppContainer.shared;
                                                    if (sharedContainer == null) {
                                                        sm2.f0("shared");
                                                        throw null;
                                                    }
                                                    BuildersKt.launch(sharedContainer.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NoteSaver(capture, completedNote, completedSession, null));
                                                }
                                            }
                                        } else if (capture.fastEnvelope.note == nearestNote) {
                                            // Hearing the held note again discards any pending
                                            // candidate for a different note.
                                            if (slow.note != -1) {
                                                slow = new EnvelopeState();
                                                capture.slowEnvelope = slow;
                                            }
                                            // A re-attack of the same note needs the held note to
                                            // be 600 ms old and decaying, a silent gap before this
                                            // frame, and RMS at least midway between peak and
                                            // valley; with peak 0.2 and valley 0.04 that threshold
                                            // is 0.12.
                                            if (capture.fastEnvelope.elapsedMs >= 600L && capture.fastEnvelope.stage == EnvelopeStage.DECAYING && attackMs > 0 && rms >= (capture.fastEnvelope.peak + capture.fastEnvelope.valley) / 2.0) {
                                                slow.note = nearestNote;
                                                slow.stage = EnvelopeStage.ATTACKING;
                                                slow.startTime = eventTime;
                                                slow.elapsedMs = 0L;
                                                slow.valley = rms;
                                                slow.peak = rms;
                                                slow.maxValue = confidence;
                                            } else {
                                                AudioRecordCapture.updateEnvelope(capture.fastEnvelope, confidence, rms, eventTime);
                                            }
                                        } else {
                                            // A new note becomes the candidate unless the peak or
                                            // overtone check rejects it; the candidate object is
                                            // overwritten in place.
                                            int fastNote = capture.fastEnvelope.note;
                                            boolean passesPeakCheck = true;
                                            // With nothing held, a repeat of the last released
                                            // note must reach the midpoint between its peak and
                                            // valley.
                                            if (fastNote == -1) {
                                                EnvelopeState peakEnvelope = capture.peakEnvelope;
                                                if (peakEnvelope.note != -1 && peakEnvelope.note == nearestNote) {
                                                    passesPeakCheck = !(rms < (peakEnvelope.peak + peakEnvelope.valley) / 2.0);
                                                }
                                            }
                                            // A quiet note on the held note's pitch class or its fifth counts as an overtone.
                                            boolean passesHarmonicCheck = true;
                                            if (fastNote != -1) {
                                                int pitchClass = nearestNote % 12;
                                                if (pitchClass == fastNote % 12 || pitchClass == (fastNote + 7) % 12) {
                                                    double fastLevel = capture.fastEnvelope.valley;
                                                    // The overtone threshold is valley plus a third of
                                                    // the range: with C held (60), G (67) shares the
                                                    // fifth's pitch class, and with valley 0.03 and peak
                                                    // 0.12, an RMS of 0.05 is rejected as below 0.06.
                                                    if (rms <= (capture.fastEnvelope.peak - fastLevel) / 3.0 + fastLevel) {
                                                        passesHarmonicCheck = false;
                                                    }
                                                }
                                            }
                                            if (passesPeakCheck && passesHarmonicCheck) {
                                                slow.note = nearestNote;
                                                slow.stage = EnvelopeStage.ATTACKING;
                                                slow.startTime = eventTime;
                                                slow.elapsedMs = 0L;
                                                slow.valley = rms;
                                                slow.peak = rms;
                                                slow.maxValue = confidence;
                                            }
                                        }
                                    }
                                } else {
                                    // Silence drops any pending candidate and records when the
                                    // silent stretch began, only once per stretch.
                                    if (capture.slowEnvelope.note != -1) {
                                        capture.slowEnvelope = new EnvelopeState();
                                    }
                                    if (capture.lastLevel == -1.0) {
                                        capture.lastLevel = eventTime;
                                    }
                                    // After a silence of at least the listener's minimum duration,
                                    // the held note moves to peakEnvelope and nothing is held.
                                    if ((long) ((eventTime - capture.lastLevel) * 1000.0) >= capture.listener.minDurationMs) {
                                        if (capture.fastEnvelope.note != -1) {
                                            capture.peakEnvelope = capture.fastEnvelope;
                                            capture.fastEnvelope = new EnvelopeState();
                                        }
                                    }
                                }
                                // Keep the last 1024 samples for the next window.
                                float[] tail = capture.sampleBuffer;
                                // Moves the newest samples to the front and sets the count to
                                // 1024, so the next analysis runs after 3072 more samples.
                                System.arraycopy(tail, 3072, tail, 0, tail.length - 3072);
                                capture.sampleCount = 1024;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable error) {
            // Every throwable, checked or not, leaves invoke unchanged and unwrapped.
            throw rethrow(error);
        }
    }

    /**
     * The type parameter makes the compiler treat the cast throw as unchecked; the
     * RuntimeException return type only lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
