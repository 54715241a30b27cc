package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

/**
 * STAND-IN for two SDK helpers the code names alike: androidx.window's fallback bounds
 * calculator (fallbackBounds: the display's size, for when the window configuration can't be
 * read), and the Facebook SDK's codeless parameters of a clicked view (getParameters: here only
 * the event binding's name, as no parameter paths are configured).
 */
public final class ParameterResolver {
    public static final BoundsProvider fallbackBounds = activity -> {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return new Rect(0, 0, size.x, size.y);
    };

    public static Bundle getParameters(CodelessEventMapping mapping, View rootView, View hostView) {
        Bundle parameters = new Bundle();
        parameters.putString("_event_name", mapping.eventName);
        return parameters;
    }
}
