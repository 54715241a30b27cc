package unnamed;

/** STAND-IN: okhttp's RealResponseBody: the body's content type, length and source. */
public final class ResponseBodyHolder {
    public final String contentType;
    public final long contentLength;
    public final BufferedSourceAdapter source;

    public ResponseBodyHolder(String contentType, long contentLength, BufferedSourceAdapter source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }
}
