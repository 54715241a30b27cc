package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import com.zalberio.completetrainerapps.api.data.APIUser;

/**
 * The signed-in user's profile as the screens read it (the container's getProfile(), profile()):
 * the display name and the picture's address as states (the home screen recomposes when they
 * change), the e-mail and the user id, whether the profile is complete (a name and an e-mail),
 * and whether leaderboards show the school only (the "display school leaderboards" setting).
 * update(user) takes them from the account's user (none signed in: all empty).
 */
public final class ProfileState {
    public final MutableState displayName = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState photoUrl = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> schoolOnly;
    /**
     * Changes whenever the user's avatar does, so a screen showing it looks it up again (the
     * account header, AppHelpers.accountHeader; AccountScreen.kt's AvatarStore.avatarKey is this
     * state under another name).
     */
    public final MutableState avatarKey = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    private String email = "";
    private String userId = "";

    public ProfileState(APIUser user, MutableState<Boolean> schoolOnly) {
        this.schoolOnly = schoolOnly;
        update(user);
    }

    /** The profile of user (null: no one signed in). */
    public void update(APIUser user) {
        this.displayName.setValue(user != null && user.getName() != null ? user.getName() : "");
        this.photoUrl.setValue(user != null && user.getAvatarUrl() != null ? user.getAvatarUrl() : "");
        this.email = user != null && user.getEmail() != null ? user.getEmail() : "";
        this.userId = user != null && user.getUID() > 0 ? String.valueOf(user.getUID()) : "";
    }

    public String getEmail() {
        return this.email;
    }

    public String getUserId() {
        return this.userId;
    }

    /** A name and an e-mail are known. */
    public boolean isComplete() {
        return ((String) this.displayName.getValue()).length() > 0 && this.email.length() > 0;
    }
}
