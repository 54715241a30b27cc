// Stand-in for androidx.lifecycle.ViewModelStoreOwner (lifecycle-viewmodel, an AAR; see README
// "Stand-ins"): the owner the view tree is tagged with. The code only looks the owner up, so the
// interface has no members.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
}
