/*
 * Set of operations a schema provides for one message type. They cover creating and freezing
 * instances, writing them, measuring their size, and merging from another message, a reader or a
 * byte range. They also cover the initialization check, the content comparison and the hash.
 */
package unnamed;

public interface MessageSchemaOps {
    GeneratedMessageLite2 newInstance();

    void makeImmutable(Object message);

    void writeTo(Object message, UploadContext writer);

    int getSerializedSize(GeneratedMessageLite2 message);

    void mergeFrom(Object target, Object source);

    void mergeFromReader(Object message, MessageReader reader, SeekOptions options) throws UncheckedException;

    boolean isInitialized(Object message);

    boolean sameContents(GeneratedMessageLite2 first, GeneratedMessageLite2 second);

    /**
     * Only the bytes from offset up to limit are merged.
     */
    void mergeFromBytes(Object message, byte[] bytes, int offset, int limit, SeekState state);

    int computeHash(GeneratedMessageLite2 message);
}
