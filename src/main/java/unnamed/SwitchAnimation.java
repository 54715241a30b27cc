/*
 * Composable switch that keeps its own displayed checked state, synced from the caller's checked
 * argument, and draws it with the scheme's renderer and a remembered click handler.
 * Change-tracking bit flags decide whether the body runs or is skipped. When it needs restarting,
 * SwitchRestart calls toggle again with the stored arguments. offSpec and onSpec are fixed layouts
 * at 0 and 1 with no items.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlin.collections.EmptyList;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
public abstract class SwitchAnimation {
    public static final Length offSpec;
    public static final Length onSpec;

    static {
        List emptyItems = EmptyList.INSTANCE;
        offSpec = MediaSupport.fixedLayout(0.0f, emptyItems);
        onSpec = MediaSupport.fixedLayout(1.0f, emptyItems);
    }

    /**
     * changed holds three bits per parameter after bit 0: checked in 6, the scheme in 48, the
     * modifier in 384, enabled in 3072 and the callback in 24576. Within a slot, the 4-bit value
     * means changed and the 2-bit value means unchanged.
     */
    public static final void toggle(boolean checked, SwitchColorScheme switchColorScheme, Modifier modifier3, boolean enabled, Function1 callback2, Composer composer, int changed, int defaults) {
        switchColorScheme.getClass();
        composer.startRestartGroup(690554595);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier slot is set to 384 without a comparison, so the modifier never counts as
        // changed.
        int flags = ((changed & 48) == 0 ? dirty | (composer.changed(switchColorScheme.ordinal()) ? 32 : 16) : dirty) | 384;
        if ((changed & 3072) == 0) {
            flags |= composer.changed(enabled) ? 2048 : 1024;
        }
        // Bit 16 of defaults means the callback was omitted. Its slot is then marked unchanging,
        // and the body replaces the callback with null.
        int callbackDefault = defaults & 16;
        Function1 callback;
        if (callbackDefault != 0) {
            flags |= 24576;
            callback = callback2;
        } else if ((changed & 24576) == 0) {
            callback = callback2;
            flags |= composer.changedInstance(callback2) ? 16384 : 8192;
        } else {
            callback = callback2;
        }
        Modifier usedModifier;
        // Mask 9363 selects bit 0 and the low bit of each slot. The body is skipped only when the
        // result is 9362, meaning every slot is unchanged or static and bit 0 (forced
        // recomposition) is clear.
        if (composer.shouldExecute((flags & 9363) != 9362, flags & 1)) {
            if (callbackDefault != 0) {
                callback = null;
            }
            // Two remembered states are created from the initial checked value on first
            // composition only: the displayed state and the last value the caller passed.
            Object stored = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (stored == empty) {
                stored = StateFactory.createState(checked);
                composer.updateRememberedValue(stored);
            }
            FloatEasing displayedState = (FloatEasing) stored;
            Object storedLast = composer.rememberedValue();
            if (storedLast == empty) {
                storedLast = StateFactory.createState(checked);
                composer.updateRememberedValue(storedLast);
            }
            FloatEasing lastChecked = (FloatEasing) storedLast;
            // Sync the displayed state whenever the caller's value changes
            if (checked != ((Boolean) lastChecked.getValue()).booleanValue()) {
                lastChecked.setValue(checked);
                if (checked != ((Boolean) displayedState.getValue()).booleanValue()) {
                    displayedState.setValue(checked);
                }
            }
            SwitchColors renderer = switchColorScheme.renderer;
            boolean displayedChecked = (Boolean) displayedState.getValue();
            // The handler is rebuilt when the checked slot reads changed (4), the callback slot
            // reads changed (16384), or nothing is remembered yet. The non-short-circuit |
            // evaluates both tests.
            boolean invalid = (flags & 14) == 4 | (flags & 57344) == 16384;
            Object handler = composer.rememberedValue();
            if (invalid || handler == empty) {
                handler = new ToggleHandler((byte) 0, callback, displayedState, checked);
                composer.updateRememberedValue(handler);
            }
            Function1 onClick = (Function1) handler;
            Modifier emptyModifier = Modifier.Companion;
            // Only two slots are forwarded. flags >> 6 & 112 moves enabled from bits 10 to 12 into
            // the renderer's second slot (bits 4 to 6), and flags << 3 & 7168 moves the modifier
            // slot into bits 10 to 12.
            renderer.render(displayedChecked, enabled, onClick, emptyModifier, composer, flags >> 6 & 112 | flags << 3 & 7168);
            usedModifier = emptyModifier;
        } else {
            // Skipped composition keeps the earlier output, and the restart lambda gets the
            // caller's modifier.
            composer.skipToGroupEnd();
            usedModifier = modifier3;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // A non-null scope means this group can recompose on its own, and SwitchRestart is what
        // re-runs it.
        if (scope != null) {
            scope.updateScope(new SwitchRestart(checked, switchColorScheme, usedModifier, enabled, callback, changed, defaults));
        }
    }

    /** Restart block of toggle: composes it again with the same arguments (updateScope). */
    record SwitchRestart(boolean checked, SwitchColorScheme switchColorScheme, Modifier modifier3, boolean enabled, Function1 callback2, int changed, int defaults) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // OR-ing in 1 sets the force bit, so the restart runs the body instead of skipping it.
            SwitchAnimation.toggle(this.checked, this.switchColorScheme, this.modifier3, this.enabled, this.callback2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return kotlin.Unit.INSTANCE;
        }
    }
}
