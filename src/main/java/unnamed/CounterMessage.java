/*
 * Protobuf-lite-style message holding a flag word and an int value, with one shared default
 * instance registered when the class loads. invokeMethod answers op codes from its base class by
 * returning a constant, schema info, a new instance, a builder or the default instance.
 */
package unnamed;

public final class CounterMessage extends GeneratedMessageLite {
   private static final CounterMessage DEFAULT_INSTANCE;
   private int bitField0_;
   private int value_;

   @Override
   public final Object invokeMethod(int op) {
      // Op codes become zero-based indexes: op 1 gives the byte 1, op 3 schema info, op 4 a new
      // instance, op 5 a builder over the default, op 6 the default instance, and any other op
      // reaches the throw.
      int index = op - 1;
      if(index != 0) {
         if(index != 2) {
            if(index != 3) {
               if(index != 4) {
                  if(index != 5) {
                     throw null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new BuilderBase(DEFAULT_INSTANCE);
               }
            } else {
               return new CounterMessage();
            }
         } else {
            Object[] objects = new Object[]{"", "", FieldInfo.verifier};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      // The default is built and stored before registration, so builders and op 6 can rely on it.
      CounterMessage instance = new CounterMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(CounterMessage.class, instance);
   }
}
