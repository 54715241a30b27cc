package com.google.android.gms.common.api;

import android.app.PendingIntent;

/**
 * Stand-in for Play services' ResolvableApiException: a failed call the user can resolve through
 * the status's resolution (see README "Stand-ins").
 */
public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }

    public PendingIntent getResolution() {
        return this.mStatus.getResolution();
    }
}
