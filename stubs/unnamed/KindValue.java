package unnamed;

/** STAND-IN: an SDK protobuf enum an EntryMessage's kind takes (r is its number). */
public final class KindValue {
    public final int r;

    public KindValue(int r) {
        this.r = r;
    }
}
