/*
 * A message type with a bit field and two boolean fields. Its newMessageInstance answers the
 * message runtime's selector, and the static block registers the default instance when the class
 * loads.
 */
package unnamed;

public final class ProtoMessage5 extends ProtoMessage {
   private static final ProtoMessage5 DEFAULT_INSTANCE = new ProtoMessage5();
   private int bitField0;
   private boolean enabled;
   private boolean visible;

   // Dispatches on the method selector passed in by the message runtime.
   @Override
   public final Object newMessageInstance(int i) {
      // The selector is shifted down by one. Selector 1 returns byte 1, 3 returns the message
      // info, 4 a new instance, 5 a builder and 6 the default instance. Selector 2 and any other
      // value reach throw null, which raises NullPointerException.
      switch(i - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ProtoMessage5();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            throw null;
      }
   }

   static {
      // Registration happens once, when the class loads, so the runtime can find the default
      // instance before any message is built.
      ProtoMessage.registerDefaultInstance(ProtoMessage5.class, DEFAULT_INSTANCE);
   }
}
