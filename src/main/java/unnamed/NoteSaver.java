package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * On the main thread, after the microphone heard a note held long enough (PitchDetectionTask
 * kind 6): the drill answers with it, as the older versions' microphone input did, shifted by the
 * microphone transposition setting and checking the octave when "check microphone octaves" is on
 * (DrillState.checkIntervalAnswer). The note is a MIDI number (60 = C4), spelt with sharps.
 */
public final class NoteSaver implements Function2<Object, Continuation<? super Unit>, Object> {
    private static final int[] LETTERS = {1, 1, 2, 2, 3, 4, 4, 5, 5, 6, 6, 7};
    private static final boolean[] SHARPS = {false, true, false, true, false, false, true, false, true, false, true, false};

    public final AudioRecordCapture capture;
    public final int note;
    public final DrillState session;

    public NoteSaver(AudioRecordCapture capture, int note, DrillState session, Continuation continuation) {
        this.capture = capture;
        this.note = note;
        this.session = session;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        Settings2 settings = AppContainer.getShared().getSettings();
        answer(session, note, settings.microphoneTransposition.get(), (Boolean) settings.checkMicrophoneOctaves.getValue());
        return Unit.INSTANCE;
    }

    /** The drill answers with a note heard or played (a MIDI number), shifted and octave-checked as given. */
    public static void answer(DrillState session, int note, int transposition, boolean checkOctave) {
        int pitchClass = note % 12;
        session.checkIntervalAnswer(PitchName.fromNumber(LETTERS[pitchClass]),
                SHARPS[pitchClass] ? Accidental.SHARP : Accidental.NATURAL, note / 12 - 1, transposition, checkOctave);
    }
}
