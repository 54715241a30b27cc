package unnamed;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * R8-merged class (bag): one class for several SDK objects. Here: the Facebook SDK's reflection
 * handle on Play Billing's SkuDetailsParams (its classes and builder methods, kept in instance),
 * and Firebase's component container (its dependencies by qualified key); kind 3, the
 * microphone's pitch detector (AudioRecordCapture.meter; TarsosDSP's FastYin at 44.1 kHz over 4096
 * samples: its buffers and FFT, which PitchDetectionTask kind 6 reads). Other parts add their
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

    /** Kind 3 (the pitch detector): the difference function, one value per lag (2048). */
    public Object s;
    /** Kind 3: the result of the last detection (ly3). */
    public Object t;
    /** Kind 3: the window's spectrum (4096 complex values). */
    public Object u;
    /** Kind 3: the spectrum of the window's first half reversed (4096 complex values). */
    public Object v;
    /** Kind 3: the product of the two spectra, then the correlation (4096 complex values). */
    public Object w;
    /** Kind 3: the FFT of 4096 points (qx1). */
    public Object x;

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

    /** Kind 3: the microphone's pitch detector over windows of 4096 samples. */
    public BillingConfig(byte kind) {
        this((Map<Object, Object>) null);
        if (kind == 3) {
            int bufferSize = 4096;
            this.s = new float[bufferSize / 2];
            this.t = new ly3();
            this.u = new float[bufferSize * 2];
            this.v = new float[bufferSize * 2];
            this.w = new float[bufferSize * 2];
            this.x = new qx1(bufferSize);
        }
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
