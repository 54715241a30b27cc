package unnamed;

import androidx.compose.runtime.State;

/**
 * The tips the root shows (OverlayLayer; ComposeBlock 19 draws one): current, the tip in front of
 * the waiting queue as composition state, and fallback, the queue itself (RecentFlow), read when
 * the state has no tip yet.
 */
public final class OverlayRegistry {
    public final State current;
    public final RecentFlow fallback;

    public OverlayRegistry(State current, RecentFlow fallback) {
        this.current = current;
        this.fallback = fallback;
    }
}
