package unnamed;

/** STAND-IN: the state ActionRunner kind 1 sets before it starts its StateMachine (a Kotlin object). */
public final class ContainerInfo {
    public static final ContainerInfo INSTANCE = new ContainerInfo();

    private ContainerInfo() {
    }
}
