package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.KSerializer;

public final class KeyedTypeAdapter implements KSerializer {
   public final KSerializer delegate;
   public final NullableDescriptor descriptor;

   public KeyedTypeAdapter(KSerializer delegate) {
      this.delegate = delegate;
      this.descriptor = new NullableDescriptor(delegate.getDescriptor());
   }

   @Override
   public final Object readValue(Decoder decoder) {
      Object value;
      if(decoder.hasValue()) {
         value = decoder.decodeValue(this.delegate);
      } else {
         value = null;
      }

      return value;
   }

   @Override
   public final TypeDescriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   public final void writeValue(Encoder encoder, Object value) {
      if(value != null) {
         encoder.encodeValue(this.delegate, value);
      } else {
         encoder.encodeNull();
      }

   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else {
         Class otherClass = other.getClass();
         if(KeyedTypeAdapter.class != otherClass) {
            return false;
         } else {
            KeyedTypeAdapter adapter = (KeyedTypeAdapter)other;
            if(!sm2.objectsEqual(this.delegate, adapter.delegate)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.delegate.hashCode();
   }
}
