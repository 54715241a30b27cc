/*
 * Resolves the LoggingPlatform once, when the class loads. It first uses PlatformHolder.platform.
 * If that is null or its class cannot be loaded, it tries the first three names in
 * LoggingPlatform.CLASS_NAMES through their public no-argument constructors, and the first one
 * that works wins. If none works, class initialisation fails with an IllegalStateException that
 * lists each name and its failure.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class LoggingPlatformLoader {
    public static final LoggingPlatform platform;

    static {
        LoggingPlatform logging = null;
        try {
            // A NoClassDefFoundError here is tolerated and simply falls through to the reflective
            // search.
            logging = PlatformHolder.platform;
        } catch (NoClassDefFoundError e) {

        }

        if (logging == null) {
            StringBuilder sb = new StringBuilder();
            // Try each known platform implementation in turn, collecting the failures.
            for (int i = 0; i < 3; i++) {
                String name = LoggingPlatform.CLASS_NAMES[i];
                try {
                    Object loader = Class.forName(name).getConstructor().newInstance();
                    logging = (LoggingPlatform) loader;
                    break;
                } catch (Throwable e) {
                    sb.append('\n')
                            .append(name)
                            .append(": ")
                            .append(e instanceof InvocationTargetException ? e.getCause() : e);
                }
            }

            // Throwing from a static initializer makes the first use of this class fail with
            // ExceptionInInitializerError.
            if (logging == null)
                throw new IllegalStateException(sb.insert(0, "No logging platforms found:").toString());
        }

        platform = logging;
    }
}
