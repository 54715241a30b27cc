package unnamed;

/** STAND-IN (see TypefaceCache): the object its maps are guarded by. */
public final class CacheLock {
}
