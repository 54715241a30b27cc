package common.tools;

/** Holder: A's helpers under the package its custom-program helper names (common.utils.ContextUtils). */
public class ContextUtils extends common.utils.ContextUtils {
}
