package unnamed;

/**
 * STAND-IN for Compose UI's RequestDisallowInterceptTouchEvent as TouchInputNode holds it: the
 * interop filter's request that a parent stop intercepting touches. The first commit calls no
 * member of it.
 */
public final class TouchTarget {
}
