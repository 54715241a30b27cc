// Stand-in for Compose Material 3's androidx.compose.material3.AndroidAlertDialog_androidKt (Material
// 3 cannot be had here; see README "Stand-ins"): BasicAlertDialog. The host has no dialog windows:
// the dialog is drawn in a window of its own over the whole view (the last node of the view's root,
// so it is drawn over the screen and takes touches first), composed under the dialog's place in the
// composition (its locals); its content is centred on a scrim that fills the window; a tap on the
// scrim (outside the content) dismisses it when its properties allow, and while it shows the back
// button goes to it (it dismisses when its properties allow), as on a device.
package androidx.compose.material3;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.UiApplier;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.window.DialogProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.CompositionKeys;
import unnamed.ConnectionHost;

public final class AndroidAlertDialog_androidKt {
    private AndroidAlertDialog_androidKt() {
    }

    public static void BasicAlertDialog(Function0<Unit> onDismissRequest, Modifier modifier, DialogProperties properties,
            Function2 content, Composer composer, int changed) {
        composer.startReplaceGroup(1888620178);
        // The scrim takes every tap outside the content: nothing under a dialog gets one.
        Modifier scrim = ClickableKt.clickable(BackgroundKt.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                ColorKt.Color(0x99000000), RectangleShapeKt.getRectangleShape()), true, null, null,
                properties.dismissOnClickOutside ? onDismissRequest : () -> Unit.INSTANCE);
        Function2<Composer, Integer, Unit> window = (composer1, changed1) -> {
            LayoutKt.Layout((c, ignored) -> {
                // The content takes its own taps, so they do not reach the scrim.
                LayoutKt.Layout(content, ClickableKt.clickable(modifier, true, null, null, () -> Unit.INSTANCE),
                        BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false), c, 0, 0);
                return Unit.INSTANCE;
            }, scrim, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false), composer1, 0, 0);
            return Unit.INSTANCE;
        };
        AbstractComposeView view = (AbstractComposeView) composer.consume(AndroidCompositionLocals_androidKt.LocalView);
        ConnectionHost owner = (ConnectionHost) composer.consume(CompositionKeys.insetsHolder);
        CompositionContext parent = ComposablesKt.rememberCompositionContext(composer, 0);
        State windowContent = SnapshotStateKt.rememberUpdatedState(window, composer, 0);
        State onBack = SnapshotStateKt.rememberUpdatedState(properties.dismissOnBackPress ? onDismissRequest : null, composer, 0);
        Object dialog = composer.rememberedValue();
        if (dialog == Composer.Companion.getEmpty()) {
            dialog = new DialogWindow(view.getRoot$ui(), parent, owner, windowContent, onBack);
            composer.updateRememberedValue(dialog);
        }
        EffectsKt.DisposableEffect(dialog, (Function1) dialog, composer, 0);
        composer.endReplaceGroup();
    }

    /**
     * The dialog's window while it shows: a node added last to the view's root, with a composition
     * of its own under the dialog's (its content, as last composed), and the newest callback of the
     * activity's back dispatcher.
     */
    private static final class DialogWindow extends OnBackPressedCallback implements Function1<DisposableEffectScope, DisposableEffectResult> {
        private final LayoutNode root;
        private final CompositionContext parent;
        private final ConnectionHost owner;
        private final State content;
        private final State onBack;

        DialogWindow(LayoutNode root, CompositionContext parent, ConnectionHost owner, State content, State onBack) {
            super(true);
            this.root = root;
            this.parent = parent;
            this.owner = owner;
            this.content = content;
            this.onBack = onBack;
        }

        @Override
        public DisposableEffectResult invoke(DisposableEffectScope scope) {
            LayoutNode window = new LayoutNode();
            window.setMeasurePolicy(BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false));
            this.root.insertAt$ui(this.root.getChildren$ui().size(), window);
            Composition composition = CompositionKt.Composition(new UiApplier(window), this.parent);
            composition.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1520449132, true, (Function2<Composer, Integer, Unit>) (c, changed) -> {
                ((Function2) this.content.getValue()).invoke(c, 0);
                return Unit.INSTANCE;
            }));
            if (this.owner != null) {
                this.owner.connection().dispatcher.addCallback(this);
            }
            return () -> {
                if (this.owner != null) {
                    this.owner.connection().dispatcher.removeCallback(this);
                }
                composition.dispose();
                this.root.removeAt$ui(this.root.getChildren$ui().indexOf(window), 1);
            };
        }

        @Override
        public void handleOnBackPressed() {
            Function0 back = (Function0) this.onBack.getValue();
            if (back != null) {
                back.invoke();
            }
        }
    }
}
