package unnamed;

public final class CounterMessage extends gf6 {
   private static final CounterMessage DEFAULT_INSTANCE;
   private int bitField0_;
   private int value_;

   @Override
   public final Object dispatchOp(int op) {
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
                  return new ProtoBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new CounterMessage();
            }
         } else {
            Object[] objects = new Object[]{"", "", gc6.verifier};
            return new li6(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      CounterMessage instance = new CounterMessage();
      DEFAULT_INSTANCE = instance;
      gf6.registerDefaultInstance(CounterMessage.class, instance);
   }
}
