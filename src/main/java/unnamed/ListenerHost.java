package unnamed;

public final class ListenerHost extends qd3 implements LifecycleListener {
    public ClickHandler owner;

    @Override
    public final void U0() {
        this.owner.registry.register(this);
    }

    @Override
    public final void V0() {
        this.owner.registry.unregister(this);
    }
}
