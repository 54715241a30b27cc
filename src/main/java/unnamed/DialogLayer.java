package unnamed;

import android.content.res.Resources;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The root's message layer (ScreenContentRenderer kind 1): the first message waiting in the
 * container's MessageQueue, in a bar at the bottom of the screen, with its action when it has one.
 * It goes after 4 s; a tap on the text dismisses it sooner; a tap on the action runs the action and dismisses it. Both
 * arguments may be left out (null): the modifier and the queue (the container's) are not read.
 */
public final class DialogLayer {
    private DialogLayer() {
    }

    public static void show(Modifier modifier, Object state, Composer composer, int changed) {
        composer = composer.startRestartGroup(1870126425);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            MessageQueue messages = AppContainer.getShared().getMessages();
            State queue = SnapshotStateKt.collectAsState((StateFlow) messages.queue, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            List waiting = (List) queue.getValue();
            if (!waiting.isEmpty()) {
                composer.startReplaceGroup(-1421877226);
                MessageQueue.Message message = (MessageQueue.Message) waiting.get(0);
                // Shown for 4 s, then dismissed (SuspendBlockRunner case 2), unless tapped first.
                EffectsKt.LaunchedEffect(message, new SuspendBlockRunner(message, messages, null, (byte) 2), composer, 0);
                Resources resources = (Resources) composer.consume(AndroidCompositionLocals_androidKt.LocalResources);
                boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
                SizeResolver sizes = (SizeResolver) composer.consume(CompositionLocals.localSizeResolver);
                String text = message.text != null ? message.text : resources.getString(message.textRes);
                float textSize = sizes.resolveSize(CardDimens.textSize);
                float padding = sizes.resolveSize(SnackDimensions.horizontalPadding);
                long background = ColorPalette.textColor.forTheme(dark);
                long foreground = ColorPalette.background.forTheme(dark);
                Function0 dismiss = () -> {
                    messages.dismiss(message);
                    return Unit.INSTANCE;
                };
                Function2<Composer, Integer, Unit> row = (c, ch) -> {
                    CrashReporter.Text(text, textSize, ClickableKt.clickable(Modifier.Companion, null, null, true, null, null, dismiss),
                            null, new TextStyle(foreground, 0L, null, 0L, 0L, 0, 0, 0L, null, 0x78886), 0, false, 0, 0, c, 0, 0x1e8);
                    if (message.actionRes != null) {
                        Function0 act = () -> {
                            messages.dismiss(message);
                            if (message.action != null) {
                                message.action.invoke();
                            }
                            return Unit.INSTANCE;
                        };
                        CrashReporter.Text(resources.getString(message.actionRes), textSize,
                                ClickableKt.clickable(PaddingKt.padding(Modifier.Companion, padding, 0f), null, null, true, null, null, act),
                                FontWeight.Bold, new TextStyle(foreground, 0L, null, 0L, 0L, 0, 0, 0L, null, 0x78886), 0, false, 0, 0, c, 0, 0x1e0);
                    }
                    return Unit.INSTANCE;
                };
                Modifier bar = PaddingKt.padding(BackgroundKt.background(SizeKt.fillMaxWidth(Modifier.Companion, 1f), background,
                        RectangleShapeKt.RectangleShape), padding, padding);
                Function2<Composer, Integer, Unit> bottom = (c, ch) -> {
                    LayoutKt.Layout(row, bar, RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, c, 0), c, 0, 0);
                    return Unit.INSTANCE;
                };
                LayoutKt.Layout(bottom, SizeKt.fillMaxSize(Modifier.Companion, 1f), BoxKt.maybeCachedBoxMeasurePolicy(Alignment.BottomStart, false), composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1421542057);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, force) -> {
                show(modifier, state, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
