package unnamed;

/** STAND-IN: the Compose runtime's slot table writer as ComposeLambda 24 names it: a group's slots. */
public final class SlotWriter {
    public final Object[] slots;

    public SlotWriter(Object[] slots) {
        this.slots = slots;
    }
}
