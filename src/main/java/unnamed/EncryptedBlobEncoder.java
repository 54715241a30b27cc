/*
 * Writes a blob holder as two named fields through the supplied writer: the clear bytes under
 * "clearBlob", then the encrypted list under "encryptedBlob". The shared instance keeps no state
 * between calls.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class EncryptedBlobEncoder implements FieldEncoder {
    public static final EncryptedBlobEncoder INSTANCE = new EncryptedBlobEncoder();
    public static final FieldName clearBlobKey = FieldName.of("clearBlob");
    public static final FieldName encryptedBlobKey = FieldName.of("encryptedBlob");

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // The value must be a BlobData, or a cast below throws ClassCastException.
        BlobHolder blobHolder = (BlobHolder) value;
        EncodingWriter encodingWriter = (EncodingWriter) output;
        byte[] clearBlob = ((BlobData) blobHolder).clearBlob;
        encodingWriter.add(EncryptedBlobEncoder.clearBlobKey, clearBlob);
        ArrayList encryptedBlob = ((BlobData) blobHolder).encryptedBlob;
        encodingWriter.add(encryptedBlobKey, encryptedBlob);
    }
}
