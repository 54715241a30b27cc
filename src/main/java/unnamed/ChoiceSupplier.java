package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import kotlin.Unit;

public final class ChoiceSupplier implements Action {
   public final byte kind;
   public final Action source;

   public ChoiceSupplier(Action source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object get() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Action source = this.source;
      switch(kind) {
      case 0:
         if (source != null) {
            source.get();
         }
         return unit;
      case 1:
         if (source != null) {
            source.get();
         }
         return unit;
      case 2:
         if (source != null) {
            source.get();
         }
         return unit;
      case 3:
         try {
            // Lets the compiler accept the catch below; the source may throw it without declaring it.
            if (false) {
               throw (SSLPeerUnverifiedException) null;
            }
            return (List)source.get();
         } catch (SSLPeerUnverifiedException e) {
            return EmptyList.INSTANCE;
         }
      default:
         return new DelayedValue(0, 0.0F, source);
      }
   }
}
