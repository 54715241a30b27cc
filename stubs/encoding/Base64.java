// Stand-in for the maker's own unpublished Base64 decoder under the name the older version's (B's)
// Apple sign-in calls it by (see README "Stand-ins"): a token's part (URL-safe, unpadded) decoded.
package encoding;

import com.zalberio.utils.Base64DecoderException;

public final class Base64 {
    public static byte[] decode(String source) throws Base64DecoderException {
        try {
            return java.util.Base64.getUrlDecoder().decode(source);
        } catch (IllegalArgumentException e) {
            throw new Base64DecoderException(e.getMessage());
        }
    }
}
