package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's Firebase Analytics instance, made on first use.
 */
public final class AnalyticsHolder {
    public static final Lazy<FirebaseAnalytics> analytics =
            LazyKt.lazy(() -> FirebaseAnalytics.getInstance(AppContainer.getShared().context));

    private AnalyticsHolder() {
    }
}
