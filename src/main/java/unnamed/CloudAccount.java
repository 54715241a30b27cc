package unnamed;

/**
 * Holder: whether a user is signed in to the app's account (the container's AccountManager has a
 * user), as UiUtils' cloud-sync prompts ask it.
 */
public final class CloudAccount {
    private CloudAccount() {
    }

    public static boolean isSignedIn() {
        return AppContainer.getShared().getAccountManager().currentUser() != null;
    }
}
