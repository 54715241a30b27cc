/*
 * Runnable that captures eight event arguments at construction and passes them unchanged to
 * EventRecorder.record each time run is called, so the call can be handed to anything that runs
 * Runnables.
 */
package unnamed;

import android.os.Bundle;

public final class PlaybackRequestTask implements Runnable {
    public final String origin;
    public final String name;
    public final long timestamp;
    public final long duration;
    public final Bundle params;
    public final boolean immediate;
    public final boolean persist;
    public final boolean notifyListeners;
    public final EventRecorder recorder;

    public PlaybackRequestTask(EventRecorder recorder, String origin, String name, long timestamp, long duration, Bundle params, boolean immediate, boolean persist, boolean notifyListeners) {
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.duration = duration;
        // The Bundle is stored as given, not copied, so changes made to it before run are seen by
        // record.
        this.params = params;
        this.immediate = immediate;
        this.persist = persist;
        this.notifyListeners = notifyListeners;
        this.recorder = recorder;
    }

    @Override
    public final void run() {
        EventRecorder recorder = this.recorder;
        recorder.record(this.origin, this.name, this.timestamp, this.duration, this.params, this.immediate, this.persist, this.notifyListeners);
    }
}
