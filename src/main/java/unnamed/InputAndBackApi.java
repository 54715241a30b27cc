/*
 * Static pass-through wrappers around Android platform calls: back-gesture event fields, the
 * system overlay insets type, the custom audience manager, pending-intent start modes on
 * ActivityOptions, BroadcastOptions setup, and handwriting gestures on an InputConnection. Each
 * method makes one platform call, cast or type check, or forwards to another method here, and
 * keeps no state.
 */
package unnamed;

import android.adservices.customaudience.CustomAudienceManager;
import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.WindowInsets;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.PreviewableHandwritingGesture;
import android.view.inputmethod.SelectRangeGesture;
import android.window.BackEvent;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public abstract class InputAndBackApi {
    public static float backEventTouchX(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public static int systemOverlaysType() {
        return WindowInsets.Type.systemOverlays();
    }

    public static int backEventSwipeEdge(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public static CustomAudienceManager customAudienceManager(Context context) {
        return CustomAudienceManager.get(context);
    }

    /**
     * Passes mode 3 and returns the options object the platform call returns, so calls can be
     * chained.
     */
    public static ActivityOptions withBackgroundStartMode3(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(3);
    }

    public static BroadcastOptions basicBroadcastOptions() {
        return BroadcastOptions.makeBasic();
    }

    public static BroadcastOptions withShareIdentity(BroadcastOptions broadcastOptions) {
        // Turns on identity sharing and returns the options for chaining.
        return broadcastOptions.setShareIdentityEnabled(true);
    }

    public static RectF selectionStartArea(SelectRangeGesture selectRangeGesture) {
        return selectRangeGesture.getSelectionStartArea();
    }

    /**
     * Unchecked cast: an object of another type throws ClassCastException; isDeleteRangeGesture
     * and isSelectRangeGesture can test an object before the matching cast.
     */
    public static DeleteGesture asDeleteGesture(Object obj) {
        return (DeleteGesture) obj;
    }

    public static DeleteRangeGesture asDeleteRangeGesture(Object obj) {
        return (DeleteRangeGesture) obj;
    }

    public static SelectRangeGesture asSelectRangeGesture(Object obj) {
        return (SelectRangeGesture) obj;
    }

    /**
     * Sets mode 4 on the given options and returns nothing, so the caller keeps using its own
     * reference.
     */
    public static void setStartModeAbort(ActivityOptions activityOptions) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(4);
    }

    public static void sendPendingIntent(PendingIntent pendingIntent, Bundle bundle) throws PendingIntent.CanceledException {
        // Throws CanceledException when the pending intent can no longer be sent.
        pendingIntent.send(bundle);
    }

    public static void performHandwritingGesture(InputConnection inputConnection, HandwritingGesture handwritingGesture, Executor executor, IntConsumer intConsumer) {
        // Returns at once; the gesture's int result reaches intConsumer on the given executor.
        inputConnection.performHandwritingGesture(handwritingGesture, executor, intConsumer);
    }

    public static boolean previewHandwritingGesture(InputConnection inputConnection, PreviewableHandwritingGesture previewableHandwritingGesture, CancellationSignal cancellationSignal) {
        // Returns the boolean the connection reports; the signal lets the caller cancel the
        // preview.
        return inputConnection.previewHandwritingGesture(previewableHandwritingGesture, cancellationSignal);
    }

    public static boolean isSelectRangeGesture(Object obj) {
        return obj instanceof SelectRangeGesture;
    }

    public static float backEventTouchY(BackEvent backEvent) {
        return backEvent.getTouchY();
    }

    /**
     * Passes mode 1 and returns the options; applyForegroundStartMode sets the same mode without
     * returning them.
     */
    public static ActivityOptions withForegroundStartMode(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static RectF selectionEndArea(SelectRangeGesture selectRangeGesture) {
        return selectRangeGesture.getSelectionEndArea();
    }

    public static void applyForegroundStartMode(ActivityOptions activityOptions) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static boolean isDeleteRangeGesture(Object obj) {
        return obj instanceof DeleteRangeGesture;
    }

    public static float backEventProgress(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    /** AppUtil's names for the back event wrappers above. */
    public static float touchX(BackEvent backEvent) {
        // Forwards to backEventTouchX, so both names give the same value.
        return backEventTouchX(backEvent);
    }

    public static float touchY(BackEvent backEvent) {
        return backEventTouchY(backEvent);
    }

    public static float progress(BackEvent backEvent) {
        return backEventProgress(backEvent);
    }

    public static int swipeEdge(BackEvent backEvent) {
        return backEventSwipeEdge(backEvent);
    }
}
