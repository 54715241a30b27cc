package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** STAND-IN: the end of a fragment's view transition: the container lets the view go, the animation completes (DispatchTask kind 3). */
public final class TransitionEndTask {
    public final ViewGroup container;
    public final View view;
    public final Animation animation;

    public TransitionEndTask(ViewGroup container, View view, Animation animation) {
        this.container = container;
        this.view = view;
        this.animation = animation;
    }

    public interface Animation {
        void complete();
    }
}
