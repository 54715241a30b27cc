package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

/**
 * STAND-IN for androidx.lifecycle.LiveData (an AAR, not on the class path), under the member
 * names the code uses: a value with a version; postValue hands a value from any thread to the
 * main thread, where the poster (DispatchTask kind 8) sets it. Observers are not stood in: no
 * caller registers one.
 */
public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
    private volatile Object data = NOT_SET;
    private int version = -1;

    public Object getValue() {
        Object value = data;
        return value != NOT_SET ? value : null;
    }

    public int getVersion() {
        return version;
    }

    public void setValue(Object value) {
        version++;
        data = value;
    }

    /** Sets the value on the main thread; of several posts before it runs, the last wins. */
    public void postValue(Runnable poster, Object value) {
        boolean post;
        synchronized (dataLock) {
            post = pendingData == NOT_SET;
            pendingData = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(poster);
        }
    }
}
