package unnamed;

/**
 * A per-thread value; kind picks what each thread starts with. Kind 1: the audio mixer's
 * RenderBuffers.
 */
public final class Handle extends ThreadLocal {
    public final byte kind;

    public Handle(byte kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new RenderBuffers();
    }
}
