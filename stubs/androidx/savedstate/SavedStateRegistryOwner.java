// Stand-in for androidx.savedstate.SavedStateRegistryOwner (an AAR; see README "Stand-ins"): the
// owner the view tree is tagged with. The code only looks the owner up, so the interface adds no
// members to LifecycleOwner.
package androidx.savedstate;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateRegistryOwner extends LifecycleOwner {
}
