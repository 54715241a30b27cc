package unnamed;

/**
 * R8-merged exception class, chosen by kind. Kind 4 is Kotlin's KotlinNothingValueException: thrown
 * after a call that never returns (error()) where the code still needs a value.
 */
public final class bp0 extends RuntimeException {
    public final byte kind;

    public bp0(byte kind) {
        super((String) null);
        this.kind = kind;
    }
}
