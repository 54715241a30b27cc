package unnamed;

/** An action DispatchTask (kind 18) runs. */
public interface PendingAction {
    void execute();
}
