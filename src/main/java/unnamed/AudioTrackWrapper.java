/*
 * Holds the state for one AudioTrack output and decides its buffer size. configureBufferSize must
 * run before playback. It picks low-latency sizing only when useLowLatency is set and the device's
 * reported output sample rate equals sampleRate; otherwise it uses AudioTrack's minimum buffer
 * size. startPlayback keeps retrying play() until it succeeds or released is set, and then moves
 * renderableAudio to STARTED. stop mutes the track and sets released, which also ends any retry
 * loop still running. Several fields are volatile because they are read and written from different
 * threads, including the rendering thread that startRenderingThread starts.
 */
package unnamed;

import android.media.AudioManager;
import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTrackWrapper {
    /**
     * bufferSize counts frames and bufferSizeBytes counts bytes. The forced-size and low-latency
     * paths assume 4 bytes per frame.
     */
    public volatile int bufferSize;
    public int bufferSizeBytes;
    public long lastPosition;
    public boolean timestampReady;
    public boolean lowLatencyActive;
    public volatile AudioTrack audioTrack;
    public AudioSessionTrack pendingState;
    public volatile long playbackStartTime = -9223372036854775807L;
    public int sampleRate;
    public boolean shouldQuadrupleBuffer;
    public final AudioTimestamp timestamp = new AudioTimestamp();
    public volatile long timestampUs = -1;
    public boolean useLowLatency;
    public AudioEngine renderableAudio;
    public volatile boolean released;

    /**
     * Returns the chosen bufferSize in frames and also sets bufferSizeBytes, lowLatencyActive and
     * shouldQuadrupleBuffer. When useLowLatency is true, AppContainer.shared must already be
     * initialised or the call fails. forceSize of -1 means no size is forced.
     */
    public final int configureBufferSize(int frameSize, int forceSize, boolean allowQuadruple) {
        this.timestampUs = 0;
        boolean isLowLatency = false;
        this.timestampReady = false;
        int deviceFramesPerBuffer = -1;
        // Low-latency mode is only used when the device's optimal sample rate matches ours.
        if (!this.useLowLatency) {
            this.lowLatencyActive = false;
        } else {
            AppContainer shared = AppContainer.shared;
            if (shared == null) {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
            String deviceSampleRate_ = ((AudioManager) shared.context
                    .getSystemService("audio"))
                    .getProperty("android.media.property.OUTPUT_SAMPLE_RATE");
            // A missing property, or a null parse result, becomes -1. That disables low latency
            // with a warning.
            Integer parsedSampleRate = deviceSampleRate_ != null ? StringExtensions.parseInteger(deviceSampleRate_) : null;
            int deviceSampleRate = parsedSampleRate != null ? parsedSampleRate : -1;
            if (deviceSampleRate == -1) {
                AudioLog.warn("Cannot get the device optimal sample rate");
                this.lowLatencyActive = false;
            } else if (this.sampleRate == deviceSampleRate) {
                AppContainer shared2 = AppContainer.shared;
                if (shared2 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                String deviceFrameRate = ((AudioManager) shared2.context
                        .getSystemService("audio")).getProperty("android.media.property.OUTPUT_FRAMES_PER_BUFFER");

                Integer parsedFrameRate;
                if (deviceFrameRate != null) {
                    parsedFrameRate = StringExtensions.parseInteger(deviceFrameRate);
                } else {
                    parsedFrameRate = null;
                }

                deviceFramesPerBuffer = parsedFrameRate != null ? parsedFrameRate : -1;
                if (deviceFramesPerBuffer == -1) {
                    AudioLog.warn("Cannot get the device optimal frames per buffer for low-latency output");
                    this.lowLatencyActive = false;
                } else {
                    AudioLog.warn("Using low-latency mode. Device optimal sample rate and buffer size in frames is " + deviceSampleRate + " / " + deviceFramesPerBuffer);
                    this.lowLatencyActive = true;
                    isLowLatency = true;
                }
            } else {
                this.lowLatencyActive = false;
            }
        }
        // Quadrupling applies only when the caller allows it and low-latency mode was actually
        // chosen.
        this.shouldQuadrupleBuffer = allowQuadruple ? isLowLatency : false;
        if (forceSize != -1) {
            AudioLog.warn("Using a forced buffer size of " + forceSize + " frames");
            // A forced size takes priority over both other paths, even when low latency is active.
            // For example, forceSize 256 gives 1024 bytes.
            this.bufferSize = forceSize;
            this.bufferSizeBytes = this.bufferSize << 2;
        } else if (isLowLatency) {
            // For example, frameSize 2 with 192 device frames gives 384 frames. If quadrupling
            // applies that becomes 1536 frames, which is 6144 bytes.
            this.bufferSize = frameSize * deviceFramesPerBuffer;
            if (this.shouldQuadrupleBuffer) {
                this.bufferSize <<= 2;
            }
            this.bufferSizeBytes = this.bufferSize << 2;
        } else {
            // Channel mask 12 and encoding 2 are the AudioFormat values for stereo and 16-bit PCM.
            // A result of -1 or -2 is an error code, not a size, and is replaced by 8000 bytes
            // after the error is reported.
            this.bufferSizeBytes = AudioTrack.getMinBufferSize(this.sampleRate, 12, 2);
            if (this.bufferSizeBytes == -1 || this.bufferSizeBytes == -2) {
                MiscHelper.reportAudioEngineError(AudioEngineError.AUDIO_OUTPUT_CANT_GET_MINIMUM_BUFFER_SIZE, new RuntimeException("AudioTrack.getMinBufferSize returned " + this.bufferSizeBytes));
                this.bufferSizeBytes = 8000;
            }
            // The minimum byte size is scaled by frameSize, and frames are then bytes divided by
            // 4. For example, 3840 bytes with frameSize 2 gives 7680 bytes and 1920 frames.
            this.bufferSize = (this.bufferSizeBytes = this.bufferSizeBytes * frameSize) / 4;
        }
        return this.bufferSize;
    }

    /**
     * Each failed play() waits 20 ms before the next try, and an interrupted sleep is ignored. If
     * released is set before play() succeeds, the method returns without touching the engine.
     * renderableAudio must be set once play() succeeds.
     */
    public final void startPlayback(AudioTrack track) {
        // Retries play() until it succeeds or the wrapper is released.
        while (!this.released) {
            try {
                track.play();
            } catch (Exception e) {
                try {
                    Thread.sleep(20);
                } catch (Exception e1) {
                }
                continue;
            }
            AudioEngine audioEngine = this.renderableAudio;
            if (audioEngine == null) {
                GraphRequestUtils.throwUninitialized("renderableAudio");
                throw null;
            }
            // The engine moves only from NOT_STARTED or STARTING, so a later call does not
            // overwrite any other state. AudioEvent is posted only when drivers are not separate.
            if (audioEngine.state == ServiceState.NOT_STARTED || audioEngine.state == ServiceState.STARTING) {
                audioEngine.state = ServiceState.STARTED;
                if (!audioEngine.separateDrivers) {
                    audioEngine.postCallback(AudioEvent.INSTANCE);
                }
            }
            break;
        }
    }

    public final void startRenderingThread() {
        DispatchTask task = new DispatchTask(this, (byte) 1);
        Thread thread = new Thread(task);
        // 10 is Thread.MAX_PRIORITY.
        thread.setPriority(10);
        thread.start();
    }

    /**
     * Muting can throw IllegalStateException when the track is not in a usable state. That is
     * ignored so that released is always set. The AudioTrack itself is left unreleased here.
     */
    public final void stop() {
        try {
            AudioTrack audioTrack = this.audioTrack;
            if (audioTrack != null) {
                audioTrack.setVolume(0.0f);
            }
        } catch (IllegalStateException e) {
        }
        this.released = true;
    }
}
