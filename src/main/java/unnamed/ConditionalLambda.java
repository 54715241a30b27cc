/*
 * Replays one of two staff-example composables with the arguments captured at construction, when
 * Compose calls it with a composer and a changed mask. Kind 0 calls AppUtil.secondStaffExample,
 * and every other kind calls AppUtil.firstStaffExample. The incoming changed value is not used.
 * The changed value passed on is always computed from the stored flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
public final class ConditionalLambda implements Function2 {
    public final byte kind;
    public final SettingsSwitchState content;
    public final float startValue;
    public final float endValue;
    public final NotationStyle modifier;
    /**
     * This is the caller's original changed mask, which is fed to spreadBits on every invoke.
     */
    public final int flags;

    public ConditionalLambda(SettingsSwitchState content, float startValue, float endValue, NotationStyle modifier, int flags, byte kind) {
        this.kind = kind;
        this.content = content;
        this.startValue = startValue;
        this.endValue = endValue;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        switch (kind) {
            case 0: {
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                // Bit 0 is set on the stored flags before spreadBits, so the composable receives
                // that bit on every replay.
                int changed = ComposeHelpersKt.spreadBits(flags | 1);
                AppUtil.secondStaffExample(this.content, this.startValue, this.endValue, this.modifier, composer, changed);
                return unit;
            }
            default: {
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                int changed = ComposeHelpersKt.spreadBits(flags | 1);
                AppUtil.firstStaffExample(this.content, this.startValue, this.endValue, this.modifier, composer, changed);
                return unit;
            }
        }
    }
}
