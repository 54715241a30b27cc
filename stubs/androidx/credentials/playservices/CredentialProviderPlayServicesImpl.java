// Stand-in for androidx.credentials.playservices.CredentialProviderPlayServicesImpl (Credential
// Manager's Play-services provider, an AAR; see README "Stand-ins"): only its companion, which the
// sign-in controllers read before checking for cancellation.
package androidx.credentials.playservices;

public final class CredentialProviderPlayServicesImpl {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
