/*
 * Text annotation that holds one string. Equality and hashCode depend only on that string.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public final class StringAnnotation implements AnnotatedString.Annotation {
   public final String value;

   public StringAnnotation(String value) {
      this.value = value;
   }

   @Override
   public final String toString() {
      return HashCombiner.concat("StringAnnotation(value=", this.value, ")");
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      // Any other type, and null, is unequal. Two annotations are equal when their strings are
      // equal.
      if (other instanceof StringAnnotation) {
         String otherValue = ((StringAnnotation) other).value;
         if (this.value.equals(otherValue)) {
            return true;
         }
      }

      return false;
   }
}
