/*
 * Message type holding an index, a kind and one of two payloads, registered with GeneratedMessage
 * through a shared default instance. The static setters write fields and presence bits directly,
 * and dynamicMethod answers GeneratedMessage's requests with the default instance, new instances,
 * builders or the field layout.
 */
package unnamed;

public final class EntryMessage extends GeneratedMessage {
   private static final EntryMessage DEFAULT_INSTANCE;
   private int bitField0;
   private int kind;
   private int index;
   private int payloadCase;
   private Object payload;

   static {
      EntryMessage defaultInstance = new EntryMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessage.f(EntryMessage.class, defaultInstance);
   }

   public EntryMessage() {
      this.payloadCase = 0;
   }

   public static LiteBuilderBase newBuilder() {
      return (LiteBuilderBase)DEFAULT_INSTANCE.k();
   }

   public static void setIndex(EntryMessage message, int value) {
      // Stores one less than the given value, so setIndex(m, 3) keeps 2, and sets bit 1 of
      // bitField0 to mark the field present.
      message.index = value - 1;
      message.bitField0 |= 1;
   }

   public static void setKind(EntryMessage message, KindValue kind) {
      message.kind = kind.r;
      message.bitField0 |= 2;
   }

   public static void setSecondPayload(EntryMessage message, PayloadB payload) {
      // Both payloads share one field: payloadCase 3 means PayloadB and 4 means PayloadA, so
      // setting either one replaces the other.
      message.payload = payload;
      message.payloadCase = 3;
   }

   public static void setFirstPayload(EntryMessage message, PayloadA payload) {
      message.payload = payload;
      message.payloadCase = 4;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Method 1 returns byte 1, 3 the field layout, 4 a new message, 5 a new builder and 6 the
      // default instance; every other value throws.
      int methodIndex = method - 1;
      if (methodIndex != 0) {
         if (methodIndex != 2) {
            if (methodIndex != 3) {
               if (methodIndex != 4) {
                  if (methodIndex == 5) {
                     return DEFAULT_INSTANCE;
                  } else {
                     throw null;
                  }
               } else {
                  return new LiteBuilderBase(DEFAULT_INSTANCE);
               }
            } else {
               return new EntryMessage();
            }
         } else {
            Object[] objects = new Object[]{"", "", "", "", FieldInfo.c, CounterMessage.class, PayloadB.class, PayloadA.class, "", FieldInfo.e};
            EntryMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         }
      } else {
         return (byte) 1;
      }
   }

   public final PayloadA getFirstPayload() {
      if (this.payloadCase == 4) {
         return (PayloadA)this.payload;
      } else {
         PayloadA defaultPayload = PayloadA.o();
         return defaultPayload;
      }
   }
}
