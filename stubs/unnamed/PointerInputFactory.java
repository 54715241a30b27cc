package unnamed;

/**
 * STAND-IN: a library object R8 reads before a pointer-input element is made (WheelButtonLambda
 * tag 1, PointerInputs.DEFAULT); nothing is read from it.
 */
public final class PointerInputFactory {
}
