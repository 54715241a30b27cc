package y1;

/**
 * The older version's (B's) name for ui.ViewUtils under the package some of its files import it from: a
 * holder, its members are the canonical class's.
 */
public class ViewUtils extends ui.ViewUtils {
}
