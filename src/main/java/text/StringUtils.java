package text;

/**
 * The older version's (B's) name for strings.StringUtils under the package some of its files import it from: a
 * holder, its members are the canonical class's.
 */
public class StringUtils extends strings.StringUtils {
}
