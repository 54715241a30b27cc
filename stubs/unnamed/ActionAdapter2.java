package unnamed;

/** STAND-IN for the action a clickable semantics node launches (SwitchLambda kind 3). */
public interface ActionAdapter2 {
    void run();
}
