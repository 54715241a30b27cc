package util;

/**
 * The older version's (B's) name for common.LogTags under the package some of its files import it from: a
 * holder, its members are the canonical class's.
 */
public class LogTags extends common.LogTags {
}
