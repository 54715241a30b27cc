/*
 * Plays piano and sound-bank note samples by loading them into AudioSource objects and mixing them
 * into an interleaved stereo float buffer. playNote and playChord create an AudioSessionTrack,
 * register it under sessionsLock, attach one source per note through loadNoteSource and
 * loadSource, and then call startSession. In shared mode one AudioTrackWrapper serves every
 * session; with separateDrivers each started session gets its own wrapper, kept in driverSessions.
 * mixAudio moves sessions through STARTING, STARTED, STOPPING and ENDED and posts follow-up tasks
 * to a background HandlerThread. stop marks the engine STOPPING_AND_CLEARING_RESOURCES, and
 * stopDriver calls release once the shared driver, or the last per-session driver, has stopped.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class AudioEngine {
    /**
     * Set to 0 in the constructor; loadSource runs its memory-budget pass only when this is
     * positive.
     */
    public final long memoryLimit;
    public final boolean exclusiveMode;
    public final int bufferSize;
    public final int sampleRate;
    public final boolean lowLatency;
    public final boolean separateDrivers;
    /**
     * Volatile because start, stop, startSession and stopDriver read and write it from whichever
     * threads call them.
     */
    public volatile ServiceState state;
    /**
     * Per-session drivers used in separateDrivers mode, guarded by driversLock; getCurrentFrame
     * reads the buffer size of the last one added.
     */
    public final ArrayList driverSessions;
    /**
     * The shared driver; the constructor sets it to null in separateDrivers mode after using it
     * once to configure the buffer size.
     */
    public AudioTrackWrapper driver;
    /**
     * Value returned by the constructor's configureBufferSize call; getCurrentFrame falls back to
     * it, and per-session drivers receive it as their second configureBufferSize argument.
     */
    public int driverId;
    /**
     * Handler and thread are read and replaced only while holding this object's monitor, in
     * getAudioHandler and release.
     */
    public Handler handler;
    public HandlerThread handlerThread;
    public final Object driversLock;
    /**
     * Guarded by cacheLock; postCallback snapshots its keys and release empties it.
     */
    public final LinkedHashMap sourceCache;
    public final Object cacheLock;
    /**
     * Writes and most reads hold sessionsLock; mixAudio reads it without the lock and retries when
     * the size changes during its copy.
     */
    public final ArrayList sessions;
    public final Object sessionsLock;
    public final ArrayList sources;
    public final Object sourcesLock;
    /**
     * Its get() returns a RenderBuffers whose session slots and short sample buffer mixAudio
     * reuses on every call.
     */
    public final Handle scratchBuffers;
    /**
     * Bound to the main looper, so postCallback's tasks run on the main thread, not the audio
     * queue.
     */
    public final Handler mainHandler;
    /**
     * Cache folder name built from the engine rate, for example "audio44100" at 44100 Hz;
     * cachePianoSamples and loadNoteSource both build paths with it.
     */
    public final String cacheSubdir;
    public SoundBank soundBank;
    /**
     * Cleared by stopDriver when the engine reaches STOPPED.
     */
    public volatile boolean stopPending;

    /**
     * Stores the output configuration, creates the locks and containers, sizes the driver buffer
     * once and starts the background handler thread.
     */
    public AudioEngine(int sampleRate, boolean lowLatency, int bufferSize, boolean exclusiveMode, boolean separateDrivers, SoundBank soundBank) {
        this.sampleRate = sampleRate;
        this.lowLatency = lowLatency;
        this.separateDrivers = separateDrivers;
        this.bufferSize = bufferSize;
        this.exclusiveMode = exclusiveMode;

        this.memoryLimit = 0L;
        this.sourceCache = new LinkedHashMap();
        this.sources = new ArrayList();
        this.sessions = new ArrayList();
        this.scratchBuffers = new Handle((byte) 1);
        this.state = ServiceState.NOT_STARTED;
        this.driverSessions = new ArrayList();
        this.cacheLock = new Object();
        this.sessionsLock = new Object();
        this.sourcesLock = new Object();
        this.driversLock = new Object();
        this.mainHandler = new Handler(Looper.getMainLooper());

        // An error reporter must already be installed; throw null raises a NullPointerException if
        // Logger2.fail returns normally.
        if (MiscHelper.errorReporter == null) {
            Logger2.fail("AudioEngineUtils.setHandler() must be called before creating an AudioEngine instance.");
            throw null;
        }
        // A driver is built even in separateDrivers mode, because its configureBufferSize result
        // becomes driverId, which later drivers and getCurrentFrame rely on.
        AudioTrackWrapper driver = new AudioTrackWrapper();
        driver.renderableAudio = this;
        driver.sampleRate = sampleRate;
        driver.useLowLatency = lowLatency;
        this.driver = driver;
        int id = driver.configureBufferSize(bufferSize, -1, exclusiveMode);
        this.driverId = id;

        // In separate mode only the configured value is kept; each session later gets its own
        // driver in startSession.
        if (separateDrivers) {
            this.driver = null;
        }
        // Starts the "AudioEngineQueue" thread now so that the first mix call can post tasks
        // without creating it.
        getAudioHandler();
        this.cacheSubdir = "audio{sampleRate}".replace("{sampleRate}", String.valueOf(sampleRate));
        SoundBank.Companion catalog = SoundBank.Companion;
        this.soundBank = soundBank;
    }

    /**
     * Plays one MIDI note as its own session and returns it. The session is added to sessions
     * before startSession runs, since startSession rejects sessions outside that pool. The single
     * item starts at offset 0 at the bank volume, with -1 and 0 meaning no crossfade. An
     * IllegalStateException from startSession is reported and the session is still returned.
     */
    public static AudioSessionTrack playNote(AudioEngine engine, int midi) {
        // Crash-report keys record the bank and note, so a later failure report shows what was
        // playing.
        ErrorReporter.setCustomKey("currentSoundBank", engine.soundBank.id);

        String midiStr = PianoNotes.describe(midi);
        ErrorReporter.setCustomKey("lastPlayedNotes", midiStr);

        Dispatchers dispatcher = Dispatchers.INSTANCE;
        MainCoroutineDispatcher dispatcher2 = Dispatchers.getMain();

        AudioSessionTrack session = new AudioSessionTrack(engine.sampleRate);
        synchronized (engine.sessionsLock) {
            engine.sessions.add(session);
        }
        // loadNoteSource reads the session's items to build the source id, so it runs before
        // addItem adds the note.
        AudioSource source = engine.loadNoteSource(midi, session);
        AudioSessionTrack.addItem(session, source, 0L, engine.soundBank.getVolume(), -1L, 0);
        try {
            engine.startSession(session);
        } catch (IllegalStateException ex) {
            ErrorReporter.recordException(ex);
        }
        return session;
    }

    /**
     * Iterates a copy taken under sessionsLock, so stopSession and releaseSession can run without
     * holding that lock.
     */
    public static void stopAllSessions(AudioEngine engine) {
        ArrayList list = engine.copySessions();
        for (Object obj : list) {
            AudioSessionTrack session = (AudioSessionTrack) obj;
            engine.stopSession(session);
        }
    }

    /**
     * Starts a fade-out for an active session, or releases it at once when it never started or has
     * already ended.
     */
    public final void stopSession(AudioSessionTrack session) {
        TaskState state = session.state;
        if (state != TaskState.INACTIVE
                && state != TaskState.ENDED) {
            // fade out over 50 ms
            session.firstFrame = (this.sampleRate * 50L) / 1000;
            session.state = TaskState.STOPPING;
        } else {
            this.releaseSession(session);
        }
    }

    /**
     * Returns an AudioSource for the id and starts a background load when needed. The order of
     * attempts is: reject a live duplicate id, reuse a CLEARED source that no session plays, under
     * a memory budget retarget an idle source, and otherwise create a new one. The return value is
     * null only for a duplicate id that is not in ERROR.
     */
    public final AudioSource loadSource(
            String audioSourceId,
            AudioFileType fileType,
            SourceLocation fileLocation,
            String filename,
            String zipFilePath,
            ChannelLayout channelConfiguration,
            int sampleRate,
            LoadMode loadMode) {
        // A source with this id in ERROR is cleared and removed so that it can be loaded again
        // under the same id.
        AudioSource source = findSource(audioSourceId);
        if (source != null) {
            if (source.status != AudioSourceState.ERROR) {
                Logger2.illegalState("Can't add an audio source that is already added. Audio source ID: " + audioSourceId);
                return null;
            }
            synchronized (sourcesLock) {
                source.clearIfIdle();
                sources.remove(source);
            }
        }
        // Reuse takes the first CLEARED source that no non-ended session lists in its tracks; set
        // retargets it to the new file and format.
        AudioSource reusedSource = null;
        synchronized (sourcesLock) {
            Iterator iterator = sources.iterator();
            while (iterator.hasNext()) {
                AudioSource item = (AudioSource) iterator.next();
                AudioSourceState s = item.status;
                if (s == AudioSourceState.CLEARED
                        && !isSourceInUse(item)) {
                    reusedSource = item;
                    break;
                }
            }
            if (reusedSource != null) {
                reusedSource.set(
                        audioSourceId, fileType, fileLocation, filename, zipFilePath,
                        channelConfiguration, sampleRate, this.sampleRate);
            }
        }
        // Budget estimate: a STREAM source counts its ring buffer at 2 bytes per short, and any
        // other source counts 8192 bytes per 4096-short chunk. For example, 10 chunks give 81920
        // bytes.
        if (reusedSource == null && this.memoryLimit > 0) {
            long totalBytes = 0L;

            synchronized (this.sourcesLock) {
                for (Object o : this.sources) {
                    AudioSource src = (AudioSource) o;
                    LoadMode loadModeVal = src.loadMode;
                    int bytesPerSample;
                    int size;
                    if (loadModeVal == LoadMode.STREAM) {
                        short[] streamSamples = src.streamSamples;
                        bytesPerSample = 2;
                        if (streamSamples != null) {
                            size = streamSamples.length;
                        } else {
                            size = 0;
                        }
                    } else {
                        ArrayList samples = src.samples;
                        bytesPerSample = 8192;
                        if (samples != null) {
                            size = samples.size();
                        } else {
                            size = 0;
                        }
                    }
                    totalBytes += (long) (size * bytesPerSample);
                }
            }

            // Over budget, the first source that is neither loading, finishing, writing nor being
            // cleared, and that no session is using, is retargeted even if it holds loaded audio.
            if (totalBytes >= this.memoryLimit) {
                synchronized (this.sourcesLock) {
                    AudioSource retriableSource = null;
                    Iterator iterator = this.sources.iterator();
                    while (iterator.hasNext()) {
                        AudioSource candidate = (AudioSource) iterator.next();
                        AudioSourceState status = candidate.status;
                        if (status != AudioSourceState.LOADING
                                && status != AudioSourceState.FINISHING
                                && status != AudioSourceState.WRITING
                                && status != AudioSourceState.MARKING_AS_CLEARED
                                && !this.isSourceInUse(candidate)) {
                            retriableSource = candidate;
                            break;
                        }
                    }

                    if (retriableSource != null) {
                        retriableSource.set(
                                audioSourceId, fileType, fileLocation, filename, zipFilePath,
                                channelConfiguration, sampleRate, this.sampleRate);
                        reusedSource = retriableSource;
                    }
                }
                // When nothing can be retargeted, trailing chunks are trimmed and a new source is
                // still created below.
                if (reusedSource == null) {
                    this.trimSourceBuffers();
                }
            }
        }

        // A new source starts as NOT_LOADED with loadMode NOT_SET; highestFrameRetrieved is -1
        // because no frame has been mixed from it yet.
        if (reusedSource == null) {
            int sampleRate2 = this.sampleRate;

            AudioSource newSource = new AudioSource();
            newSource.audioId = audioSourceId;
            newSource.fileType = fileType;
            newSource.fileLocation = fileLocation;
            newSource.filename = filename;
            newSource.zipFilePath = zipFilePath;
            newSource.channelConfiguration = channelConfiguration;
            newSource.fileSampleRate = sampleRate;
            newSource.memorySampleRate = sampleRate2;
            newSource.status = AudioSourceState.NOT_LOADED;
            newSource.highestFrameRetrieved = -1;
            newSource.loadMode = LoadMode.NOT_SET;
            synchronized (this.sourcesLock) {
                this.sources.add(newSource);
            }
            reusedSource = newSource;
        }
        AudioSource audioSource = reusedSource;

        // getCurrentFrame returns the driver's buffer size in frames, which sizes the stream ring
        // buffer and the loader.
        int bufferSize = this.getCurrentFrame();

        // Only NOT_LOADED or ERROR sources start a load; a reused source with any other status is
        // returned as it is.
        AudioSourceState status = audioSource.status;
        if (status != AudioSourceState.NOT_LOADED
                && status != AudioSourceState.ERROR) {
            return audioSource;
        }
        audioSource.status = AudioSourceState.LOADING;
        // Non-stream sources keep a list of 4096-short chunks and drop any ring buffer. Stream
        // sources drop the chunk list and use a fixed ring buffer instead.
        if (loadMode != LoadMode.STREAM) {
            if (audioSource.streamSamples != null) {
                audioSource.streamSamples = null;
            }
            if (audioSource.samples == null) {
                audioSource.samples = new ArrayList<>();
            }
        } else {
            if (audioSource.samples != null) {
                audioSource.samples = null;
            }
            int channels = (audioSource.channelConfiguration == ChannelLayout.STEREO) ? 2 : 1;
            // Ring size is channels * 9 * bufferSize + 4096 shorts; for example, stereo with a
            // 256-frame buffer gives 2 * 9 * 256 + 4096 = 8704.
            int requiredSize = channels * 9 * bufferSize + 4096;
            short[] existing = audioSource.streamSamples;
            if (existing == null) {
                audioSource.streamSamples = new short[requiredSize];
            } else if (existing.length != requiredSize) {
                AudioLog.warn("Reusing an AudioSource set to LoadMode.STREAM should use the same buffer size");
                audioSource.streamSamples = new short[requiredSize];
            }
        }
        audioSource.loadMode = loadMode;
        audioSource.bufferSize = bufferSize;
        audioSource.loadCallback = this;

        // The loader gets eight times the buffer size (256 becomes 2048) and runs on its own
        // thread. The source keeps a reference to it in streamTask.
        AudioLoadThread loader = new AudioLoadThread(audioSource, loadMode, bufferSize << 3);
        audioSource.streamTask = loader;
        new Thread(loader).start();

        return audioSource;
    }

    /**
     * Returns true for an empty pool as well as when every session is ENDED.
     */
    public final boolean allSessionsEnded() {
        synchronized (this.sessionsLock) {
            Iterator iterator = this.sessions.iterator();

            while (iterator.hasNext()) {
                Object obj = iterator.next();
                AudioSessionTrack session = (AudioSessionTrack) obj;
                if (session.state != TaskState.ENDED) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Removes ENDED sessions in place through the iterator while holding sessionsLock.
     */
    public final void removeEndedSessions() {
        synchronized (sessionsLock) {
            Iterator iterator = sessions.iterator();
            while (sessions.size() > 0 && iterator.hasNext()) {
                Object obj = iterator.next();
                AudioSessionTrack session = (AudioSessionTrack) obj;
                if (session.state == TaskState.ENDED) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Empties the cache, the session pool and the source pool, clearing each source if idle before
     * dropping it, then stops the audio queue thread. quitSafely lets messages that are already
     * due run. A later getAudioHandler call creates a new thread.
     */
    public final void release() {
        synchronized (cacheLock) {
            sourceCache.clear();
        }
        synchronized (sessionsLock) {
            sessions.clear();
        }
        synchronized (sourcesLock) {
            Iterator iterator = sources.iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                AudioSource source = (AudioSource) obj;
                source.clearIfIdle();
            }
            sources.clear();
        }
        synchronized (this) {
            HandlerThread thread = handlerThread;
            if (thread != null) {
                thread.quitSafely();
            }
            handlerThread = null;
            handler = null;
        }
    }

    /**
     * Starts loading the first piano note that has no cached WAV under cacheDir/cacheSubdir/piano,
     * then returns. Each call therefore handles at most one note.
     */
    public final void cachePianoSamples() {
        String[] notes = PianoNotes.NAMES;

        for (String note : notes) {
            note = "piano/" + note;

            AppContainer shared = AppContainer.shared;
            String fileName = shared.context.getCacheDir() + "/" + cacheSubdir + "/" + note + ".wav";

            File file = new File(fileName);
            // A file named like the WAV plus "_" marks a write in progress.
            File inProgressFile = new File(fileName + "_");
            if (!file.exists()) {
                boolean shouldSkip = false;
                if (inProgressFile.exists()) {
                    long lastModified = inProgressFile.lastModified();
                    // another cache write started less than 10 minutes ago
                    if (System.currentTimeMillis() - lastModified <= 600000L) {
                        shouldSkip = true;
                    } else {
                        inProgressFile.delete();
                    }
                }
                if (!shouldSkip) {
                    try {
                        String sourcePath = "audio/" + note + ".flac";
                        // Loads the 48 kHz FLAC asset in SMOOTH mode under the note path as its
                        // id; any exception is ignored and the method still returns.
                        loadSource(
                                note,
                                AudioFileType.FLAC,
                                SourceLocation.ASSETS,
                                sourcePath,
                                null,
                                SoundBank.PIANO.getChannelLayout(),
                                48000,
                                LoadMode.SMOOTH
                        );
                    } catch (Exception e) {
                    }
                    return;
                }
            }
        }
    }

    /**
     * Copies the cache keys under cacheLock and does nothing when there are none; otherwise
     * CleanupRunnable receives the keys, the engine and the listener on the main thread.
     */
    public final void postCallback(EngineListener listener) {
        ArrayList eventList;
        synchronized (cacheLock) {
            eventList = new ArrayList(sourceCache.keySet());
        }
        if (eventList.isEmpty()) {
            return;
        }
        mainHandler.post(new CleanupRunnable(eventList, this, listener, (byte) 1));
    }

    /**
     * Trims each idle, non-stream source's chunk list down to the chunks its loaded samples fill.
     * For example, 10000 samples need (10000 + 4095) / 4096 = 3 chunks, so a list of 5 loses its
     * last 2.
     */
    public final void trimSourceBuffers() {
        synchronized (sourcesLock) {
            for (Object obj : sources) {
                AudioSource source = (AudioSource) obj;
                AudioSourceState status = source.status;
                if (status == AudioSourceState.LOADING
                        || status == AudioSourceState.FINISHING
                        || status == AudioSourceState.WRITING
                        || status == AudioSourceState.MARKING_AS_CLEARED
                        || source.loadMode == LoadMode.STREAM) {
                    continue;
                }
                ArrayList samples = source.samples;
                if (samples != null) {
                    int samplesNeeded = (source.numberOfSamplesLoaded + 4095) / 4096;
                    int excess = samples.size() - samplesNeeded;
                    if (excess > 0) {
                        for (int i = 0; i < excess; i++) {
                            samples.remove(samples.size() - 1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a buffer size in frames, not a playback position: the newest per-session driver's
     * size, the shared driver's size, or driverId when neither exists.
     */
    public final int getCurrentFrame() {
        if (separateDrivers) {
            synchronized (driversLock) {
                if (driverSessions.isEmpty()) {
                    return driverId;
                }
                return ((AudioTrackWrapper) driverSessions.get(driverSessions.size() - 1)).bufferSize;
            }
        }
        AudioTrackWrapper driver = this.driver;
        if (driver == null) {
            return driverId;
        }
        return driver.bufferSize;
    }

    public final AudioSessionTrack findSession(String id) {
        // An empty id returns null without scanning the pool.
        if (id.length() == 0) {
            return null;
        }
        synchronized (sessionsLock) {
            Iterator iterator = sessions.iterator();
            while (iterator.hasNext()) {
                AudioSessionTrack session = (AudioSessionTrack) iterator.next();
                if (id.equals(session.id)) {
                    return session;
                }
            }
        }
        return null;
    }

    /**
     * Linear scan under sourcesLock; the first source whose audioId equals the argument wins.
     */
    public final AudioSource findSource(String st) {
        AudioSource source = null;
        synchronized (this.sourcesLock) {
            for (Object o : this.sources) {
                AudioSource src = (AudioSource) o;

                if (st.equals(src.audioId)) {
                    source = src;
                    break;
                }
            }
        }
        return source;
    }

    /**
     * Picks the source for a MIDI note in the current sound bank. samplePath is "<bank
     * key>/<note>_<octave>". Streamed sources get a per-session id "<session
     * id>/<count>/<samplePath>", where count is the number of entries in the session's first group
     * at call time, or 0 when there are no groups. The piano's FLAC source is shared by its plain
     * samplePath.
     */
    public final AudioSource loadNoteSource(int midiNote, AudioSessionTrack session) {
        String noteName = PianoNotes.getNoteName(midiNote) + "_" + PianoNotes.getOctaveName(midiNote);

        String samplePath = this.soundBank.key + "/" + noteName;
        String sessionId = session.id;

        int sliceCount;

        ArrayList items = session.items;

        int itemCount = items.size();
        SliceGroup group;
        if (itemCount <= 0) {
            group = null;
        } else {
            group = (SliceGroup) items.get(0);
        }
        if (group != null) {
            ArrayList tracks = group.entries;
            sliceCount = tracks.size();
        } else {
            sliceCount = 0;
        }
        String id = sessionId + "/" + sliceCount + "/" + samplePath;

        SoundBank bank = this.soundBank;
        SoundBank piano = SoundBank.PIANO;

        // Piano path: a cached WAV is streamed per session at the engine rate; otherwise one
        // progressive FLAC source per note is shared by all sessions.
        if (bank == piano) {
            AppContainer shared = AppContainer.shared;

            String filePath = shared.context.getCacheDir() +
                    "/" + cacheSubdir + "/" + samplePath + ".wav";
            File f = new File(filePath);
            if (f.exists()) {
                AudioFileType af = AudioFileType.WAV;
                SourceLocation loc = SourceLocation.CACHE;
                filePath = cacheSubdir + "/" + samplePath + ".wav";

                ChannelLayout channel = soundBank.getChannelLayout();
                AudioSource src = loadSource(
                        id,
                        af,
                        loc,
                        filePath,
                        null,
                        channel,
                        sampleRate,
                        LoadMode.STREAM
                );
                return src;
            }

            // A shared source that is not in ERROR or CLEARED is returned as is, whether it is
            // loaded or still loading.
            AudioSource cachedSource = findSource(samplePath);
            if (cachedSource != null) {
                AudioSourceState state = cachedSource.status;
                if (state != AudioSourceState.ERROR
                        && state != AudioSourceState.CLEARED) {
                    return cachedSource;
                }
            }
            // A CLEARED shared source is looked up again under the lock and removed, so that
            // loadSource builds a new one instead of reusing it.
            if (cachedSource != null && cachedSource.status == AudioSourceState.CLEARED) {
                synchronized (sourcesLock) {
                    AudioSource s2 = findSource(samplePath);
                    if (s2 != null && s2.status == AudioSourceState.CLEARED) {
                        // Java monitors are reentrant, so this inner block on the same lock does
                        // not wait.
                        synchronized (sourcesLock) {
                            s2.clearIfIdle();
                            sources.remove(s2);
                        }
                    }
                }
            }
            AudioFileType af = AudioFileType.FLAC;
            SourceLocation loc = SourceLocation.ASSETS;

            String sourcePath = "audio/" + samplePath + ".flac";
            try {
                // The FLAC asset is 48 kHz and loaded PROGRESSIVE; releaseSession later switches
                // such sources to smooth loading when no other session uses them.
                AudioSource src = loadSource(
                        samplePath,
                        af,
                        loc,
                        sourcePath,
                        null,
                        piano.getChannelLayout(),
                        48000,
                        LoadMode.PROGRESSIVE
                );
                return src;
            } catch (IllegalStateException e) {
                // On IllegalStateException the whole lookup runs again, including the cache
                // checks.
                return loadNoteSource(midiNote, session);
            }
        } else {
            // Other banks stream a WAV from the app files area at the engine sample rate, under
            // the per-session id.
            AudioFileType af = AudioFileType.WAV;
            SourceLocation loc = SourceLocation.FILES;

            String subfolder = bank.key;
            int hz = this.sampleRate;
            String path = bank.getFilesPath(subfolder, hz);
            String filename = samplePath + ".wav";

            ChannelLayout channel = this.soundBank.getChannelLayout();
            AudioSource src = this.loadSource(
                    id,
                    af,
                    loc,
                    path,
                    filename,
                    channel,
                    this.sampleRate,
                    LoadMode.STREAM
            );
            return src;
        }
    }

    /**
     * Counts sessions that are neither INACTIVE nor ENDED, under sessionsLock.
     */
    public final int countActiveSessions() {
        synchronized (this.sessionsLock) {
            int i = 0;
            Iterator iterator = this.sessions.iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                AudioSessionTrack it = (AudioSessionTrack) object;
                TaskState state = it.state;
                if (state != TaskState.INACTIVE && state != TaskState.ENDED) {
                    ++i;
                }
            }
            return i;
        }
    }

    /**
     * Returns the audio queue handler, creating a new thread when there is none or the old one has
     * died. This takes the same monitor as release, so the two never swap the thread at the same
     * time.
     */
    public final Handler getAudioHandler() {
        synchronized (this) {
            HandlerThread thread = handlerThread;
            if (thread != null && !thread.isAlive()) {
                handlerThread = null;
                handler = null;
            }
            if (handlerThread == null) {
                HandlerThread thread2 = new HandlerThread("AudioEngineQueue", 0);
                thread2.start();
                handlerThread = thread2;
                handler = new Handler(thread2.getLooper());
            }
            return handler;
        }
    }

    /**
     * True when a session other than the given one, and not ENDED, lists the source among its
     * tracks.
     */
    public final boolean isSourceUsedByOther(AudioSource source, AudioSessionTrack session) {
        boolean found = false;
        synchronized (sessionsLock) {
            Iterator it = sessions.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                AudioSessionTrack other = (AudioSessionTrack) obj;
                if (other == session || other.state == TaskState.ENDED) continue;
                ArrayList itemList = other.tracks;
                boolean used = itemList.contains(source);
                if (used) {
                    found = true;
                    break;
                }
            }
            return found;
        }
    }

    /**
     * Same check as isSourceUsedByOther without excluding any session; ENDED sessions do not
     * count.
     */
    public final boolean isSourceInUse(AudioSource source) {
        synchronized (sessionsLock) {
            Iterator iterator = sessions.iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                AudioSessionTrack session = (AudioSessionTrack) obj;
                if (session.state == TaskState.ENDED) continue;
                ArrayList itemList = session.tracks;
                if (itemList.contains(source)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Frees the session's sources in three passes. First, stream sources are cleared when their
     * generation still matches. Next, progressive sources no other session uses switch to smooth
     * loading, and a ProgressEvent is posted. Finally, for an ENDED session, loaded FLAC sources
     * that no live session uses are cleared.
     */
    public final void releaseSession(AudioSessionTrack session) {
        ArrayList tracks = session.tracks;
        ArrayList items = session.items;
        int outerSize = items.size();
        for (int i = 0; i < outerSize; i++) {
            Object item = items.get(i);
            ArrayList configs = ((SliceGroup) item).entries;
            int innerSize = configs.size();
            for (int j = 0; j < innerSize; j++) {
                FlingConfig config = (FlingConfig) configs.get(j);
                try {
                    AudioSource source = config.source;
                    // Only STREAM sources that are not already cleared or being cleared are
                    // considered here.
                    if (source.loadMode != LoadMode.STREAM) continue;
                    AudioSourceState status = source.status;
                    if (status == AudioSourceState.CLEARED || status == AudioSourceState.MARKING_AS_CLEARED)
                        continue;
                    int generation = config.sizeValue;
                    synchronized (this.sourcesLock) {
                        // A source is cleared only when its loadGeneration still equals the value
                        // the entry stored in sizeValue; otherwise it is left alone. The
                        // NullPointerException catch skips entries with a null source.
                        if (source.loadGeneration != generation) continue;
                        source.pendingClear = true;
                        source.clearIfIdle();
                    }
                } catch (NullPointerException e) {
                }
            }
        }
        // retry until the track list was walked without a concurrent change
        while (true) {
            try {
                int idx = 0;
                for (int innerSize = tracks.size(); idx < innerSize; ++idx) {
                    Object obj2 = tracks.get(idx);
                    AudioSource audioSource = (AudioSource) obj2;
                    if (audioSource.loadMode != LoadMode.PROGRESSIVE
                            || this.isSourceUsedByOther(audioSource, session)) continue;
                    audioSource.setSmoothLoadMode();
                }
            } catch (ConcurrentModificationException e) {
                continue;
            }
            break;
        }

        this.postCallback(new ProgressEvent());
        // Shared FLAC sources are freed only after the session has ended and no other non-ended
        // session lists them; getOrNull returns null if the list shrinks during the walk.
        if (session.state == TaskState.ENDED) {
            int n = 0;
            for (int size = tracks.size(); n < size; ++n) {
                AudioSource source = (AudioSource) CollectionUtils.getOrNull(n, tracks);
                if (source == null || source.fileType != AudioFileType.FLAC
                        || source.status != AudioSourceState.LOADED
                        || this.isSourceInUse(source)) continue;
                source.pendingClear = true;
                source.clearIfIdle();
            }
        }
    }

    /**
     * Handles a stopped driver. The clearing request is read before state is overwritten, so
     * release runs only when stop asked for it.
     */
    public final void stopDriver(AudioTrackWrapper driver) {
        boolean performStop = false;
        boolean stopping = this.state == ServiceState.STOPPING_AND_CLEARING_RESOURCES;
        // Shared mode: every session is forced to ENDED, released and removed, and a StopEvent is
        // posted.
        if (!this.separateDrivers) {
            this.state = ServiceState.STOPPED;
            this.stopPending = false;
            ArrayList sessions = this.copySessions();
            int n = 0;
            for (int size = sessions.size(); n < size; ++n) {
                Object obj = sessions.get(n);
                AudioSessionTrack session = (AudioSessionTrack) obj;
                session.state = TaskState.ENDED;
                this.releaseSession(session);
            }
            this.removeEndedSessions();
            this.postCallback(StopEvent.INSTANCE);
            performStop = stopping;
        } else {
            // Separate mode: only the session owned by this driver ends. The engine becomes
            // STOPPED when the last driver has been removed.
            AudioSessionTrack pendingState = driver.pendingState;
            if (pendingState != null) {
                pendingState.state = TaskState.ENDED;
                this.releaseSession(pendingState);
                this.removeEndedSessions();
            }
            int remaining;
            synchronized (this.driversLock) {
                this.driverSessions.remove(driver);
                remaining = this.driverSessions.size();
            }
            if (remaining <= 0) {
                this.state = ServiceState.STOPPED;
                this.stopPending = false;
                performStop = stopping;
            }
        }
        if (performStop) {
            this.release();
        }
    }

    /**
     * Plays the notes as one session, each note staggered by interval. midiNums holds
     * CalendarUtils objects whose value is the MIDI number. Registration and error handling follow
     * playNote.
     */
    public final AudioSessionTrack playChord(int interval, List midiNums) {
        ErrorReporter.setCustomKey("currentSoundBank", soundBank.id);
        String midiStr = midiNums.toString();
        ErrorReporter.setCustomKey("lastPlayedNotes", midiStr);

        Dispatchers dispatcher = Dispatchers.INSTANCE;
        MainCoroutineDispatcher dispatcher2 = Dispatchers.getMain();

        AudioSessionTrack session = new AudioSessionTrack(this.sampleRate);
        synchronized (this.sessionsLock) {
            sessions.add(session);
        }
        int size = midiNums.size();
        for (int n = 0; n < size; ++n) {
            CalendarUtils note = (CalendarUtils) midiNums.get(n);
            AudioSource source = this.loadNoteSource(note.value, session);
            // each note starts one interval after the previous one and fades into the next
            AudioSessionTrack.addItem(session, source, n * interval * 1000000L, this.soundBank.getVolume(),
                    n < size - 1 ? (n + 1) * interval * 1000000L : -1L, n < size - 1 ? 150 : 0);
        }
        try {
            this.startSession(session);
        } catch (IllegalStateException e) {
            ErrorReporter.recordException(e);
        }

        return session;
    }

    /**
     * Adds the sessions into out as interleaved stereo floats for numFrames frames; the first
     * numFrames * 2 values are zeroed first. With onlySession, only that session is mixed;
     * otherwise up to 16 pooled sessions are. framesSkipped moves playback positions forward after
     * an underrun.
     */
    public final void mixAudio(float[] out, int numFrames, AudioSessionTrack onlySession, long framesSkipped) {
        int channels = 2;
        int numBytes = numFrames * channels;
        Arrays.fill(out, 0, numBytes, 0.0f);
        Object obj = this.scratchBuffers.get();

        RenderBuffers buffers = (RenderBuffers) obj;
        AudioSessionTrack[] scratchSessions = buffers.sessionSlots;
        short[] scratchShorts = buffers.sampleBuffer;
        // The scratch sample buffer grows to numFrames * 2 shorts when too small and is never
        // shrunk.
        boolean newBuffer = scratchShorts.length < numBytes;
        if (newBuffer) {
            scratchShorts = new short[numBytes];
            buffers.sampleBuffer = scratchShorts;
        }

        int sessionCount;
        if (onlySession == null) {
            // snapshot up to 16 sessions, retrying while the list changes underneath
            while (true) {
                sessionCount = this.sessions.size();
                for (int i = 0; i < sessionCount; ++i) {
                    if (i < 16) {
                        try {
                            scratchSessions[i] = (AudioSessionTrack) this.sessions.get(i);
                        } catch (IndexOutOfBoundsException e) {
                            // A concurrent shrink makes get throw; -1 then fails the size check
                            // and the copy starts again. The size is compared before the cap, so a
                            // pool of 20 fills 16 slots and mixes only those.
                            sessionCount = -1;
                            break;
                        }
                    }
                }
                if (sessionCount == this.sessions.size()) {
                    if (sessionCount > 16) {
                        sessionCount = 16;
                    }
                    break;
                }
            }
        } else {
            scratchSessions[0] = onlySession;
            sessionCount = 1;
        }

        // Moves framesWritten forward for STARTED or STOPPING sessions that have a position
        // (framesWritten >= 0); for stopping sessions the fade position also moves, capped at the
        // fade length. For example, 4800 skipped frames at 48 kHz are logged as 100 ms.
        if (framesSkipped > 0L) {
            boolean hadSkippedSession = false;
            for (int i = 0; i < sessionCount; ++i) {
                AudioSessionTrack session = scratchSessions[i];
                if (session != null) {
                    TaskState state = session.state;
                    if (state == TaskState.STARTED || state == TaskState.STOPPING) {
                        long framesWritten = session.framesWritten;
                        if (framesWritten >= 0L) {
                            session.framesWritten = framesWritten + framesSkipped;
                            if (state == TaskState.STOPPING) {
                                session.lastFrame = Math.min(session.lastFrame + framesSkipped, session.firstFrame);
                            }
                            hadSkippedSession = true;
                        }
                    }
                }
            }
            if (hadSkippedSession) {
                AudioLog.warn(
                        "Skipped " + framesSkipped + " frames (" + ((1000L * framesSkipped) / this.sampleRate) + "ms) of audio after an underrun"
                );
            }
        }

        boolean startedAny = false;
        boolean endedAny = false;
        for (int n = 0; n < sessionCount; ++n) {
            AudioSessionTrack sessionObj = scratchSessions[n];
            if (sessionObj == null) continue;

            TaskState state = sessionObj.state;
            if (state == TaskState.INACTIVE || state == TaskState.ENDED)
                continue;

            // A finished fade ends the session, and a SessionEventTask with code 0 is posted
            // instead of mixing.
            if (state == TaskState.STOPPING && sessionObj.lastFrame >= sessionObj.firstFrame) {
                sessionObj.state = TaskState.ENDED;
                Handler handler = getAudioHandler();

                SessionEventTask sessionTask = new SessionEventTask(this, sessionObj, (byte) 0);
                handler.post(sessionTask);
                endedAny = true;
                continue;
            }

            if (state == TaskState.STARTING) {
                // start only once every source is loaded or has enough buffered samples
                boolean canRender = false;
                ArrayList tracks = sessionObj.tracks;
                int idx = 0;
                while (true) {
                    if (idx >= tracks.size()) {
                        canRender = true;
                        break;
                    }

                    AudioSource source = null;
                    try {
                        source = (AudioSource) tracks.get(idx);
                    } catch (Exception e) {
                    }
                    if (source == null) {
                        break;
                    }

                    boolean valid = false;
                    if (!source.pendingClear) {
                        AudioSourceState status = source.status;
                        valid = status == AudioSourceState.FINISHING
                                || status == AudioSourceState.LOADED
                                || status == AudioSourceState.WRITING;
                    }
                    if (!valid) {
                        int samplesLoaded = source.numberOfSamplesLoaded;
                        if (source.channelConfiguration != ChannelLayout.MONO) {
                            samplesLoaded /= 2;
                        }
                        int minSamples = source.bufferSize << 2;
                        if (samplesLoaded < minSamples) break;
                    }
                    ++idx;
                }
                if (!canRender) continue;
                // A session that becomes STARTED starts at frame 0 and is mixed in this same call.
                state = TaskState.STARTED;
                sessionObj.state = state;
                sessionObj.framesWritten = 0L;
                startedAny = true;
            }

            long framesWritten = sessionObj.framesWritten;
            boolean isStopping = state == TaskState.STOPPING;
            long lastFrame = sessionObj.lastFrame;
            long firstFrame = sessionObj.firstFrame;
            ArrayList items = sessionObj.items;
            int sliceCount = items.size();
            boolean allFinished = true;
            boolean mixedSamples = false;
            boolean reachedPlayback = false;

            // Each group is scanned from the entry after consumedIndex. An entry starting after
            // this block ends stops the group's scan, so later entries in that group are not
            // examined this time.
            for (int scanIdx = 0; scanIdx < sliceCount; ++scanIdx) {
                SliceGroup slice = (SliceGroup) items.get(scanIdx);

                ArrayList slicesList = slice.entries;
                if (slicesList.isEmpty()) continue;

                int size = slicesList.size();
                for (int j = slice.consumedIndex + 1; j < size; ++j) {
                    FlingConfig config = (FlingConfig) slicesList.get(j);
                    AudioSource source = config.source;
                    long startFrame = config.scaledDuration;
                    long fadeStart = config.scaledLimit;
                    long fadeLength = config.scaledStep;

                    long frameEnd = framesWritten + numFrames;
                    if (startFrame >= frameEnd) {
                        allFinished = false;
                        break;
                    }

                    int available = source.numberOfSamplesLoaded;
                    if (source.channelConfiguration != ChannelLayout.MONO) {
                        available /= 2;
                    }
                    // endFrame is the last frame the entry can play, capped at its fade end. For
                    // example, start 1000 with 500 loaded frames gives 1499, and a fade at 1200 of
                    // length 150 lowers it to 1349.
                    long endFrame = startFrame + available - 1L;
                    long fadeEnd = fadeStart + fadeLength - 1L;
                    boolean hasFade = fadeStart >= 0L;
                    if (hasFade) {
                        endFrame = Math.min(endFrame, fadeEnd);
                    }

                    if (endFrame < framesWritten) {
                        boolean loaded = false;
                        if (!source.pendingClear) {
                            AudioSourceState st = source.status;
                            loaded = st == AudioSourceState.FINISHING || st == AudioSourceState.LOADED
                                    || st == AudioSourceState.WRITING;
                        }
                        if (!loaded) {
                            // Skipped, it keeps the session going (a stream that lags its loader ended the note early).
                            allFinished = allFinished && hasFade && fadeEnd < framesWritten;
                            if (!hasFade || fadeEnd >= framesWritten) continue;
                        }
                        // consumedIndex advances only while no earlier entry in this group has
                        // played in this block, so the skipped range is always a prefix. A
                        // SyncTask for the finished entry is posted to the audio queue.
                        if (!reachedPlayback) {
                            slice.consumedIndex = j;
                        }
                        Handler handler = getAudioHandler();

                        SyncTask syncTask = new SyncTask(source, this, config, sessionObj, (byte) 0);
                        handler.post(syncTask);
                    } else {
                        // offset is the source frame at the block start, and outStart is the first
                        // output frame the entry covers. For example, framesWritten 1000, start
                        // 900, 256 frames and 500 loaded give offset 100, outStart 0 and count
                        // min(256, 400) = 256.
                        int offset = (int) (framesWritten - startFrame);
                        int srcStart = Math.max(offset, 0);
                        int outStart = Math.max((int) (startFrame - framesWritten), 0);
                        int outputCount = Math.max(Math.min(numFrames - outStart, available - srcStart), 0);

                        if (outputCount > 0) {
                            int srcIdx = Math.max(offset, 0);
                            ChannelLayout channelLayout = source.channelConfiguration;
                            boolean stereoInput = channelLayout == ChannelLayout.STEREO;
                            boolean applyFade = hasFade && fadeStart < frameEnd;
                            // srcIdx to dstIdx is the inclusive short range to copy: frame indices
                            // for mono, and 2 * frame to 2 * last + 1 for stereo.
                            int lastFrameIdx = srcIdx + outputCount - 1;
                            int dstIdx;
                            if (channelLayout == ChannelLayout.MONO) {
                                dstIdx = lastFrameIdx;
                            } else {
                                srcIdx <<= 1;
                                dstIdx = (lastFrameIdx << 1) + 1;
                            }

                            if (source.loadMode == LoadMode.STREAM) {
                                // the stream buffer is a ring buffer
                                short[] bufferRef = source.streamSamples;
                                int length = bufferRef.length;
                                for (int sampleIdx = srcIdx; sampleIdx <= dstIdx; sampleIdx++) {
                                    scratchShorts[sampleIdx - srcIdx] = bufferRef[sampleIdx % length];
                                }
                            } else {
                                // Chunked sources hold 4096 shorts per chunk; sample 9000 is chunk
                                // 2, offset 808. A chunk is looked up again only when the index
                                // crosses into the next one.
                                int bufferIdx = -1;
                                short[] ss = null;
                                ArrayList trackList = source.samples;
                                for (int sampleIdx = srcIdx; sampleIdx <= dstIdx; sampleIdx++) {
                                    int factor = sampleIdx / 4096;
                                    if (factor != bufferIdx) {
                                        ss = (short[]) trackList.get(factor);
                                        bufferIdx = factor;
                                    }
                                    scratchShorts[sampleIdx - srcIdx] = ss[sampleIdx % 4096];
                                }
                            }

                            // Records the furthest source frame read.
                            if (lastFrameIdx > source.highestFrameRetrieved) {
                                source.highestFrameRetrieved = lastFrameIdx;
                            }

                            // Pan weights use the cosine for the left channel and the sine for the
                            // right, times the entry scale, divided by 32768 to map 16-bit samples
                            // to about ±1.
                            float leftWeight = config.cosAngle * config.scale * 1.0f / 32768.0f;
                            float rightWeight = config.sinAngle * config.scale * 1.0f / 32768.0f;

                            for (int frameIdx = 0; frameIdx < outputCount; frameIdx++) {
                                int outFrame = outStart + frameIdx;
                                int leftIdx = outFrame << 1;
                                int srcLeft;
                                int srcRight;
                                if (stereoInput) {
                                    srcLeft = frameIdx << 1;
                                    srcRight = srcLeft + 1;
                                } else {
                                    srcLeft = frameIdx;
                                    srcRight = srcLeft;
                                }
                                float gain;
                                // Stop fade is linear: gain = 1 - pos / firstFrame, so lastFrame
                                // 1200 of 2400 at output frame 0 gives 0.5, and gain is 0 past the
                                // end.
                                if (isStopping) {
                                    long pos = lastFrame + outFrame;
                                    if (pos < firstFrame) {
                                        gain = 1.0f - (float) pos / firstFrame;
                                    } else {
                                        gain = 0.0f;
                                    }
                                } else {
                                    gain = 1.0f;
                                }
                                long framePos;
                                // Inside the crossfade the gain falls linearly over fadeLength
                                // frames; after it the entry adds nothing, even if more samples
                                // are loaded.
                                if (applyFade && (framePos = framesWritten + outFrame) >= fadeStart) {
                                    long fadePos = framePos - fadeStart;
                                    if (fadePos < fadeLength) {
                                        float fadeGain = (1.0f - (float) fadePos / fadeLength) * gain;
                                        float prevLeft = out[leftIdx];
                                        out[leftIdx] = leftWeight * fadeGain * scratchShorts[srcLeft] + prevLeft;
                                        float prevRight = out[leftIdx + 1];
                                        out[leftIdx + 1] = fadeGain * rightWeight * scratchShorts[srcRight] + prevRight;
                                    }
                                } else {
                                    float prevLeft = out[leftIdx];
                                    out[leftIdx] = leftWeight * gain * scratchShorts[srcLeft] + prevLeft;
                                    float prevRight = out[leftIdx + 1];
                                    out[leftIdx + 1] = rightWeight * gain * scratchShorts[srcRight] + prevRight;
                                }
                            }
                            reachedPlayback = true;
                            mixedSamples = true;
                        } else {
                            reachedPlayback = true;
                        }
                        allFinished = false;
                    }
                }
            }
            // A stopping session's fade position moves forward by the block length, capped at the
            // fade length. The running buffer is clamped to [-1, 1] after each session that stops
            // or mixes, so later sessions add onto clamped values.
            if (sessionObj.state == TaskState.STOPPING) {
                sessionObj.lastFrame = Math.min(lastFrame + numFrames, firstFrame);
                for (int idx = 0; idx < numBytes; ++idx) {
                    float value = out[idx];
                    if (value > 1.0f) {
                        out[idx] = 1.0f;
                    } else if (value < -1.0f) {
                        out[idx] = -1.0f;
                    }
                }
            } else if (mixedSamples) {
                for (int idx = 0; idx < numBytes; ++idx) {
                    float value = out[idx];
                    if (value > 1.0f) {
                        out[idx] = 1.0f;
                    } else if (value < -1.0f) {
                        out[idx] = -1.0f;
                    }
                }
            } else if (allFinished) {
                sessionObj.state = TaskState.ENDED;
                Handler handler = getAudioHandler();
                SessionEventTask taskCb = new SessionEventTask(this, sessionObj, (byte) 1);
                handler.post(taskCb);
                endedAny = true;
            }
            // Every rendered session advances by the block length, including stopping ones and
            // those that produced silence.
            sessionObj.framesWritten += (long) numFrames;
        }

        // A SessionRunnable with code 0 is posted on every call, whether or not any session
        // changed state.
        Handler handler = this.getAudioHandler();
        SessionRunnable updateTask = new SessionRunnable(this, (byte) 0);
        handler.post(updateTask);

        // With per-session drivers, a driver whose own session ended in this block is stopped.
        if (this.separateDrivers && onlySession != null && endedAny) {
            synchronized (this.driversLock) {
                Iterator iterator = this.driverSessions.iterator();

                while (iterator.hasNext()) {
                    Object obj6 = iterator.next();
                    AudioTrackWrapper driver = (AudioTrackWrapper) obj6;
                    if (driver.pendingState == onlySession) {
                        driver.stop();
                    }
                }
            }
        }

        // When any session started, each snapshot session at or past STARTED in enum order with no
        // timestamp (-1) gets System.nanoTime, and a SessionEventTask with code 2 is posted for
        // it.
        if (startedAny) {
            for (int n6 = 0; n6 < sessionCount; ++n6) {
                AudioSessionTrack session = scratchSessions[n6];
                if (session == null) continue;

                TaskState state = session.state;
                if (state.compareTo(TaskState.STARTED) < 0) continue;

                if (session.firstFrameNanos != -1L) continue;

                session.firstFrameNanos = System.nanoTime();

                SystemClock.uptimeMillis();

                Handler handler2 = this.getAudioHandler();
                SessionEventTask firstFrameTask = new SessionEventTask(this, session, (byte) 2);
                handler2.post(firstFrameTask);
            }
        }

        // Clears the slots so the shared scratch array holds no sessions between calls.
        ArrayUtils.clear(scratchSessions, 0, scratchSessions.length);

        // A SessionRunnable with code 1 is posted only when some session ended in this block.
        if (endedAny) {
            Handler handler3 = this.getAudioHandler();
            SessionRunnable cleanupTask = new SessionRunnable(this, (byte) 1);
            handler3.post(cleanupTask);
        }
    }

    /**
     * Returns a copy taken under sessionsLock, which callers can walk while other threads change
     * the pool.
     */
    public final ArrayList copySessions() {
        ArrayList result;
        synchronized (sessionsLock) {
            result = new ArrayList(sessions);
        }
        return result;
    }

    /**
     * Starts the shared driver. It does nothing in separate mode or while already running, and
     * refuses while stopping. After STOPPED the buffer is configured again; from NOT_STARTED the
     * constructor's configuration is used.
     */
    public final void start() {
        if (separateDrivers || state == ServiceState.STARTED
                || state == ServiceState.STARTING) {
            return;
        } else if (state == ServiceState.STOPPING
                || state == ServiceState.STOPPING_AND_CLEARING_RESOURCES) {
            Logger2.illegalState("Can't start audio while audio is stopping!");
            return;
        } else if (state == ServiceState.STOPPED) {
            AudioTrackWrapper drv = driver;
            int result = drv.configureBufferSize(bufferSize, -1, exclusiveMode);
            driverId = result;
        }
        state = ServiceState.STARTING;
        AudioTrackWrapper playbackThread = driver;
        playbackThread.startRenderingThread();
    }

    /**
     * Marks a pooled INACTIVE session STARTING. In shared mode this is all, and mixAudio starts
     * rendering it once its sources are ready. In separate mode a new driver owned by the session
     * is registered, configured with driverId and started, and an idle engine becomes STARTING.
     */
    public final void startSession(AudioSessionTrack session) {
        // The membership check reads sessions without sessionsLock.
        if (!sessions.contains(session)) {
            Logger2.illegalState("Can't start an audio session that is not in our pool of audio sessions");
            return;
        }

        TaskState sessionState = session.state;
        if (sessionState != TaskState.INACTIVE) {
            ErrorUtils.failWithValue(sessionState, "Can't start an audio session with a status that is not Status.INACTIVE. Status is: ");
            return;
        }

        if (separateDrivers && (state == ServiceState.STOPPING
                || state == ServiceState.STOPPING_AND_CLEARING_RESOURCES)) {
            Logger2.illegalState("Can't start session while audio is stopping!");
            return;
        }

        session.state = TaskState.STARTING;
        if (separateDrivers) {
            AudioTrackWrapper playbackThread = new AudioTrackWrapper();
            int sr = sampleRate;
            boolean low = lowLatency;
            playbackThread.renderableAudio = this;
            playbackThread.sampleRate = sr;
            playbackThread.useLowLatency = low;
            playbackThread.pendingState = session;
            synchronized (driversLock) {
                driverSessions.add(playbackThread);
            }
            if (state == ServiceState.STOPPED
                    || state == ServiceState.NOT_STARTED) {
                state = ServiceState.STARTING;
            }

            playbackThread.configureBufferSize(this.bufferSize, driverId, this.exclusiveMode);
            playbackThread.startRenderingThread();
        }
    }

    /**
     * A running engine moves to STOPPING_AND_CLEARING_RESOURCES and its drivers are stopped, so
     * stopDriver releases resources later. An idle engine is released immediately.
     */
    public final void stop() {
        if (state == ServiceState.STARTED
                || state == ServiceState.STARTING
                || state == ServiceState.STOPPING) {
            state = ServiceState.STOPPING_AND_CLEARING_RESOURCES;
            stopAllDrivers();
            return;
        } else if (state == ServiceState.NOT_STARTED
                || state == ServiceState.STOPPED) {
            release();
        }
    }

    /**
     * Stops the shared driver if there is one, or every per-session driver under driversLock.
     */
    public final void stopAllDrivers() {
        if (!separateDrivers) {
            AudioTrackWrapper d = driver;
            if (d != null) {
                d.stop();
            }
            return;
        }
        synchronized (driversLock) {
            Iterator iterator = driverSessions.iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                AudioTrackWrapper thread = (AudioTrackWrapper) obj;
                thread.stop();
            }
        }
    }
}
