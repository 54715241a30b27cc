/*
 * Per-index item block. For an index below items.a() it emits the item at that index through cs5.f
 * with the shared itemState; otherwise it emits sy5.g with xq4.c. Each branch has its own replace
 * group, and the index's changed bits are worked out before deciding whether to skip.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;

public final class ItemsContent implements Function4 {
    public final pr5 items;
    public final es5 itemState;

    public ItemsContent(pr5 items, es5 itemState) {
        this.items = items;
        this.itemState = itemState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int index = (Integer) indexArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When bits 0x30 hold no state for the index, the index is compared with the last
        // composition: 32 is set if it changed, 16 if not.
        if ((changed & 0x30) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Skips only when bits 0x91 equal 144, i.e. the index is unchanged, bit 0x80 is set and
        // there is no force bit; e.g. 144 skips while 160 runs.
        if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
            pr5 items = this.items;
            if (index < items.a()) {
                // Distinct group keys keep the item and fallback branches in separate groups, so
                // switching branches replaces the content instead of reusing it.
                composer.startReplaceGroup(-484026086);
                // Passes the index's changed bits, which the 0x70 mask includes, together with 8.
                cs5.f((ur5) items.c.get(index), index, this.itemState, composer, 8 | changed & 0x70);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-483841853);
                sy5.g(composer, xq4.c);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
