package unnamed;

public final class ComposeHostView2 extends xp {
    public final ju2 stateHolder = new ju2(this);

    /**
     * content runs after the field initializers, so stateHolder and focusState are already set
     * when it receives this.
     */
    public ComposeHostView2(h42 content) {
        content.f(this);
    }

    @Override
    public final ae v() {
        return this.focusState;
    }

    public static final nv0 DEFAULTS = new nv0((byte) 13);
    public final ae focusState = new ae();
}
