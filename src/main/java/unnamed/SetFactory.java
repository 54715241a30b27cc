package unnamed;

import androidx.collection.MutableScatterSet;

/**
 * Holder: androidx.collection's new empty MutableScatterSet under the name SwitchableCollection
 * makes it by.
 */
public final class SetFactory {
    private SetFactory() {
    }

    public static MutableScatterSet create() {
        return new MutableScatterSet();
    }
}
