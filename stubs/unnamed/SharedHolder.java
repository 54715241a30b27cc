// Stand-in for a lock object AppUtil keeps (sharedLock; see README "Stand-ins").
package unnamed;

public final class SharedHolder {
}
