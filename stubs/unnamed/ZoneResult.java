// Stand-in for Compose UI's boxed Offset (see README "Stand-ins"): a packed Offset long.
package unnamed;

public final class ZoneResult {
    public final long value;

    public ZoneResult(long value) {
        this.value = value;
    }
}
