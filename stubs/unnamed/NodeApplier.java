package unnamed;

/** STAND-IN: the Compose runtime's Applier as CommonUtilsKt.advanceWhile uses it: one node up. */
public interface NodeApplier {
    void up();
}
