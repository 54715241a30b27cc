package repository;

/**
 * The older version's (B's) name for sync.LoadCallback under the package some of its files import
 * it from: a holder, its members are the canonical interface's.
 */
public interface LoadCallback extends sync.LoadCallback {
}
