package unnamed;

import androidx.compose.ui.Modifier;
import android.graphics.Bitmap;
import android.os.Build;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * hand on to kotlinx.coroutines (Flow.buffer) and to Coil's bitmap helpers (a hardware config).
 * Other parts add their own members (testTag, ...).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class bj5 {
    private bj5() {
    }

    /** Coil's Bitmap.Config.isHardware: a config that lives in graphics memory only. */
    public static boolean i0(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    /**
     * R8's null check of an enum it keeps as an int (1..n, 0 for null): NullPointerException for
     * 0.
     */
    public static void c(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
    }

    /** FlowKt.buffer(flow, capacity) with the default overflow (SUSPEND). */
    public static Flow i(Flow flow, int capacity) {
        return FlowKt.buffer(flow, capacity, BufferOverflow.SUSPEND);
    }

    /**
     * Modifier.testTag (the sound bank cards' tags): the tag names the element for tests; this
     * host's semantics keep no tags, so the modifier is returned as it is.
     */
    public static Modifier r0(Modifier modifier, String tag) {
        return modifier;
    }
}
