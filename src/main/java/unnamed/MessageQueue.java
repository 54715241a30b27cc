package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's snackbar messages: a queue the UI shows one at a time. A message is a text (or a
 * string resource), with an optional action label resource and the action it runs.
 */
public final class MessageQueue implements ToastHolder {
    public final MutableStateFlow queue = StateFlowKt.MutableStateFlow(new ArrayList());

    public static final class Message {
        public final Integer textRes;
        public final String text;
        public final Integer actionRes;
        public final Function0 action;

        public Message(Integer textRes, String text, Integer actionRes, Function0 action) {
            this.textRes = textRes;
            this.text = text;
            this.actionRes = actionRes;
            this.action = action;
        }
    }

    public final void show(int textRes, Integer actionRes, Function0 action) {
        enqueue(new Message(textRes, null, actionRes, action));
    }

    /** show(textRes, actionRes, action) under R8's name (CompositionLocalDefaults kind 19: the container's r()). */
    public final void a(int textRes, Integer actionRes, Function0 action) {
        show(textRes, actionRes, action);
    }

    public final void show(String text, Integer actionRes, Function0 action) {
        enqueue(new Message(null, text, actionRes, action));
    }

    /** A message without an action (the container's toasts). */
    @Override
    public final void show(String text) {
        show(text, null, null);
    }

    /**
     * Removes the message shown, once it is dismissed or its action taken.
     */
    public final void dismiss(Message message) {
        ArrayList next = new ArrayList((List) queue.getValue());
        next.remove(message);
        queue.setValue(next);
    }

    /**
     * The messages waiting, first the one shown, as a list whose removals publish the queue's new
     * value (a message's timed dismissal, SuspendBlockRunner case 2).
     */
    public final List waiting() {
        return new java.util.AbstractList() {
            @Override
            public Object get(int index) {
                return ((List) queue.getValue()).get(index);
            }

            @Override
            public int size() {
                return ((List) queue.getValue()).size();
            }

            @Override
            public Object remove(int index) {
                ArrayList next = new ArrayList((List) queue.getValue());
                Object removed = next.remove(index);
                queue.setValue(next);
                return removed;
            }
        };
    }

    private void enqueue(Message message) {
        ArrayList next = new ArrayList((List) queue.getValue());
        next.add(message);
        queue.setValue(next);
    }
}
