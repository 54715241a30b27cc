package unnamed;

import kotlinx.coroutines.Job;

/** STAND-IN: a shared flow's state (what stateIn gives): the state the values are set on and the sharing job. */
public final class ReadonlyFlowState {
    public final MutableStateHolder state;
    public final Job job;

    public ReadonlyFlowState(MutableStateHolder state, Job job) {
        this.state = state;
        this.job = job;
    }

    public Object getValue() {
        return this.state.getValue();
    }
}
