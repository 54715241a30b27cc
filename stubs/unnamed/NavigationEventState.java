package unnamed;

/** STAND-IN for a navigation event state (SwitchLambda kind 15): the one handler it is registered with. */
public final class NavigationEventState {
    public NavigationHandler handler;
}
