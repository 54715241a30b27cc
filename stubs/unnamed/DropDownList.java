package unnamed;

import android.content.Context;
import android.widget.ListView;

/** STAND-IN: appcompat's DropDownListView (a popup's list), with what DispatchTask kinds 2 and 5 touch. */
public class DropDownList extends ListView {
    public Runnable hoverRunnable;

    public DropDownList(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
