package util;

/**
 * The older version's (B's) name for common.ImageLoader under the package some of its files import it from: a
 * holder, its members are the canonical class's.
 */
public class ImageLoader extends common.ImageLoader {
}
