package unnamed;

/** STAND-IN for a text and its tag as addPathOverlay reads them (named g55): the text (t) and the tag (u). */
public final class g55 {
    public final CharSequence t;
    public final Object u;

    public g55(CharSequence t, Object u) {
        this.t = t;
        this.u = u;
    }
}
