/*
 * Rebuilds a SessionRecord from a parcel in the SafeParcel format, reading fields by id until the
 * object's end and skipping ids it does not know; only kind 8 is handled, and any other kind makes
 * both createFromParcel and newArray throw IllegalStateException.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * STAND-IN for the Play services SDK's parcel-record creators (R8 merged them, the kind picks
 * the record): they read back what the records' writeToParcel wrote. Kind 8: SessionRecord.
 */
public final class SafeParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public SafeParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 8:
                return readSessionRecord(parcel);
            default:
                throw new IllegalStateException("No record of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 8:
                return new SessionRecord[size];
            default:
                throw new IllegalStateException("No record of kind " + kind);
        }
    }

    private static SessionRecord readSessionRecord(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String key = null, label = null, token = null, title = null, description = null, imageUrl = null;
        String author = null, category = null, region = null, comment = null, sourceName = null, targetName = null;
        long createdAt = 0L, updatedAt = 0L, sequence = 0L, durationMillis = 0L, lastPlayedAt = 0L, scoreValue = 0L;
        long rValue = 0L, expiresAt = 0L, startedAt = 0L, finishedAt = 0L, modifiedAt = 0L;
        boolean isPublic = false, isLocked = false, isEnabled = false, isHidden = false, isVerified = false, isArchived = false;
        int level = 0, rank = 0, attempts = 0, priority = 0;
        Boolean isFavorite = null;
        ArrayList tags = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: key = SafeParcelReader.createString(parcel, header); break;
                case 3: label = SafeParcelReader.createString(parcel, header); break;
                case 4: token = SafeParcelReader.createString(parcel, header); break;
                case 5: title = SafeParcelReader.createString(parcel, header); break;
                case 6: createdAt = SafeParcelReader.readLong(parcel, header); break;
                case 7: updatedAt = SafeParcelReader.readLong(parcel, header); break;
                case 8: description = SafeParcelReader.createString(parcel, header); break;
                case 9: isPublic = SafeParcelReader.readBoolean(parcel, header); break;
                case 10: isLocked = SafeParcelReader.readBoolean(parcel, header); break;
                case 11: sequence = SafeParcelReader.readLong(parcel, header); break;
                case 12: imageUrl = SafeParcelReader.createString(parcel, header); break;
                case 14: durationMillis = SafeParcelReader.readLong(parcel, header); break;
                case 15: level = SafeParcelReader.readInt(parcel, header); break;
                case 16: isEnabled = SafeParcelReader.readBoolean(parcel, header); break;
                case 18: isHidden = SafeParcelReader.readBoolean(parcel, header); break;
                case 21: isFavorite = SafeParcelReader.readBooleanObject(parcel, header); break;
                case 22: lastPlayedAt = SafeParcelReader.readLong(parcel, header); break;
                case 23: tags = SafeParcelReader.createStringList(parcel, header); break;
                case 25: author = SafeParcelReader.createString(parcel, header); break;
                case 26: category = SafeParcelReader.createString(parcel, header); break;
                case 27: region = SafeParcelReader.createString(parcel, header); break;
                case 28: isVerified = SafeParcelReader.readBoolean(parcel, header); break;
                case 29: scoreValue = SafeParcelReader.readLong(parcel, header); break;
                case 30: rank = SafeParcelReader.readInt(parcel, header); break;
                case 31: comment = SafeParcelReader.createString(parcel, header); break;
                case 32: attempts = SafeParcelReader.readInt(parcel, header); break;
                case 34: rValue = SafeParcelReader.readLong(parcel, header); break;
                case 35: sourceName = SafeParcelReader.createString(parcel, header); break;
                case 36: targetName = SafeParcelReader.createString(parcel, header); break;
                case 37: expiresAt = SafeParcelReader.readLong(parcel, header); break;
                case 38: priority = SafeParcelReader.readInt(parcel, header); break;
                case 39: startedAt = SafeParcelReader.readLong(parcel, header); break;
                case 40: finishedAt = SafeParcelReader.readLong(parcel, header); break;
                case 41: isArchived = SafeParcelReader.readBoolean(parcel, header); break;
                case 42: modifiedAt = SafeParcelReader.readLong(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SessionRecord(key, label, token, title, createdAt, updatedAt, description, isPublic, isLocked,
                sequence, imageUrl, durationMillis, level, isEnabled, isHidden, isFavorite, lastPlayedAt, tags,
                author, category, region, isVerified, scoreValue, rank, comment, attempts, rValue, sourceName,
                targetName, expiresAt, priority, startedAt, finishedAt, isArchived, modifiedAt);
    }
}
