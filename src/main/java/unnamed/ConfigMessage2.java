package unnamed;

public final class ConfigMessage2 extends ProtoMessage {
   private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
   private int bitField0;
   private int mode;

   public static ConfigMessage2Builder newBuilder(){
      return (ConfigMessage2Builder) DEFAULT_INSTANCE.createBuilder();
   }

   // Stores the mode one below the passed value and marks it as set.
   public static void setMode(ConfigMessage2 message, int mode) {
      message.mode = mode - 1;
      message.bitField0 |= 1;
   }

   // Dispatches on the method selector passed in by the message runtime.
   @Override
   public final Object newMessageInstance(int i) {
      switch(i - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", EnumVerifiers.MODE_VERIFIER};
            return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ConfigMessage2();
         case 4:
            return new ConfigMessage2Builder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            throw null;
      }
   }

   static {
      ProtoMessage.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
   }
}
