/*
 * Encodes data as base-900 codewords appended as chars to a StringBuilder. Byte compaction packs
 * six bytes into five codewords. Numeric compaction converts chunks of up to 44 digits with
 * BigInteger. Text compaction walks four submodes, emitting base-30 sub-codes that are then paired
 * into single codewords. A static block builds 128-entry reverse lookups from the mixed and
 * punctuation tables, and encodeText returns the submode it ends in so the caller can carry it on.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class TextCompactionEncoder {
    public static final byte[] mixedTable = {};

    public static final byte[] punctTable = {};

    /**
     * Indexed by char code; -1 marks a char with no code. encodeText indexes these with the
     * current char, so it needs chars below 128 wherever a lookup is consulted.
     */
    public static final byte[] mixedLookup = new byte[128];
    public static final byte[] punctLookup = new byte[128];

    public static final Charset latin1 = StandardCharsets.ISO_8859_1;

    static {

        // Filling with -1 first makes every char not named in the table read as absent.
        Arrays.fill(mixedLookup, (byte) -1);
        for (int i = 0; i < 30; i++) {
            byte b = mixedTable[i];
            // Only positive bytes are stored, so each index lands in 0..127 and the table position
            // becomes that char's code.
            if (b > 0) {
                mixedLookup[b] = (byte) i;
            }
        }

        Arrays.fill(punctLookup, (byte) -1);
        for (int i = 0; i < 30; i++) {
            byte b = punctTable[i];
            if (b > 0) {
                punctLookup[b] = (byte) i;
            }
        }
    }

    // Packs groups of six bytes into five base-900 codewords; leftover bytes are written one per codeword.
    public static void encodeByteCompaction(int count, int startMode, StringBuilder sb, byte[] bytes) {
        // Picks one of three leading codewords: one for a single byte from start mode 0, one when
        // count is a multiple of six, and one otherwise.
        if (count == 1 && startMode == 0) {
            sb.append('\u0391');
        } else if (count % 6 == 0) {
            sb.append('\u039c');
        } else {
            sb.append('\u0385');
        }

        int idx = 0;
        if (count >= 6) {
            char[] chars = new char[5];

            // Consumes whole six-byte groups; the count % 6 bytes left over are handled below.
            for(; count - idx >= 6; idx += 6) {
                long value = 0L;

                int i;
                for(i = 0; i < 6; ++i) {
                    // Builds a big-endian 48-bit value. Its maximum, 2^48 - 1, is about 2.81e14,
                    // below 900^5 (about 5.90e14), so five codewords always suffice.
                    value = (value << 8) + (long)(bytes[idx + i] & 255);
                }

                // Digits come out least significant first and are reversed on output. Example:
                // bytes 0,0,0,0,3,133 give 901, digits [1,1,0,0,0], appended as 0,0,0,1,1.
                for(i = 0; i < 5; ++i) {
                    chars[i] = (char)((int)(value % 900L));
                    value /= 900L;
                }

                for(i = 4; i >= 0; --i) {
                    sb.append(chars[i]);
                }
            }
        }

        // Each leftover byte becomes one codeword equal to its unsigned value, 0..255.
        for(; idx < count; ++idx) {
            sb.append((char)(bytes[idx] & 255));
        }
    }

    // Converts chunks of up to 44 digits (prefixed with "1") into base-900 codewords.
    public static void encodeNumeric(int start, int count, String digits, StringBuilder sb) {
        // Capacity is only a hint; the builder is reset for each chunk.
        StringBuilder tmp = new StringBuilder(count / 3 + 1);
        BigInteger base = BigInteger.valueOf(900L);
        BigInteger zero = BigInteger.valueOf(0L);
        int idx = 0;

        while(count > idx) {
            tmp.setLength(0);
            // Chunks are at most 44 digits; the last chunk takes whatever remains.
            int len = Math.min(44, count - idx);
            // The leading 1 keeps leading zeros. Example: "007" becomes 1007, which is 1*900 +
            // 107, so the codewords are 1 then 107. Non-digit text makes BigInteger throw
            // NumberFormatException.
            BigInteger value = new BigInteger("1".concat(digits.substring(start + idx, start + idx + len)));

            // do-while guarantees at least one codeword per chunk.
            do {
                tmp.append((char)value.mod(base).intValue());
                value = value.divide(base);
            } while(!value.equals(zero));

            for(int i = tmp.length() - 1; i >= 0; --i) {
                sb.append(tmp.charAt(i));
            }

            idx += len;
        }

    }

    // Submodes: 0 upper, 1 lower, 2 mixed, 3 punctuation. Returns the submode in effect at the end.
    public static int encodeText(String msg, int start, int count, StringBuilder sb, int submode) {
        // Collects sub-codes in 0..29 before pairing; capacity is only a hint.
        StringBuilder tmp = new StringBuilder(count);
        int idx = 0;

        while(true) {
            int pos = start + idx;
            int ch = msg.charAt(pos);
            // Dispatches on the current submode. Every continue that follows a submode switch
            // leaves idx unchanged, so the same char is encoded again in the new submode.
            if (submode != 0) {
                if (submode != 1) {
                    if (submode != 2) {
                        // In punctuation submode, a char with no punctuation code emits 29 and
                        // returns to submode 0, then the char is retried.
                        if (punctLookup[ch] == -1) {
                            tmp.append('\u001d');
                            submode = 0;
                            continue;
                        }

                        tmp.append((char)punctLookup[ch]);
                    } else {
                        // In mixed submode, a mixed code is used directly; otherwise the char
                        // switches to upper or lower, or is punctuation.
                        byte mixed = mixedLookup[ch];
                        if (mixed != -1) {
                            tmp.append((char)mixed);
                        } else {
                            if (isUpperAlpha((char)ch)) {
                                tmp.append('\u001c');
                                submode = 0;
                                continue;
                            }

                            if (isLowerAlpha((char)ch)) {
                                tmp.append('\u001b');
                                submode = 1;
                                continue;
                            }

                            // If the check on the next position finds a punctuation code, latch to
                            // submode 3; otherwise fall through to a one-char shift.
                            if (++pos < count && punctLookup[msg.charAt(pos)] != -1) {
                                tmp.append('\u0019');
                                submode = 3;
                                continue;
                            }

                            // A one-character shift: 29 then the punctuation code, with the
                            // submode unchanged.
                            tmp.append('\u001d');
                            tmp.append((char)punctLookup[ch]);
                        }
                    }
                } else if (isLowerAlpha((char)ch)) {
                    // Space passes isLowerAlpha, and in both letter submodes it gets code 26.
                    if (ch == 32) {
                        tmp.append('\u001a');
                    } else {
                        tmp.append((char)(ch - 97));
                    }
                } else if (isUpperAlpha((char)ch)) {
                    // An uppercase letter met in lower submode is emitted after a 27 prefix while
                    // the submode stays lower.
                    tmp.append('\u001b');
                    tmp.append((char)(ch - 65));
                } else {
                    if (mixedLookup[ch] != -1) {
                        tmp.append('\u001c');
                        submode = 2;
                        continue;
                    }

                    tmp.append('\u001d');
                    tmp.append((char)punctLookup[ch]);
                }
            } else if (isUpperAlpha((char)ch)) {
                if (ch == 32) {
                    tmp.append('\u001a');
                } else {
                    tmp.append((char)(ch - 65));
                }
            } else {
                if (isLowerAlpha((char)ch)) {
                    tmp.append('\u001b');
                    submode = 1;
                    continue;
                }

                if (mixedLookup[ch] != -1) {
                    tmp.append('\u001c');
                    submode = 2;
                    continue;
                }

                tmp.append('\u001d');
                tmp.append((char)punctLookup[ch]);
            }

            // idx advances only after a char has been emitted; the loop ends after count chars.
            if (++idx < count) {
                continue;
            }

            // Combine pairs of sub-codes into single codewords, padding an odd final value.
            int length = tmp.length();
            // Pairs sub-codes as first*30 + second. Example: [1,2,3] gives 32, and the odd 3 is
            // padded below as 3*30 + 29 = 119.
            char high = '\0';

            for(int i = 0; i < length; ++i) {
                if (i % 2 != 0) {
                    high = (char)(tmp.charAt(i) + high * 30);
                    sb.append(high);
                } else {
                    high = tmp.charAt(i);
                }
            }

            // An odd count of sub-codes pads the last one with 29.
            if (length % 2 != 0) {
                sb.append((char)(high * 30 + 29));
            }

            return submode;
        }
    }

    /**
     * Space counts as both lower and upper alpha, so it never forces a submode change.
     */
    public static boolean isLowerAlpha(char ch) {
        boolean result;
        if (ch != ' ' && (ch < 'a' || ch > 'z')) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    public static boolean isUpperAlpha(char ch) {
        boolean result;
        if (ch != ' ' && (ch < 'A' || ch > 'Z')) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
