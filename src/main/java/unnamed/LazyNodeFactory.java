/*
 * A composition local whose default provided value is built differently depending on its kind
 * byte.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;

public final class LazyNodeFactory extends ProvidableCompositionLocal {
   public final byte kind;

   @Override
   public final ProvidedValue defaultProvidedValue$runtime(Object value) {
      // Kind 0 attaches a structural-equality policy and sets the final flag true, while kind 1
      // and any other kind pass no policy and false. In both cases the third argument is true only
      // for a null value.
      switch(this.kind) {
         case 0:
            ProvidedValue obj = new ProvidedValue(
               this, value, value == null, SnapshotStateKt.structuralEqualityPolicy(), null, null, true
            );
            return obj;
         case 1:
         default:
            return new ProvidedValue(this, value, value == null, null, null, null, false);
      }
   }

   public LazyNodeFactory(Function0 defaultFactory, byte kind) {
      super(defaultFactory);
      this.kind = kind;
   }
}
