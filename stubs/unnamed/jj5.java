package unnamed;

/**
 * R8-merged bag: only the Facebook SDK model's text tokenizer is here (s.z: a text's first 128
 * UTF-8 bytes, unsigned, 0 for padding; each indexes a row of the embedding).
 */
public final class jj5 {
    public static final class Tokenizer {
        public int[] z(String text) {
            int[] ids = new int[128];
            byte[] bytes = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            for (int j = 0; j < bytes.length && j < 128; j++) {
                ids[j] = bytes[j] & 0xFF;
            }
            return ids;
        }
    }

    public static final Tokenizer s = new Tokenizer();

    private jj5() {
    }
}
