package helpers;

/** The older version's (B's) image callback under the package some of its files import it from. */
public interface ImageLoadCallback extends common.ImageLoadCallback {
}
