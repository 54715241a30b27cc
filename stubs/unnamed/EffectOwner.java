package unnamed;

/** STAND-IN for the owner of the effect a flow collector is started in (DispatchFunction kind 1). */
public final class EffectOwner {
    public final Object owner;

    public EffectOwner(Object owner) {
        this.owner = owner;
    }
}
