package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The custom program (and chapter) the screen in front shows, as its view model sets it when it
 * loads the program (setCurrentProgram; null ids when none): the toolbar's program actions act
 * on it (TensorUtils.handleMenuAction reads customProgramUid() and chapterUid), and the custom
 * training list is rebuilt when it changes (primaryKey(), secondaryKey()). The container's
 * selection(), also called programDataStore().
 */
public final class CurrentProgram {
    public final MutableState customProgramUid = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState chapterUid = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /** The program's creator (its user id; 0 for none). */
    public int creator;
    public boolean isOwner;
    public boolean isPublished;

    public final void setCurrentProgram(int creator, String customProgramUid, String chapterUid, boolean isOwner, boolean isPublished) {
        this.creator = creator;
        this.isOwner = isOwner;
        this.isPublished = isPublished;
        this.customProgramUid.setValue(customProgramUid);
        this.chapterUid.setValue(chapterUid);
    }

    /** setCurrentProgram as CustomProgramViewModel names it (the container's programBar()). */
    public final void update(int creator, String customProgramUid, String chapterUid, boolean isOwner, boolean isPublished) {
        setCurrentProgram(creator, customProgramUid, chapterUid, isOwner, isPublished);
    }

    public final String customProgramUid() {
        return (String) customProgramUid.getValue();
    }

    public final String primaryKey() {
        return customProgramUid();
    }

    public final String secondaryKey() {
        return (String) chapterUid.getValue();
    }
}
