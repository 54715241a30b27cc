package common;

/**
 * The older version's (B's) name for util.SystemInfo under the package some of its files import it from: a
 * holder, its members are the canonical class's.
 */
public class SystemInfo extends util.SystemInfo {
}
