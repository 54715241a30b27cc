package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Analytics: the events the app logs are kept in memory for the running
 * process and mirrored to the local log; nothing is sent or stored outside the app.
 */
public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static volatile FirebaseAnalytics instance;

    private final List<Bundle> events = new ArrayList<>();

    /** The measurement handle the older version's (B's) code logs through (it hands on to logEvent). */
    public final com.google.android.gms.internal.measurement.j0_2 a =
        new com.google.android.gms.internal.measurement.j0_2(this);

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics();
                }
            }
        }
        return instance;
    }

    /** Logs an event; its parameters are copied, with the event name under "_name". */
    public void logEvent(String name, Bundle params) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("_name", name);
        synchronized (events) {
            events.add(event);
        }
        Log.d(TAG, "Logging event: " + name + ", " + event);
    }

    /** The events logged in this process, oldest first. */
    public List<Bundle> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
