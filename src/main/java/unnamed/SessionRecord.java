/*
 * Immutable parcelable record of many session fields, which writeToParcel emits as one numbered
 * entry per field. There are two constructors: the first copies every argument as given, and the
 * second passes key to checkNotEmpty and stores an empty label as null. Their parameter order
 * differs, because sequence comes after isLocked in the first and after token in the second.
 * Callers must therefore match the order of the overload they pick.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class SessionRecord extends AbstractSafeParcelable {

    /**
     * Creator registered for this type; the field numbers it reads must match those written in
     * writeToParcel.
     */
    public static final Parcelable.Creator<SessionRecord> CREATOR = new SafeParcelCreator((byte) 8);
    public final String key;
    public final String label;
    public final String token;
    public final long sequence;
    public final String title;
    public final long createdAt;
    public final long updatedAt;
    public final String description;
    public final boolean isPublic;
    public final boolean isLocked;
    public final String imageUrl;
    public final long durationMillis;
    public final int level;
    public final boolean isEnabled;
    public final boolean isHidden;
    /**
     * Boxed so it can be null, and a null value is left out of the parcel.
     */
    public final Boolean isFavorite;
    public final long lastPlayedAt;
    /**
     * Stored exactly as passed. The first constructor takes an ArrayList, the second any List, and
     * neither one copies it.
     */
    public final List tags;
    public final String author;
    public final String category;
    public final String region;
    public final boolean isVerified;
    public final long scoreValue;
    public final int rank;
    public final String comment;
    public final int attempts;
    public final long rValue;
    public final String sourceName;
    public final String targetName;
    public final long expiresAt;
    public final int priority;
    public final long startedAt;
    public final long finishedAt;
    public final boolean isArchived;
    public final long modifiedAt;

    /**
     * Stores every argument unchanged, with no checks. Here sequence is the tenth parameter, after
     * isLocked.
     */
    public SessionRecord(String key, String label, String token, String title, long createdAt, long updatedAt,
                         String description, boolean isPublic, boolean isLocked, long sequence, String imageUrl,
                         long durationMillis, int level, boolean isEnabled, boolean isHidden, Boolean isFavorite,
                         long lastPlayedAt, ArrayList tags, String author, String category, String region,
                         boolean isVerified, long scoreValue, int rank, String comment, int attempts, long rValue,
                         String sourceName, String targetName, long expiresAt, int priority, long startedAt,
                         long finishedAt, boolean isArchived, long modifiedAt) {
        this.key = key;
        this.label = label;
        this.token = token;
        this.sequence = sequence;
        this.title = title;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.description = description;
        this.isPublic = isPublic;
        this.isLocked = isLocked;
        this.imageUrl = imageUrl;
        this.durationMillis = durationMillis;
        this.level = level;
        this.isEnabled = isEnabled;
        this.isHidden = isHidden;
        this.isFavorite = isFavorite;
        this.lastPlayedAt = lastPlayedAt;
        this.tags = tags;
        this.author = author;
        this.category = category;
        this.region = region;
        this.isVerified = isVerified;
        this.scoreValue = scoreValue;
        this.rank = rank;
        this.comment = comment;
        this.attempts = attempts;
        this.rValue = rValue;
        this.sourceName = sourceName;
        this.targetName = targetName;
        this.expiresAt = expiresAt;
        this.priority = priority;
        this.startedAt = startedAt;
        this.finishedAt = finishedAt;
        this.isArchived = isArchived;
        this.modifiedAt = modifiedAt;
    }

    /**
     * Here sequence is the fourth parameter, right after token.
     */
    public SessionRecord(String key, String label, String token, long sequence, String title, long createdAt,
                         long updatedAt, String description, boolean isPublic, boolean isLocked, String imageUrl,
                         long durationMillis, int level, boolean isEnabled, boolean isHidden, Boolean isFavorite,
                         long lastPlayedAt, List tags, String author, String category, String region,
                         boolean isVerified, long scoreValue, int rank, String comment, int attempts, long rValue,
                         String sourceName, String targetName, long expiresAt, int priority, long startedAt,
                         long finishedAt, boolean isArchived, long modifiedAt) {
        // key goes through checkNotEmpty before any field is assigned.
        CommonUtilsKt.checkNotEmpty(key);
        this.key = key;
        // TextUtils.isEmpty treats null and empty alike, so label ends up either null or
        // non-empty.
        this.label = true == TextUtils.isEmpty(label) ? null : label;
        this.token = token;
        this.sequence = sequence;
        this.title = title;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.description = description;
        this.isPublic = isPublic;
        this.isLocked = isLocked;
        this.imageUrl = imageUrl;
        this.durationMillis = durationMillis;
        this.level = level;
        this.isEnabled = isEnabled;
        this.isHidden = isHidden;
        this.isFavorite = isFavorite;
        this.lastPlayedAt = lastPlayedAt;
        this.tags = tags;
        this.author = author;
        this.category = category;
        this.region = region;
        this.isVerified = isVerified;
        this.scoreValue = scoreValue;
        this.rank = rank;
        this.comment = comment;
        this.attempts = attempts;
        this.rValue = rValue;
        this.sourceName = sourceName;
        this.targetName = targetName;
        this.expiresAt = expiresAt;
        this.priority = priority;
        this.startedAt = startedAt;
        this.finishedAt = finishedAt;
        this.isArchived = isArchived;
        this.modifiedAt = modifiedAt;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int size = ColorUtils.beginObjectHeader(out, 20293);
        ColorUtils.writeString(out, 2, this.key);
        ColorUtils.writeString(out, 3, this.label);
        ColorUtils.writeString(out, 4, this.token);
        ColorUtils.writeString(out, 5, this.title);
        ColorUtils.writeLong(out, 6, this.createdAt);
        ColorUtils.writeLong(out, 7, this.updatedAt);
        ColorUtils.writeString(out, 8, this.description);
        ColorUtils.writeBoolean(out, 9, this.isPublic);
        ColorUtils.writeBoolean(out, 10, this.isLocked);
        ColorUtils.writeLong(out, 11, this.sequence);
        ColorUtils.writeString(out, 12, this.imageUrl);
        ColorUtils.writeLong(out, 14, this.durationMillis);
        ColorUtils.writeInt(out, 15, this.level);
        ColorUtils.writeBoolean(out, 16, this.isEnabled);
        ColorUtils.writeBoolean(out, 18, this.isHidden);
        // isFavorite is written by hand only when it is non-null, as a header int followed by 1 or
        // 0; a null value writes nothing at all.
        Boolean isFavorite = this.isFavorite;
        if (isFavorite != null) {
            out.writeInt(262165);
            out.writeInt(isFavorite.booleanValue() ? 1 : 0);
        }
        ColorUtils.writeLong(out, 22, this.lastPlayedAt);
        ColorUtils.writeStringList(out, 23, this.tags);
        ColorUtils.writeString(out, 25, this.author);
        ColorUtils.writeString(out, 26, this.category);
        ColorUtils.writeString(out, 27, this.region);
        ColorUtils.writeBoolean(out, 28, this.isVerified);
        ColorUtils.writeLong(out, 29, this.scoreValue);
        ColorUtils.writeInt(out, 30, this.rank);
        ColorUtils.writeString(out, 31, this.comment);
        ColorUtils.writeInt(out, 32, this.attempts);
        ColorUtils.writeLong(out, 34, this.rValue);
        ColorUtils.writeString(out, 35, this.sourceName);
        ColorUtils.writeString(out, 36, this.targetName);
        ColorUtils.writeLong(out, 37, this.expiresAt);
        ColorUtils.writeInt(out, 38, this.priority);
        ColorUtils.writeLong(out, 39, this.startedAt);
        ColorUtils.writeLong(out, 40, this.finishedAt);
        ColorUtils.writeBoolean(out, 41, this.isArchived);
        ColorUtils.writeLong(out, 42, this.modifiedAt);
        // finishObjectHeader takes the value from beginObjectHeader, so these two calls must
        // bracket every field write.
        ColorUtils.finishObjectHeader(out, size);
    }
}
