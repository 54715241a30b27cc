/*
 * Value holder for a token, its expiration timestamp and an int response code in which 0 stands
 * for no code. Equality, hashing and printing each handle code 0 separately.
 */
package unnamed;

public final class TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final int responseCode;

    /**
     * The parameters come in the reverse order of the fields: code, then timestamp, then token.
     */
    public TokenResult(int responseCode, long tokenExpirationTimestamp, String token) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object object) {
        if (object != this) {
            if (object instanceof TokenResult) {
                TokenResult tokenResult = (TokenResult) object;
                String otherToken = tokenResult.token;
                String str = this.token;

                // A null token matches only a null token, and a zero code matches only a zero
                // code.
                return ((str == null ? otherToken == null : str.equals(otherToken)) && this.tokenExpirationTimestamp == tokenResult.tokenExpirationTimestamp) && (this.responseCode == 0 ? tokenResult.responseCode == 0 : ArrayLengths.matches(this.responseCode, tokenResult.responseCode));
            }

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String token = this.token;
        // Uses the 1000003 multiply-and-xor scheme. The long timestamp is folded by xoring its
        // high and low 32 bits, and a zero code contributes 0.
        int hashCode = ((token == null ? 0 : token.hashCode()) ^ 1000003) * 1000003;
        long j = this.tokenExpirationTimestamp;
        int i = this.responseCode;
        return ((hashCode ^ ((int) ((j >>> 32) ^ j))) * 1000003) ^ (i != 0 ? ArrayLengths.hashOf(i) : 0);
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder builder = new StringBuilder("TokenResult{token=").append(this.token).append(", tokenExpirationTimestamp=").append(this.tokenExpirationTimestamp).append(", responseCode=");
        int i = this.responseCode;
        // Codes 1, 2 and 3 print as OK, BAD_CONFIG and AUTH_ERROR; any other code, 0 included,
        // prints as null.
        if (i == 1) {
            str = "OK";
        } else if (i == 2) {
            str = "BAD_CONFIG";
        } else {
            str = i != 3 ? "null" : "AUTH_ERROR";
        }
        return builder.append(str).append("}").toString();
    }
}
