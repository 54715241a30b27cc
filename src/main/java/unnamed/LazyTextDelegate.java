/*
 * A SerialDescriptor whose real descriptor is built only on first use. The initializer is wrapped
 * with kotlin's lazy, which in its default mode runs it at most once even across threads. Every
 * descriptor method goes through delegate() and forwards to the result.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class LazyTextDelegate implements SerialDescriptor {
   public final Lazy lazyDelegate;

   public LazyTextDelegate(Function0 initializer) {
      this.lazyDelegate = LazyKt.lazy(initializer);
   }

   @Override
   public final int getElementIndex(String path) {
      // Calling getClass on the path makes a null path throw NullPointerException before the
      // delegate is built.
      path.getClass();
      return this.delegate().getElementIndex(path);
   }

   @Override
   public final String getSerialName() {
      return this.delegate().getSerialName();
   }

   @Override
   public final SerialKind getKind() {
      return this.delegate().getKind();
   }

   @Override
   public final int getElementsCount() {
      return this.delegate().getElementsCount();
   }

   @Override
   public final String getElementName(int index) {
      return this.delegate().getElementName(index);
   }

   /**
    * The first call from any method runs the initializer; later calls return the same cached
    * descriptor.
    */
   public final SerialDescriptor delegate() {
      return (SerialDescriptor)this.lazyDelegate.getValue();
   }

   @Override
   public final List getElementAnnotations(int index) {
      return this.delegate().getElementAnnotations(index);
   }

   @Override
   public final SerialDescriptor getElementDescriptor(int index) {
      return this.delegate().getElementDescriptor(index);
   }

   @Override
   public final boolean isElementOptional(int index) {
      return this.delegate().isElementOptional(index);
   }
}
