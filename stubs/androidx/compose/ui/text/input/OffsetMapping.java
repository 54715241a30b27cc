// Stand-in for Compose UI's androidx.compose.ui.text.input.OffsetMapping (see README "Stand-ins"):
// how offsets in a field's shown (transformed) text map to its own text and back.
package androidx.compose.ui.text.input;

public interface OffsetMapping {
    /** Shown text is the text itself. */
    OffsetMapping Identity = new OffsetMapping() {
        @Override
        public int originalToTransformed(int offset) {
            return offset;
        }

        @Override
        public int transformedToOriginal(int offset) {
            return offset;
        }
    };

    int originalToTransformed(int offset);

    int transformedToOriginal(int offset);
}
