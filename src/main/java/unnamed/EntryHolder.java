/*
 * Mutable holder for one activity result launcher, assigned after construction.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

public final class EntryHolder {
    public ActivityResultLauncher entry;
}
