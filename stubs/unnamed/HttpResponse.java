package unnamed;

import java.util.Map;

/** STAND-IN: okhttp's Response as ExchangeHolder reads it: its headers. */
public final class HttpResponse {
    public final int code;
    public final Map<String, String> headers;

    public HttpResponse(int code, Map<String, String> headers) {
        this.code = code;
        this.headers = headers;
    }
}
