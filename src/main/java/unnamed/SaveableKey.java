package unnamed;

import java.util.Arrays;

/**
 * The key of a value CommonUtilsKt.rememberKeyed keeps (the app's rememberSaveable): the inputs,
 * the composition's key hash at the call site and the caller's own hash; equal when all three are.
 */
public final class SaveableKey {
    public final Object[] inputs;
    public final long compositeKeyHash;
    public final int hash;

    public SaveableKey(Object[] inputs, long compositeKeyHash, int hash) {
        this.inputs = inputs;
        this.compositeKeyHash = compositeKeyHash;
        this.hash = hash;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SaveableKey)) {
            return false;
        }
        SaveableKey key = (SaveableKey) other;
        return Arrays.equals(this.inputs, key.inputs) && this.compositeKeyHash == key.compositeKeyHash && this.hash == key.hash;
    }

    @Override
    public int hashCode() {
        return (Arrays.hashCode(this.inputs) * 31 + Long.hashCode(this.compositeKeyHash)) * 31 + this.hash;
    }
}
