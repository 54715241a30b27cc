package core;

/**
 * The older version's (B's) name for common.ResourceUtils under the package some of its files import it from: a
 * holder, its members are the canonical class's.
 */
public class ResourceUtils extends common.ResourceUtils {
}
