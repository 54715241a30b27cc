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

public abstract class WindowMetricsUtil {
    public static final void WindowMetricsContent(hq0 content, p52 composer, int changed) {
        composer.f0(884422803);

        if (composer.V(changed & 1, (changed & 3) != 2)) {
            Density metrics = (Density) composer.k(bs0.h);
            LayoutDirection layoutDirection = (LayoutDirection) composer.k(bs0.n);
            View view = (View) composer.k(pc.f);

            ex2 displaySizeHolder = (ex2) composer.k(bs0.u);
            long sizeInPx;

            ev3 displaySizeState = displaySizeHolder.b;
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
            int left = Math.max(insets.e().a, imeInsets.e().a);
            int top = Math.max(insets.e().b, imeInsets.e().b);
            int right = Math.max(insets.e().c, imeInsets.e().c);
            int bottom = Math.max(insets.e().d, imeInsets.e().d);

            boolean viewChanged = composer.g(view);
            Object activityValue = composer.Q();
            ih2 empty = ir0.a;
            if (viewChanged || activityValue == empty) {
                Context context = view.getContext();
                // walk the wrapper chain until the hosting Activity is found
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        hr1.g("WindowMetrics requires an Activity context");
                        return;
                    }
                    if (context instanceof Activity) {
                        activityValue = (Activity) context;
                        composer.n0(activityValue);
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
            }
            Activity activity = (Activity) activityValue;

            View decorView = activity.getWindow().getDecorView();

            Object supplier = composer.Q();
            if (supplier == empty) {
                supplier = rq5.b;
                composer.n0(supplier);
            }
            sq5 metricsCalculator = (sq5) supplier;

            boolean decorChanged = composer.g(decorView);
            Object counterValue = composer.Q();
            if (decorChanged || counterValue == empty) {
                counterValue = new bv3(0);
                composer.n0(counterValue);
            }
            bv3 layoutRequestCounter = (bv3) counterValue;

            boolean invalid = composer.i(decorView) | composer.g(layoutRequestCounter);
            Object listener = composer.Q();
            if (invalid || listener == empty) {
                listener = new t95(decorView, layoutRequestCounter, (byte) 11);
                composer.n0(listener);
            }
            oq.c(decorView, (Function1) listener, composer);

            int layoutRequestCount = layoutRequestCounter.f();
            boolean areEqual = composer.g(activity);
            areEqual |= composer.f(sizeInPx);
            areEqual |= composer.e(left);
            areEqual |= composer.e(top);
            areEqual |= composer.e(right);
            areEqual |= composer.e(bottom);
            areEqual |= composer.e(layoutRequestCount);
            Object windowValue = composer.Q();
            if (areEqual || windowValue == empty) {
                tq5 calculator = (tq5) metricsCalculator;
                int sdk = Build.VERSION.SDK_INT;
                Rect rect = (sdk >= 34 ? dd1.s : sdk >= 30 ? ae0.s : v84.B).e(activity, calculator.b).a();
                Insets windowInsets = getWindowInsets(decorView);
                // width in the high 32 bits, height in the low 32 bits
                h9 pair = new h9(
                        (long) rect.width() << 32 | rect.height() & 4294967295L,
                        windowInsets
                );
                composer.n0(pair);
                windowValue = pair;
            }
            h9 windowInfo = (h9) windowValue;
            long windowSize = windowInfo.a;
            Insets windowInsets2 = windowInfo.b;
            float density = metrics.getDensity();
            boolean sizeChanged = composer.f(windowSize);
            sizeChanged |= composer.d(density);
            Object sizeValue = composer.Q();
            if (sizeChanged || sizeValue == empty) {
                int width = (int) (windowSize >> 32);
                int height = (int) (windowSize & 4294967295L);
                long packedFloatPair = mh2.h(
                        metrics.toDp(width),
                        metrics.toDp(height)
                );
                sizeValue = new DpSize(packedFloatPair);
                composer.n0(sizeValue);
            }
            long windowSizeDp = ((DpSize) sizeValue).packedValue;
            float insetLeft = metrics.toDp(windowInsets2.a);
            float insetTop = metrics.toDp(windowInsets2.b);
            float insetRight = metrics.toDp(windowInsets2.c);
            float insetBottom = metrics.toDp(windowInsets2.d);
            boolean insetsChanged = composer.d(insetLeft);
            insetsChanged |= composer.d(insetTop);
            insetsChanged |= composer.d(insetRight);
            insetsChanged |= composer.d(insetBottom);
            insetsChanged |= composer.e(layoutDirection.ordinal());
            Object paddingValue = composer.Q();
            if (insetsChanged || paddingValue == empty) {
                float start;
                float end;
                if (layoutDirection == LayoutDirection.Ltr) {
                    start = insetLeft;
                    end = insetRight;
                } else {
                    start = insetRight;
                    end = insetLeft;
                }
                paddingValue = new xd4(insetTop, start, insetBottom, end);
                composer.n0(paddingValue);
            }
            xd4 padding = (xd4) paddingValue;

            boolean contentChanged = composer.f(windowSizeDp);
            contentChanged |= composer.d(insetLeft);
            contentChanged |= composer.d(insetTop);
            contentChanged |= composer.d(insetRight);
            contentChanged |= composer.d(insetBottom);
            Object contentValue = composer.Q();
            if (contentChanged || contentValue == empty) {
                float maxWidth = DpSize.getWidth(windowSizeDp) - insetLeft - insetRight;
                Dp widthDp = new Dp(maxWidth);
                Dp zeroWidth = new Dp(0.0F);
                Dp clampedWidth = widthDp.compareTo(zeroWidth) < 0 ? zeroWidth : widthDp;
                float maxHeight = DpSize.getHeight(windowSizeDp) - insetTop - insetBottom;
                Dp heightDp = new Dp(maxHeight);
                Dp zeroHeight = new Dp(0.0F);
                float clampedHeight = (heightDp.compareTo(zeroHeight) < 0 ? zeroHeight : heightDp).value;
                contentValue = new DpSize(mh2.h(clampedWidth.value, clampedHeight));
                composer.n0(contentValue);
            }
            long contentSize = ((DpSize) contentValue).packedValue;
            float currentDensity = metrics.getDensity();
            float fontScale = metrics.getFontScale();
            boolean providerChanged = composer.f(contentSize);
            providerChanged |= composer.g(padding);
            providerChanged |= composer.d(currentDensity);
            providerChanged |= composer.d(fontScale);
            Object providerValue = composer.Q();
            if (providerChanged || providerValue == empty) {
                providerValue = new pq5(
                        contentSize,
                        padding,
                        metrics.getDensity(),
                        metrics.getFontScale()
                );
                composer.n0(providerValue);
            }
            pq5 windowMetrics = (pq5) providerValue;

            boolean metricsChanged = composer.g(windowMetrics);
            Object effect = composer.Q();
            if (metricsChanged || effect == empty) {
                effect = new h0(windowMetrics, null, (byte) 23);
                composer.n0(effect);
            }
            oq.f((Function2) effect, composer, windowMetrics);

            ra3.e(
                    metricsProvider.a(windowMetrics),
                    content,
                    composer,
                    56
            );
        } else composer.Y();

        a74 endRestartGroup = composer.v();
        if (endRestartGroup != null) {
            endRestartGroup.d = new jm(
                    content,
                    changed,
                    (byte) 9
            );
        }
    }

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

    public static final lm1 metricsProvider = new lm1(
            new qp4((byte) 23),
            (byte) 0
    );

}
