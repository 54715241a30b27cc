package unnamed;

/**
 * The steps of the output's automatic latency tuning (BufferTuner): waiting for playback to settle,
 * lowering the buffer while no underrun occurs, then raising it on each new underrun. The order is
 * relied on (the render loop switches on the ordinal).
 */
public enum TunerState {
    WAITING,
    LOWERING,
    RAISING
}
