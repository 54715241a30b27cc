package unnamed;

import android.media.AudioTrack;

/**
 * Automatic latency tuning of one AudioTrack (the render loop drives it): the buffer is moved by
 * one platform buffer (framesPerBuffer, -1 when the platform does not say) at a time.
 */
public final class BufferTuner {
    public final AudioTrack track;
    public final int framesPerBuffer;
    public TunerState state = TunerState.WAITING;
    public int underruns;

    public BufferTuner(AudioTrack track, int framesPerBuffer) {
        this.track = track;
        this.framesPerBuffer = framesPerBuffer;
    }

    /**
     * Grows (steps 1) or shrinks (steps -1) the track's buffer by that many platform buffers, never
     * below one. Returns whether the size changed.
     */
    public boolean resize(int steps) {
        if (framesPerBuffer <= 0) {
            return false;
        }
        int current = track.getBufferSizeInFrames();
        int wanted = current + steps * framesPerBuffer;
        if (wanted < framesPerBuffer) {
            return false;
        }
        int result = track.setBufferSizeInFrames(wanted);
        return result > 0 && result != current;
    }
}
