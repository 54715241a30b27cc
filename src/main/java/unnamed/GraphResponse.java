/*
 * Holds the outcome of a GraphRequest: the HTTP connection, the parsed JSON object and any
 * GraphError. Every constructor rejects a null request with NullPointerException and funnels into
 * the five-argument constructor, which also copies graphObject into cachedGraphObject. toString
 * formats the response code, object and error.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/* Represents the response to a GraphRequest, including the returned JSONObject (if applicable)
   and Error (if applicable). */
public final class GraphResponse {
  public static final int CODE_NONE = 0;
  public final HttpURLConnection connection;
  public final JSONObject graphObject;
  public final GraphError error;
  public final JSONObject cachedGraphObject;

  /**
   * Delegates first, then also requires rawResponse to be non-null; the rawResponse text itself is
   * not stored.
   */
  public GraphResponse(GraphRequest request,
                       HttpURLConnection connection, String rawResponse, JSONObject graphObject) {
    this(request, connection, graphObject, null, null);
    if (request == null || rawResponse == null) {
      throw new NullPointerException();
    }
  }

  @Override
  public final String toString() {
    // A null connection reports 200, and an IOException from getResponseCode reports "unknown".
    String responseCode;
    try {
      Locale locale = Locale.US;
      responseCode = String.format(locale, "%d", new Object[]{connection != null
          ? Integer.valueOf(connection.getResponseCode()) : Integer.valueOf(200)});
    } catch (IOException ignored) {
      responseCode = "unknown";
    }

    StringBuilder sb = new StringBuilder(" responseCode: ");
    sb.append(responseCode)
        .append(", graphObject: ")
        .append(graphObject)
        .append(", error: ")
        .append(error);
    // The builder already starts with a space, so the result reads "{Response:  responseCode: 200,
    // graphObject: null, error: null}" with two spaces after the colon.
    sb.insert(0, "{Response: ");
    sb.append("}");
    return sb.toString();
  }

  public GraphResponse(GraphRequest request, HttpURLConnection connection,
      JSONObject graphObject, JSONArray graphObjectArray, GraphError error) {
    if (request == null) {
      throw new NullPointerException();
    }
    this.connection = connection;
    this.graphObject = graphObject;
    this.error = error;
    this.cachedGraphObject = graphObject;
  }

  /**
   * Error-only form, which leaves graphObject and cachedGraphObject null.
   */
  public GraphResponse(GraphRequest request, HttpURLConnection connection,
                       GraphError error) {
    this(request, connection, null, null, error);
    if (request == null) {
      throw new NullPointerException();
    }
  }
}
