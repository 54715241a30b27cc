package unnamed;

/** STAND-IN (see EffectOwner): an effect's owner with the task it runs. */
public final class ScopedEffect {
    public final EffectOwner owner;
    public final CollectorTask task;

    public ScopedEffect(EffectOwner owner, CollectorTask task) {
        this.owner = owner;
        this.task = task;
    }
}
