/*
 * Concrete BasePendingResult subclass whose constructor hands its su5 argument straight to the
 * superclass.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ApiPendingResult extends BasePendingResult {

    public ApiPendingResult(su5 googleApiClient) {
        super(googleApiClient);
    }
}
