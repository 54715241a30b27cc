package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN: the Play Core task of an in-app review request (AppHelper.rateApp). There is no Play
 * Store here: dispatch() completes the request unsuccessfully and tells the listeners added
 * before it, as Play does when it shows no review.
 */
public final class ReviewTask {
    public final List<TaskListener> listeners = new ArrayList<>();
    public boolean complete;
    public boolean successful;

    public void dispatch() {
        this.complete = true;
        this.successful = false;
        for (TaskListener listener : new ArrayList<>(listeners)) {
            listener.onComplete(this);
        }
    }
}
