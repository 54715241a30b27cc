package unnamed;

/**
 * STAND-IN for a Firebase Crashlytics record written as one comma-separated line (see
 * DispatchFunction2 kinds 1 and 2): kind, batch size, uptime (null where not known), the rest.
 */
public final class fb4 {
    public final String a;
    public final int b;
    public final String c;
    public final String d;

    public fb4(int batchSize, String kind, String rest) {
        this(batchSize, kind, null, rest);
    }

    public fb4(int batchSize, String kind, String uptime, String rest) {
        this.a = kind;
        this.b = batchSize;
        this.c = uptime;
        this.d = rest;
    }
}
