package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** STAND-IN for Compose UI's Android view holder as its draw reads it (SwitchLambda kind 0): the view it holds and whether it is drawing. */
public abstract class ViewHolderBase extends FrameLayout {
    public View view;
    public boolean isDrawing;

    protected ViewHolderBase(Context context) {
        super(context);
    }
}
