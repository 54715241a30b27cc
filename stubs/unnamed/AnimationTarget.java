package unnamed;

/**
 * STAND-IN: the animation target a composition provides to its note strips (ComposeSectionContent
 * kind 2 reads it from AnimationLocals.current); nothing is animated on this host.
 */
public class AnimationTarget {
}
