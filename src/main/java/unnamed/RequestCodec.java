/*
 * Contract for one HTTP exchange on a connection: write the request headers and body, flush and
 * finish the request, read the response headers and body length, and cancel.
 */
package unnamed;

import java.io.IOException;

public interface RequestCodec {
	 void flushRequest();
	 void finishRequest();
	 ResponseReader readResponseHeaders(boolean expectContinue);
	 void cancel();
	 ConnectionHandle getConnection();
	 SinkWriter createRequest(HttpResponse response);
	 void writeRequestHeaders(BillingConfig request) throws IOException;
	 ConnectionInfo getRealConnection();

	 BodySink createRequestBody(BillingConfig request, long contentLength);

	 long contentLength(HttpResponse response);

	 boolean hasResponse();
}
