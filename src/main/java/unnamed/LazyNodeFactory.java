package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;

public final class LazyNodeFactory extends ProvidableCompositionLocal {
   public final byte kind;

   @Override
   public final ProvidedValue defaultProvidedValue$runtime(Object value) {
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

   public LazyNodeFactory(Action defaultFactory, byte kind) {
      super(defaultFactory);
      this.kind = kind;
   }
}
