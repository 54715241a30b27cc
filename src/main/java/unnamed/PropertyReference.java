/*
 * Kotlin-style property reference identified by owner, name, signature and bound receiver, with a
 * reflected form computed once and cached in the inherited reflected field; equality, hashing and
 * toString are all built from these.
 */
package unnamed;

public abstract class PropertyReference extends CallableRef implements PropertyCallable {

    public final boolean isTopLevel;

    public PropertyReference(Object receiver, Class owner, String name, String signature, int i) {
        // Only the low bit of i reaches the superclass flag: 3 gives true, 2 gives false.
        super(receiver, owner, name, signature, (i & 1) == 1);
        this.isTopLevel = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PropertyReference) {
            CallableRef other = (CallableRef) obj;
            return getOwner().equals(other.getOwner()) && this.name.equals(other.name) && this.signature.equals(other.signature) && GraphRequestUtils.objectsEqual(this.receiver, other.receiver);
        }
        // Other PropertyCallable kinds are compared against the reflected form of this reference.
        if (obj instanceof PropertyCallable) {
            return obj.equals(getReflected());
        }
        return false;
    }

    public final ReflectedCallable getReflected() {
        if (this.isTopLevel) {
            return this;
        }
        ReflectedCallable cached = this.reflected;
        if (cached != null) {
            return cached;
        }
        ReflectedCallable computed = computeReflected();
        this.reflected = computed;
        return computed;
    }

    @Override
    public final int hashCode() {
        // The receiver is left out of the hash, which stays consistent with equals because equals
        // only adds a condition.
        return this.signature.hashCode() + HashCombiner.combineHash(getOwner().hashCode() * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        ReflectedCallable reflectedCallable = getReflected();
        if (reflectedCallable != this) {
            return reflectedCallable.toString();
        }
        return ArrayLengths.concat(new StringBuilder("property "), this.name, " (Kotlin reflection is not available)");
    }
}
