/*
 * Composable that works out the current window's size and insets in dp, bundles them with density
 * and font scale into a pq5, and provides it to content through metricsProvider. The values come
 * from a chain of remembered results, each rebuilt only when its keys change. The chain runs from
 * the Activity for the view, to a layout-request counter and a listener on the decor view, then
 * the pixel window rect and root insets. From these it builds the dp size, the start and end
 * padding, the size left after insets, and finally the pq5. Remembered slots are read by position,
 * so these steps must keep the same order on every composition.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public abstract class WindowMetricsUtil {
    public static final void WindowMetricsContent(ComposableLambda content, Composer composer, int changed) {
        // This key opens the restart group that endRestartGroup closes, which lets Compose re-run
        // this function on its own.
        composer.startRestartGroup(884422803);

        // Skips when the low two bits equal 2, meaning content is reported unchanged and no force
        // bit is set.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Density metrics = (Density) composer.consume(bs0.h);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(bs0.n);
            View view = (View) composer.consume(pc.f);

            ex2 displaySizeHolder = (ex2) composer.consume(bs0.u);
            long sizeInPx;

            ev3 displaySizeState = displaySizeHolder.b;
            // The display-size state is created once: the factory a supplies the first value, or
            // jd1.c when there is no factory, and a is then cleared so it is not called again.
            if (displaySizeState == null) {
                d2 displaySizeFactory = displaySizeHolder.a;
                jd1 defaultSize = displaySizeFactory != null ? (jd1) displaySizeFactory.a() : jd1.c;
                displaySizeState = zn3.Y(defaultSize);
                displaySizeHolder.b = displaySizeState;
                displaySizeHolder.a = null;
            }
            sizeInPx = ((jd1) displaySizeState.getValue()).a;

            yh insets = k96.a(composer).g;
            yh imeInsets = k96.a(composer).b;
            // Takes the larger of the g and b values on each side; these four numbers serve only
            // as keys below, so a change in either inset set makes the window rect be measured
            // again.
            int left = Math.max(insets.e().left, imeInsets.e().left);
            int top = Math.max(insets.e().top, imeInsets.e().top);
            int right = Math.max(insets.e().right, imeInsets.e().right);
            int bottom = Math.max(insets.e().bottom, imeInsets.e().bottom);

            boolean viewChanged = composer.changed(view);
            Object activityValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The Activity is looked up again only when the view changes.
            if (viewChanged || activityValue == empty) {
                Context context = view.getContext();
                // walk the wrapper chain until the hosting Activity is found
                while (true) {
                    // A context that is not a ContextWrapper ends the search: hr1.g is called with
                    // the message and the function returns without composing content.
                    if (!(context instanceof ContextWrapper)) {
                        hr1.g("WindowMetrics requires an Activity context");
                        return;
                    }
                    if (context instanceof Activity) {
                        activityValue = (Activity) context;
                        composer.updateRememberedValue(activityValue);
                        break;
                    }
                    // Unwraps one layer per iteration until an Activity is reached.
                    context = ((ContextWrapper) context).getBaseContext();
                }
            }
            Activity activity = (Activity) activityValue;

            View decorView = activity.getWindow().getDecorView();

            Object supplier = composer.rememberedValue();
            // Keyless remember: rq5.b is stored on first composition and read back on later ones.
            if (supplier == empty) {
                supplier = rq5.b;
                composer.updateRememberedValue(supplier);
            }
            sq5 metricsCalculator = (sq5) supplier;

            boolean decorChanged = composer.changed(decorView);
            Object counterValue = composer.rememberedValue();
            // A new counter starting at 0 is created for each decor view.
            if (decorChanged || counterValue == empty) {
                counterValue = new bv3(0);
                composer.updateRememberedValue(counterValue);
            }
            bv3 layoutRequestCounter = (bv3) counterValue;

            // The listener is rebuilt when the decor view instance or the counter changes, then
            // handed to oq.c with the decor view.
            boolean invalid = composer.changedInstance(decorView) | composer.changed(layoutRequestCounter);
            Object listener = composer.rememberedValue();
            if (invalid || listener == empty) {
                listener = new t95(decorView, layoutRequestCounter, (byte) 11);
                composer.updateRememberedValue(listener);
            }
            oq.c(decorView, (Function1) listener, composer);

            // The counter's current value joins the keys below, so a new count makes the window
            // rect be recomputed even if nothing else changed.
            int layoutRequestCount = layoutRequestCounter.f();
            boolean areEqual = composer.changed(activity);
            areEqual |= composer.changed(sizeInPx);
            areEqual |= composer.changed(left);
            areEqual |= composer.changed(top);
            areEqual |= composer.changed(right);
            areEqual |= composer.changed(bottom);
            areEqual |= composer.changed(layoutRequestCount);
            Object windowValue = composer.rememberedValue();
            if (areEqual || windowValue == empty) {
                tq5 calculator = (tq5) metricsCalculator;
                int sdk = Build.VERSION.SDK_INT;
                // Picks the rect source by SDK level: dd1.s on 34 and above, ae0.s on 30 to 33,
                // and v84.B below 30; each is called with the activity and calculator.b.
                Rect rect = (sdk >= 34 ? dd1.s : sdk >= 30 ? ae0.s : v84.B).e(activity, calculator.b).a();
                Insets windowInsets = getWindowInsets(decorView);
                // width in the high 32 bits, height in the low 32 bits
                h9 pair = new h9(
                        (long) rect.width() << 32 | rect.height() & 4294967295L,
                        windowInsets
                );
                // The packed size, e.g. 1080 x 2400 px stored as (1080 << 32) | 2400, is kept
                // together with the insets; masking the height stops a negative int from spilling
                // into the width bits.
                composer.updateRememberedValue(pair);
                windowValue = pair;
            }
            h9 windowInfo = (h9) windowValue;
            long windowSize = windowInfo.a;
            Insets windowInsets2 = windowInfo.b;
            float density = metrics.getDensity();
            boolean sizeChanged = composer.changed(windowSize);
            sizeChanged |= composer.changed(density);
            Object sizeValue = composer.rememberedValue();
            if (sizeChanged || sizeValue == empty) {
                // Reverses the packing: a right shift by 32 recovers the width, and the low mask
                // recovers the height.
                int width = (int) (windowSize >> 32);
                int height = (int) (windowSize & 4294967295L);
                // Both sides are converted to dp at the current density and packed into the long
                // that DpSize wraps; density is a key as well, since the same pixels give
                // different dp.
                long packedFloatPair = mh2.h(
                        metrics.toDp(width),
                        metrics.toDp(height)
                );
                sizeValue = new DpSize(packedFloatPair);
                composer.updateRememberedValue(sizeValue);
            }
            long windowSizeDp = ((DpSize) sizeValue).packedValue;
            // The insets are converted on every composition; e.g. 66 px at density 2.75 is 24 dp.
            float insetLeft = metrics.toDp(windowInsets2.left);
            float insetTop = metrics.toDp(windowInsets2.top);
            float insetRight = metrics.toDp(windowInsets2.right);
            float insetBottom = metrics.toDp(windowInsets2.bottom);
            boolean insetsChanged = composer.changed(insetLeft);
            insetsChanged |= composer.changed(insetTop);
            insetsChanged |= composer.changed(insetRight);
            insetsChanged |= composer.changed(insetBottom);
            // Direction is a key because it decides which physical side becomes start and which
            // becomes end.
            insetsChanged |= composer.changed(layoutDirection.ordinal());
            Object paddingValue = composer.rememberedValue();
            if (insetsChanged || paddingValue == empty) {
                float start;
                float end;
                // In left-to-right layouts start is the left inset; in right-to-left layouts it is
                // the right inset.
                if (layoutDirection == LayoutDirection.Ltr) {
                    start = insetLeft;
                    end = insetRight;
                } else {
                    start = insetRight;
                    end = insetLeft;
                }
                // The arguments are passed in the order top, start, bottom, end.
                paddingValue = new xd4(insetTop, start, insetBottom, end);
                composer.updateRememberedValue(paddingValue);
            }
            xd4 padding = (xd4) paddingValue;

            boolean contentChanged = composer.changed(windowSizeDp);
            contentChanged |= composer.changed(insetLeft);
            contentChanged |= composer.changed(insetTop);
            contentChanged |= composer.changed(insetRight);
            contentChanged |= composer.changed(insetBottom);
            Object contentValue = composer.rememberedValue();
            if (contentChanged || contentValue == empty) {
                // Usable width is the window width minus both horizontal insets, floored at 0 dp;
                // e.g. 400 dp with 24 dp on each side leaves 352 dp, and insets wider than the
                // window give 0.
                float maxWidth = DpSize.getWidth(windowSizeDp) - insetLeft - insetRight;
                Dp widthDp = new Dp(maxWidth);
                Dp zeroWidth = new Dp(0.0F);
                Dp clampedWidth = widthDp.compareTo(zeroWidth) < 0 ? zeroWidth : widthDp;
                // Height follows the same rule, using the top and bottom insets.
                float maxHeight = DpSize.getHeight(windowSizeDp) - insetTop - insetBottom;
                Dp heightDp = new Dp(maxHeight);
                Dp zeroHeight = new Dp(0.0F);
                float clampedHeight = (heightDp.compareTo(zeroHeight) < 0 ? zeroHeight : heightDp).value;
                contentValue = new DpSize(mh2.h(clampedWidth.value, clampedHeight));
                composer.updateRememberedValue(contentValue);
            }
            long contentSize = ((DpSize) contentValue).packedValue;
            float currentDensity = metrics.getDensity();
            float fontScale = metrics.getFontScale();
            // The pq5 is rebuilt when the content size, padding, density or font scale changes, so
            // the effect and the provider below see a new instance.
            boolean providerChanged = composer.changed(contentSize);
            providerChanged |= composer.changed(padding);
            providerChanged |= composer.changed(currentDensity);
            providerChanged |= composer.changed(fontScale);
            Object providerValue = composer.rememberedValue();
            if (providerChanged || providerValue == empty) {
                providerValue = new pq5(
                        contentSize,
                        padding,
                        metrics.getDensity(),
                        metrics.getFontScale()
                );
                composer.updateRememberedValue(providerValue);
            }
            pq5 windowMetrics = (pq5) providerValue;

            boolean metricsChanged = composer.changed(windowMetrics);
            Object effect = composer.rememberedValue();
            if (metricsChanged || effect == empty) {
                // A new h0 effect is created for each new pq5 and passed to oq.f, with the pq5 as
                // the key.
                effect = new h0(windowMetrics, null, (byte) 23);
                composer.updateRememberedValue(effect);
            }
            oq.f((Function2) effect, composer, windowMetrics);

            // content receives the pq5 through metricsProvider, and the flag value 56 is passed on
            // unchanged.
            ra3.e(
                    metricsProvider.provides(windowMetrics),
                    content,
                    composer,
                    56
            );
        } else composer.skipToGroupEnd();

        // When Compose returns a scope, the jm block is registered so this function can be re-run
        // with the same content and flags.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            jm block = new jm(
                    content,
                    changed,
                    (byte) 9
            );
            endRestartGroup.updateScope(block);
        }
    }

    /**
     * Reads the view's root window insets for type mask 647; when there are no root insets, or the
     * result is null, it returns Insets.NONE.
     */
    public static final Insets getWindowInsets(View view) {
        Insets insets;
        WindowInsetsCompat insetsCompat = ViewCompat.getRootWindowInsets(view);
        if (insetsCompat != null) {
            insets = insetsCompat.getInsets(647);
            if (insets == null) {
                insets = Insets.NONE;
            }
        } else insets = Insets.NONE;
        return insets;
    }

    /**
     * Built from an AppActionSource with tag 23.
     */
    public static final LazyNodeFactory metricsProvider = new LazyNodeFactory(
            new AppActionSource((byte) 23),
            (byte) 0
    );
    /**
     * All four aliases point to the same instance as metricsProvider, so providing or reading any
     * of them uses the same key.
     */
    public static final LazyNodeFactory LOCAL = metricsProvider;
    public static final LazyNodeFactory localPaddingProvider = metricsProvider;
    public static final LazyNodeFactory key = metricsProvider;
    public static final LazyNodeFactory local = metricsProvider;

    /** Restart block of WindowMetricsContent: composes it again with the same arguments (updateScope). */
    record jm(ComposableLambda content, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // OR-ing in 1 sets the force bit, so the shouldExecute check runs the body instead of
            // skipping it.
            WindowMetricsUtil.WindowMetricsContent(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
