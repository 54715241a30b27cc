/*
 * Suspending callback that stores each received value into an AtomicReference and returns Unit at
 * once. For equality and hashing it presents itself as a reference to AtomicReference.set on the
 * wrapped reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.Function;
import kotlin.coroutines.Continuation;

public final class ReferenceSetter implements Transformer, KeyedValue {
   public final AtomicReference atomicReference;

   public ReferenceSetter(AtomicReference atomicReference) {
      this.atomicReference = atomicReference;
   }

   @Override
   public final Object transform(Object value, Continuation continuation) {
      // A value that is not an EmittedValue fails the cast, and nothing is stored.
      EmittedValue emitted = (EmittedValue)value;
      this.atomicReference.set(emitted);
      return Unit.INSTANCE;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality follows the wrapped reference to AtomicReference.set.
      if(other instanceof Transformer && other instanceof KeyedValue) {
         return this.getFunction().equals(((KeyedValue)other).getFunction());
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.getFunction().hashCode();
   }

   @Override
   public final Function getFunction() {
      // A new reference object is built on each call, so equals and hashCode compare these objects
      // by value, never by identity.
      return new MethodReference(2, this.atomicReference, AtomicReference.class, "set", "set(Ljava/lang/Object;)V", 4);
   }
}
