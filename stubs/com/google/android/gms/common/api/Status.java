/*
 * Parcels a status as a plain code, message and resolution, unlike Play services' Status, which
 * writes SafeParcelWriter field headers, so parcels of one are not read by the other.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Play services' Status: the outcome of a Play services call, a status code with an
 * optional message and resolution. Codes of zero and below are successes, as in the real class.
 */
public final class Status extends AbstractSafeParcelable {
    public static final Status RESULT_SUCCESS = new Status(0);
    public static final Status RESULT_INTERNAL_ERROR = new Status(8);
    public static final Status RESULT_CANCELED = new Status(16);

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            int code = in.readInt();
            String message = in.readString();
            PendingIntent resolution = in.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(in) : null;
            return new Status(code, message, resolution);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    private final int statusCode;
    private final String statusMessage;
    private final PendingIntent resolution;

    public Status(int statusCode) {
        this(statusCode, null, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public PendingIntent getResolution() {
        return resolution;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeString(statusMessage);
        dest.writeInt(resolution != null ? 1 : 0);
        if (resolution != null) {
            resolution.writeToParcel(dest, flags);
        }
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", message=" + statusMessage + "}";
    }
}
