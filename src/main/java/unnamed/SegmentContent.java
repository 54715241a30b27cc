package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The dialog host's content (a merged class; kind 0 is SurfaceAnimation's): the card of the dialog
 * the host's content animation shows (its target; none while no dialog is shown), drawn by its
 * kind (CommonComposables.renderItem) with the host answering its buttons.
 */
public final class SegmentContent implements Function4<Object, Object, Composer, Integer, Unit> {
    public final DialogHelper dialog;
    public final byte kind;

    public SegmentContent(DialogHelper dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object scope, Object target, Composer composer, Integer changed) {
        SegmentBase segment = (SegmentBase) target;
        if (segment != null) {
            composer.startReplaceGroup(-1521436291);
            CommonComposables.renderItem(segment, this.dialog, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1521381117);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
