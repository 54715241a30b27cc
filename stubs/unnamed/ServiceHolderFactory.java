package unnamed;

import java.lang.reflect.Method;

/**
 * STAND-IN: the Facebook SDK's lookup of Play Billing's SkuDetailsParams by reflection (kept in
 * BillingConfig.instance once found); null where the billing library is not there.
 */
public final class ServiceHolderFactory {
    private ServiceHolderFactory() {
    }

    public static BillingConfig create() {
        Class<?> paramsClass = Reflection.findClass("com.android.billingclient.api.SkuDetailsParams");
        Class<?> builderClass = Reflection.findClass("com.android.billingclient.api.SkuDetailsParams$Builder");
        if (paramsClass == null || builderClass == null) {
            return null;
        }
        Method newBuilder = Reflection.findMethod(paramsClass, "newBuilder");
        Method setType = Reflection.findMethod(builderClass, "setType", String.class);
        Method setSkusList = Reflection.findMethod(builderClass, "setSkusList", java.util.List.class);
        Method build = Reflection.findMethod(builderClass, "build");
        if (newBuilder == null || setType == null || setSkusList == null || build == null) {
            return null;
        }
        BillingConfig.instance = new BillingConfig(paramsClass, builderClass, newBuilder, setType, setSkusList, build);
        return BillingConfig.instance;
    }
}
