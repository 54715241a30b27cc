package unnamed;

/**
 * STAND-IN: a composable content's receiver scope with no members (the scope object Singleton
 * stands for; ScreenContentRenderer kind 4 hands Singleton.INSTANCE to its content).
 */
public interface Marker {
}
