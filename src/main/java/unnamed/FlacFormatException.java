package unnamed;

/**
 * A FLAC stream whose metadata breaks the format's rules. The kind byte is the one the decoder
 * passes at each throw; the message says which rule failed.
 */
public final class FlacFormatException extends RuntimeException {
    public final byte kind;

    public FlacFormatException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }

    /** A stream the loader can't decode at all, without a message (AudioLoadThread: kind 5). */
    public FlacFormatException(byte kind) {
        this.kind = kind;
    }
}
