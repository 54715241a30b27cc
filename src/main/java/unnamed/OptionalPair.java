package unnamed;

public class OptionalPair {

    public OptionalPair(final Integer first, final Integer second) {
        this.first = first;
        this.second = second;
    }

    public void Content(int i, UiComposer p) {
        p.startReplaceGroup(964039475);
        ColorUtils.showPair(this.first, this.second, p, 0);
        p.end(false);
    }

    public boolean isSpecial() {
        return this instanceof ClefWizardViewModel;
    }

    public void clearDirty() {
        this.dirty = false;
    }

    public void markDirty(final boolean b) {
        this.dirty = true;
    }

    public void resetState() {
        this.dirty = false;
    }

    public boolean dirty;
    public final Integer first;
    public final Integer second;
}
