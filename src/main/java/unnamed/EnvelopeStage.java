package unnamed;

/** The stage of a heard note's level envelope: rising to its peak, then decaying. */
public enum EnvelopeStage {
    ATTACKING,
    DECAYING
}
