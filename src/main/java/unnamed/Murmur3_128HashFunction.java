/*
 * Describes a stateless hash function fixed at seed 0. Every instance equals every other and
 * hashes to its class's hash code, and toString yields "Hashing.murmur3_128(0)".
 */
package unnamed;

import java.io.Serializable;

public final class Murmur3_128HashFunction extends HashFunctionBase implements Serializable {
    public static final int SEED = 0;

    static {
        // value unused; the read only initialises HashingSupport
        int seed = HashingSupport.seed;
    }

    public boolean equals(Object object) {
        if (object instanceof Murmur3_128HashFunction) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Murmur3_128HashFunction.class.hashCode();
    }

    public String toString() {
        // A capacity of 32 covers the 22-character result.
        StringBuilder sb = new StringBuilder(32);
        sb.append("Hashing.murmur3_128(");
        sb.append(0);
        sb.append(")");
        return sb.toString();
    }
}
