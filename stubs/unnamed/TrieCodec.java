package unnamed;

import org.json.JSONException;
import org.json.JSONTokener;

/** STAND-IN: the JSON decoder AchievementManager.parseJson uses: one JSON value from the buffer. */
public final class TrieCodec {
    public static final TrieKey key = new TrieKey();

    private TrieCodec() {
    }

    public static DecodedNode decode(ByteBuffer2 data, boolean lenient) {
        try {
            return new DecodedNode(new JSONTokener(data.text.toString()).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
