// Stand-in for Compose UI's ResourceIdCache (see README "Stand-ins"): the TypedValue of each
// resource id painterResource has resolved, kept for the process (LocalKeys.VECTOR_CACHE).
package unnamed;

public final class ResourceCache {
    public final IntKeyMap values = new IntKeyMap();
}
