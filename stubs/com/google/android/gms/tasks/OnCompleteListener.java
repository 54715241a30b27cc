// Stand-in for Play services' com.google.android.gms.tasks.OnCompleteListener (see README
// "Stand-ins"): told when a Task is complete.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
