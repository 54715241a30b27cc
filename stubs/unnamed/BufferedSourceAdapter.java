package unnamed;

import okio.BufferedSource;
import okio.Okio;

/** STAND-IN: the buffered source of a response body (okhttp reads it through okio's buffer). */
public final class BufferedSourceAdapter {
    public final BufferedSource source;

    public BufferedSourceAdapter(SourceWrapper source) {
        this.source = Okio.buffer(source);
    }
}
