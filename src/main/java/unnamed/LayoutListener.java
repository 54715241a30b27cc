/*
 * Global-layout listener shared by four popup kinds, chosen by the kind byte given at
 * construction: 0 a spinner, 1 a spinner dropdown, 2 a cascading menu, and any other value a
 * simple menu. On each layout pass it re-shows the popup while its anchor is usable, or dismisses
 * it otherwise. In the spinner case it shows the popup if needed and then unregisters itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class LayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
   public final Object target;
   public final byte kind;

   public LayoutListener(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onGlobalLayout() {
      byte kind = this.kind;
      Object target = this.target;
      // The target is cast according to kind, so a kind that does not match the target's type
      // fails with ClassCastException.
      switch(kind) {
      case 0: {
         SpinnerView spinner = (SpinnerView)target;
         if(!spinner.getInternalPopup().isShowing()) {
            spinner.popup.show(spinner.getTextDirection(), spinner.getTextAlignment());
         }

         // Only the first layout pass is needed.
         ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
         if(viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
         }
         return;
      }
      case 1: {
         SpinnerDropdown dropdown = (SpinnerDropdown)target;
         View view = dropdown.anchorView;
         // The dropdown stays open only while its anchor is attached and at least partly visible;
         // getGlobalVisibleRect also fills dropdown.visibleRect as a side effect.
         if(view.isAttachedToWindow() && view.getGlobalVisibleRect(dropdown.visibleRect)) {
            dropdown.computeWidth();
            dropdown.show();
         } else {
            dropdown.dismiss();
         }
         return;
      }
      case 2: {
         CascadingMenu menu = (CascadingMenu)target;
         ArrayList showingMenus = menu.showingMenus;
         if(menu.isShowing() && showingMenus.size() > 0) {
            int i = 0;
            // Only the first entry's window is checked for modality; when it is modal, every open
            // window is left untouched.
            if(!((CascadingMenuEntry)showingMenus.get(0)).window.modal) {
               View view = menu.shownAnchorView;
               // With a visible anchor, every open submenu window is shown again in list order; a
               // missing or hidden anchor dismisses the whole menu.
               if(view != null && view.isShown()) {
                  int size = showingMenus.size();
                  while(i < size) {
                     Object entry = showingMenus.get(i);
                     i++;
                     ((CascadingMenuEntry)entry).window.show();
                  }
               } else {
                  menu.dismiss();
               }
            }
         }
         return;
      }
      default: {
         SimpleMenu menu = (SimpleMenu)target;
         MenuWindow popup = menu.popup;
         // Same rule as the cascading case, applied to a single window: a modal popup is left
         // alone.
         if(menu.isShowing() && !popup.modal) {
            View view = menu.shownAnchorView;
            if(view != null && view.isShown()) {
               popup.show();
            } else {
               menu.dismiss();
            }
         }
         return;
      }
      }
   }
}
