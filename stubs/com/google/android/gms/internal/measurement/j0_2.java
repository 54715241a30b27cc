// R8-merged class (a bag) under the name the older version's (B's) code calls it by: the handle
// of the analytics it logs events through; a runs a logging task (d0) on Firebase Analytics'
// stand-in.
package com.google.android.gms.internal.measurement;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class j0_2 {
    public final FirebaseAnalytics analytics;

    public j0_2(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public void a(d0 task) {
        analytics.logEvent(task.name, task.params);
    }
}
