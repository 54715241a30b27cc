/*
 * Opens the microphone through an AudioRecord and coordinates start and stop through a
 * CountDownLatch shared by the two calls. startRecording refuses to open a record, or discards
 * one, once the latch has reached zero; stopRecording counts that latch down and stops the stored
 * record. Both sides touch audioRecord only inside recordLock, so a stop cannot slip between the
 * latch check and the assignment. Each successful start resets the sample count, the three
 * envelope states and lastLevel, and updateEnvelope advances one envelope per sample with attack
 * and decay tracking.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

/**
 * Captures 16-bit mono PCM audio at 44.1 kHz from the microphone through an AudioRecord.
 */
public final class AudioRecordCapture {
    public final DetectionSpeed listener;
    public final Object recordLock = new Object();

    public boolean recording;
    public volatile DrillState captureSession;
    public CountDownLatch stopLatch;
    public AudioRecord audioRecord;

    public long lastTimestamp;
    public int sampleCount;
    public EnvelopeState fastEnvelope;
    public EnvelopeState slowEnvelope;
    public EnvelopeState peakEnvelope;
    public double lastLevel;

    public final float[] sampleBuffer = new float[4096];
    public final BillingConfig meter = new BillingConfig((byte) 3);

    public AudioRecordCapture(DetectionSpeed listener) {
        this.listener = listener;
        fastEnvelope = new EnvelopeState();
        slowEnvelope = new EnvelopeState();
        peakEnvelope = new EnvelopeState();
        lastLevel = -1.0;
    }

    public AudioRecord startRecording(CountDownLatch countLatch) {
        // A latch already at zero means a stop came first, so nothing is opened.
        if (countLatch.getCount() == 0L) {
            return null;
        }
        if (UiUtils.checkPermissionGranted(AppContainer.shared.context, "android.permission.RECORD_AUDIO") != 0) {
            logInfo("No permission to record audio");
            return null;
        }
        // getMinBufferSize reports failures as negative error codes, so any value at or below zero
        // aborts.
        int minBufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        if (minBufferSize <= 0) {
            logInfo("Invalid AudioRecord minimum buffer size: " + minBufferSize);
            return null;
        }
        AudioRecord record;
        try {
            // The buffer is at least 32768 bytes; for example, a reported minimum of 3584 still
            // gets 32768.
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBufferSize, 32768));
        } catch (IllegalArgumentException e) {
            logInfo("Unable to create the AudioRecord: " + e);
            return null;
        }
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            logInfo("Unable to initialize the AudioRecord");
            record.release();
            return null;
        }
        try {
            // A failed start is only logged here; the recording-state check below then releases
            // the record and returns null.
            record.startRecording();
        } catch (IllegalStateException e) {
            logInfo("Unable to start the AudioRecord: " + e);
        }
        if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            logInfo("The AudioRecord is not recording");
            record.release();
            return null;
        }
        // The latch may have been released by a concurrent stop while the record was starting
        boolean kept = true;
        synchronized (recordLock) {
            if (countLatch.getCount() > 0L) {
                audioRecord = record;
            }
            if (countLatch.getCount() <= 0L) {
                kept = false;
            }
        }
        if (!kept) {
            record.release();
            return null;
        }
        sampleCount = 0;
        fastEnvelope = new EnvelopeState();
        slowEnvelope = new EnvelopeState();
        peakEnvelope = new EnvelopeState();
        lastLevel = -1.0;
        return record;
    }

    public void stopRecording() {
        // Acts only while recording is set; clearing that flag and the session first makes a
        // repeated call return at once.
        if (!recording) return;
        captureSession = null;
        recording = false;
        CountDownLatch stopped = stopLatch;
        // Counting the latch down makes a startRecording that still holds it discard its record.
        if (stopped != null) stopped.countDown();
        stopLatch = null;
        synchronized (recordLock) {
            if (audioRecord != null) audioRecord.stop();
        }
    }

    // Logs locally and, when enabled, forwards the message to the crash logger
    private static void logInfo(String message) {
        Log.i(AudioTags.recorder.tag, message);
        if (ErrorReporter.enabled && AppContainer.shared.getPrivacySettings().allowsCrashReports()) {
            try {
                FirebaseCrashlytics.getInstance().log(message);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Elapsed time converts seconds to milliseconds: now 2.5 and startTime 1.0 give 1500. The
     * stage turns from ATTACKING to DECAYING at the first absValue below the peak. While
     * attacking, the valley follows the peak; after that it is the running minimum. Abs values
     * 0.2, 0.5, 0.3 therefore leave peak 0.5 and valley 0.3.
     */
    public static void updateEnvelope(EnvelopeState env, double newValue, double absValue, double now) {
        if (env.stage == EnvelopeStage.ATTACKING && absValue < env.peak) {
            env.stage = EnvelopeStage.DECAYING;
        }
        env.elapsedMs = (long) ((now - env.startTime) * 1000.0);
        env.peak = Math.max(env.peak, absValue);
        if (env.stage == EnvelopeStage.ATTACKING) {
            env.valley = env.peak;
        } else {
            env.valley = Math.min(env.valley, absValue);
        }
        env.maxValue = Math.max(env.maxValue, newValue);
    }
}
