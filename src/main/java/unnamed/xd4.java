package unnamed;

/** Holder: the window padding (Insets2) under its R8 name, as WindowMetricsUtil builds it. */
public final class xd4 extends Insets2 {
    public xd4(float top, float start, float bottom, float end) {
        super(top, start, bottom, end);
    }
}
