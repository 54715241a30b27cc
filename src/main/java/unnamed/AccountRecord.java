/*
 * Holds an account's name, email, key and two status flags, with equality that prefers the key:
 * when either record has a key, only the keys are compared; otherwise the name, email and both
 * flags must all match.
 */
package unnamed;

import java.util.Objects;

public final class AccountRecord {
    public String name;
    public String email;
    public String key;
    public boolean isActive;
    public boolean isVerified;

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj instanceof AccountRecord) {
            AccountRecord accountRecord = (AccountRecord) obj;
            String ownKey = this.key;
            String otherKey = accountRecord.key;
            // A record with key "a" never equals one with a null key, even if every other field
            // matches; hashCode follows the same split, so equal records hash alike.
            if (ownKey != null || otherKey != null) {
                return Objects.equals(ownKey, otherKey);
            }
            if (Objects.equals(Objects.toString(this.name), Objects.toString(accountRecord.name)) && Objects.equals(this.email, accountRecord.email)
                    && Boolean.valueOf(this.isActive).equals(accountRecord.isActive) && Boolean.valueOf(this.isVerified).equals(accountRecord.isVerified)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String ownKey = this.key;
        if (ownKey != null) {
            return ownKey.hashCode();
        }
        return Objects.hash(Objects.toString(this.name), this.email, this.isActive, this.isVerified);
    }
}
