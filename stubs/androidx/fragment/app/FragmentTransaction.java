// Stand-in for androidx.fragment.app.FragmentTransaction (an AAR; see README "Stand-ins"):
// replace, add and remove fragments; commit carries the steps out at once, or, when committed
// while the manager is carrying out another transaction (a fragment navigating as it is made),
// right after that one (the manager does not run two transactions into each other).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> steps = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        steps.add(() -> manager.add(containerId, fragment, tag));
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        steps.add(() -> {
            for (Fragment old : manager.getFragments()) {
                if (old.containerId == containerId) {
                    manager.remove(old);
                }
            }
            manager.add(containerId, fragment, tag);
        });
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        return replace(containerId, fragment, null);
    }

    public FragmentTransaction remove(Fragment fragment) {
        steps.add(() -> manager.remove(fragment));
        return this;
    }

    public int commit() {
        List<Runnable> work = new ArrayList<>(steps);
        steps.clear();
        if (manager.executing) {
            manager.pending.addAll(work);
            return 0;
        }
        manager.executing = true;
        try {
            for (Runnable step : work) {
                step.run();
            }
            while (!manager.pending.isEmpty()) {
                manager.pending.remove(0).run();
            }
        } finally {
            manager.executing = false;
        }
        return 0;
    }

    public void commitNow() {
        commit();
    }
}
