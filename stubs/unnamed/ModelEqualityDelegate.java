// Stand-in for coil3.compose.ModelEqualityDelegate (Coil is an Android library; see README
// "Stand-ins"): how an image request's model is compared and hashed. R8 merged a static member of
// another library into the same class name: of(elements) = kotlinx.collections.immutable's
// persistentListOf (the real jar).
package unnamed;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;

public interface ModelEqualityDelegate {
    /** Coil's default: models are equal by equals. */
    ModelEqualityDelegate DEFAULT = new ModelEqualityDelegate() {
        @Override
        public boolean areEqual(Object self, Object other) {
            return java.util.Objects.equals(self, other);
        }

        @Override
        public int hashCodeOf(Object self) {
            return java.util.Objects.hashCode(self);
        }
    };

    boolean areEqual(Object self, Object other);

    int hashCodeOf(Object self);

    /** persistentListOf(elements). */
    static PersistentList of(Object[] elements) {
        return ExtensionsKt.persistentListOf(elements);
    }
}
