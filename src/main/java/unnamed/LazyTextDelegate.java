package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class LazyTextDelegate implements TextDelegate {
   public final LazyValue lazyDelegate;

   public LazyTextDelegate(Function0 initializer) {
      this.lazyDelegate = new LazyValue(initializer);
   }

   @Override
   public final int lookup(String path) {
      path.getClass();
      return this.delegate().lookup(path);
   }

   @Override
   public final String getName() {
      return this.delegate().getName();
   }

   @Override
   public final ResourceCloser getRange() {
      return this.delegate().getRange();
   }

   @Override
   public final int count() {
      return this.delegate().count();
   }

   @Override
   public final String getLabel(int index) {
      return this.delegate().getLabel(index);
   }

   public final TextDelegate delegate() {
      return (TextDelegate)this.lazyDelegate.getValue();
   }

   @Override
   public final List getChildren(int index) {
      return this.delegate().getChildren(index);
   }

   @Override
   public final TextDelegate getParent(int index) {
      return this.delegate().getParent(index);
   }

   @Override
   public final boolean hasChildren(int index) {
      return this.delegate().hasChildren(index);
   }
}
