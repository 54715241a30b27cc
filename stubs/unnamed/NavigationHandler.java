package unnamed;

/** STAND-IN for a navigation event handler (SwitchLambda kind 15). */
public interface NavigationHandler {
    void onBack();
}
