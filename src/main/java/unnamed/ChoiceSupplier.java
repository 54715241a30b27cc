/*
 * Function0 whose result depends on a kind byte fixed at construction: kinds 0 to 2 run the
 * wrapped source when it is present and return Unit, kind 3 returns the source's result cast to
 * List, and any other kind wraps the source in a DelayedValue without running it.
 */
package unnamed;

import kotlin.collections.EmptyList;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChoiceSupplier implements Function0 {
   public final byte kind;
   public final Function0 source;

   public ChoiceSupplier(Function0 source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Function0 source = this.source;
      switch(kind) {
      case 0:
         if (source != null) {
            source.invoke();
         }
         return unit;
      case 1:
         if (source != null) {
            source.invoke();
         }
         return unit;
      case 2:
         if (source != null) {
            source.invoke();
         }
         return unit;
      case 3:
         try {
            // Lets the compiler accept the catch below; the source may throw it without declaring it.
            if (false) {
               throw (SSLPeerUnverifiedException) null;
            }
            return (List)source.invoke();
         } catch (SSLPeerUnverifiedException e) {
            return EmptyList.INSTANCE;
         }
      default:
         return new DelayedValue(0, 0.0F, source);
      }
   }
}
