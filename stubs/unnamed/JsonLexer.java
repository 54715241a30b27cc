// Stand-in for kotlinx.serialization's internal JSON lexer as the code reports from it (the real
// class is internal to the library; see README "Stand-ins"): the input, the position, and fail,
// which throws a SerializationException with the message UiUtils.buildJsonErrorMessage builds.
package unnamed;

import kotlinx.serialization.SerializationException;

public final class JsonLexer {
    public final String source;
    public int position;

    public JsonLexer(String source) {
        this.source = source;
    }

    public Void fail(int position, String message, String hint) {
        String input = UiUtils.abbreviateAroundIndex(this.source, position).toString();
        throw new SerializationException(UiUtils.buildJsonErrorMessage(position, message, null, hint, input));
    }
}
