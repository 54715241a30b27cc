package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Note playback (AudioEngine with its AudioTrack render thread), note samples loaded from WAV and
 * FLAC with resampling, and the message shown when a note's sample can't be loaded. The samples
 * are written by the test where the engine looks for them.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioEngineTest {
    /** A4, the packed note 462 (octave 4, letter 6, natural). */
    private static final int A4 = 462;
    /** C4, the packed note 412. */
    private static final int C4 = 412;
    /** C6, the packed note 612. */
    private static final int C6 = 612;

    private AudioEngine engine;

    @Before
    public void container() {
        if (AppContainer.shared == null) {
            AppContainer.shared = new AppContainer(RuntimeEnvironment.getApplication());
        }
    }

    @After
    public void stopEngine() {
        if (engine != null) {
            engine.stop();
        }
    }

    @Test
    public void aNotePlaysThroughTheAudioTrackToItsEnd() throws Exception {
        short[] tone = sine(440, 48000, 4800, 2);
        cachedPianoNote(48000, "A_4", 48000, 2, tone);
        engine = new AudioEngine(48000, false, 2, false, false, SoundBank.PIANO);
        engine.start();

        AudioSessionTrack session = AudioEngine.playNote(engine, A4);
        AudioSource source = (AudioSource) session.tracks.get(0);
        assertEquals(session.id + "/0/piano/A_4", source.audioId);
        assertEquals(LoadMode.STREAM, source.loadMode);

        // The render thread marks the session ended in its last block, then counts that block's
        // frames.
        waitFor(() -> session.state == TaskState.ENDED && session.framesWritten >= 4800, 10000,
                () -> session.state + " after " + session.framesWritten + " frames, engine " + engine.state + ", source " + source.status);
        assertNotEquals(-1L, session.firstFrameNanos);
        // The ended session hands its stream source back.
        waitFor(() -> source.status == AudioSourceState.CLEARED, 10000);
        assertEquals(ServiceState.STARTED, engine.state);
    }

    @Test
    public void samplesAtAnotherRateAreResampledWhileTheyLoad() throws Exception {
        short[] tone = sine(1000, 44100, 44100, 1);
        cachedPianoNote(48000, "A_4", 44100, 1, tone);
        AudioSource source = new AudioSource();
        source.audioId = "piano/A_4";
        source.fileType = AudioFileType.WAV;
        source.fileLocation = SourceLocation.CACHE;
        source.filename = "audio48000/piano/A_4.wav";
        source.channelConfiguration = ChannelLayout.MONO;
        source.fileSampleRate = 44100;
        source.memorySampleRate = 48000;
        source.status = AudioSourceState.LOADING;
        source.loadMode = LoadMode.FULL;
        source.samples = new java.util.ArrayList();
        new AudioLoadThread(source, LoadMode.FULL, 0).run();

        assertEquals(AudioSourceState.LOADED, source.status);
        assertEquals(48000, source.numberOfSamplesLoaded, 2);
        // 1 kHz at 48 kHz changes sign every 24 samples, at the full level.
        int crossings = 0;
        int peak = 0;
        short previous = sample(source, 100);
        for (int i = 101; i < 47900; i++) {
            short current = sample(source, i);
            if ((previous < 0) != (current < 0)) {
                crossings++;
            }
            peak = Math.max(peak, Math.abs(current));
            previous = current;
        }
        assertEquals(1992, crossings, 3);
        assertEquals(16000, peak, 200);
    }

    @Test
    public void aFlacNoteIsDecodedResampledAndKeptAsWav() throws Exception {
        short[] tone = sine(440, 48000, 9600, 1);
        File flac = new File(AppContainer.shared.context.getFilesDir(), "A_4.flac");
        try (FileOutputStream out = new FileOutputStream(flac)) {
            out.write(FlacStreams.verbatim(48000, new short[][] {tone, tone}));
        }
        engine = new AudioEngine(44100, false, 2, false, false, SoundBank.PIANO);
        AudioSource source = engine.loadSource("piano/A_4", AudioFileType.FLAC, SourceLocation.FILES, "A_4.flac", null,
                ChannelLayout.STEREO, 48000, LoadMode.FULL);

        // 9600 frames at 48 kHz are 8820 at 44.1 kHz, two 16-bit channels after the 44-byte header.
        File wav = new File(AppContainer.shared.context.getCacheDir(), "audio44100/piano/A_4.wav");
        waitFor(wav::exists, 10000);
        assertEquals(44 + 8820 * 4, wav.length(), 8);
        // Nothing plays it, so once written it is released, and the engine caches the next piano
        // note (the first of PianoNotes.NAMES) in it.
        waitFor(() -> "piano/A_0".equals(source.audioId), 10000);
    }

    /** The default bank's notes are the app's assets: C6's tone decodes from audio/piano/C_6.flac. */
    @Test
    public void aNoteOfTheDefaultBankLoadsFromTheAppsAssets() throws Exception {
        engine = new AudioEngine(48000, false, 2, false, false, SoundBank.PIANO);
        engine.start();
        AudioSessionTrack session = AudioEngine.playNote(engine, C6);
        AudioSource source = (AudioSource) session.tracks.get(0);
        assertEquals("audio/piano/C_6.flac", source.filename);
        // The render thread has taken the tone's first frames from the decoded asset.
        waitFor(() -> source.highestFrameRetrieved >= 0, 10000, () -> session.state + ", source " + source);
        assertNotEquals(AudioSourceState.ERROR, source.status);
    }

    @Test
    public void aNoteWithoutItsSampleShowsTheAudioDataError() throws Exception {
        // The guitar bank is downloaded, and nothing was.
        engine = new AudioEngine(48000, false, 2, false, false, SoundBank.GUITAR);
        AudioSessionTrack session = AudioEngine.playNote(engine, C4);
        AudioSource source = (AudioSource) session.tracks.get(0);

        waitFor(() -> source.status == AudioSourceState.ERROR, 10000);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object message : (List) AppContainer.getShared().getMessages().queue.getValue()) {
                Integer text = ((MessageQueue.Message) message).textRes;
                if (text != null && text == com.zalberio.completemusicreadingtrainer.R.string.error_audio_data_text) {
                    return true;
                }
            }
            return false;
        }, 10000);
    }

    private static short sample(AudioSource source, int index) {
        return ((short[]) source.samples.get(index / 4096))[index % 4096];
    }

    private static short[] sine(double frequency, int rate, int frames, int channels) {
        short[] samples = new short[frames * channels];
        for (int i = 0; i < frames; i++) {
            short value = (short) Math.round(16000 * Math.sin(2 * Math.PI * frequency * i / rate));
            for (int c = 0; c < channels; c++) {
                samples[i * channels + c] = value;
            }
        }
        return samples;
    }

    /** Writes a 16-bit WAV where the engine looks for the cached piano note. */
    private static void cachedPianoNote(int engineRate, String name, int rate, int channels, short[] samples)
            throws Exception {
        File file = new File(AppContainer.shared.context.getCacheDir(), "audio" + engineRate + "/piano/" + name + ".wav");
        file.getParentFile().mkdirs();
        byte[] data = new byte[44 + samples.length * 2];
        WavUtils.writeHeader(channels, rate, samples.length, data);
        for (int i = 0; i < samples.length; i++) {
            data[44 + 2 * i] = (byte) samples[i];
            data[45 + 2 * i] = (byte) (samples[i] >> 8);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        waitFor(condition, millis, () -> "");
    }

    private static void waitFor(java.util.function.BooleanSupplier condition, long millis,
            java.util.function.Supplier<String> state) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        assertTrue(state.get(), condition.getAsBoolean());
    }
}
