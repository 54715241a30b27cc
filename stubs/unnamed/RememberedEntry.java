package unnamed;

/** STAND-IN: a remembered value with its observer (the runtime's RememberObserverHolder; ComposeLambda 24). */
public final class RememberedEntry {
    public final Object wrapped;

    public RememberedEntry(Object wrapped) {
        this.wrapped = wrapped;
    }
}
