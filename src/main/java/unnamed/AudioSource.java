/*
 * Holds one audio clip's decoded samples as 16-bit shorts and tracks its load lifecycle in status.
 * Loaders append raw little-endian bytes, float channel arrays or int channel arrays, but only
 * while status is LOADING. In STREAM mode samples go into a fixed ring buffer whose free space
 * depends on how many frames a reader has retrieved; in other modes they go into a list of
 * 4096-sample chunks that grows as needed. set() prepares the source for a new clip, and
 * clearIfIdle(), reset() and onLoadError() move it toward CLEARED or ERROR. prepareWavWrite() and
 * writeWav() dump chunked data as a WAV file, with stereo samples stored interleaved left then
 * right.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class AudioSource {
    /**
     * Scales by 32767, truncates toward zero in the int cast, then clamps to the short range. For
     * example, 1.5f gives 49150, which clamps to 32767, and -1.0f gives -32767, so -32768 is
     * reached only by inputs below -1.
     */
    public static short toShortSample(float floatSample) {
        return (short) RangeUtils.coerceIn((int) (floatSample * Short.MAX_VALUE), Short.MIN_VALUE, Short.MAX_VALUE);
    }

    // Appends little-endian 16-bit samples, either to the ring buffer (STREAM) or to 4096-sample chunks
    public final void appendBytes(byte[] bytes, int offset, int sampleCount) {
        // In any other status the call does nothing and the bytes are dropped without an error.
        if (this.status == AudioSourceState.LOADING) {
            if (this.loadMode == LoadMode.STREAM) {
                // Throws before anything is written if the ring lacks room, so a rejected call
                // leaves the buffer unchanged.
                ensureCapacity(sampleCount);
                short[] buffer = this.streamSamples;
                int length = buffer.length;
                for (int index = 0; index < sampleCount; index++) {
                    int byteIndex = (index * 2) + offset;
                    // Low byte first: bytes 0x34, 0x12 give 0x1234. The & 255 masks stop a
                    // negative low byte from sign-extending into the high bits, and the short cast
                    // restores the sign, so 0xFF, 0xFF gives -1. The write position wraps modulo
                    // the buffer length.
                    buffer[this.numberOfSamplesLoaded % length] = (short) ((bytes[byteIndex] & 255) | ((bytes[byteIndex + 1] & 255) << 8));
                    this.numberOfSamplesLoaded++;
                }
                return;
            }
            // Chunk mode: sample number n lands in chunk n / 4096 at slot n % 4096, so sample 5000
            // goes to chunk 1, slot 904. Chunks already in the list from an earlier load are
            // reused instead of reallocated.
            ArrayList arrayList = this.samples;
            short[] chunk = null;
            int currentChunk = -1;
            for (int index = 0; index < sampleCount; index++) {
                final int chunkIndex = this.numberOfSamplesLoaded / 4096;
                // currentChunk caches the chunk in use, so the list is consulted only when the
                // running count crosses a 4096 boundary.
                if (chunkIndex != currentChunk) {
                    if (arrayList.size() > chunkIndex) {
                        chunk = (short[]) arrayList.get(chunkIndex);
                    } else {
                        chunk = new short[4096];
                        arrayList.add(chunk);
                    }
                    currentChunk = chunkIndex;
                }
                int byteIndex = (index * 2) + offset;
                chunk[this.numberOfSamplesLoaded % 4096] = (short) ((bytes[byteIndex] & 255) | ((bytes[byteIndex + 1] & 255) << 8));
                this.numberOfSamplesLoaded++;
            }
        }
    }

    public final void appendFloatSamples(float[][] channels, int offset, int frameCount) {
        if (this.status == AudioSourceState.LOADING) {
            boolean stereo = this.channelConfiguration == ChannelLayout.STEREO;
            // Counts interleaved samples, not frames: 10 stereo frames give 20 samples. offset, by
            // contrast, is measured in frames of each channel array.
            int total = frameCount * (stereo ? 2 : 1);
            int currentChunk = -1;
            if (this.loadMode == LoadMode.STREAM) {
                ensureCapacity(total);
                short[] buffer = this.streamSamples;
                final int length = buffer.length;
                for (int index = 0; index < total; index++) {
                    if (stereo) {
                        // Even positions take the left channel and odd positions the right, both
                        // from the same frame. Position 5 reads channels[1][2 + offset].
                        buffer[this.numberOfSamplesLoaded % length] = index % 2 == 0 ? toShortSample(channels[0][(index / 2) + offset]) : toShortSample(channels[1][((index - 1) / 2) + offset]);
                    } else {
                        buffer[this.numberOfSamplesLoaded % length] = toShortSample(channels[0][index + offset]);
                    }
                    this.numberOfSamplesLoaded++;
                }
                return;
            }
            ArrayList arrayList = this.samples;
            short[] chunk = null;
            for (int index = 0; index < total; index++) {
                final int chunkIndex = this.numberOfSamplesLoaded / 4096;
                if (chunkIndex != currentChunk) {
                    if (arrayList.size() > chunkIndex) {
                        chunk = (short[]) arrayList.get(chunkIndex);
                    } else {
                        chunk = new short[4096];
                        arrayList.add(chunk);
                    }
                    currentChunk = chunkIndex;
                }
                if (stereo) {
                    chunk[this.numberOfSamplesLoaded % 4096] = index % 2 == 0 ? toShortSample(channels[0][(index / 2) + offset]) : toShortSample(channels[1][((index - 1) / 2) + offset]);
                } else {
                    chunk[this.numberOfSamplesLoaded % 4096] = toShortSample(channels[0][index + offset]);
                }
                this.numberOfSamplesLoaded++;
            }
        }
    }

    /**
     * Unlike the float path, int values are narrowed by keeping their low 16 bits, with no scaling
     * or clamping. For example, 40000 is stored as -25536.
     */
    public final void appendIntSamples(int[][] channels, int offset, int frameCount) {
        int sample;
        if (this.status == AudioSourceState.LOADING) {
            boolean stereo = this.channelConfiguration == ChannelLayout.STEREO;
            int channelCount = stereo ? 2 : 1;
            int currentChunk = -1;
            int total = frameCount * channelCount;
            int index = 0;
            if (this.loadMode == LoadMode.STREAM) {
                ensureCapacity(total);
                short[] buffer = this.streamSamples;
                final int length = buffer.length;
                while (index < total) {
                    if (stereo) {
                        int position = this.numberOfSamplesLoaded % length;
                        if (index % 2 == 0) {
                            sample = channels[0][(index / 2) + offset];
                        } else {
                            sample = channels[1][((index - 1) / 2) + offset];
                        }
                        buffer[position] = (short) sample;
                    } else {
                        int monoSample = channels[0][index + offset];
                        buffer[this.numberOfSamplesLoaded % length] = (short) monoSample;
                    }
                    this.numberOfSamplesLoaded++;
                    index++;
                }
                return;
            }
            ArrayList arrayList = this.samples;
            short[] chunk = null;
            while (index < total) {
                final int chunkIndex = this.numberOfSamplesLoaded / 4096;
                if (chunkIndex != currentChunk) {
                    if (arrayList.size() > chunkIndex) {
                        chunk = (short[]) arrayList.get(chunkIndex);
                    } else {
                        chunk = new short[4096];
                        arrayList.add(chunk);
                    }
                    currentChunk = chunkIndex;
                }
                // For odd index, index / 2 equals (index - 1) / 2, so this picks the same element
                // as the stream branch does.
                int value = stereo ? channels[index % 2][(index / 2) + offset] : channels[0][index + offset];
                chunk[this.numberOfSamplesLoaded % 4096] = (short) value;
                this.numberOfSamplesLoaded++;
                index++;
            }
        }
    }

    /**
     * Outside STREAM mode getAvailableSamples() returns -1, so any positive count throws. The
     * appenders call it only in their STREAM branches.
     */
    public final void ensureCapacity(int count) {
        int availableSamples = getAvailableSamples();
        if (count <= availableSamples) {
            return;
        }
        throw new RuntimeException("Attempt to add " + count + " samples to the audio source. That would overwrite samples that has not been retrieved yet.");
    }

    /**
     * Free slots are samples consumed by the reader plus the ring length minus samples written.
     * For example, stereo with highestFrameRetrieved 99 means 200 samples consumed; with a
     * 1024-sample ring and 1000 loaded, 224 slots are free.
     */
    public final int getAvailableSamples() {
        if (this.loadMode != LoadMode.STREAM) {
            return -1;
        }
        int retrieved = (this.highestFrameRetrieved + 1) * (this.channelConfiguration == ChannelLayout.STEREO ? 2 : 1);
        short[] buffer = this.streamSamples;
        return (retrieved + buffer.length) - this.numberOfSamplesLoaded;
    }

    /**
     * Only status, the pending-clear flag and the counters change. The metadata, the chunk list
     * and the stream buffer stay as they are, so a later load can reuse the chunks.
     */
    public final void reset() {
        this.pendingClear = false;
        this.status = AudioSourceState.CLEARED;
        this.numberOfSamplesLoaded = 0;
        this.highestFrameRetrieved = -1;
    }

    /**
     * If a clear was being marked, the clear is completed. An already CLEARED source is left
     * alone. In every other status the source becomes ERROR and drops its load thread. When a load
     * callback is registered, a marker is posted to it, the error is reported together with this
     * source's description, and a startup task is launched. The callback reference is cleared in
     * either case.
     */
    public final void onLoadError(Exception ex) {
        AudioSourceState audioSourceState = this.status;
        if (audioSourceState == AudioSourceState.MARKING_AS_CLEARED) {
            reset();
        } else if (audioSourceState != AudioSourceState.CLEARED) {
            this.status = AudioSourceState.ERROR;
            this.streamTask = null;
            AudioEngine loadCallback = this.loadCallback;
            if (loadCallback != null) {
                loadCallback.postCallback(new NoOpMarker());
                ErrorReporter.setCustomKey("audioSourceLoadedWithError", toString());
                ErrorReporter.recordException(ex);
                AppContainer appContainer = AppContainer.shared;
                BuildersKt.launch(appContainer.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupActionTask(2, null, (byte) 3));
            }
            this.loadCallback = null;
        }
    }

    /**
     * STREAM data lives in a ring that may already be overwritten, so only chunked sources in
     * FINISHING or LOADED can move to WRITING; every other case throws.
     */
    public final void prepareWavWrite() {
        if (this.loadMode == LoadMode.STREAM) {
            throw new RuntimeException("Can't write as WAV an audio source set to LoadMode.STREAM");
        }
        AudioSourceState audioSourceState = this.status;
        if (audioSourceState == AudioSourceState.FINISHING || audioSourceState == AudioSourceState.LOADED) {
            this.status = AudioSourceState.WRITING;
            return;
        }
        throw new RuntimeException("Can't write as WAV an audio source that is not loaded. Status: " + audioSourceState);
    }

    /**
     * Allowed only from NOT_LOADED, LOADED, CLEARED or ERROR, which are the statuses where no load
     * or write is in progress. The counters and flags are zeroed, and loadGeneration goes up by
     * one on each successful call.
     */
    public final void set(String id, AudioFileType fileType, SourceLocation fileLocation, String filename, String zipFilePath, ChannelLayout channelLayout, int fileSampleRate, int memorySampleRate) {
        AudioSourceState currentState = this.status;
        if (currentState == AudioSourceState.NOT_LOADED || currentState == AudioSourceState.LOADED || currentState == AudioSourceState.CLEARED || currentState == AudioSourceState.ERROR) {
            this.audioId = id;
            this.fileType = fileType;
            this.fileLocation = fileLocation;
            this.filename = filename;
            this.zipFilePath = zipFilePath;
            this.channelConfiguration = channelLayout;
            this.fileSampleRate = fileSampleRate;
            this.memorySampleRate = memorySampleRate;
            this.status = AudioSourceState.NOT_LOADED;
            this.pendingClear = false;
            this.cleanupPending = false;
            this.numberOfSamplesLoaded = 0;
            this.highestFrameRetrieved = -1;
            this.loadGeneration++;
            return;
        }
        throw new IllegalStateException("Can't call set() on an audio source that has status " + currentState + ". Current ID: " + this.audioId + ", new ID: " + id);
    }

    /**
     * A STREAM source keeps its mode and only logs an error. Otherwise the new mode is also pushed
     * to the running load thread, if there is one.
     */
    public final void setSmoothLoadMode() {
        LoadMode loadMode = LoadMode.SMOOTH;
        if (this.loadMode != LoadMode.STREAM) {
            this.loadMode = loadMode;
            AudioLoadThread audioLoadThread = this.streamTask;
            if (audioLoadThread != null) {
                audioLoadThread.loadStrategy = loadMode;
                return;
            }
            return;
        }
        AudioLog.error("Can't change load mode of an audio source that has its load mode set to LoadMode.STREAM");
    }

    /**
     * While LOADING, a requested clear changes status to MARKING_AS_CLEARED. The load thread is
     * then told to cancel even when no clear was requested; without a thread, cleanupPending is
     * set instead. Outside LOADING, a requested clear resets the source only in NOT_LOADED, LOADED
     * or ERROR. A source in WRITING keeps pendingClear, and writeWav() acts on it when it
     * finishes.
     */
    public final void clearIfIdle() {
        AudioSourceState currentState = this.status;
        AudioSourceState audioSourceState = AudioSourceState.LOADING;
        boolean clearRequested = this.pendingClear;
        if (currentState == audioSourceState) {
            if (clearRequested) {
                this.status = AudioSourceState.MARKING_AS_CLEARED;
            }
            AudioLoadThread audioLoadThread = this.streamTask;
            if (audioLoadThread != null) {
                audioLoadThread.cancelled = true;
                return;
            }
            this.cleanupPending = true;
        } else if (clearRequested) {
            if (currentState == AudioSourceState.NOT_LOADED || currentState == AudioSourceState.LOADED || currentState == AudioSourceState.ERROR) {
                reset();
            }
        }
    }

    /**
     * The stream is always closed before this method returns or throws. If prepareWavWrite()
     * refuses, the stream is closed and its exception is rethrown.
     */
    public final void writeWav(FileOutputStream fileOutputStream) {
        AudioSourceState audioSourceState = AudioSourceState.LOADED;
        if (this.status != AudioSourceState.WRITING) {
            try {
                prepareWavWrite();
            } catch (RuntimeException e) {
                try {
                    fileOutputStream.close();
                } catch (Exception ignored) {
                }
                throw e;
            }
        }
        // The sample count is read once, so the header and the body loop agree on the same length.
        final int numberOfSamplesLoaded = this.numberOfSamplesLoaded;
        byte[] bArr = new byte[1024];
        try {
            // Only the first 44 bytes of the scratch array, the header, are written here; the same
            // array is then reused to stage sample bytes. MONO maps to 1 channel and any other
            // layout to 2.
            WavUtils.writeHeader(this.channelConfiguration == ChannelLayout.MONO ? 1 : 2, this.memorySampleRate, numberOfSamplesLoaded, bArr);
            fileOutputStream.write(bArr, 0, 44);
            ArrayList arrayList = this.samples;
            int currentChunk = -1;
            int byteCount = 0;
            short[] chunk = null;
            for (int index = 0; index < numberOfSamplesLoaded; index++) {
                int chunkIndex = index / 4096;
                if (chunkIndex != currentChunk) {
                    chunk = (short[]) arrayList.get(chunkIndex);
                    currentChunk = chunkIndex;
                }
                int sample = chunk[index % 4096];
                // Each sample is staged as two little-endian bytes in the 1024-byte buffer.
                // Because 1024 is even, a sample's two bytes never straddle a flush.
                int lowIndex = byteCount % 1024;
                bArr[lowIndex] = (byte) (sample & 255);
                final int highIndex = (byteCount + 1) % 1024;
                // 65280 is 0xFF00, which keeps just the high byte before the shift.
                bArr[highIndex] = (byte) ((65280 & sample) >>> 8);
                byteCount += 2;
                // Flushes on each full 1024 bytes. For example, 1500 samples make 3000 bytes: two
                // full writes of 1024, then 952 left for the final write.
                if (byteCount % 1024 == 0) {
                    fileOutputStream.write(bArr);
                }
            }
            // When the byte total is a multiple of 1024 this writes zero bytes, because the last
            // loop pass already flushed them.
            fileOutputStream.write(bArr, 0, byteCount % 1024);
            // A clear requested during the write takes effect now; otherwise the source returns to
            // LOADED, even if it was FINISHING before.
            if (this.pendingClear) {
                reset();
            } else {
                this.status = audioSourceState;
            }
        } catch (IOException e) {
            if (this.pendingClear) {
                reset();
            } else {
                this.status = audioSourceState;
            }
            try {
                fileOutputStream.close();
            } catch (Exception ignored) {
            }
            // sneakyThrow rethrows the original IOException unchanged even though this method
            // declares no checked exceptions; the throw keyword only satisfies the compiler, since
            // the call never returns.
            throw sneakyThrow(e);
        }
        try {
            fileOutputStream.close();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final String toString() {
        String id = this.audioId;
        AudioFileType audioFileType = this.fileType;
        SourceLocation location = this.fileLocation;
        String filename = this.filename;
        String zipFilePath = this.zipFilePath;
        ChannelLayout channelLayout = this.channelConfiguration;
        int fileSampleRate = this.fileSampleRate;
        int memorySampleRate = this.memorySampleRate;
        AudioSourceState audioSourceState = this.status;
        int numLoaded = this.numberOfSamplesLoaded;
        int highestFrameRetrieved = this.highestFrameRetrieved;
        LoadMode loadMode = this.loadMode;
        ArrayList arrayList = this.samples;
        // The chunk count and the ring length appear only when those buffers are allocated.
        String str = arrayList != null ? ", samples.size()=" + arrayList.size() : "";
        short[] streamBuffer = this.streamSamples;
        String str2 = streamBuffer != null ? ", streamSamples.length=" + streamBuffer.length : "";
        StringBuilder sb = new StringBuilder("AudioSource{ID='");
        sb.append(id);
        sb.append("', fileType=");
        sb.append(audioFileType);
        sb.append(", fileLocation=");
        sb.append(location);
        sb.append(", filename='");
        sb.append(filename);
        sb.append("', zipFilePath='");
        sb.append(zipFilePath);
        sb.append("', channelConfiguration=");
        sb.append(channelLayout);
        sb.append(", fileSampleRate=");
        sb.append(fileSampleRate);
        sb.append(", memorySampleRate=");
        sb.append(memorySampleRate);
        sb.append(", status=");
        sb.append(audioSourceState);
        sb.append(", numberOfSamplesLoaded=");
        sb.append(numLoaded);
        sb.append(", highestFrameRetrieved=");
        sb.append(highestFrameRetrieved);
        sb.append(", loadMode=");
        sb.append(loadMode);
        sb.append(str);
        sb.append(str2);
        sb.append("}");
        return sb.toString();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public String audioId;
    public AudioFileType fileType;
    public SourceLocation fileLocation;
    public String filename;
    public String zipFilePath;
    public ChannelLayout channelConfiguration;
    public int fileSampleRate;
    public int memorySampleRate;
    public AudioSourceState status;
    /**
     * Incremented on each successful set().
     */
    public int loadGeneration;
    /**
     * Read by clearIfIdle() and writeWav() to decide whether to reset instead of returning to an
     * idle status.
     */
    public boolean pendingClear;
    public boolean cleanupPending;
    /**
     * Counts interleaved samples, not frames, and keeps growing past the ring length in STREAM
     * mode; positions are taken modulo the length.
     */
    public int numberOfSamplesLoaded;
    /**
     * A frame index; -1 means no frame has been retrieved yet.
     */
    public int highestFrameRetrieved;
    /**
     * Holds short[4096] chunks in sample order; writeWav() reads chunk index / 4096 from it.
     */
    public ArrayList samples;
    /**
     * The ring buffer used only in STREAM mode.
     */
    public short[] streamSamples;
    public AudioLoadThread streamTask;
    public LoadMode loadMode;
    public int bufferSize;
    public AudioEngine loadCallback;
}
