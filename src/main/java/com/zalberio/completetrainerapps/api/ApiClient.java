package com.zalberio.completetrainerapps.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Makes the older version's (B's) web API (API) on retrofit2 and moshi. The server is the one the
 * system property api.baseUrl names (the newest version's ApiClient reads the same), read at each
 * call; with none set every call fails. A call's uid and secret go as the server's Basic
 * credentials; the answers come on the main thread. The envelope's status comes as the server's
 * status name (SUCCESS, ERROR, DATA_NOT_FOUND, CONFLICT) or as B's number (statusCode).
 */
public final class ApiClient {

  private ApiClient() {
  }

  public static API create() {
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
      String base = System.getProperty(unnamed.ApiClient.BASE_URL_PROPERTY);
      HttpUrl server = base == null ? null : HttpUrl.parse(base.endsWith("/") ? base : base + "/");
      if (server == null) {
        throw new IOException("No API server set (" + unnamed.ApiClient.BASE_URL_PROPERTY + ")");
      }
      HttpUrl url = chain.request().url();
      HttpUrl.Builder target = url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port())
          .encodedPath(server.encodedPath() + url.encodedPath().substring(1))
          .removeAllQueryParameters("uid").removeAllQueryParameters("secret");
      Request.Builder request = chain.request().newBuilder().url(target.build());
      String uid = url.queryParameter("uid"), secret = url.queryParameter("secret");
      if (uid != null && secret != null) {
        request.header("Authorization", "Basic " + Base64.getEncoder().encodeToString((uid + ":" + secret).getBytes(StandardCharsets.UTF_8)));
      }
      return chain.proceed(request.build());
    }).build();
    Moshi moshi = new Moshi.Builder().add(ApiClient::envelopeAdapter).build();
    // Answers come on the main thread, as retrofit gives them on Android.
    android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
    return new Retrofit.Builder().baseUrl("http://api.invalid/").client(client).callbackExecutor(main::post)
        .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(API.class);
  }

  /**
   * B's number for a status the server names: 0 success, 1201 no such data (a user, a place, a
   * program's share code), 1301 a conflict (a program joined already), 1 any other failure.
   */
  private static int statusCode(String name) {
    switch (name) {
      case "SUCCESS":
        return 0;
      case "DATA_NOT_FOUND":
        return 1201;
      case "CONFLICT":
        return 1301;
      default:
        return 1;
    }
  }

  /** The envelope, its data read as its type. */
  private static JsonAdapter<?> envelopeAdapter(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
    if (!annotations.isEmpty() || Types.getRawType(type) != API.Envelope.class) {
      return null;
    }
    Type dataType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    JsonAdapter<Object> data = moshi.adapter(dataType);
    return new JsonAdapter<API.Envelope<Object>>() {
      @Override
      public API.Envelope<Object> fromJson(JsonReader reader) throws IOException {
        API.Envelope<Object> envelope = new API.Envelope<>();
        reader.beginObject();
        while (reader.hasNext()) {
          switch (reader.nextName()) {
            case "status":
              if (reader.peek() == JsonReader.Token.NUMBER) {
                envelope.status = reader.nextInt();
              } else {
                envelope.status = statusCode(reader.nextString());
              }
              break;
            case "message":
              envelope.message = reader.peek() == JsonReader.Token.NULL ? reader.nextNull() : reader.nextString();
              break;
            case "data":
              envelope.data = data.fromJson(reader);
              break;
            default:
              reader.skipValue();
          }
        }
        reader.endObject();
        return envelope;
      }

      @Override
      public void toJson(JsonWriter writer, API.Envelope<Object> envelope) throws IOException {
        writer.beginObject().name("status").value(envelope.status).name("message").value(envelope.message);
        writer.name("data");
        data.toJson(writer, envelope.data);
        writer.endObject();
      }
    };
  }
}
