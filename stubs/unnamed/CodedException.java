package unnamed;

/**
 * STAND-IN: the SDKs' R8-merged runtime exceptions, the kind telling them apart (2: an error with
 * a message; 4: an assertion failure; 5: an internal error).
 */
public final class CodedException extends RuntimeException {
    public final byte kind;

    public CodedException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }

    public CodedException(byte kind) {
        this.kind = kind;
    }
}
