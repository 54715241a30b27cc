package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;

/**
 * The saveable registry of a composition (CommonUtilsKt.rememberKeyed). No host in this app
 * provides one that outlives its activity, so the default keeps the providers in memory and
 * restores only the view models of the navigation entries still on the stack (ScopedModels).
 */
public final class SaveableRegistryLocal {
    private SaveableRegistryLocal() {
    }

    public static final ProvidableCompositionLocal<SaveableRegistry> current = CompositionLocalKt.staticCompositionLocalOf(
            () -> new InMemory());

    /** Keeps the providers; restores an entry's view model when its screen shows again. */
    public static final class InMemory implements SaveableRegistry {
        public final Map<Object, Function0> providers = new HashMap<>();

        @Override
        public Object consumeRestored(Object key) {
            return ScopedModels.restore(key);
        }

        @Override
        public void registerProvider(Object key, Function0 provider) {
            this.providers.put(key, provider);
        }

        @Override
        public void unregisterProvider(Object key, Function0 provider) {
            this.providers.remove(key, provider);
        }
    }
}
