/*
 * Immutable holder of shared-storage settings with eleven fields, all set once by the constructor.
 * The constructor throws NullPointerException if any of the seven reference arguments is null.
 * equals compares all eleven fields; hashCode hashes ten of them, leaving out clientFlags;
 * toString builds a labelled, parenthesised listing.
 */
package unnamed;

import java.util.Objects;

public final class SharedStorageInfo {

    public final boolean shouldUseSharedStorage;

    public final PackageSet enabledBackings;

    public final ByteStrings secret;

    public final String dirPath;

    public final String gmsCoreDirPath;

    public final PackageSet includeStaticConfigPackages;

    public final PackageSet excludeStaticConfigPackages;

    public final boolean hasStorageInfoFromGms;

    public final boolean allowEmptySnapshotToken;

    public final boolean enableSnapshotSync;

    public final ClientFlags clientFlags;

    public SharedStorageInfo(
            boolean shouldUseSharedStorage,
            PackageSet enabledBackings,
            ByteStrings secret,
            String dirPath,
            String gmsCoreDirPath,
            PackageSet includeStaticConfigPackages,
            PackageSet excludeStaticConfigPackages,
            boolean hasStorageInfoFromGms,
            boolean allowEmptySnapshotToken,
            boolean enableSnapshotSync,
            ClientFlags clientFlags
    ) {
        // Each getClass call throws NullPointerException on a null argument before any field is
        // assigned, so no instance ever has null reference fields.
        enabledBackings.getClass();
        secret.getClass();
        dirPath.getClass();
        gmsCoreDirPath.getClass();
        includeStaticConfigPackages.getClass();
        excludeStaticConfigPackages.getClass();
        clientFlags.getClass();
        this.shouldUseSharedStorage = shouldUseSharedStorage;
        this.enabledBackings = enabledBackings;
        this.secret = secret;
        this.dirPath = dirPath;
        this.gmsCoreDirPath = gmsCoreDirPath;
        this.includeStaticConfigPackages = includeStaticConfigPackages;
        this.excludeStaticConfigPackages = excludeStaticConfigPackages;
        this.hasStorageInfoFromGms = hasStorageInfoFromGms;
        this.allowEmptySnapshotToken = allowEmptySnapshotToken;
        this.enableSnapshotSync = enableSnapshotSync;
        this.clientFlags = clientFlags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The pattern both tests the type and binds the variable; null or any other type yields
        // false.
        if (!(obj instanceof SharedStorageInfo sharedInfo)) {
            return false;
        }
        // Booleans are compared with ==, the package sets with equals, and the remaining fields
        // through GraphRequestUtils.objectsEqual; all eleven must match.
        return this.shouldUseSharedStorage == sharedInfo.shouldUseSharedStorage &&
                this.enabledBackings.equals(sharedInfo.enabledBackings) &&
                GraphRequestUtils.objectsEqual(this.secret, sharedInfo.secret) &&
                GraphRequestUtils.objectsEqual(this.dirPath, sharedInfo.dirPath) &&
                GraphRequestUtils.objectsEqual(this.gmsCoreDirPath, sharedInfo.gmsCoreDirPath) &&
                this.includeStaticConfigPackages.equals(sharedInfo.includeStaticConfigPackages) &&
                this.excludeStaticConfigPackages.equals(sharedInfo.excludeStaticConfigPackages) &&
                this.hasStorageInfoFromGms == sharedInfo.hasStorageInfoFromGms &&
                this.allowEmptySnapshotToken == sharedInfo.allowEmptySnapshotToken &&
                this.enableSnapshotSync == sharedInfo.enableSnapshotSync &&
                GraphRequestUtils.objectsEqual(this.clientFlags, sharedInfo.clientFlags);
    }

    @Override
    public final int hashCode() {
        // Booleans are boxed into the array, and order matters for the hash. clientFlags is left
        // out, so objects differing only there hash alike, while equal objects still hash equally.
        Object[] objArr = new Object[10];
        objArr[0] = this.shouldUseSharedStorage;
        objArr[1] = this.enabledBackings;
        objArr[2] = this.secret;
        objArr[3] = this.dirPath;
        objArr[4] = this.gmsCoreDirPath;
        objArr[5] = this.includeStaticConfigPackages;
        objArr[6] = this.excludeStaticConfigPackages;
        objArr[7] = this.hasStorageInfoFromGms;
        objArr[8] = this.allowEmptySnapshotToken;
        objArr[9] = this.enableSnapshotSync;
        return Objects.hash(objArr);
    }

    @Override
    public final String toString() {
        boolean z = this.shouldUseSharedStorage;
        int length = String.valueOf(z).length();
        PackageSet packageSet = this.enabledBackings;
        int length2 = String.valueOf(packageSet).length();
        ByteStrings secret = this.secret;
        int length3 = String.valueOf(secret).length();
        String str = this.dirPath;
        int length4 = String.valueOf(str).length();
        String str2 = this.gmsCoreDirPath;
        int length5 = String.valueOf(str2).length();
        PackageSet packageSet2 = this.includeStaticConfigPackages;
        int length6 = String.valueOf(packageSet2).length();
        PackageSet packageSet3 = this.excludeStaticConfigPackages;
        int length7 = String.valueOf(packageSet3).length();
        boolean hasStorageInfoFromGms = this.hasStorageInfoFromGms;
        int length8 = String.valueOf(hasStorageInfoFromGms).length();
        boolean allowEmptySnapshotToken = this.allowEmptySnapshotToken;
        int length9 = String.valueOf(allowEmptySnapshotToken).length();
        boolean enableSnapshotSync = this.enableSnapshotSync;
        int length10 = String.valueOf(enableSnapshotSync).length();
        ClientFlags list = this.clientFlags;
        int length11 = String.valueOf(list).length();
        // Presizes the builder from the measured value lengths plus fixed counts for the label
        // text; if the estimate is short, the builder simply grows.
        StringBuilder sb = new StringBuilder(length + 59 + length2 + 9 + length3 + 10 + length4 + 17 + length5 + 30 + length6 + 30 + length7 + 24 + length8 + 26 + length9 + 20 + length10 + 14 + length11 + 1);
        // The output starts like SharedStorageInfo(shouldUseSharedStorage=true, enabledBackings=…
        // and ends with the closing parenthesis.
        sb.append("SharedStorageInfo(shouldUseSharedStorage=");
        sb.append(z);
        sb.append(", enabledBackings=");
        sb.append(packageSet);
        sb.append(", secret=");
        sb.append(secret);
        sb.append(", dirPath=");
        sb.append(str);
        sb.append(", gmsCoreDirPath=");
        sb.append(str2);
        sb.append(", includeStaticConfigPackages=");
        sb.append(packageSet2);
        sb.append(", excludeStaticConfigPackages=");
        sb.append(packageSet3);
        sb.append(", hasStorageInfoFromGms=");
        sb.append(hasStorageInfoFromGms);
        sb.append(", allowEmptySnapshotToken=");
        sb.append(allowEmptySnapshotToken);
        sb.append("");
        sb.append(enableSnapshotSync);
        sb.append(", clientFlags=");
        sb.append(list);
        sb.append(')');
        return sb.toString();
    }
}
