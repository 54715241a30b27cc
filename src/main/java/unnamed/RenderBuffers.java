package unnamed;

/**
 * The mixer's scratch space, one per rendering thread (AudioEngine.scratchBuffers): the sessions of
 * the block being mixed (at most 16) and the source samples copied for one entry, which only grows.
 */
public final class RenderBuffers {
    public final AudioSessionTrack[] sessionSlots = new AudioSessionTrack[16];
    public short[] sampleBuffer = new short[0];
}
