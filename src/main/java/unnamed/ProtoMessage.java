/*
 * A lite message with a timestamp and three list fields. Its dynamicMethod serves schema info, new
 * instances, builders and the shared default instance.
 */
package unnamed;

public final class ProtoMessage extends LiteMessage {
   private int bitField0_;
   private long timestamp_;
   private ProtoList pendingValue_;
   private ProtoList currentValue_;
   private ProtoList lastValue_;
   private static final ProtoMessage DEFAULT_INSTANCE;

   public ProtoMessage() {
      // All three lists begin as the same shared empty list.
      pendingValue_ = ProtoLists.EMPTY;
      currentValue_ = pendingValue_;
      lastValue_ = currentValue_;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Dispatch is on method - 1, so method 5 reaches case 4 and returns a builder; any method
      // outside 3 to 7 returns null.
      switch (method - 1) {
         case 2:
            return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ValueEntry.class, ""});
         case 3:
            return new ProtoMessage();
         case 4:
            return new ProtoMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            return LiteMessage.forClass(ProtoMessage.class);
         default:
            return null;
      }
   }

   static {
      LiteMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE = new ProtoMessage());
   }
}
