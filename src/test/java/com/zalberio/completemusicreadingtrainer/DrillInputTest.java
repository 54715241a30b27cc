package com.zalberio.completemusicreadingtrainer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowContextImpl;

import unnamed.AppContainer;

/**
 * A drill answered by what it hears and by a MIDI keyboard, from the start as a person sets it up:
 * the microphone turned on in the settings listens through the host's microphone (Robolectric's
 * AudioRecord, playing a tone here), and a note heard answers; a key pressed on a keyboard plugged
 * into the host's MIDI (MidiKeyboard) answers through the framework's android.media.midi, the
 * keyboard kept open while the drill listens and closed when it is left.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DrillInputTest {
    private final ScreenDriver screen = new ScreenDriver();
    private Resources resources;

    private void tap(String text) throws InterruptedException {
        screen.tap(text);
        screen.watch(600);
    }

    /** Classic mode's first drill, its input and display style chosen, up to its first question. */
    private void openFirstDrill() throws InterruptedException {
        for (String step : new String[] {resources.getString(R.string.classic_mode_title), resources.getString(R.string.level1),
                resources.getString(R.string.chapter_number, 1), resources.getString(R.string.drill_number, "1.1.1")}) {
            tap(step);
        }
        screen.chooseInputAndStyle(1);
        screen.watch(1000);
        screen.skipLesson();
        assertTrue(screen.texts().toString(), screen.texts().contains("0/32"));
    }

    /** The drill left, as a person leaves it: its microphone stops, so no recorder of this test reads the next test's sound. */
    @After
    public void silence() throws InterruptedException {
        screen.press(android.view.KeyEvent.KEYCODE_BACK);
        screen.watch(600);
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void aNoteSungIntoTheMicrophoneAnswers() throws Exception {
        screen.launch();
        resources = screen.activity.getResources();
        tap(resources.getString(R.string.title_settings));
        // The microphone's section, further down: its title, then its switch's row.
        screen.scroll(1000);
        screen.tap(resources.getString(R.string.pref_title_microphone_enabled), 1);
        screen.watch(600);
        assertTrue(AppContainer.getShared().getSettings().isMicrophoneEnabled());
        screen.press(android.view.KeyEvent.KEYCODE_BACK);
        screen.watch(600);
        // The person allows the app to record when asked.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        openFirstDrill();
        hearAnA();
        assertAnswered();
    }

    /** The person allows the app to record as it asks: a check that finds it refused grants it. */
    @Implements(className = "android.app.ContextImpl")
    public static class GrantedWhenAsked extends ShadowContextImpl {
        @Implementation
        @Override
        protected int checkPermission(String permission, int pid, int uid) {
            int answer = super.checkPermission(permission, pid, uid);
            if (answer != 0 && permission.equals("android.permission.RECORD_AUDIO")) {
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            }
            return answer;
        }
    }

    /** Asked by the drill, the person allows the microphone: the same drill hears the note. */
    @Test
    @Config(shadows = GrantedWhenAsked.class)
    public void aMicrophoneAllowedWhenTheDrillAsksAnswers() throws Exception {
        screen.launch();
        resources = screen.activity.getResources();
        AppContainer.getShared().getSettings().isMicrophoneEnabled.setValue(true);
        openFirstDrill();
        hearAnA();
        assertAnswered();
    }

    /** The microphone hears an A (440 Hz), steadily. */
    private static void hearAnA() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                for (int i = 0; i < sizeInShorts; i++, sample++) {
                    audioData[offsetInShorts + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / 44100.0));
                }
                return sizeInShorts;
            }
        });
    }

    @Test
    public void aKeyOfTheMidiKeyboardAnswers() throws Exception {
        // The keyboard is plugged in; the MIDI input is on (the settings' default).
        MidiKeyboard keyboard = MidiKeyboard.plugIn();
        screen.launch();
        resources = screen.activity.getResources();
        openFirstDrill();
        // The drill keeps the keyboard it listens to: none is collected and closed.
        for (int i = 0; i < 3; i++) {
            System.gc();
            System.runFinalization();
        }
        assertFalse(keyboard.closed);
        keyboard.play(60);
        assertAnswered();
        // Left, the drill closes it.
        screen.press(android.view.KeyEvent.KEYCODE_BACK);
        screen.watch(600);
        assertTrue(keyboard.closed);
    }

    /** The drill took an answer (its count went on). */
    private void assertAnswered() throws InterruptedException {
        screen.watchUntil(() -> screen.texts().contains("1/32"));
        assertTrue(screen.texts().toString(), screen.texts().contains("1/32"));
    }
}
