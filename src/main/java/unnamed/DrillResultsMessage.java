/*
 * Holds one drill result as a generated-style message: times, an error count, a name and a
 * repeated list of SampleMessage items. Each setter records presence in bitField (name 1,
 * totalTime 2, startTime 4, errorCount 8, updateTime 16, durationMillis 32, timestamp 64), and the
 * has methods test those bits. The item mutators that change the list in place first call
 * ensureItemsCapacity, so the shared empty list is never changed in place. dispatchOp serves the
 * schema, a new instance, a builder, the default instance and a parser. The static block registers
 * the default instance that newBuilder starts from.
 */
package unnamed;

import java.util.List;

public final class DrillResultsMessage extends GeneratedMessageBase {
   private static final DrillResultsMessage DEFAULT_INSTANCE;
   private long durationMillis;
   private MessageList items;
   private long startTime;
   private long timestamp;
   private long totalTime;
   private int bitField;
   private long updateTime;
   private int errorCount;
   private String name;

   public DrillResultsMessage() {
      this.items = ArrayMessageList.EMPTY;
      this.name = "";
   }

   /**
    * Presence does not depend on the value: after setTotalTime(0) this still returns true.
    */
   public final boolean hasTotalTime() {
      return (this.bitField & 2) != 0;
   }

   public final long getTotalTime() {
      return this.totalTime;
   }

   public final void setTotalTime(long value) {
      this.bitField |= 2;
      this.totalTime = value;
   }

   public final boolean hasStartTime() {
      return (this.bitField & 4) != 0;
   }

   public final long getStartTime() {
      return this.startTime;
   }

   public final void setStartTime(long value) {
      this.bitField |= 4;
      this.startTime = value;
   }

   public final void setUpdateTime(long value) {
      this.bitField |= 16;
      this.updateTime = value;
   }

   public final boolean hasErrorCount() {
      return (this.bitField & 8) != 0;
   }

   public final int getErrorCount() {
      return this.errorCount;
   }

   public final boolean hasDurationMillis() {
      return (this.bitField & 32) != 0;
   }

   public final long getDurationMillis() {
      return this.durationMillis;
   }

   public final void setDurationMillis(long value) {
      this.bitField |= 32;
      this.durationMillis = value;
   }

   public final boolean hasTimestamp() {
      return (this.bitField & 64) != 0;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final void setTimestamp(long value) {
      this.bitField |= 64;
      this.timestamp = value;
   }

   public final void setItem(int index, SampleMessage value) {
      this.ensureItemsCapacity();
      this.items.set(index, value);
   }

   public final void addItems(SampleMessage value) {
      // Calling getClass() on null throws NullPointerException, so a null item is rejected before
      // the list is touched.
      value.getClass();
      this.ensureItemsCapacity();
      this.items.add(value);
   }

   public final void addAllItems(Iterable values) {
      this.ensureItemsCapacity();
      MessageSupport.addAll(values, this.items);
   }

   /**
    * Resets to the shared empty list without touching bitField; the next mutation copies it again.
    */
   public final void clearItems() {
      this.items = ArrayMessageList.EMPTY;
   }

   // A frozen list is replaced by a mutable copy with doubled capacity.
   public final void ensureItemsCapacity() {
      MessageList list = this.items;
      if (!((BaseMessageList) list).mutable) {
         // For example, a frozen list of 5 items is copied with capacity 10.
         this.items = list.copyWithCapacity(list.size() << 1);
      }

   }

   /**
    * Returns the held list itself, so the caller sees later changes made through this message.
    */
   public final List getItemsList() {
      return this.items;
   }

   public final int getItemsCount() {
      return this.items.size();
   }

   public final SampleMessage getItems(int index) {
      return (SampleMessage) this.items.get(index);
   }

   public final void removeItem(int index) {
      this.ensureItemsCapacity();
      this.items.remove(index);
   }

   public final String getName() {
      return this.name;
   }

   /**
    * Rejects null the same way as addItems, then sets presence bit 1.
    */
   public final void setName(String value) {
      value.getClass();
      this.bitField |= 1;
      this.name = value;
   }

   @Override
   public final Object dispatchOp(int operation) {
      // The switch is on operation - 1, so operation 3 returns the schema, 4 a new message, 5 a
      // builder, 6 the default instance, 7 a parser, and any other value returns null.
      return switch (operation - 1) {
         case 2 -> new MessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", SampleMessage.class, "", "", "", "", "", "", ""});
         case 3 -> new DrillResultsMessage();
         case 4 -> new DrillResultsBuilder(DEFAULT_INSTANCE);
         case 5 -> DEFAULT_INSTANCE;
         case 6 -> GeneratedMessageBase.createParser(DrillResultsMessage.class);
         default -> null;
      };
   }

   static {
      DrillResultsMessage defaultInstance = new DrillResultsMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageBase.registerDefault(DrillResultsMessage.class, defaultInstance);
   }

   public static DrillResultsBuilder newBuilder() {
      return (DrillResultsBuilder) DEFAULT_INSTANCE.createBuilder();
   }
}
