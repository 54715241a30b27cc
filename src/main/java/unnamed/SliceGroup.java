package unnamed;

import java.util.ArrayList;

/**
 * One group of a session's timed items (FlingConfig entries, in start order) at the session's
 * sample rate. consumedIndex is the last entry the mixer has finished with; the mixer scans from
 * the entry after it, so it starts at -1.
 */
public final class SliceGroup {
    public final int sampleRate;
    public final ArrayList entries = new ArrayList();
    public int consumedIndex = -1;

    public SliceGroup(int sampleRate) {
        this.sampleRate = sampleRate;
    }
}
