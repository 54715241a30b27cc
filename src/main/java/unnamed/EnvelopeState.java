package unnamed;

/**
 * The level envelope of one note the microphone hears (AudioRecordCapture.updateEnvelope): the
 * note (its MIDI number, -1 for none), its stage, the time since startTime (s) in ms, the peak and
 * the lowest level since it, and the highest value seen (the detector's confidence). The pitch
 * detector (PitchDetectionTask kind 6) keeps three: the note held, the note starting, the last note
 * that ended.
 */
public final class EnvelopeState {
    public int note = -1;
    public EnvelopeStage stage = EnvelopeStage.ATTACKING;
    public long elapsedMs;
    public double startTime;
    public double peak;
    public double valley;
    public double maxValue;
}
