package unnamed;

/**
 * The level envelope of one note the microphone hears (AudioRecordCapture.updateEnvelope): its
 * stage, the time since startTime (s) in ms, the peak and the lowest level since it, and the
 * highest value seen.
 */
public final class EnvelopeState {
    public EnvelopeStage stage = EnvelopeStage.ATTACKING;
    public long elapsedMs;
    public double startTime;
    public double peak;
    public double valley;
    public double maxValue;
}
