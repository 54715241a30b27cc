/*
 * An immutable value that pairs a PendingIntent with an isNoOp flag; equality, hashing and text
 * all cover both fields.
 */
package unnamed;

import android.app.PendingIntent;

public final class ReviewInfo extends ReviewInfoBase {
    public final boolean isNoOp;
    public final PendingIntent pendingIntent;

    public ReviewInfo(PendingIntent pendingIntent, boolean isNoOp) {
        if (pendingIntent != null) {
            this.pendingIntent = pendingIntent;
            this.isNoOp = isNoOp;
            return;
        }
        // A null intent is rejected. The throw null after the helper ends this path even if the
        // helper returns, so the final fields never need assigning here.
        ReportEnqueuer.throwNullPointer("Null pendingIntent");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReviewInfoBase) {
            ReviewInfo other = (ReviewInfo) (ReviewInfoBase) obj;
            PendingIntent otherIntent = other.pendingIntent;
            if (this.pendingIntent.equals(otherIntent) && this.isNoOp == other.isNoOp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the multiplier 1000003. The flag contributes 1231 for true
        // and 1237 for false, the same values Boolean.hashCode gives.
        return ((this.pendingIntent.hashCode() ^ 1000003) * 1000003) ^ (true != this.isNoOp ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        return "ReviewInfo{pendingIntent=" + this.pendingIntent.toString() + ", isNoOp=" + this.isNoOp + "}";
    }
}
