package unnamed;

import java.util.HashSet;

/**
 * STAND-IN: the Facebook SDK's click listener of suggested events (SyncTask's default kind):
 * the text of the clicked view, and the views already predicted (entries).
 */
public final class LocaleTask {
    public static final HashSet entries = new HashSet();
    public final String prefix;

    public LocaleTask(String prefix) {
        this.prefix = prefix;
    }
}
