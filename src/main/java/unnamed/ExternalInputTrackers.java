package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The app's one MIDI note input, made on its first use. */
public final class ExternalInputTrackers {
    public static final Lazy<ExternalInputTracker> instance = LazyKt.lazy(ExternalInputTracker::new);

    private ExternalInputTrackers() {
    }
}
