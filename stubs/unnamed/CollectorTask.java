package unnamed;

/** STAND-IN (see EffectOwner): the collector of a view's flow, to be run in the effect's scope. */
public final class CollectorTask {
    public final Object collector;
    public final byte kind;

    public CollectorTask(Object collector, byte kind) {
        this.collector = collector;
        this.kind = kind;
    }
}
