// Stand-in for androidx.activity's ActivityResultCallback (an AAR; see README "Stand-ins"): what
// gets an activity result.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
