/*
 * Loads one AudioSource's samples. openInputStream picks assets, the files directory or the cache
 * directory, optionally an entry inside a zip archive. decodePcm or decodeFlac turns that data
 * into samples, and pushBytes, pushFloats or pushInts append them to the source, calling throttle
 * after each append to pace loading by LoadMode. When the file's sample rate differs from the
 * in-memory rate, decoded samples pass through an AudioChannelProcessor first. run drives the
 * decode, reports failures to the source, updates its status fields and, for FLAC, writes a WAV
 * copy into the cache.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipFile;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

/**
 * A Runnable whose run method performs one whole load; another thread stops it by setting
 * cancelled, which every loop and push checks between steps.
 */
public final class AudioLoadThread implements Runnable {
    /**
     * Volatile so a write from another thread is seen by the decoding and throttle loops on their
     * next check.
     */
    public volatile boolean cancelled;
    /**
     * Set by openInputStream only when reading from inside a zip archive; run closes it in its
     * finally block after decoding.
     */
    public ZipFile zipFile;
    public final AudioSource source;
    /**
     * Volatile because throttle rereads it on every wait cycle; switching it to FULL or SMOOTH
     * from elsewhere ends a STREAM or PROGRESSIVE wait.
     */
    public volatile LoadMode loadStrategy;
    /**
     * In STREAM and PROGRESSIVE modes, throttle keeps waiting while more than this many frames are
     * loaded beyond highestFrameRetrieved.
     */
    public final int bufferMargin_;

    public AudioLoadThread(AudioSource audioSource, LoadMode loadMode, int bufferMargin) {
        this.source = audioSource;
        this.loadStrategy = loadMode;
        this.bufferMargin_ = bufferMargin;
    }

    /**
     * Appends sampleCount 16-bit samples from bytes. In STREAM mode, when more samples are offered
     * than the source can take, it splits them into pieces no larger than getAvailableSamples and
     * waits in throttle after each piece.
     */
    public final void pushBytes(int sampleCount, byte[] bytes) {
        if (this.cancelled) {
            return;
        }
        if (loadStrategy == LoadMode.STREAM && sampleCount > this.source.getAvailableSamples()) {
            int pushed = 0;
            while (!this.cancelled && pushed < sampleCount) {
                int min = Math.min(sampleCount - pushed, this.source.getAvailableSamples());
                if (!this.cancelled) {
                    // pushed counts samples, and each 16-bit sample occupies two bytes, so pushed
                    // * 2 is the byte offset; after 1000 samples the next piece starts at byte
                    // 2000.
                    this.source.appendBytes(bytes, pushed * 2, min);
                    pushed += min;
                }
                throttle();
            }
            return;
        }
        if (!this.cancelled) {
            this.source.appendBytes(bytes, 0, sampleCount);
        }
        throttle();
    }

    /**
     * inputBuffers holds one array per channel, and source capacity is counted in samples across
     * all channels, so frameCount is multiplied by the channel count before the comparison.
     */
    public final void pushFloats(float[][] inputBuffers, int frameCount) {
        if (this.cancelled) {
            return;
        }
        int inputBuffersLength = inputBuffers.length;
        int inputLength = frameCount * inputBuffersLength;
        if (loadStrategy == LoadMode.STREAM && inputLength > this.source.getAvailableSamples()) {
            int pushed = 0;
            while (!this.cancelled && pushed < inputLength) {
                int min = Math.min(inputLength - pushed, this.source.getAvailableSamples());
                if (!this.cancelled) {
                    // Sample counts are divided by the channel count to get frame positions. With
                    // 2 channels, 1024 frames (2048 samples) and 1000 samples available, frames 0
                    // to 499 go first and the next piece starts at frame 500.
                    this.source.appendFloatSamples(inputBuffers, pushed / inputBuffersLength, min / inputBuffersLength);
                }
                pushed += min;
                throttle();
            }
            return;
        }
        if (!this.cancelled) {
            this.source.appendFloatSamples(inputBuffers, 0, frameCount);
        }
        throttle();
    }

    /**
     * Splits the same way as pushFloats, but every frame position is shifted by offset because
     * samples holds the whole decoded stream and the new frames start there.
     */
    public final void pushInts(int[][] samples, int offset, int frameCount) {
        if (this.cancelled) {
            return;
        }
        int length = samples.length * frameCount;
        if (loadStrategy == LoadMode.STREAM && length > this.source.getAvailableSamples()) {
            int pushed = 0;
            while (!this.cancelled && pushed < length) {
                int min = Math.min(length - pushed, this.source.getAvailableSamples());
                if (!this.cancelled) {
                    this.source.appendIntSamples(samples, (pushed / samples.length) + offset, min / samples.length);
                }
                pushed += min;
                throttle();
            }
            return;
        }
        if (!this.cancelled) {
            this.source.appendIntSamples(samples, offset, frameCount);
        }
        throttle();
    }

    /**
     * ASSETS reads filename through the AssetManager; FILES uses the app files directory, and any
     * other location uses the cache directory. A non-empty zipFilePath makes filename a zip
     * archive in that directory and returns the stream of the entry it names.
     */
    public final InputStream openInputStream() throws IOException {
        InputStream open;
        AudioSource audioSource = this.source;
        if (audioSource.fileLocation != SourceLocation.ASSETS) {
            File cacheDir;
            if (audioSource.fileLocation == SourceLocation.FILES) {
                AppContainer shared = AppContainer.shared;
                if (shared == null) {
                    sm2.f0("shared");
                    throw null;
                }
                cacheDir = shared.context.getFilesDir();
            } else {
                AppContainer shared = AppContainer.shared;
                if (shared == null) {
                    sm2.f0("shared");
                    throw null;
                }
                cacheDir = shared.context.getCacheDir();
            }
            String absolutePath = cacheDir.getPath();
            if (audioSource.zipFilePath == null || audioSource.zipFilePath.length() == 0) {
                return new FileInputStream(absolutePath + "/" + audioSource.filename);
            }
            // Kept in the field rather than a local so the archive stays open while its entry
            // stream is read; run closes it afterwards.
            this.zipFile = new ZipFile(absolutePath + "/" + audioSource.filename);
            open = this.zipFile.getInputStream(this.zipFile.getEntry(audioSource.zipFilePath));
        } else {
            AppContainer shared = AppContainer.shared;
            if (shared == null) {
                sm2.f0("shared");
                throw null;
            }
            AssetManager assets = shared.context.getResources().getAssets();
            open = assets.open(audioSource.filename);
        }
        return open;
    }

    /**
     * Reads the whole file into memory, checks the FLAC signature, consumes every metadata block,
     * then decodes frames into per-channel int arrays sized for the full stream. Without a
     * processor each frame is pushed directly; with one, frames are regrouped into fixed
     * frameLength chunks.
     */
    public final void decodeFlac() throws IOException {
        // A processor exists only when the file's sample rate differs from the rate held in
        // memory; null means samples are pushed unchanged.
        AudioChannelProcessor audioChannelProcessor = this.source.fileSampleRate != this.source.memorySampleRate ? new AudioChannelProcessor(this) : null;
        InputStream openInputStream = openInputStream();
        byte[] fileBytes;
        try {
            fileBytes = ByteStreamsKt.readBytes(openInputStream);
        } catch (Throwable th) {
            CloseableKt.closeFinally(openInputStream, th);
            throw th;
        }
        openInputStream.close();
        FlacStreamReader flacStreamReader = new FlacStreamReader();
        flacStreamReader.bitReader = new BitReader(fileBytes);
        // 1716281667 is the "fLaC" marker
        if (flacStreamReader.bitReader.readUint(32) != 1716281667) {
            throw new FlacFormatException("Invalid magic string", (byte) 1);
        }
        flacStreamReader.frameOffset = -1L;
        try {
            // readMetadataBlock returns null after the last block, so the empty loop consumes all
            // of them before streamInfo is read.
            while (flacStreamReader.readMetadataBlock() != null) {
            }
            StreamInfo streamInfo = flacStreamReader.streamInfo;
            // Depths such as 12 or 20 bits are rejected; 16 or 24 bits pass.
            if (streamInfo.sampleDepth % 8 != 0) {
                throw new UnsupportedOperationException("Only whole-byte sample depth supported");
            }
            // Each channel array holds every sample of the stream, so memory grows with file
            // length; an OutOfMemoryError here becomes a load error in run.
            int[][] samples = new int[streamInfo.channelCount][];
            for (int i = 0; i < samples.length; i++) {
                samples[i] = new int[(int) streamInfo.sampleCount];
            }
            int decodedTotal = 0;
            int frameLength = audioChannelProcessor != null ? audioChannelProcessor.frameLength : 0;
            int processedOffset = 0;
            int pending = 0;
            while (!this.cancelled) {
                // decodeFrame writes the next frame into samples starting at decodedTotal and
                // returns its frame count; a return of 0 ends the loop.
                int decodeFrame = flacStreamReader.decodeFrame(samples, decodedTotal);
                if (decodeFrame == 0) {
                    break;
                }
                if (audioChannelProcessor == null) {
                    pushInts(samples, decodedTotal, decodeFrame);
                } else {
                    pending += decodeFrame;
                    // With frameLength 4096 and 4608-frame FLAC frames, the first frame feeds one
                    // chunk at offset 0 and leaves 512 pending. The second frame makes 5120
                    // pending, feeds the chunk at 4096 and leaves 1024.
                    while (!this.cancelled && pending >= frameLength) {
                        audioChannelProcessor.feedPcmSamples(samples, processedOffset, frameLength);
                        pushFloats(audioChannelProcessor.outputBuffers, audioChannelProcessor.lastOutput);
                        pending -= frameLength;
                        processedOffset += frameLength;
                    }
                }
                decodedTotal += decodeFrame;
            }
            // Leftover pending frames shorter than frameLength are fed last, then processBlock
            // runs once more and its output is pushed too.
            if (!this.cancelled && audioChannelProcessor != null) {
                audioChannelProcessor.feedPcmSamples(samples, processedOffset, pending);
                pushFloats(audioChannelProcessor.outputBuffers, audioChannelProcessor.lastOutput);
                audioChannelProcessor.processBlock();
                pushFloats(audioChannelProcessor.outputBuffers, audioChannelProcessor.lastOutput);
            }
        } finally {
            try {
                // Close errors are ignored so they cannot replace an exception already thrown by
                // decoding.
                flacStreamReader.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Streams a WAV file as little-endian 16-bit samples after a 44-byte header. It either pushes
     * the raw bytes or converts them to floats for the AudioChannelProcessor.
     */
    public final void decodePcm() throws IOException {
        AudioChannelProcessor audioChannelProcessor = this.source.fileSampleRate != this.source.memorySampleRate ? new AudioChannelProcessor(this) : null;
        InputStream openInputStream = openInputStream();
        try {
            // With a processor, the buffer holds two bytes for each sample of channelBufferLength;
            // otherwise it is 8192 bytes.
            byte[] buffer = new byte[audioChannelProcessor != null ? audioChannelProcessor.channelBufferLength * 2 : 8192];
            // Skip the WAV header
            int headerRead = 0;
            // The header loop stops early at end of file, so the main loop then reads nothing and
            // ends.
            while (headerRead < 44) {
                int skipped = openInputStream.read(buffer, 0, 44 - headerRead);
                if (skipped < 0) {
                    break;
                }
                headerRead += skipped;
            }
            int carry = 0;
            while (!this.cancelled) {
                // Reading starts after a carried byte, if any, so a sample split across two reads
                // is reassembled.
                int read = openInputStream.read(buffer, carry, buffer.length - carry);
                if (read <= 0 || this.cancelled) {
                    break;
                }
                int total = carry + read;
                if (audioChannelProcessor == null) {
                    // An odd trailing byte from a read is carried over to the next read.
                    pushBytes(total / 2, buffer);
                } else {
                    int sampleCount = total / 2;
                    float[][] inputBuffers = audioChannelProcessor.inputBuffers;
                    for (int i = 0; i < sampleCount; i++) {
                        int byteIndex = i * 2;
                        // Two bytes form one signed little-endian sample scaled to the range -1 to
                        // just under 1. Bytes 0x00, 0x40 give 16384 / 32768 = 0.5, and bytes 0x00,
                        // 0x80 give -1.0.
                        float sample = ((short) (((buffer[byteIndex + 1] & 255) << 8) | (buffer[byteIndex] & 255))) / 32768.0f;
                        if (!audioChannelProcessor.isStereo) {
                            inputBuffers[0][i] = sample;
                        } else if (i % 2 == 0) {
                            inputBuffers[0][i / 2] = sample;
                        } else {
                            inputBuffers[1][(i - 1) / 2] = sample;
                        }
                    }
                    // Receives the sample count across both channels, not the frame count.
                    audioChannelProcessor.processSamples(sampleCount);
                    pushFloats(audioChannelProcessor.outputBuffers, audioChannelProcessor.lastOutput);
                }
                carry = total % 2;
                if (carry == 1) {
                    buffer[0] = buffer[total - 1];
                }
            }
            // Runs only after a normal end of input, not after cancellation, and pushes whatever
            // processBlock leaves in the output buffers.
            if (!this.cancelled && audioChannelProcessor != null) {
                audioChannelProcessor.processBlock();
                pushFloats(audioChannelProcessor.outputBuffers, audioChannelProcessor.lastOutput);
            }
        } finally {
            try {
                openInputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Paces loading by LoadMode. FULL returns at once and SMOOTH sleeps 4 ms per call. STREAM and
     * PROGRESSIVE wait in 4 ms steps until highestFrameRetrieved comes within bufferMargin_ of the
     * loaded frames.
     */
    public final void throttle() {
        if (this.cancelled || this.loadStrategy == LoadMode.FULL) {
            return;
        }
        SystemClock.uptimeMillis();
        if (this.loadStrategy == LoadMode.SMOOTH) {
            try {
                Thread.sleep(4L);
            } catch (InterruptedException ignored) {
            }
        } else {
            while (!this.cancelled && (this.loadStrategy == LoadMode.STREAM || this.loadStrategy == LoadMode.PROGRESSIVE)) {
                AudioSource audioSource = this.source;
                int highestFrame = audioSource.highestFrameRetrieved;
                ChannelLayout channelLayout = this.source.channelConfiguration;
                ChannelLayout monoLayout = ChannelLayout.MONO;
                int loadedFrames = this.source.numberOfSamplesLoaded;
                // numberOfSamplesLoaded counts samples, so for any layout other than MONO it is
                // halved to get frames for two channels.
                if (channelLayout != monoLayout) {
                    loadedFrames /= 2;
                }
                // Stereo with 20000 samples loaded gives 10000 frames; with bufferMargin_ 2000,
                // the wait ends once highestFrameRetrieved reaches 8000.
                if (highestFrame >= loadedFrames - this.bufferMargin_) {
                    break;
                }
                try {
                    Thread.sleep(4L);
                } catch (InterruptedException ignored) {
                }
            }
        }
        SystemClock.uptimeMillis();
    }

    @Override // java.lang.Runnable
    public final void run() {
        SystemClock.uptimeMillis();
        // A pending cleanup clears its flag and marks the source's current streamTask cancelled
        // before this load decodes anything.
        if (this.source.cleanupPending) {
            AudioSource audioSource = this.source;
            audioSource.cleanupPending = false;
            if (audioSource.streamTask != null) {
                this.source.streamTask.cancelled = true;
            }
        }
        if (!this.cancelled) {
            try {
                // Dispatch uses the enum ordinal: 0 runs decodePcm, 1 runs decodeFlac, 2 always
                // fails, and anything else throws FlacFormatException.
                switch (this.source.fileType.ordinal()) {
                    case 0:
                        decodePcm();
                        break;
                    case 1:
                        decodeFlac();
                        break;
                    case 2:
                        throw new RuntimeException("MP3 support is disabled!");
                    default:
                        throw new FlacFormatException((byte) 5);
                }
            } catch (OutOfMemoryError oom) {
                this.source.onLoadError(new RuntimeException("OutOfMemory"));
                return;
            } catch (Exception e) {
                this.source.onLoadError(e);
                return;
            } finally {
                try {
                    if (this.zipFile != null) {
                        this.zipFile.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }
        // A cancelled load gives up its streamTask slot. It then resets the source when a clear
        // was requested, or else returns it to NOT_LOADED with no samples and
        // highestFrameRetrieved at -1.
        if (this.cancelled) {
            this.source.streamTask = null;
            this.source.cleanupPending = false;
            if (this.source.pendingClear) {
                this.source.reset();
                return;
            }
            this.source.status = AudioSourceState.NOT_LOADED;
            this.source.numberOfSamplesLoaded = 0;
            this.source.highestFrameRetrieved = -1;
            return;
        }
        SystemClock.uptimeMillis();
        // A clear requested during decoding wins: MARKING_AS_CLEARED resets the source, and an
        // already CLEARED source is left alone.
        if (this.source.status == AudioSourceState.MARKING_AS_CLEARED) {
            this.source.reset();
            return;
        }
        if (this.source.status == AudioSourceState.CLEARED) {
            return;
        }
        // FINISHING is kept in audioSourceState so that the check before caching accepts either
        // LOADED or FINISHING.
        AudioSourceState audioSourceState = this.source.status = AudioSourceState.FINISHING;
        this.source.streamTask = null;
        AudioEngine audioEngine = this.source.loadCallback;
        if (audioEngine != null) {
            // The callback field is cleared before posting, so each assigned callback is used at
            // most once.
            this.source.loadCallback = null;
            audioEngine.postCallback(new NoOpMarker());
            if (this.source.fileType == AudioFileType.FLAC) {
                String audioId = this.source.audioId;
                cacheWav:
                {
                    if (this.source.status != AudioSourceState.LOADED && this.source.status != audioSourceState) {
                        ErrorReporter.setCustomKey("crashingAudioSource", this.source.toString());
                        ErrorReporter.recordException(new RuntimeException("The audio source " + audioId + " is not loaded. Its status is: " + this.source.status));
                    } else {
                        Dispatchers dispatcher = Dispatchers.INSTANCE;
                        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                        try {
                            // prepareWavWrite runs while holding the engine's sourcesLock; a
                            // RuntimeException from it is reported and skips the rest of the
                            // caching block via the break.
                            synchronized (audioEngine.sourcesLock) {
                                this.source.prepareWavWrite();
                            }
                        } catch (RuntimeException e) {
                            ErrorReporter.setCustomKey("crashingAudioSource", this.source.toString());
                            ErrorReporter.recordException(e);
                            break cacheWav;
                        }
                        AppContainer shared = AppContainer.shared;
                        if (shared == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        File cacheDir = shared.context.getCacheDir();
                        String cacheSubdir = audioEngine.cacheSubdir;
                        // Cache dir /c, cacheSubdir s and audioId piano/C4 give directory
                        // /c/s/piano and file name C4.wav, because audioId may itself contain
                        // slashes.
                        String cachePath = cacheDir + "/" + cacheSubdir + "/" + audioId;
                        String directoryPath = StringsKt.substringBeforeLast(cachePath, '/', cachePath);
                        String wavName = StringsKt.substringAfterLast(cachePath, '/', cachePath).concat(".wav");
                        File directory = new File(directoryPath);
                        // exists is checked again after mkdirs fails, because another thread or
                        // process may have created the directory in between.
                        if (!directory.exists() && !directory.mkdirs() && !directory.exists()) {
                            ErrorReporter.recordException(new RuntimeException("Can't create directory ".concat(directoryPath)));
                        } else {
                            // The WAV is written under a name ending in an underscore and renamed
                            // only after a full write, so the final name appears only then. If
                            // either file already exists, nothing is written.
                            File tempFile = new File(directory, wavName.concat("_"));
                            File wavFile = new File(directory, wavName);
                            if (!tempFile.exists() && !wavFile.exists()) {
                                try {
                                    FileOutputStream fileOutputStream = new FileOutputStream(tempFile, false);
                                    try {
                                        this.source.writeWav(fileOutputStream);
                                    } catch (Throwable th) {
                                        CloseableKt.closeFinally(fileOutputStream, th);
                                        throw th;
                                    }
                                    fileOutputStream.close();
                                    if (!tempFile.renameTo(wavFile)) {
                                        throw new IOException("Can't rename " + tempFile.getPath() + " to " + wavFile.getPath());
                                    }
                                } catch (Exception e) {
                                    tempFile.delete();
                                    wavFile.delete();
                                    ErrorReporter.setCustomKey("crashingAudioSource", this.source.toString());
                                    ErrorReporter.recordException(e);
                                    String message = e.getMessage();
                                    // An out-of-space error (ENOSPC in the message) also launches
                                    // a StartupActionTask on the shared scope.
                                    if (message != null && StringsKt.contains(message, "ENOSPC", false)) {
                                        AppContainer sharedContainer = AppContainer.shared;
                                        if (sharedContainer == null) {
                                            sm2.f0("shared");
                                            throw null;
                                        }
                                        BuildersKt.launch(sharedContainer.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupActionTask(2, null, (byte) 2));
                                    }
                                }
                                Dispatchers dispatcherAfterWrite = Dispatchers.INSTANCE;
                                MainCoroutineDispatcher mainDispatcherAfterWrite = Dispatchers.getMain();
                                // When the engine is not using this source, the source is marked
                                // for clearing and clearIfIdle is called.
                                if (!audioEngine.isSourceInUse(this.source)) {
                                    this.source.pendingClear = true;
                                    this.source.clearIfIdle();
                                }
                            }
                        }
                    }
                }
                // Runs for every FLAC source that had a callback, whether or not the WAV write
                // succeeded.
                audioEngine.cachePianoSamples();
            }
        }
        // Only a status still at FINISHING is settled here: the source is reset if a clear was
        // requested meanwhile, and marked LOADED otherwise.
        if (this.source.status == AudioSourceState.FINISHING) {
            if (this.source.pendingClear) {
                this.source.reset();
            } else {
                this.source.status = AudioSourceState.LOADED;
            }
        }
    }
}
