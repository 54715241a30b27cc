/*
 * Packs several unrelated single-method behaviours into one class, chosen by the kind byte given
 * at construction: an easing curve, encoders from events to bytes, colour-curve conversions,
 * crash-reporting setup callbacks and component factories. Each interface method switches on kind
 * and sends every kind it does not list to its default branch, so an instance is only meaningful
 * for the methods its kind was made for. The static helpers only throw.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.android.datatransport.Transformer;
import androidx.compose.animation.core.Easing;
import kotlin.text.Charsets;

import java.nio.charset.Charset;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.Unit;

public final class TypeDispatcher implements Transformer, Easing, Closeable2, DoubleConverter, ResultListener {
    public final byte kind;

    public TypeDispatcher(Object holder) {
        // The argument is ignored. This constructor always gives kind 22, which every switch sends
        // to its default branch.
        kind = 22;
    }

    public TypeDispatcher(byte kind) {
        this.kind = kind;
    }

    /**
     * Each static helper here always throws and never returns.
     */
    public static void throwInternalError() {
        throw new CodedException((byte) 5);
    }

    public static void throwIllegalStateFormatted(Object first, Object second, String prefix) {
        throw new IllegalStateException(prefix + first + second);
    }

    public static void throwIllegalStateMessage(Object message, String prefix) {
        throw new IllegalStateException((prefix + message).toString());
    }

    public static void throwAssertionFailure() {
        throw new CodedException((byte) 4);
    }

    @Override
    public final float transform(float v) {
        switch (this.kind) {
            case 20:
                // Four parabolic segments share the factor 7.5625, and each rises to 1 at its
                // right end. For example, v = 0.5 gives 7.5625*(0.5-0.54545)^2 + 0.75 = 0.765625,
                // and v = 1 gives exactly 1.
                if (v < 0.36363637F) {
                    return 7.5625F * v * v;
                } else if (v < 0.72727275F) {
                    v -= 0.54545456F;
                    return 7.5625F * v * v + 0.75F;
                } else if (v < 0.90909094F) {
                    v -= 0.8181818F;
                    return 7.5625F * v * v + 0.9375F;
                } else {
                    v -= 0.95454544F;
                    return 7.5625F * v * v + 0.984375F;
                }
            default:
                // Any other kind is the identity curve.
                return v;
        }
    }

    @Override
    public final Object apply(Object t) {
        switch (this.kind) {
            case 13:
                ReportData data = (ReportData) t;
                // Serialises the report with the shared JSON encoder and returns its UTF-8 bytes.
                return JsonEncoders.encoder.encode(data).getBytes(Charset.forName("UTF-8"));
            default:
                // Any other kind treats the input as a session event, and an input of a different
                // type fails the cast. The logged line is the same fixed text for every event.
                SessionEvent sessionEvent = (SessionEvent) t;
                String message = SessionEventEncoder.instance.encode(sessionEvent);
                Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
                return message.getBytes(Charsets.UTF_8);
        }
    }

    @Override
    public final double convert(double col) {
        switch (this.kind) {
            case 0: {
                // Works on the magnitude and restores the sign with copySign, so negative inputs
                // mirror positive ones.
                double magnitude = col < 0.0 ? -col : col;
                // Linear below the threshold and a power of 1/2.4 above it. The breakpoint
                // 0.0031308 here times 1/0.0773994 gives 0.04045, the breakpoint in case 1, whose
                // linear factor and exponent 2.4 undo this case exactly.
                return Math.copySign(magnitude >= 0.0031308049535603718
                        ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : magnitude / 0.07739938080495357, col);
            }
            case 1: {
                double magnitude = col < 0.0 ? -col : col;
                return Math.copySign(magnitude >= 0.04045
                        ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                        : magnitude * 0.07739938080495357, col);
            }
            case 2:
                // Cases 2 to 5 delegate to Curves with either the forward or the inverse
                // coefficient table.
                return Curves.evaluate(Curves.coefficients, col);
            case 3:
                return Curves.evaluateInverse(Curves.coefficients, col);
            case 4:
                return Curves.fit(Curves.inverseCoefficients, col);
            default:
                return Curves.sample(Curves.inverseCoefficients, col);
        }
    }

    @Override
    public final void onResult(boolean initialized) {
        switch (this.kind) {
            case 28:
                // Registers the three report handlers only once initialisation has succeeded and
                // the config check passes.
                if (initialized && ConfigChecker.isEnabled()) {
                    ReportRegistry.register(new ErrorLog((byte) 19),
                            ReportType.CrashReport);
                    ReportRegistry.register(new ErrorLog((byte) 20),
                            ReportType.ErrorReport);
                    ReportRegistry.register(new ErrorLog((byte) 21),
                            ReportType.AnrReport);
                }

                break;
            default:
                // Skipped once a failure for AppUtil has been recorded. A throw during setup is
                // recorded, so later calls skip this block.
                if (initialized && !CrashGuard.failed.contains(AppUtil.class)) {
                    try {
                        ReporterRegistry.reporters.add(new CrashReporter());
                        ReporterRegistry.start();
                    } catch (Throwable err) {
                        CrashGuard.record(AppUtil.class, err);
                    }
                }
        }
    }

    @Override
    public final Object create(BillingConfig config) {
        switch (this.kind) {
            case 15:
                Set components = config.get(Dependencies.of(LibraryVersion.class));
                CoroutineScopeHolder scopeHolder = CoroutineScopeHolder.instance;
                // Creates the shared holder on first use, rechecking under the class lock before
                // assigning it.
                if (scopeHolder == null) {
                    synchronized (CoroutineScopeHolder.class) {
                        scopeHolder = CoroutineScopeHolder.instance;
                        if (scopeHolder == null) {
                            scopeHolder = new CoroutineScopeHolder((byte) 0);
                            CoroutineScopeHolder.instance = scopeHolder;
                        }
                    }
                }
                return new SetComponent(components, scopeHolder);
            case 23:
                // Kinds 23, 24 and 25 return the registrar's a, c and b executors respectively.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 24:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 25:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                Object lazyExecutor = ExecutorsRegistrar.a;
                // Any other kind returns Unit.
                return Unit.INSTANCE;
        }
    }
}
