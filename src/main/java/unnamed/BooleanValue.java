/*
 * Wraps a boolean as a script value. It converts to the string "true" or "false" and to the number
 * 1.0 or 0.0. It compares and hashes by the boolean, and answers only the toString method.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class BooleanValue implements JsValue {
   public final boolean value;

   public BooleanValue(Boolean value) {
      // A null Boolean becomes false.
      this.value = value == null ? false : value;
   }

   @Override
   public final Boolean asBoolean() {
      return this.value;
   }

   @Override
   public final Iterator iterator() {
      return null;
   }

   @Override
   public final String asString() {
      return Boolean.toString(this.value);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BooleanValue)) {
         return false;
      } else {
         BooleanValue that = (BooleanValue) other;
         return this.value == that.value;
      }
   }

   @Override
   public final JsValue invokeMethod(String name, ConnectionHolder runtime, ArrayList args) {
      // Only toString can be called. Any other name throws; for example, calling foo on true gives
      // "true.foo is not a function.".
      if ("toString".equals(name)) {
         return new StringValue(Boolean.toString(this.value));
      } else {
         throw new IllegalArgumentException(Boolean.toString(this.value) + "." + name + " is not a function.");
      }
   }

   @Override
   public final int hashCode() {
      // Uses the same hash as Boolean, so equal values hash equally.
      return Boolean.valueOf(this.value).hashCode();
   }

   @Override
   public final Double asNumber() {
      return true == this.value ? 1.0D : 0.0D;
   }

   @Override
   public final JsValue copy() {
      return new BooleanValue(this.value);
   }

   @Override
   public final String toString() {
      return String.valueOf(this.value);
   }
}
