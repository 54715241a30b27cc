package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A value CommonUtilsKt.rememberKeyed keeps: its key, the value, and the registry its value is
 * saved to (it registers itself there; the flag says whether the value is new rather than
 * restored).
 */
public final class SaveableHolder implements Function0<Object> {
    public final SaveableKey key;
    public final Object value;
    public SaveableRegistry registry;
    public final boolean created;

    public SaveableHolder(SaveableKey key, Object value, SaveableRegistry registry, boolean created) {
        this.key = key;
        this.value = value;
        this.registry = registry;
        this.created = created;
        if (registry != null) {
            registry.registerProvider(key, this);
        }
    }

    /** The value to save. */
    @Override
    public Object invoke() {
        return this.value;
    }
}
