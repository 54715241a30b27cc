package encoding;

import com.zalberio.utils.Base64DecoderException;

/** The Base64 decoder the older version's (B's) Apple sign-in calls: a token's part (URL-safe, unpadded) decoded. */
public final class Base64 {
    public static byte[] decode(String source) throws Base64DecoderException {
        try {
            return java.util.Base64.getUrlDecoder().decode(source);
        } catch (IllegalArgumentException e) {
            throw new Base64DecoderException(e.getMessage());
        }
    }
}
