/*
 * Function reference to the ResultHandler constructor that takes a View. FACTORY is the shared
 * instance, and invoke casts its argument to View and builds a new ResultHandler.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class ViewWrapperFactory extends ReflectiveFunction implements Function1 {
   public static final ViewWrapperFactory FACTORY = new ViewWrapperFactory(1, ResultHandler.class, "<init>", "<init>(Landroid/view/View;)V", 0);

   public ViewWrapperFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object o) {
      View view = (View) o;
      return new ResultHandler(view);
   }
}
