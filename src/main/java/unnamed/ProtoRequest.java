/*
 * A request message carrying metadata, auxiliary info and one payload chosen from several types.
 * Static setters fill a request, and newBuilder starts from the registered default instance.
 */
package unnamed;

public final class ProtoRequest extends GeneratedMessage {
   private int bitField0_;
   private Object payload_;
   private DeviceInfoProto metadata_;
   private AuxiliaryInfo auxiliary_;
   /**
    * Records which payload type payload_ holds; 0 means none has been set.
    */
   private int payloadCase_ = 0;
   private static final ProtoRequest DEFAULT_INSTANCE;

   public static void setMetadata(ProtoRequest request, DeviceInfoProto value) {
      // getClass throws NullPointerException for null, so null metadata is refused before any
      // field changes.
      value.getClass();
      request.metadata_ = value;
      // Bit 0 of bitField0_ records that metadata was set.
      request.bitField0_ |= 1;
   }

   public static void setActionPayload(ProtoRequest request, ActionPayload value) {
      // Each payload setter overwrites payload_ and payloadCase_ together, so setting one payload
      // type discards any other; the cases used are 2, 3, 4, 5, 7 and 8.
      request.payload_ = value;
      request.payloadCase_ = 2;
   }

   public static void setEntryMessage(ProtoRequest request, EntryMessage value) {
      request.payload_ = value;
      request.payloadCase_ = 3;
   }

   public static void setStatusPayload(ProtoRequest request, StatusPayload value) {
      request.payload_ = value;
      request.payloadCase_ = 5;
   }

   public static void setEventPayload(ProtoRequest request, EventPayload value) {
      request.payload_ = value;
      request.payloadCase_ = 4;
   }

   public static void setReportPayload(ProtoRequest request, ReportPayload value) {
      // Null is refused here before the payload is replaced.
      value.getClass();
      request.payload_ = value;
      request.payloadCase_ = 7;
   }

   public static void setSessionRecord(ProtoRequest request, SessionRecord value) {
      request.payload_ = value;
      request.payloadCase_ = 8;
   }

   public static ProtoRequestBuilder newBuilder() {
      return (ProtoRequestBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke) {
      // Dispatch is on methodToInvoke - 1. Method 1 gives the byte 1, and methods 3 to 6 give
      // schema info, a new instance, a builder and the default instance. Method 2 or any other
      // value reaches throw null, which raises NullPointerException.
      switch (methodToInvoke - 1) {
         case 0:
            return (byte)1;
         case 2:
            return new RawMessageInfo(
               DEFAULT_INSTANCE,
               "",
               new Object[]{"", "", "", "", ActionPayload.class, EntryMessage.class, EventPayload.class, StatusPayload.class, "", ReportPayload.class, SessionRecord.class}
            );
         case 3:
            return new ProtoRequest();
         case 4:
            return new ProtoRequestBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            throw null;
      }
   }

   static {
      GeneratedMessage.registerDefaultInstance(ProtoRequest.class, DEFAULT_INSTANCE = new ProtoRequest());
   }

   /** The payload set, whichever case it is (AppHelper's Transformer hands a request on as its payload). */
   public final Object getValue() {
      return this.payload_;
   }
}
