/*
 * Composable that shows a dialog by wrapping Material 3's BasicAlertDialog. Card fills in defaults
 * for the interaction source, dialog properties and modifier whenever they must be recomputed. It
 * then passes the title, content, trailing slot and colors to a DatePickerDialogContent lambda
 * that renders the dialog body. After composing, it registers a CardRecomposer so Compose can run
 * Card again with the same arguments when its scope is invalidated. The three constants are shared
 * padding and spacing values.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
/**
 * Material 3's DatePickerDialog, as R8 left it in the app (WheelButtonLambda tag 0 shows it): the
 * dialog's buttons padded by defaultInsets, spaced by smallRadius (and largeRadius between lines).
 */
public abstract class CardComponents2 {
    public static final EdgePadding defaultInsets = AppUiUtils.paddingValues(0.0F, 0.0F, 6.0F, 8.0F, 3);
    public static final float smallRadius = 8;
    public static final float largeRadius = 12;

    public static final void Card(Function0 action, ComposableLambda title, Modifier modifier, ComposableLambda content,
                                  Shape interactionSource, DatePickerColors colors,
                                  DialogProperties elevation, ComposableLambda trailing, Composer composer, int i) {
        DialogProperties resolvedElevation;
        Shape resolvedInteractionSource;
        int i2;
        Modifier modifierCopy;
        composer.startRestartGroup(219718641);
        // Builds the change mask from the caller's flags. The action slot adds 4 if its instance
        // changed and 2 if not; the colors slot adds 1048576 or 524288 the same way. The remaining
        // bits are fixed constants, so only action and colors are compared here.
        int bits = i | (composer.changedInstance(action) ? 4 : 2) | 0x32180 | (composer.changed(colors) ? 1048576 : 524288) | 0xc00000;
        // Composes only when a checked slot may have changed or bit 0 of the mask forces
        // execution; otherwise the else branch skips the group and keeps the caller's arguments
        // unchanged.
        if (composer.shouldExecute((0x2492493 & bits) != 38347922, bits & 1)) {
            composer.startDefaults();
            // If bit 0 of the incoming flags is set and the defaults are still valid, the caller's
            // values are kept. Otherwise the else branch recomputes the defaults.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedInteractionSource = interactionSource;
                // The 0xe000 slot bits are cleared before the mask is passed on; both branches do
                // this.
                i2 = bits & ~0xe000;
                resolvedElevation = elevation;
            } else {
                DatePickerDefaults defaultValue = DatePickerDefaults.INSTANCE;
                // On the default path the caller's interactionSource, elevation and modifier are
                // discarded. They are replaced with a remembered value, DialogProperties(true,
                // true) and the empty Modifier.
                resolvedInteractionSource = InteractionSources.remember(InteractionDefaults.KEY, composer);
                i2 = bits & ~0xe000;
                resolvedElevation = new DialogProperties(true, true);
                modifier = Modifier.Companion;
            }
            composer.endDefaults();
            modifierCopy = modifier;
            // The modifier is wrapped by wrapSize, and the body is a composable lambda keyed by a
            // fixed integer. Only the action slot bits (i2 & 0xe), combined with the constant
            // 0xd80, reach BasicAlertDialog.
            AndroidAlertDialog_androidKt.BasicAlertDialog(action, ModifierExtensions.wrapSize(modifier, null, 3), resolvedElevation,
                    ComposableLambdaFactory.composableLambda(1108953335,
                    new DatePickerDialogContent(resolvedInteractionSource, colors, trailing, content, title), composer), composer, i2 & 0xe | 0xd80);
        } else {
            composer.skipToGroupEnd();
            resolvedInteractionSource = interactionSource;
            resolvedElevation = elevation;
            modifierCopy = modifier;
        }
        // endRestartGroup returns null when the scope cannot be restarted; in that case no restart
        // block is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The original flags i are stored rather than bits, so the rerun builds its own mask
            // again.
            scope.updateScope(new CardRecomposer(action, title, modifierCopy, content, resolvedInteractionSource, colors, resolvedElevation, trailing, i));
        }
    }

    /** Restart block of Card: composes it again with the same arguments (updateScope). */
    record CardRecomposer(Function0 action, ComposableLambda title, Modifier modifier, ComposableLambda content, Shape interactionSource, DatePickerColors colors, DialogProperties elevation, ComposableLambda trailing, int i) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // OR-ing 1 sets the force bit, so the rerun composes even when no argument changed.
            // updateChangedFlags adapts the stored flags for a restart call.
            CardComponents2.Card(this.action, this.title, this.modifier, this.content, this.interactionSource, this.colors, this.elevation, this.trailing, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
