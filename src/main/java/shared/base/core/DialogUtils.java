package shared.base.core;

/** Holder: A's dialogs under the package its custom-program helper names (shared.base.helpers.DialogUtils). */
public class DialogUtils extends shared.base.helpers.DialogUtils {
}
