package unnamed;

import android.app.PendingIntent;

/** STAND-IN: Play services' ConnectionResult: a status code, its resolution and message. */
public final class ConnectionStatus {
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionStatus(int statusCode, PendingIntent resolution, String message) {
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }
}
