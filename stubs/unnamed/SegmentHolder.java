// Stand-in for kotlinx.coroutines' internal concurrent list segments (see README "Stand-ins"): a
// segment, and NO_SEGMENT, the marker of "no segment" a lookup gives.
package unnamed;

public class SegmentHolder {
    public static final Object NO_SEGMENT = new Object();
}
