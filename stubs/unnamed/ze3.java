package unnamed;

/**
 * STAND-IN for the Compose runtime's MovableContentStateReference as R8 named it (ze3;
 * PitchDetectionTask kind 4, which no file makes): the content (a), its parameter (b) and the
 * composition locals it was composed with (g).
 */
public final class ze3 {
    public final Object a;
    public final Object b;
    public final Object g;

    public ze3(Object content, Object parameter, Object locals) {
        this.a = content;
        this.b = parameter;
        this.g = locals;
    }
}
