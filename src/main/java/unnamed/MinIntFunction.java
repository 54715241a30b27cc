/*
 * Wraps Math.min(int, int) as a two-argument Kotlin function reference; invoke first truncates
 * both Numbers with intValue, so 2.9 and 5 give 2.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;

public final class MinIntFunction extends FunctionReferenceImpl implements Function2 {
   public static final MinIntFunction MIN_INT = new MinIntFunction(2, Math.class, "min", "min(II)I", 1);

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return Math.min(((Number)obj).intValue(), ((Number)obj2).intValue());
   }

   public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
