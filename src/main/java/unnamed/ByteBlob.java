/*
 * Pairs a byte array with a separately stored length and a compressed flag, neither checked
 * against the array.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ByteBlob {
   public final int length;
   @NotNull
   public final byte[] bytes;
   public final boolean compressed;

   public ByteBlob(int length, @NotNull byte[] bytes, boolean compressed) {
      this.length = length;
      this.bytes = bytes;
      this.compressed = compressed;
   }
}
