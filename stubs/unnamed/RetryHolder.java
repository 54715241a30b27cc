package unnamed;

/**
 * STAND-IN for Compose Foundation's link interaction state (PathLambda kind 27): counter holds
 * the flags 1 focused, 2 hovered, 4 pressed.
 */
public final class RetryHolder {
    public static final class Counter {
        private int flags;

        public int getFlags() {
            return this.flags;
        }

        public void set(int flag, boolean on) {
            this.flags = on ? this.flags | flag : this.flags & ~flag;
        }
    }

    public final Counter counter = new Counter();
}
