/*
 * Wraps a whole byte array as a ByteSequence whose size is the array length. Reads, hashing,
 * copying and writing go straight to the array. substring builds a SlicedByteSequence over the
 * same array, and equalsTo compares against array-backed and sliced sequences, handing any other
 * kind to that sequence's own equalsTo.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayByteSequence extends ByteSequence {
   /**
    * The array is public, and byteAt reads it directly, so any change to its elements shows up in
    * this sequence.
    */
   public final byte[] bytes;

   public ArrayByteSequence(byte[] bytes) {
      this.bytes = bytes;
   }

   @Override
   public byte byteAt(int index) {
      return this.bytes[index];
   }

   @Override
   public int partialHash(int hash, int length) {
      // Hashes only the first length bytes from index 0, continuing from the given seed hash.
      return ByteHashes.hash(hash, 0, length, this.bytes);
   }

   @Override
   public int size() {
      return this.bytes.length;
   }

   @Override
   public ByteSequence substring(int beginIndex, int endIndex) {
      // A zero result from checkRange stands for an empty range and returns the shared EMPTY
      // instead of a new slice.
      int checkRange = ByteSequence.checkRange(beginIndex, endIndex, this.bytes.length);
      if (checkRange == 0) {
         return ByteSequence.EMPTY;
      }
      return new SlicedByteSequence(this.bytes, beginIndex, checkRange);
   }

   @Override
   public void copyToInternal(int length, byte[] target) {
      // Copies the first length bytes to the start of target; a length beyond either array makes
      // arraycopy throw IndexOutOfBoundsException.
      System.arraycopy(this.bytes, 0, target, 0, length);
   }

   @Override
   public void writeToInternal(ByteSink byteSink) throws WriteException {
      byteSink.write(this.bytes, 0, this.bytes.length);
   }

   @Override
   public boolean equalsTo(ByteSequence other) {
      if (other instanceof ArrayByteSequence) {
         return Arrays.equals(this.bytes, ((ArrayByteSequence) other).bytes);
      } else if (other instanceof SlicedByteSequence) {
         // For a slice, an array longer than the slice throws IllegalArgumentException; otherwise
         // the slice's offset and this array's length go to equalsRange.
         SlicedByteSequence slice = (SlicedByteSequence) other;
         int size = slice.length;
         int size2 = this.bytes.length;
         if (size2 > size) {
            throw new IllegalArgumentException("Length too large: " + size2 + ", " + size);
         } else if (size2 <= size) {
            if (other instanceof ArrayByteSequence) {
               ArrayByteSequence arraySequence = (ArrayByteSequence) other;
               return ByteSequence.equalsRange(0, 0, size2, this.bytes, arraySequence.bytes);
            } else if (other instanceof SlicedByteSequence) {
               return ByteSequence.equalsRange(0, slice.offset, size2, this.bytes, slice.bytes);
            } else {
               return other.substring(0, size2).equals(substring(0, size2));
            }
         } else {
            Logger2.logError(HashCombiner.buildRangeMessage(size2, size, "Ran off end of other: 0, ", ", "));
            return false;
         }
      } else {
         // Any other kind of sequence does the comparison from its own side.
         return other.equalsTo(this);
      }
   }
}
