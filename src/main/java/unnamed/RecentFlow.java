package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The tips and one-time help overlays waiting to be shown, first one on screen. Screens push
 * them; a key press or the overlay itself dismisses the one shown.
 */
public final class RecentFlow {
    public final MutableStateFlow flow = StateFlowKt.MutableStateFlow(new ArrayList());

    /**
     * Queues the items after those already waiting; an item already waiting is not added again.
     */
    public final void push(List items) {
        ArrayList next = new ArrayList((List) flow.getValue());
        for (Object item : items) {
            if (!next.contains(item)) {
                next.add(item);
            }
        }
        flow.setValue(next);
    }

    /** push under the names the screens call it by (ListState, DelayedCheckCoroutine, CustomProgramViewModel, SuspendBlockRunner). */
    public final void show(List items) {
        push(items);
    }

    public final void showAll(List items) {
        push(items);
    }

    public final void record(List items) {
        push(items);
    }

    /**
     * Removes the item shown, so the next one comes up; a one-time tip closed counts as shown
     * (PromptStore), so the screens that check it do not offer it again.
     */
    public final void dismiss() {
        List current = (List) flow.getValue();
        if (!current.isEmpty()) {
            if (current.get(0) instanceof PromptHost) {
                PromptStore.dismiss((PromptHost) current.get(0), 0);
            }
            flow.setValue(new ArrayList(current.subList(1, current.size())));
        }
    }

    /** The item in front (the one shown), or null when none waits. */
    public final Object latest() {
        List current = (List) flow.getValue();
        return current.isEmpty() ? null : current.get(0);
    }
}
