/*
 * A fixed PersistentList of the twelve major key signatures.
 */
package unnamed;

import kotlinx.collections.immutable.PersistentList;

public abstract class MusicKeys {
    /**
     * Sharp keys come first by rising sharp count, G to F sharp, then flat keys by rising flat
     * count, F to G flat.
     */
    public static final PersistentList MAJOR_KEYS = n91.C(new KeySignature[]{KeySignature.G_MAJOR, KeySignature.D_MAJOR, KeySignature.A_MAJOR, KeySignature.E_MAJOR, KeySignature.B_MAJOR, KeySignature.F_SHARP_MAJOR, KeySignature.F_MAJOR, KeySignature.B_FLAT_MAJOR, KeySignature.E_FLAT_MAJOR, KeySignature.A_FLAT_MAJOR, KeySignature.D_FLAT_MAJOR, KeySignature.G_FLAT_MAJOR});
}
