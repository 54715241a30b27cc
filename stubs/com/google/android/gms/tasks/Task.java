// Stand-in for Play services' com.google.android.gms.tasks.Task (Play services cannot be had here;
// see README "Stand-ins"): the result of an asynchronous operation once it is complete.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();
}
