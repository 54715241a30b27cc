/*
 * Serializable Supplier that returns the object it was built with on every call. Its equality and
 * hash depend only on that object.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.function.Supplier;

public final class InstanceSupplier implements Supplier, Serializable {
    public final Object instance;

    public InstanceSupplier(Object obj) {
        this.instance = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier) {
            return MutableStateFactory.areEqual(this.instance, ((InstanceSupplier) obj).instance);
        }
        return false;
    }

    @Override
    public final Object get() {
        return this.instance;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of a one-element array is 31 plus the element's hash. A null instance
        // gives 31.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.instance);
        // The capacity 22 covers the 21-character prefix plus the closing parenthesis.
        StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 22);
        stringBuilder.append("Suppliers.ofInstance(");
        stringBuilder.append(valueOf);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
