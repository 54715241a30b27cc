// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime, which Maven Central serves
// only as an AAR; see README "Stand-ins"): the Lifecycle an owner drives by handing it its events.
// Observers are adapted with the real Lifecycling of lifecycle-common and brought up (or down) to
// the current state, in order, when added and on each change.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private State state = State.INITIALIZED;
    private final List<Entry> observers = new ArrayList<>();

    private static final class Entry {
        final LifecycleObserver observer;
        final LifecycleEventObserver adapter;
        State state;

        Entry(LifecycleObserver observer, State state) {
            this.observer = observer;
            this.adapter = Lifecycling.lifecycleEventObserver(observer);
            this.state = state;
        }
    }

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        for (Entry entry : observers) {
            if (entry.observer == observer) {
                return;
            }
        }
        Entry entry = new Entry(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.add(entry);
        sync(entry);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.removeIf(entry -> entry.observer == observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        for (Entry entry : new ArrayList<>(observers)) {
            if (observers.contains(entry)) {
                sync(entry);
            }
        }
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    /** Moves one observer step by step to the registry's state, sending each event on the way. */
    private void sync(Entry entry) {
        while (entry.state.compareTo(state) < 0) {
            Event up = Event.upFrom(entry.state);
            if (up == null) {
                break;
            }
            entry.state = up.getTargetState();
            entry.adapter.onStateChanged(owner, up);
        }
        while (entry.state.compareTo(state) > 0) {
            Event down = Event.downFrom(entry.state);
            if (down == null) {
                break;
            }
            entry.state = down.getTargetState();
            entry.adapter.onStateChanged(owner, down);
        }
    }
}
