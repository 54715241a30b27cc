/*
 * Supplies a fixed buffer size of 512 through one static method.
 */
package unnamed;

public abstract class BufferConstants {
   public static int bufferSize() {
      return 512;
   }
}
