// Stand-in for com.google.android.libraries.identity.googleid.GoogleIdTokenCredential (the Google
// ID library; see README "Stand-ins"): the account a Google sign-in returned.
package unnamed;

import android.net.Uri;

/**
 * Unlike the library's class, which extends CustomCredential, this stub extends no credential type
 * and only holds public fields.
 */
public final class GoogleIdCredentialData {
    public final String id;
    public final String idToken;
    public final String displayName;
    public final String familyName;
    public final String givenName;
    public final Uri profilePictureUri;
    public final String phoneNumber;

    public GoogleIdCredentialData(String id, String idToken, String displayName, String familyName, String givenName,
            Uri profilePictureUri, String phoneNumber) {
        this.id = id;
        this.idToken = idToken;
        this.displayName = displayName;
        this.familyName = familyName;
        this.givenName = givenName;
        this.profilePictureUri = profilePictureUri;
        this.phoneNumber = phoneNumber;
    }
}
