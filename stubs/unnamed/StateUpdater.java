package unnamed;

/** An update DispatchTask (kind 7) runs with true. */
public interface StateUpdater {
    void update(boolean force);
}
