/*
 * Writes a string as a quoted JSON string literal. escapeTable maps each character below 93 to its
 * escape text, or to null when the character needs no escaping. escapeFlags is a 128-entry byte
 * table that is non-zero for the same characters, namely every control character plus quote and
 * backslash. Both tables are filled once when the class loads.
 */
package unnamed;

public abstract class JsonEscaper {
    public static final byte[] escapeFlags;
    public static final String[] escapeTable;

    static {
        // Control characters become \\uXXXX; quote, backslash and common whitespace get short escapes.
        String[] strArr = new String[93];
        int index = 0;
        for (int i = 0; i < 32; i++) {
            strArr[i] = "\\u" + hexDigit(i >> 12) + hexDigit(i >> 8) + hexDigit(i >> 4) + hexDigit(i);
        }
        strArr['\"'] = "\\\"";
        strArr['\\'] = "\\\\";
        strArr['\t'] = "\\t";
        strArr['\b'] = "\\b";
        strArr['\n'] = "\\n";
        strArr['\r'] = "\\r";
        strArr['\f'] = "\\f";
        escapeTable = strArr;
        // The first loop leaves index at 32, and this loop starts from index 0 because index was
        // never advanced.
        byte[] bArr = new byte[128];
        while (index < 32) {
            bArr[index] = 1;
            index++;
        }
        bArr[34] = (byte) 34;
        bArr[92] = (byte) 92;
        bArr[9] = (byte) 116;
        bArr[8] = (byte) 98;
        bArr[10] = (byte) 110;
        bArr[13] = (byte) 114;
        bArr[12] = (byte) 102;
        escapeFlags = bArr;
    }

    /**
     * Characters that need no escaping are copied in runs, and start marks where the pending run
     * begins. Characters at 93 and above are never escaped. For example, a"b appends a, then the
     * escaped quote, then the final run b.
     */
    public static final void escapeJsonString(String str, StringBuilder appendable) {
        StringBuilder sb = appendable;
        CharSequence charSequence = str;
        sb.append('\"');
        int start = 0;
        int length = charSequence.length();
        for (int i = 0; i < length; i++) {
            char current = charSequence.charAt(i);
            if (current < escapeTable.length && escapeTable[current] != null) {
                sb.append(charSequence, start, i);
                sb.append(escapeTable[current]);
                start = i + 1;
            }
        }
        // start stays at 0 only when no character was escaped, so in that case the whole input is
        // appended in one call.
        if (start != 0) {
            sb.append(charSequence, start, str.length());
        } else {
            sb.append(charSequence);
        }
        sb.append('\"');
    }

    /**
     * Only the low 4 bits are used. Values 0 to 9 map to '0' through '9' by adding 48, and values
     * 10 to 15 map to 'a' through 'f' by adding 87. For example, 11 gives 'b'.
     */
    public static final char hexDigit(int i) {
        return (char) ((i & 15) + ((i & 15) < 10 ? 48 : 87));
    }
}
