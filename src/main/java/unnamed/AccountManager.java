package unnamed;

import com.zalberio.completetrainerapps.api.data.APIUser;

/**
 * The signed-in user of the app's API (null when signed out), and the flags screens set while
 * they work with the account: busy while a check runs, locked while a list is built from it.
 */
public final class AccountManager {
    private APIUser user;
    public boolean busy;
    public boolean locked;

    public final APIUser currentUser() {
        return user;
    }

    public final APIUser getSession() {
        return user;
    }

    public final void setUser(APIUser newUser) {
        user = newUser;
    }

    public final void setBusy(boolean busy) {
        this.busy = busy;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }
}
