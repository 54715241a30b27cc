package unnamed;

import java.io.IOException;

import okio.Source;

/**
 * STAND-IN: okhttp's ExchangeCodec as ExchangeHolder drives it: the connection, and the response
 * headers and body of one exchange.
 */
public interface Exchange {
    ConnectionBase getConnection();

    Builder readResponseHeaders(boolean expectContinue) throws IOException;

    long contentLength(HttpResponse response) throws IOException;

    /** The response body's source. */
    Source createRequest(HttpResponse response) throws IOException;
}
