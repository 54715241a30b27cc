package unnamed;

import android.view.View;
import android.view.ViewParent;

/**
 * R8-merged static bag: one class holding static members of several libraries. The member here is
 * androidx.core's ViewTree.getParentOrViewTreeDisjointParent (a view's parent, which a view-tree
 * owner lookup walks up through; no view here has a disjoint parent). Other parts add their own
 * members (Image and the app's composables, a remembered scope holder, ...).
 */
public final class ClefWizardContent {
    private ClefWizardContent() {
    }

    /** The view's parent. */
    public static ViewParent getParentView(View view) {
        return view.getParent();
    }
}
