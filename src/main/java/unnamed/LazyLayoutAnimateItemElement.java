/*
 * Compose modifier element that carries three finite animation specs for lazy layout items. create
 * builds a new ModifiedNode and update rewrites an existing one, using the same field mapping.
 * equals and hashCode compare all three specs, so two elements built from equal specs are treated
 * as the same element.
 */
package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.core.FiniteAnimationSpec;

public final class LazyLayoutAnimateItemElement extends ModifierNodeElement {
    public final FiniteAnimationSpec spec1;
    public final FiniteAnimationSpec spec2;
    public final FiniteAnimationSpec spec3;

    public LazyLayoutAnimateItemElement(FiniteAnimationSpec fadeSpec, FiniteAnimationSpec placementSpec, FiniteAnimationSpec fadeSpec2) {
        spec1 = fadeSpec;
        spec2 = placementSpec;
        spec3 = fadeSpec2;
    }

    @Override // unnamed.ModifierNodeElement
    public final Modifier.Node create() {
        ModifiedNode modifiedNode = new ModifiedNode();
        // Mapping shared with update: spec1 goes to startIcon, spec2 to title, spec3 to endIcon.
        // Any change here must also be made in update.
        modifiedNode.startIcon = spec1;
        modifiedNode.title = spec2;
        modifiedNode.endIcon = spec3;
        return modifiedNode;
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(Modifier.Node node) {
        // Assumes Compose hands back a node made by create. A node of any other class causes a
        // ClassCastException.
        ModifiedNode modifiedNode = (ModifiedNode) node;
        modifiedNode.startIcon = spec1;
        modifiedNode.title = spec2;
        modifiedNode.endIcon = spec3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LazyLayoutAnimateItemElement)) {
                return false;
            }
            LazyLayoutAnimateItemElement lazyLayoutAnimateItemElement = (LazyLayoutAnimateItemElement) obj;
            // Each spec may be null. Intrinsics.areEqual treats two nulls as equal and a single
            // null as different.
            if (!Intrinsics.areEqual(spec1, lazyLayoutAnimateItemElement.spec1) || !Intrinsics.areEqual(spec2, lazyLayoutAnimateItemElement.spec2) || !Intrinsics.areEqual(spec3, lazyLayoutAnimateItemElement.spec3)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        FiniteAnimationSpec fadeSpec = spec1;
        // Standard 31-multiplier hash, where a null spec counts as 0. For example, spec hashes 1,
        // 2 and 3 give (1*31 + 2)*31 + 3 = 1026.
        int hashCode = (fadeSpec == null ? 0 : fadeSpec.hashCode()) * 31;
        FiniteAnimationSpec placementSpec = spec2;
        int hashCode2 = (hashCode + (placementSpec == null ? 0 : placementSpec.hashCode())) * 31;
        FiniteAnimationSpec fadeSpec2 = spec3;
        return hashCode2 + (fadeSpec2 != null ? fadeSpec2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The labels name the specs fadeInSpec, placementSpec and fadeOutSpec, in field order.
        return "LazyLayoutAnimateItemElement(fadeInSpec=" + spec1 + ", placementSpec=" + spec2 + ", fadeOutSpec=" + spec3 + ")";
    }
}
