package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyNodeFactory extends ProvidableLocal {
   public final byte kind;

   @Override
   public final ProvidedEntry create(Object value) {
      switch(this.kind) {
         case 0:
            ProvidedEntry obj = new ProvidedEntry(
               this, value, value == null, EqualityPolicies.STRUCTURAL, null, true
            );
            return obj;
         case 1:
         default:
            return new ProvidedEntry(this, value, value == null, null, null, false);
      }
   }

   public LazyNodeFactory(Function0 defaultFactory, byte kind) {
      super(defaultFactory);
      this.kind = kind;
   }
}
