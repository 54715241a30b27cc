/*
 * Holds a message converted to one char per ISO-8859-1 byte, with a read index, an output buffer
 * and a symbol layout chosen by the data width required. Construction rejects text that contains
 * characters outside ISO-8859-1. Callers then read through currentChar and hasMore and append
 * results to output.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class TextCursor {
    public final StringBuilder output;
    public final String text;
    public int index = 0;
    public SymbolLayout segment;
    public byte reserved;
    public int mark = -1;
    public ShapeHint forceMode = ShapeHint.FORCE_NONE;

    public TextCursor(String input) {
        String decoded;
        int candidate = input.length();
        {
            byte[] bytes = input.getBytes(StandardCharsets.ISO_8859_1);
            int mask = 255;
            StringBuilder buf = new StringBuilder(bytes.length);
            int end = bytes.length;
            for (int idx = 0; idx < end; ++idx) {
                int code = ((int)bytes[idx]) & mask;
                char ch = (char)code;
                // Encoding replaces unmappable characters with '?', so a '?' byte whose source
                // character is not '?' marks a character that could not be encoded.
                boolean bad = (ch == '?') && (input.charAt(idx) != '?');
                if (bad) {
                    Logger2.log("Message contains characters outside ISO-8859-1 encoding.");
                    throw null;
                }
                buf.append(ch);
            }
            decoded = buf.toString();
        }
        text = decoded;
        output = new StringBuilder(candidate);
    }

    public final char currentChar() {
        return text.charAt(index);
    }

    public final boolean hasMore() {
        // The last reserved characters are left out of the readable range. Example: with length 10
        // and reserved 2, hasMore is true only while index is below 8.
        int limit = text.length() - reserved;
        return index < limit;
    }

    public final void ensureWidth(int need) {
        SymbolLayout cs = segment;
        // The current layout is kept while it can hold need. Otherwise a new one is looked up for
        // need and the forced mode.
        if (null != cs && need <= cs.dataCapacity) return;
        segment = SymbolLayout.lookup(need, forceMode);
    }

    public final void append(char c) {
        output.append(c);
    }
}
