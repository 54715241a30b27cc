/*
 * Creates two defaulted locals once, at class load, one on factory variant 14 and one on variant
 * 15.
 */
package unnamed;

public abstract class NoteSpacingSpecs {
   public static final DefaultedLocal SPEC_LEFT;
   public static final DefaultedLocal SPEC_RIGHT;

   static {
      DefaultFactory leftFactory = new DefaultFactory((byte) 14);
      SPEC_LEFT = new DefaultedLocal(leftFactory);
      DefaultFactory rightFactory = new DefaultFactory((byte) 15);
      SPEC_RIGHT = new DefaultedLocal(rightFactory);
   }
}
