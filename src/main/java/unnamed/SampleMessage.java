/*
 * Protobuf-lite-style message with a long count, a repeated list of nested SampleMessage items,
 * two strings, a float and a double. Presence is tracked in bitField0_: bit 1 for name, 2 for
 * label, 4 for count, 8 read by hasSize, and 16 for ratio. Setters set a bit and store the value,
 * while clearers unset the bit and restore the default. The repeated list is copied to a mutable
 * list before it is changed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SampleMessage extends GeneratedMessageBase {
   private static final SampleMessage DEFAULT_INSTANCE;
   private long count_;
   /**
    * Starts as the shared empty list, which the add methods copy before writing whenever its
    * mutable flag is off; clearItems puts it back.
    */
   private j16 items_ = DefaultMessageInfo.EMPTY;
   private String name_ = "";
   private String label_ = "";
   private float scale_;
   private double ratio_;
   private int bitField0_;

   public static SampleMessageBuilder newBuilder() {
      return (SampleMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public final float getScale() {
      return this.scale_;
   }

   public final boolean hasRatio() {
      int bits = this.bitField0_;
      return (bits & 16) != 0;
   }

   public final double getRatio() {
      return this.ratio_;
   }

   public final List getItemsList() {
      return this.items_;
   }

   public final int getItemsCount() {
      return this.items_.size();
   }

   public final void setName(String value) {
      // Null is rejected before the bit is set, so a failed call leaves both presence and value
      // unchanged.
      Objects.requireNonNull(value);
      this.bitField0_ = this.bitField0_ | 1;
      this.name_ = value;
   }

   public final void setLabel(String value) {
      Objects.requireNonNull(value);
      this.bitField0_ |= 2;
      this.label_ = value;
   }

   public final void clearLabel() {
      // -3 is ~2, so only the label bit is cleared; the label returns to the default instance's
      // value.
      bitField0_ &= -3;
      label_ = DEFAULT_INSTANCE.label_;
   }

   public final void setCount(long value) {
      bitField0_ |= 4;
      this.count_ = value;
   }

   public final void clearCount() {
      // -5 is ~4, clearing only the count bit.
      bitField0_ &= -5;
      this.count_ = 0L;
   }

   public final void setRatio(double value) {
      bitField0_ |= 16;
      this.ratio_ = value;
   }

   public final void clearRatio() {
      // -17 is ~16, clearing only the ratio bit.
      bitField0_ &= -17;
      this.ratio_ = 0.0D;
   }

   public final void addItems(SampleMessage item) {
      j16 items = items_;
      // An immutable list is replaced by a larger mutable copy first.
      if (!((ProtoListBase)items).mutable) {
         int size = this.items_.size();
         // The copy asks for twice the current size; an empty list asks for capacity 0.
         this.items_ = items.copyWithCapacity(size << 1);
      }

      // Reads items_ again, because after a copy the local still points at the old list.
      items_.add(item);
   }

   public final void addAllItems(ArrayList list) {
      j16 items = items_;
      if (!((ProtoListBase)items).mutable) {
         int size = this.items_.size();
         this.items_ = items.copyWithCapacity(size << 1);
      }

      // Adds to the list now held in items_, not the stale local.
      ProtoCollections.addAll(list, items_);
   }

   public final void clearItems() {
      this.items_ = DefaultMessageInfo.EMPTY;
   }

   @Override
   public final Object dispatchOp(int op) {
      // Zero-based index: op 3 gives schema info, op 4 a new instance, op 5 a builder, op 6 the
      // default instance and op 7 the parser; any other op returns null.
      int index = op - 1;
      if (index != 2) {
         if (index != 3) {
            if (index != 4) {
               if (index != 5) {
                  return index != 6 ? null : GeneratedMessageBase.parserFor(SampleMessage.class);
               }
               return DEFAULT_INSTANCE;
            } else {
               return new SampleMessageBuilder(DEFAULT_INSTANCE);
            }
         } else {
            return new SampleMessage();
         }
      } else {
         Object[] objects = new Object[]{"", "", "", "", "", "", "", SampleMessage.class};
         return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
      }
   }

   public final boolean hasName() {
      int bits = this.bitField0_;
      return (bits & 1) != 0;
   }

   public final String getName() {
      return this.name_;
   }

   public final boolean hasLabel() {
      int bits = this.bitField0_;
      return (bits & 2) != 0;
   }

   public final String getLabel() {
      return this.label_;
   }

   public final boolean hasCount() {
      int bits = this.bitField0_;
      return (bits & 4) != 0;
   }

   public final long getCount() {
      return this.count_;
   }

   public final boolean hasSize() {
      int bits = this.bitField0_;
      return (bits & 8) != 0;
   }

   static {
      // This registered default is read by newBuilder, clearLabel and dispatchOp.
      SampleMessage instance = new SampleMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageBase.registerDefaultInstance(SampleMessage.class, instance);
   }
}
