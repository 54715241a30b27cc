/*
 * Function of a Composer and an int that draws one staff row at the stored width, height and
 * NotationStyle, with kind choosing which of four drawing routines runs. Each call passes
 * spreadBits(1) as the flags and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
public final class DrawActionLambda implements Function2 {
    public final byte kind;
    public final float width;
    public final float height;
    public final NotationStyle fill;

    public DrawActionLambda(float width, float height, NotationStyle fill, int flags, byte kind) {
        this.kind = kind;
        this.width = width;
        this.height = height;
        this.fill = fill;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        NotationStyle fill = this.fill;
        float h = this.height;
        float w = this.width;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kinds 0, 1 and 2 map to drawPrimary, drawSecondary and wizardStaffRow. Any other byte,
        // negative ones included, falls through to drawKeySignatureRow.
        switch (kind) {
            case 0:
                StaffDrawing.drawPrimary(w, h, fill, composer, ComposeHelpersKt.spreadBits(1));
                return unit;
            case 1:
                StaffDrawing.drawSecondary(w, h, fill, composer, ComposeHelpersKt.spreadBits(1));
                return unit;
            case 2:
                AppUiUtils.wizardStaffRow(w, h, fill, composer, ComposeHelpersKt.spreadBits(1));
                return unit;
            default:
                UiUtils.drawKeySignatureRow(w, h, fill, composer, ComposeHelpersKt.spreadBits(1));
                return unit;
        }
    }
}
