package unnamed;

/**
 * STAND-IN for Compose UI's PointerInputModifier as TouchInputNode (the MotionEvent interop
 * filter) implements it: a modifier that carries a pointer-input filter. The first commit calls no
 * member of it.
 */
public interface PointerFilter {
}
