/*
 * Holds two ints from da3.Q, passed 100 and 16 with the semaphore maxSpinCycles and segmentSize
 * property names. It also holds four d25 markers named PERMIT, TAKEN, BROKEN and CANCELLED.
 */
package unnamed;

public abstract class ck4 {
    public static final int a = da3.Q(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final d25 b = new d25("PERMIT", (byte) 0);
    public static final d25 c = new d25("TAKEN", (byte) 0);
    public static final d25 d = new d25("BROKEN", (byte) 0);
    public static final d25 e = new d25("CANCELLED", (byte) 0);
    public static final int f = da3.Q(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
