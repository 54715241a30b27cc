/*
 * Polls the activity manager for this app's not-responding error state and sends the main thread's
 * current stack as an error report. A single static lastStackTrace holds the last trace that was
 * sent, so repeated polls during one hang don't send it again. Any exception disables the detector
 * through CrashGuard.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;

public abstract class AnrDetector {
    public static final int uid = android.os.Process.myUid();
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public static String lastStackTrace = "";
    public static final AnrTask task = new AnrTask((byte) 0);

    public static final void reportAnr(ActivityManager activityManager) {
        if (!CrashGuard.disabledClasses.contains(AnrDetector.class)) {
            try {
                List<ActivityManager.ProcessErrorStateInfo> processesInErrorState = activityManager.getProcessesInErrorState();
                if (processesInErrorState != null) {
                    for (ActivityManager.ProcessErrorStateInfo processErrorStateInfo : processesInErrorState) {
                        // Condition 2 is ProcessErrorStateInfo.NOT_RESPONDING, so crashes and
                        // entries for other uids are ignored.
                        if (processErrorStateInfo.condition == 2 && processErrorStateInfo.uid == uid) {
                            Thread thread = Looper.getMainLooper().getThread();
                            thread.getClass();
                            StackTraceElement[] stackTrace = thread.getStackTrace();
                            JSONArray jSONArray = new JSONArray();
                            stackTrace.getClass();
                            for (StackTraceElement stackTraceElement : stackTrace) {
                                jSONArray.put(stackTraceElement.toString());
                            }
                            String jSONArray2 = jSONArray.toString();
                            // Skips the report when the serialized trace equals the last one sent.
                            // A JSON array string starts with a bracket, so the first trace always
                            // differs from the initial empty value.
                            if (!GraphRequestUtils.objectsEqual(jSONArray2, lastStackTrace) && DrillUiUtils.isClickCallerThread(thread)) {
                                lastStackTrace = jSONArray2;
                                ErrorReporter.createReport(processErrorStateInfo.shortMsg, jSONArray2).send();
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                // Any failure, including one from sending, marks this class disabled, so the check
                // at the top skips every later call.
                CrashGuard.disable(AnrDetector.class, th);
            }
        }
    }
}
