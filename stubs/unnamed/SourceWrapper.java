package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * STAND-IN: okhttp's Exchange.ResponseBodySource: a response body's source that counts the bytes
 * read against the content length and finishes the exchange when the body is done or fails.
 */
public final class SourceWrapper extends ForwardingSource {
    private final ExchangeHolder exchange;
    private final long contentLength;
    private long bytesReceived;
    private boolean completed;
    private boolean closed;

    /**
     * invokeStartEvent is ignored, so no body-start event is reported, unlike okhttp, which
     * reports one on first read or completion.
     */
    public SourceWrapper(ExchangeHolder exchange, Source delegate, long contentLength, boolean invokeStartEvent) {
        super(delegate);
        this.exchange = exchange;
        this.contentLength = contentLength;
        if (contentLength == 0L) {
            complete(null);
        }
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        long read;
        try {
            read = delegate().read(sink, byteCount);
        } catch (IOException e) {
            throw complete(e);
        }
        if (read == -1L) {
            complete(null);
            return -1L;
        }
        long newBytesReceived = bytesReceived + read;
        if (contentLength != -1L && newBytesReceived > contentLength) {
            // This overrun skips complete, unlike okhttp, which finishes the exchange with it.
            throw new ProtocolException("expected " + contentLength + " bytes but received " + newBytesReceived);
        }
        bytesReceived = newBytesReceived;
        if (newBytesReceived == contentLength) {
            complete(null);
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        try {
            super.close();
            complete(null);
        } catch (IOException e) {
            throw complete(e);
        }
    }

    private IOException complete(IOException error) {
        if (completed) {
            return error;
        }
        completed = true;
        return ExchangeHolder.finishExchange(exchange, false, error, 4);
    }
}
