package androidx.compose.ui.text.input;

/** Stand-in for Compose's OffsetMapping: maps text offsets between the original and the transformed text. */
public interface OffsetMapping {
    int originalToTransformed(int offset);

    int transformedToOriginal(int offset);
}
