package unnamed;

/**
 * STAND-IN for androidx.core's ShortcutInfoCompatSaver: the saver used when the share-target
 * library (androidx.sharetarget) is not there, which keeps nothing.
 */
public class ShortcutSaver {
    public ShortcutSaver() {
    }
}
