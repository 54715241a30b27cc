/*
 * Merges the keys of two rg6 sources, primary first then secondary, into at most 28 deduplicated
 * slots. It then feeds each slot to an fy5 updater. A slot's low five bits hold a key index. For
 * repeatable keys (c true), bit index+4 is also set for each later index of the same key. keyAt
 * maps a combined index back to the source that owns it.
 */
package unnamed;

import java.util.Set;

public final class PropertyIndex extends ny5 {

    public final rg6 primary;
    public final rg6 secondary;
    public final int[] indices;
    public final int uniqueCount;

    public PropertyIndex(rg6 primary, rg6 secondary) {
        this.primary = primary;
        this.secondary = secondary;
        int count = primary.a() + secondary.a();
        // The 28 limit keeps the highest repeat bit, index 27 plus 4, within bit 31 of an int.
        boolean isShortEnough = (count <= 28 ? 1 : 0) != 0;
        if (!isShortEnough) {
            hr1.f("metadata size too large");
            throw null;
        }
        int[] uniqueIndices = new int[count];
        this.indices = uniqueIndices;
        long bits = 0L;
        int accum = 0;
        int index = 0;
        // Each slot keeps a key index in its low five bits; a key seen again either adds a bit
        // for the new index (repeatable keys) or is replaced by the latest index.
        while (index < count) {
            lx5 property = this.keyAt(index);
            long newBits = property.e;
            // Bits from property.e that are not yet in the running mask prove the key is new. If
            // all its bits are already present, earlier slots are searched for an equal key.
            // Finding none still adds a new slot.
            if ((bits | newBits) != bits) {
                bits |= newBits;
            } else {
                int matchIndex = 0;
                while (true) {
                    if (matchIndex < accum) {
                        int otherIndex = uniqueIndices[matchIndex] & 0x1F;
                        if (property.equals(this.keyAt(otherIndex))) {
                            break;
                        }
                        ++matchIndex;
                        continue;
                    }
                    matchIndex = -1;
                    break;
                }
                if (matchIndex != -1) {
                    // For keys A, B, A with A repeatable, the slots start as [0, 1], and index 2
                    // makes slot 0 equal 0 | 1<<6 = 64. If A is not repeatable, slot 0 becomes 2
                    // and the later index replaces the earlier one.
                    uniqueIndices[matchIndex] = property.c ? uniqueIndices[matchIndex] | 1 << index + 4 : index;
                    ++index;
                    continue;
                }
            }
            uniqueIndices[accum++] = index;
            ++index;
        }
        this.uniqueCount = accum;
    }

    @Override
    public final void a(fy5 updatable, ay5 options) {
        for (int i = 0; i < this.uniqueCount; ++i) {
            int bits = this.indices[i];
            lx5 property = this.keyAt(bits & 0x1F);
            // A non-repeatable key has its value read from the owning holder and cast to the class
            // in property.b. A repeatable key is passed as an iy5 carrying the slot's full bits.
            if (!property.c) {
                int primarySize = this.primary.a();
                int index = bits;
                rg6 holder = this.primary;
                if (index >= primarySize) {
                    index -= primarySize;
                    holder = this.secondary;
                }
                Object element = holder.d(index);
                updatable.a(property, property.b.cast(element), options);
                continue;
            }
            updatable.b(property, new iy5(this, property, bits), options);
        }
    }

    @Override
    public final int b() {
        return this.uniqueCount;
    }

    @Override
    public final Set c() {
        return new ky(this, (byte) 2);
    }

    public final lx5 keyAt(int i) {
        // Indices below the primary size stay in primary. With a primary size of 3, keyAt(4) reads
        // secondary.c(1).
        int count = this.primary.a();
        if (i >= count) {
            return this.secondary.c(i - count);
        }
        return this.primary.c(i);
    }
}
