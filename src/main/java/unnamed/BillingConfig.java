package unnamed;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * R8-merged class (bag): one class for several SDK objects. Here: the Facebook SDK's reflection
 * handle on Play Billing's SkuDetailsParams (its classes and builder methods, kept in instance),
 * and Firebase's component container (its dependencies by qualified key). Other parts add their
 * roles.
 */
public final class BillingConfig {
    /** The SkuDetailsParams handle, once found. */
    public static BillingConfig instance;

    public final Class<?> paramsClass;
    public final Class<?> builderClass;
    public final Method newBuilderMethod;
    public final Method setTypeMethod;
    public final Method setSkusListMethod;
    public final Method buildMethod;
    private final Map<Object, Object> dependencies;

    public BillingConfig(Class<?> paramsClass, Class<?> builderClass, Method newBuilderMethod, Method setTypeMethod,
                         Method setSkusListMethod, Method buildMethod) {
        this.paramsClass = paramsClass;
        this.builderClass = builderClass;
        this.newBuilderMethod = newBuilderMethod;
        this.setTypeMethod = setTypeMethod;
        this.setSkusListMethod = setSkusListMethod;
        this.buildMethod = buildMethod;
        this.dependencies = null;
    }

    /** A component container holding these dependencies. */
    public BillingConfig(Map<Object, Object> dependencies) {
        this.paramsClass = null;
        this.builderClass = null;
        this.newBuilderMethod = null;
        this.setTypeMethod = null;
        this.setSkusListMethod = null;
        this.buildMethod = null;
        this.dependencies = dependencies;
    }

    /**
     * Firebase's setOf: every component the container holds under this key, as a set (a set value
     * as it is, a single value alone, none empty).
     */
    public final java.util.Set get(Object key) {
        Object value = getDependency(key);
        if (value instanceof java.util.Set) {
            return (java.util.Set) value;
        }
        return value == null ? java.util.Collections.emptySet() : java.util.Collections.singleton(value);
    }

    /** The container's dependency under this key (a QualifiedKey or a class), or null. */
    public final Object getDependency(Object key) {
        return dependencies == null ? null : dependencies.get(key);
    }
    /**
     * SkuDetailsParams for one product type and its SKUs, built through the builder found by
     * reflection; null where a step fails.
     */
    public final Object convert(ProxyRequest type, java.util.ArrayList skus) {
        Object builder = ComposeHelpersKt.invokeMethod(paramsClass, newBuilderMethod.getName(), null, new Object[0]);
        if (builder == null) {
            return null;
        }
        builder = ComposeHelpersKt.invokeMethod(builderClass, setTypeMethod.getName(), builder, new Object[]{type.type});
        if (builder == null) {
            return null;
        }
        builder = ComposeHelpersKt.invokeMethod(builderClass, setSkusListMethod.getName(), builder, new Object[]{skus});
        if (builder == null) {
            return null;
        }
        return ComposeHelpersKt.invokeMethod(builderClass, buildMethod.getName(), builder, new Object[0]);
    }
}
