/*
 * Sizes and starts 16-bit stereo PCM output through an Android AudioTrack for a PreviewPlayer
 * session. computeBufferSize uses the device's native output properties to decide whether
 * low-latency mode is possible. It stores the result in lowLatencyActive and fastPath, stores the
 * buffer length in both frames and bytes, and resets lastPosition. startPlayback starts the
 * existing track, retrying until play succeeds, and then moves the session into state 2. mute
 * silences the track when one exists and records the muted flag either way.
 */
package com.zalberio.audioengine;

import engine.AppLog;
import engine.PlaybackCallback;
import engine.RendererListener;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.os.Build;

import player.PreviewPlayer;

import java.util.ArrayList;

public class AudioOutput_AudioTrack {
    /**
     * Requested output rate in Hz; low-latency sizing is used only when it equals the device's
     * native output rate.
     */
    public int sampleRate;

    /**
     * Buffer length in frames, where one frame is 4 bytes (two 16-bit channels). The forced and
     * low-latency paths derive bytes from frames, while the fallback derives frames from bytes
     * with truncating division.
     */
    public int bufferSize;
    public int bufferSizeBytes;

    public PreviewPlayer session;
    public PlaybackCallback callback = null;

    public AudioTrack audioTrack;
    public long frameCounter;
    /**
     * Starts at -1 until computeBufferSize resets it to 0.
     */
    public long lastPosition = -1;

    public long lastPlayTime = -9223372036854775807L;

    public boolean muted;

    public AudioTimestamp timestamp;

    /**
     * lowLatency is the request; lowLatencyActive records whether computeBufferSize found the
     * device able to honour it.
     */
    public boolean lowLatency;
    public boolean lowLatencyActive;
    public boolean fastPath;

    /**
     * Returns the chosen size in frames. Any forcedSize other than -1 wins outright. Otherwise the
     * low-latency path multiplies the device's frames per buffer, and the fallback multiplies
     * AudioTrack's minimum buffer size in bytes.
     */
    public final int computeBufferSize(int bufferMultiplier, boolean fastPath, int forcedSize) {
        this.lastPosition = 0L;

        boolean lowLatencySupported = false;
        int optimalBufferSizeInFrames = -1;
        // Low latency needs the request flag, API 24 or later, a native rate equal to sampleRate
        // and a readable native frames-per-buffer. A missing or unparsable property leaves -1 and
        // falls back to the minimum-buffer path.
        if (this.lowLatency && Build.VERSION.SDK_INT >= 24) {
            AudioManager am = (AudioManager) AppLog.getContext().getSystemService(Context.AUDIO_SERVICE);
            String optimalSampleRate = am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
            int optimalSampleRateNumber = -1;
            try {
                optimalSampleRateNumber = optimalSampleRate != null ? Integer.parseInt(optimalSampleRate) : -1;
            } catch (Exception e) {
                // Do nothing
            }
            if (optimalSampleRateNumber == -1) {
                // We couldn't get the optimal sample rate
                AppLog.log("Cannot get the device optimal sample rate");
            } else {
                if (this.sampleRate != optimalSampleRateNumber) {
                    // Sample rates are not equal, low latency is not possible
                } else {
                    String optimalFrames = am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
                    try {
                        optimalBufferSizeInFrames = optimalFrames != null ? Integer.parseInt(optimalFrames) : -1;
                    } catch (Exception e) {
                        // Do nothing
                    }
                    if (optimalBufferSizeInFrames == -1) {
                        // We couldn't get the optimal size
                        AppLog.log("Cannot get the device optimal frames per buffer for low-latency output");
                    } else {
                        // Everything is ready for low-latency
                        AppLog.log("Using low-latency mode. Device optimal sample rate and buffer size in frames is " + optimalSampleRateNumber + " / " + optimalBufferSizeInFrames);
                        lowLatencySupported = true;
                    }
                }
            }
        }
        this.lowLatencyActive = lowLatencySupported;

        // The fast path is granted only together with low latency, so a fast-path request on a
        // device without it is dropped.
        this.fastPath = (fastPath && lowLatencySupported);

        // Calculate the buffer size
        if (forcedSize != -1) {
            // Forced buffer size
            AppLog.log("Using a forced buffer size of " + forcedSize + " frames");

            this.bufferSize = forcedSize; // frames
            this.bufferSizeBytes = forcedSize * 4; // 4 bytes per frame (2 for 16-bit, 2 for stereo)
        } else {
            if (lowLatencySupported) {
                // Example: multiplier 2 and a native 192 frames give 384 frames; with the fast
                // path that becomes 1536 frames, or 6144 bytes.
                this.bufferSize = bufferMultiplier * optimalBufferSizeInFrames; // frames
                if (fastPath) {
                    this.bufferSize *= 4; // 4x for the fast path
                }
                this.bufferSizeBytes = this.bufferSize * 4; // 4 bytes per frame (2 for 16-bit, 2 for stereo)
            } else {
                this.bufferSizeBytes = AudioTrack.getMinBufferSize(this.sampleRate, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
                // getMinBufferSize signals failure with negative error codes. These are replaced
                // by 8000 bytes before the multiplier applies, e.g. 8000 × 2 = 16000 bytes, or
                // 4000 frames.
                if (this.bufferSizeBytes == AudioTrack.ERROR || this.bufferSizeBytes == AudioTrack.ERROR_BAD_VALUE) {
                    AppLog.logException(3, new RuntimeException("AudioTrack.getMinBufferSize returned " + this.bufferSizeBytes));
                    this.bufferSizeBytes = 8000; // Fallback size
                }
                this.bufferSizeBytes *= bufferMultiplier;
                this.bufferSize = this.bufferSizeBytes / 4; // 4 bytes per frame (2 for 16-bit, 2 for stereo)
            }
        }

        return this.bufferSize;
    }

    /**
     * Volume is zeroed only if a track exists, and an IllegalStateException from setVolume is
     * ignored; muted is set in every case.
     */
    public final void mute() {
        if (this.audioTrack != null) {
            try {
                this.audioTrack.setVolume(0.0f);
            } catch (IllegalStateException e) {
                // audiotrack is not initialized?
            }
        }
        this.muted = true;
    }

    public static void startPlayback(final AudioOutput_AudioTrack output) {
        boolean success = false;

        // Retries play every 20 ms until it returns without throwing, blocking the calling thread
        // meanwhile.
        while (!success) {
            try {
                output.audioTrack.play();
                success = true;
            } catch (Exception e) {
                try {
                    Thread.sleep(20L);
                } catch (Exception ee) {
                    // Retry anyway
                }
            }
        }

        PreviewPlayer cb = output.session;
        ArrayList<RendererListener> rendererListeners = cb.listeners;
        // Only states 0 and 1 move to 2, and any other state is left as is; listener handling is
        // skipped when notificationsDisabled is set.
        if (cb.state == 0 || cb.state == 1) {
            cb.state = 2;
            if (!cb.notificationsDisabled) {
                int count = rendererListeners.size();
                if (count == 1) {
                    try {
                        RendererListener rendererListener = rendererListeners.get(0);
                    } catch (IndexOutOfBoundsException ex) {
                        // Ignored
                    }
                } else {
                    // Iterate over a copy of the list
                    ArrayList<RendererListener> clone = new ArrayList<RendererListener>(rendererListeners);
                    for (RendererListener rendererListener : clone) {
                    }
                }
            }
        }
    }
}
