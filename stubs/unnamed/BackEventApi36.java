// Stand-in for androidx.activity's BackEvent helper of API 36 (see README "Stand-ins"): the frame
// time of a back event (read by name: the platform classes here are of an older level).
package unnamed;

import android.window.BackEvent;

public final class BackEventApi36 {
    private BackEventApi36() {
    }

    public static long frameTime(BackEvent event) {
        try {
            return (Long) BackEvent.class.getMethod("getFrameTimeMillis").invoke(event);
        } catch (ReflectiveOperationException e) {
            return 0L;
        }
    }
}
