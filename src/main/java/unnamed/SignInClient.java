/*
 * Builds a sign-in API client and extracts the credential from a sign-in result Intent. The API
 * descriptor is created once in the static block and shared by every instance, while each instance
 * draws its own random scopeId. getSignInCredential reads a serialized Status from the intent and
 * returns the credential only when that status succeeded and a credential is present.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class SignInClient extends ApiClientBase {
    public static final ResultHandler API;
    public final String scopeId = RandomToken.randomToken();

    static {
        MediaSupport handler = new MediaSupport((byte) 8);
        ClientFactory clientFactory = new ClientFactory((byte) 7);
        API = new ResultHandler("Auth.Api.Identity.SignIn.API", clientFactory, handler);
    }

    public SignInClient(Context context, SingletonKey singletonKey) {
        super(context, API, singletonKey, MainThreadDispatcher.MAIN);
    }

    public static CredentialRecord getSignInCredential(Intent intent) {
        try {
            Status status;
            Status fallbackStatus = Status.RESULT_INTERNAL_ERROR;
            // A missing intent and a successful status without a credential both fail with the
            // internal-error status; a missing status means canceled; any other failure keeps its
            // own status.
            if (intent == null) {
                throw new ApiStatusException(fallbackStatus);
            }
            Parcelable.Creator<Status> creator = Status.CREATOR;
            byte[] byteArrayExtra = intent.getByteArrayExtra("status");
            if (byteArrayExtra == null) {
                status = null;
            } else {
                status = (Status) ParcelBytes.fromBytes(byteArrayExtra, creator);
            }
            if (status == null) {
                throw new ApiStatusException(Status.RESULT_CANCELED);
            } else if (status.isSuccess()) {
                Parcelable.Creator<CredentialRecord> credentialCreator = CredentialRecord.CREATOR;
                byte[] credentialBytes = intent.getByteArrayExtra("sign_in_credential");
                CredentialRecord credential = credentialBytes != null ? (CredentialRecord) ParcelBytes.fromBytes(credentialBytes, credentialCreator) : null;
                if (credential != null) {
                    return credential;
                }
                throw new ApiStatusException(fallbackStatus);
            } else {
                throw new ApiStatusException(status);
            }
        } catch (Throwable thrown) {
            // Every ApiStatusException thrown above passes through this rethrow unchanged rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable leaves as it is; the RuntimeException
        // return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
