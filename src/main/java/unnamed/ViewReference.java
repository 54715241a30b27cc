/*
 * Pairs a string tag with a weak reference to a view, so holding it does not keep the view alive;
 * getView returns null once the view has been collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewReference {
   public final String tag;
   public final WeakReference viewRef;

   public ViewReference(View view, String tag) {
      this.viewRef = new WeakReference<>(view);
      this.tag = tag;
   }

   public final View getView() {
      return (View)this.viewRef.get();
   }
}
