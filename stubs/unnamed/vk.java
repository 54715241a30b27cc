package unnamed;

import com.google.android.gms.common.api.Status;

/** STAND-IN for Play services' ApiException (named vk): the failed status. */
public final class vk extends Exception {
    public final Status status;

    public vk(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }
}
