/*
 * Wraps a kotlinx serializer so it also handles null. Serialization writes a null marker or hands
 * the value to the delegate, and deserialization reads the not-null mark first. The descriptor is
 * the delegate's, marked nullable. Two adapters are equal when their delegates are equal, and the
 * hash is the delegate's.
 */
package unnamed;

import kotlinx.serialization.internal.SerialDescriptorForNullable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.KSerializer;

public final class KeyedTypeAdapter implements KSerializer {
   public final KSerializer delegate;
   public final SerialDescriptor descriptor;

   public KeyedTypeAdapter(KSerializer delegate) {
      this.delegate = delegate;
      // Built once here and returned unchanged by getDescriptor, so every call sees the same
      // descriptor object.
      this.descriptor = new SerialDescriptorForNullable(delegate.getDescriptor());
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Object value;
      // The mark must be read before any payload; when it says null, nothing more is consumed and
      // null is returned.
      if(decoder.decodeNotNullMark()) {
         value = decoder.decodeSerializableValue(this.delegate);
      } else {
         value = null;
      }

      return value;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      if(value != null) {
         encoder.encodeSerializableValue(this.delegate, value);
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
      // Consistent with equals, which compares only the delegate.
      return this.delegate.hashCode();
   }
}
