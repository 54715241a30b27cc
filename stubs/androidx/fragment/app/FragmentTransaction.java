// Stand-in for androidx.fragment.app.FragmentTransaction (an AAR; see README "Stand-ins"):
// replace, add and remove fragments; commit schedules the steps on the main thread, as AndroidX
// does (the manager carries out the committed transactions in order, see
// FragmentManager.executePendingTransactions); commitNow carries them out at once.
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
        manager.enqueue(steps);
        steps.clear();
        return 0;
    }

    public void commitNow() {
        commit();
        manager.executePendingTransactions();
    }
}
