package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Note playback (AudioEngine with its AudioTrack render thread) and sample loading with
 * resampling, from WAV files this test writes where the engine caches its piano notes.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioEngineTest {
    /** A4, the packed note 462 (octave 4, letter 6, natural). */
    private static final int A4 = 462;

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

        waitFor(() -> session.state == TaskState.ENDED, 10000);
        assertNotEquals(-1L, session.firstFrameNanos);
        assertTrue(session.framesWritten >= 4800);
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
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }
}
