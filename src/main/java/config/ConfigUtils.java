package config;

/**
 * The older version's (B's) name for a1.ConfigUtils under the package some of its files import it from: a
 * holder, its members are the canonical class's.
 */
public class ConfigUtils extends a1.ConfigUtils {
}
