package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Crashlytics: it keeps what the app gives it (log lines, custom keys,
 * non-fatal exceptions) in memory for the running process, as a report would hold them, and
 * writes the log lines and non-fatal exceptions to the local log; nothing is sent or stored
 * outside the app.
 */
public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    /** Crashlytics keeps the last 64 KB of log text for a report. */
    private static final int MAX_LOG_CHARS = 64 * 1024;

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final ArrayDeque<String> logLines = new ArrayDeque<>();
    private int logChars;
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<Throwable> nonFatals = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        String line = String.valueOf(message);
        logLines.addLast(line);
        logChars += line.length();
        while (logChars > MAX_LOG_CHARS && logLines.size() > 1) {
            logChars -= logLines.removeFirst().length();
        }
        Log.d(TAG, line);
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
            return;
        }
        nonFatals.add(throwable);
        Log.d(TAG, "non-fatal exception recorded", throwable);
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public void setCustomKey(String key, boolean value) {
        setCustomKey(key, Boolean.toString(value));
    }

    public void setCustomKey(String key, int value) {
        setCustomKey(key, Integer.toString(value));
    }

    /** The log lines kept for the current report, oldest first. */
    public synchronized List<String> getLogLines() {
        return new ArrayList<>(logLines);
    }

    public synchronized Map<String, String> getCustomKeys() {
        return new LinkedHashMap<>(customKeys);
    }

    public synchronized List<Throwable> getNonFatals() {
        return new ArrayList<>(nonFatals);
    }
}
