package unnamed;

/**
 * STAND-IN: Compose animation's AnimatedContentTransitionScope as the transition specs receive it
 * (ValueConverter kinds 0 and 12): the scope a ContentTransform is chosen in.
 */
public interface ContentTransitionScope {
}
