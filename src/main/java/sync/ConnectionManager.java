package sync;

/**
 * The older version's (B's) name for connection.ConnectionManager under the package some of its files import it from: a
 * holder, its members are the canonical class's.
 */
public class ConnectionManager extends connection.ConnectionManager {
}
