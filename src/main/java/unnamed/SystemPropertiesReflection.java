/*
 * Looks up android.os.SystemProperties.get(String, String) by reflection once, when the class
 * loads, and also probes getInt, getLong and getBoolean. Any exception is printed, and GET_METHOD
 * keeps whatever get lookup had succeeded by then, or null.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SystemPropertiesReflection {
    public static final Method GET_METHOD;

    static {
        Method method = null;
        try {
            Class<?> propertiesClass = Class.forName("android.os.SystemProperties");
            method = propertiesClass.getMethod("get", String.class, String.class);
            // get is assigned before these probes run, so a failure here still leaves GET_METHOD
            // set.
            propertiesClass.getMethod("getInt", String.class, Integer.TYPE);
            propertiesClass.getMethod("getLong", String.class, Long.TYPE);
            propertiesClass.getMethod("getBoolean", String.class, Boolean.TYPE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block assigns the final field exactly once on every path, including
            // after an exception.
            GET_METHOD = method;
        }
    }
}
