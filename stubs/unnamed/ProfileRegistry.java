package unnamed;

/**
 * STAND-IN: the Facebook SDK's profile manager: holds the current Facebook profile in memory
 * (nothing is cached to disk or broadcast here).
 */
public final class ProfileRegistry {
    public static final ProfileRegistry shared = new ProfileRegistry();

    private volatile UserProfile currentProfile;

    private ProfileRegistry() {
    }

    public ProfileRegistry manager() {
        return this;
    }

    public UserProfile getCurrentProfile() {
        return currentProfile;
    }

    /** The write flag says whether the SDK would also store the profile; nothing is stored here. */
    public void setCurrentProfile(UserProfile profile, boolean write) {
        currentProfile = profile;
    }
}
