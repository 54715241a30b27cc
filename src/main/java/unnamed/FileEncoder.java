/*
 * Encoder singleton that writes a FileRecord to the given writer as two named fields, filename and
 * then contents.
 */
package unnamed;

import java.io.IOException;
import kotlinx.serialization.encoding.Encoder;

public final class FileEncoder implements Encoder {
    public static final FileEncoder INSTANCE = new FileEncoder();
    public static final FieldName FILENAME_DESCRIPTOR = FieldName.of("filename");
    public static final FieldName CONTENTS_DESCRIPTOR = FieldName.of("contents");

    @Override
    public final void encode(Object obj, Object writer) throws IOException {
        FileRecord fileRecord = (FileRecord) obj;
        EncodingWriter encodingWriter = (EncodingWriter) writer;
        encodingWriter.add(FILENAME_DESCRIPTOR, fileRecord.name);
        encodingWriter.add(CONTENTS_DESCRIPTOR, fileRecord.contents);
    }
}
