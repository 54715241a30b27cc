package unnamed;

import java.io.File;

/**
 * STAND-IN: Coil's file descriptor counter: how many entries /proc/self/fd held at its last
 * listing (under the limit, hardware bitmaps may be used), and when it listed.
 */
public final class DirectoryCounter {
    public static final Object lock = new Object();
    public static final File directory = new File("/proc/self/fd");
    public static int callCount = 30;
    public static long lastCheckMillis;
    public static boolean underLimit = true;

    private DirectoryCounter() {
    }
}
