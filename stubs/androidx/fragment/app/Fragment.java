// Stand-in for androidx.fragment.app.Fragment (an AAR; see README "Stand-ins"): a piece of an
// activity's screen with its own view and lifecycle, moved through it by the host's
// FragmentManager. Only what the older versions' fragments call is here; r(), u(), M(Bundle),
// y(), H(), E(Bundle), K(), L() and O() are the names R8 gave requireContext(), getResources(),
// onSaveInstanceState(), isAdded(), onDestroyView(), onCreate(), onPause(), onResume() and onStop()
// in their code, v and mArguments the arguments' field.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;
    Bundle arguments;
    /** The arguments (the field under the names the older versions' code reads it by). */
    public Bundle v, mArguments;
    View view;
    int containerId;
    String tag;
    /** 0 detached, 1 created, 2 view created, 3 started, 4 resumed. */
    int state;

    public Fragment() {
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Context r() {
        return requireContext();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final Resources u() {
        return getResources();
    }

    public final String getString(int id) {
        return getResources().getString(id);
    }

    public final String getString(int id, Object... args) {
        return getResources().getString(id, args);
    }

    public final Bundle getArguments() {
        return arguments;
    }

    /** getArguments() under R8's name. */
    public final Bundle p() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = v = mArguments = arguments;
    }

    public final View getView() {
        return view;
    }

    public final String getTag() {
        return tag;
    }

    public final boolean isAdded() {
        return host != null;
    }

    public final boolean y() {
        return isAdded();
    }

    public void startActivity(android.content.Intent intent) {
        requireActivity().startActivity(intent);
    }

    public final boolean isResumed() {
        return state == 4;
    }

    /** The same as getParentFragmentManager (R8's name t()). */
    public final FragmentManager t() {
        return getParentFragmentManager();
    }

    public final FragmentManager getParentFragmentManager() {
        return requireActivity().getSupportFragmentManager();
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    /** The view's end (the name R8 gave onDestroyView; the manager calls this one). */
    public void H() {
        onDestroyView();
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** A launcher of the contract's activity whose result goes to the callback (S is R8's name for it). */
    public final m_2 registerForActivityResult(G_2 contract, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> callback) {
        return new m_2(this, contract, callback);
    }

    public final m_2 S(G_2 contract, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> callback) {
        return registerForActivityResult(contract, callback);
    }

    /** A result of an activity this fragment started (the host's results go to the launchers). */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    /** The names R8 gave onCreate, onPause, onResume and onStop in the older versions' code (the manager calls these). */
    public void E(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    public void K() {
        onPause();
    }

    public void L() {
        onResume();
    }

    public void O() {
        onStop();
    }

    /** The state saved for the fragment (the name R8 gave onSaveInstanceState). */
    public void M(Bundle outState) {
        onSaveInstanceState(outState);
    }

    /** The fragment's end (the name R8 gave onDestroy in the older versions' code; the manager calls this one). */
    public void G() {
        onDestroy();
    }

    /** The context (the name R8 gave requireContext in the older versions' code). */
    public final Context U() {
        return requireContext();
    }
}
