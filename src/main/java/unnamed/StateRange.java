package unnamed;

public final class StateRange {
    public EventObserver delegate;
    public LifecycleStage minState;

    /**
     * During the delegate call minState is the lower of target and current; it stays lowered if
     * the delegate throws.
     */
    public final void update(ProviderHolder providerHolder, LifecycleEvent event) {
        LifecycleStage targetState = event.getTargetState();
        LifecycleStage currentState = this.minState;
        currentState.getClass();
        this.minState = targetState.compareTo(currentState) < 0 ? targetState : currentState;
        this.delegate.onStateChanged(providerHolder, event);
        this.minState = targetState;
    }
}
