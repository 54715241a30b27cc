package paths;

/**
 * The older version's (B's) name for text.PathBuilder under the package some of its files import it from: a
 * holder, its members are the canonical class's.
 */
public class PathBuilder extends text.PathBuilder {
}
