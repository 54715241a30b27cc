/*
 * Holds two optional Integers and composes them as a pair inside a replace group, plus a dirty
 * flag whose setters subclasses override to add side effects.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public class OptionalPair {

    public OptionalPair(final Integer first, final Integer second) {
        this.first = first;
        this.second = second;
    }

    public void Content(int i, Composer p) {
        p.startReplaceGroup(964039475);
        ColorUtils.showPair(this.first, this.second, p, 0);
        p.endReplaceGroup();
    }

    public boolean isSpecial() {
        // True only for instances of ClefWizardViewModel; subclasses may override it.
        return this instanceof ClefWizardViewModel;
    }

    public void clearDirty() {
        this.dirty = false;
    }

    /**
     * The argument is ignored here, so any call marks the object dirty.
     */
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
