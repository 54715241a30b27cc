// Stand-in for androidx.fragment.app.FragmentManager (an AAR; see README "Stand-ins"): the
// fragments an activity shows in its containers, kept in step with the activity's lifecycle.
// Transactions replace or add a fragment in a container; the committed ones are carried out on
// the main thread after the code that committed them, or when the activity changes state.
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity host;
    final List<Fragment> fragments = new ArrayList<>();
    /** The state the activity is in (Fragment.state's numbers). */
    int hostState = 1;
    /** Set while transactions are carried out (the steps committed meanwhile run after them). */
    boolean executing;
    /** The steps of the transactions committed and not carried out yet. */
    final List<Runnable> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** The activity whose fragments these are. */
    public FragmentActivity getHost() {
        return host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Keeps a committed transaction's steps; they are carried out from the main thread's queue. */
    void enqueue(List<Runnable> steps) {
        if (pending.isEmpty() && !executing) {
            handler.post(this::executePendingTransactions);
        }
        pending.addAll(steps);
    }

    /** Carries out the committed transactions in order; false when there were none. */
    public boolean executePendingTransactions() {
        if (executing || pending.isEmpty()) {
            return false;
        }
        executing = true;
        try {
            while (!pending.isEmpty()) {
                pending.remove(0).run();
            }
        } finally {
            executing = false;
        }
        return true;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    public Fragment findFragmentById(int id) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).containerId == id) {
                return fragments.get(i);
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : fragments) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    void add(int containerId, Fragment fragment, String tag) {
        fragment.host = host;
        fragment.containerId = containerId;
        fragment.tag = tag;
        fragments.add(fragment);
        fragment.onAttach(host);
        fragment.state = 1;
        fragment.E(null);
        moveTo(fragment, hostState);
    }

    void remove(Fragment fragment) {
        moveTo(fragment, 0);
        fragments.remove(fragment);
    }

    void dispatch(int state) {
        executePendingTransactions();
        hostState = state;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            moveTo(fragment, state);
        }
    }

    void saveState(Bundle outState) {
        for (Fragment fragment : fragments) {
            fragment.M(outState);
        }
    }

    private void moveTo(Fragment fragment, int target) {
        while (fragment.state < target) {
            switch (fragment.state) {
                case 1: {
                    ViewGroup container = fragment.containerId != 0 ? host.findViewById(fragment.containerId) : null;
                    View view = fragment.onCreateView(LayoutInflater.from(host), container, null);
                    fragment.view = view;
                    if (view != null) {
                        if (container != null) {
                            container.addView(view);
                        }
                        fragment.onViewCreated(view, null);
                    }
                    break;
                }
                case 2:
                    fragment.onStart();
                    break;
                case 3:
                    fragment.L();
                    break;
                default:
                    break;
            }
            fragment.state++;
        }
        while (fragment.state > target && fragment.state > 0) {
            switch (fragment.state) {
                case 4:
                    fragment.K();
                    break;
                case 3:
                    fragment.O();
                    break;
                case 2:
                    fragment.H();
                    if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
                    }
                    fragment.view = null;
                    break;
                case 1:
                    fragment.G();
                    fragment.onDetach();
                    fragment.host = null;
                    break;
                default:
                    break;
            }
            fragment.state--;
        }
    }
}
