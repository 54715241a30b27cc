/*
 * Lazy-list item source built over interval content and a key-to-index map. The count, content
 * types and fallback keys come from the interval content, while index lookups and preferred keys
 * come from the map. Item composes one entry inside UiUtils.ObserveStateComposable, using the
 * owner's item scope and a composable lambda built from a LambdaAdapter of kind 3. It registers
 * ItemRestartLambda so that the entry can be recomposed alone. Two providers are equal when their
 * interval content is equal.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LazyItemProvider implements ListAdapterSnapshot {
    public final LazyOwnerState ownerState;
    public final ComposeHostView2 intervalContent;
    public final LazyLayoutKeyIndexMap keyMap;

    public LazyItemProvider(LazyOwnerState ownerState, ComposeHostView2 intervalContent, LazyLayoutKeyIndexMap keyMap) {
        this.ownerState = ownerState;
        this.intervalContent = intervalContent;
        this.keyMap = keyMap;
    }

    @Override
    public final int getCount() {
        // The interval list's size is the total number of items across all of its intervals.
        return this.intervalContent.getIntervals().getSize();
    }

    // Falls back to the content's own key when none is mapped for the index.
    @Override
    public final Object getKey(int index) {
        Object key = this.keyMap.getKey(index);
        if (key == null) {
            key = this.intervalContent.getKey(index);
        }

        return key;
    }

    @Override
    public final Object getContentType(int index) {
        return this.intervalContent.getContentType(index);
    }

    @Override
    public final void Item(final int index, final Object key, Composer composer, int changed) {
        // The group key must match the one used when this group is restarted, and endRestartGroup
        // closes the group.
        composer.startRestartGroup(1493551140);
        // Each parameter takes a three-bit slot: 4, 32 or 256 mark index, key or this as changed,
        // and 2, 16 or 128 mark them as unchanged.
        int dirty = changed | (composer.changed(index) ? 4 : 2) | (composer.changedInstance(key) ? 32 : 16) | (composer.changed(this) ? 256 : 128);
        // Masking with 147 keeps the three "unchanged" bits and bit 0. A result of 146 means all
        // three are unchanged, and only then may the body be skipped.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // The key's bits move down to the first slot and the index's bits move up to the
            // second. For example, 32 >> 3 = 4 and 4 << 3 = 32, which matches the argument order
            // key, index.
            final int keyBits = dirty >> 3 & 14;
            UiUtils.ObserveStateComposable(key, index, this.ownerState.itemScope, ComposableLambdaFactory.create(726189336, new LambdaAdapter(this, index, (byte)3), composer), composer, dirty << 3 & 112 | keyBits | 3072);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart keeps the caller's original changed mask, not the computed dirty value.
            scope.updateScope(new ItemRestartLambda((byte)10, index, changed, this, key));
        }

    }

    @Override
    public final int getIndex(Object key) {
        return this.keyMap.getIndex(key);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LazyItemProvider)) {
            return false;
        } else {
            ComposeHostView2 otherContent = ((LazyItemProvider)other).intervalContent;
            // Only intervalContent is compared, so providers differing only in ownerState or
            // keyMap are equal, and hashCode agrees.
            return GraphRequestUtils.objectsEqual(this.intervalContent, otherContent);
        }
    }

    @Override
    public final int hashCode() {
        return this.intervalContent.hashCode();
    }

    /** Restart block of Item: composes it again with the same arguments (updateScope). */
    record ItemRestartLambda(byte kind, int index, int changed, LazyItemProvider self, Object key) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Setting bit 0 passes the force flag that Item hands to shouldExecute, so the
            // restarted body runs.
            this.self.Item(this.index, this.key, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
