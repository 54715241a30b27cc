/*
 * A click listener that does nothing once CrashGuard has listed it. Otherwise it calls the
 * delegate and then logs the view event when both weakly held views are still alive. Any Throwable
 * is passed to CrashGuard.handleCrash.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class WeakClickListener implements View.OnClickListener {
   public boolean armed;
   public View.OnClickListener delegate;
   public ViewEvent event;
   public WeakReference anchorRef;
   public WeakReference targetRef;

   @Override
   public final void onClick(View view) {
      Set crashingObjects = CrashGuard.crashingObjects;
      // The crash set is checked again inside the outer try, so a failure while reading the set is
      // also sent to CrashGuard.
      if (!crashingObjects.contains(this)) {
         try {
            if (!crashingObjects.contains(this)) {
               try {
                  // Calling getClass on a null view throws here; the exception is caught below and
                  // sent to CrashGuard instead of reaching the caller.
                  view.getClass();
                  View.OnClickListener delegate = this.delegate;
                  if (delegate != null) {
                     delegate.onClick(view);
                  }

                  // The weak references may already be cleared, so the event is logged only when
                  // both views are still reachable.
                  View target = (View)this.targetRef.get();
                  View anchor = (View)this.anchorRef.get();
                  if (target != null && anchor != null) {
                     AchievementManager.logViewEvent(this.event, target, anchor);
                  }
               } catch (Throwable e) {
                  CrashGuard.handleCrash(this, e);
               }
            }
         } catch (Throwable e) {
            CrashGuard.handleCrash(this, e);
         }
      }
   }
}
