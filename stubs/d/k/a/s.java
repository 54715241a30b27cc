package d.k.a;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

/**
 * Holder of moshi's JsonAdapter under the older version's (A's) obfuscated names: a(value) =
 * toJson, a(json) = fromJson.
 */
public final class s<T> {

  private final JsonAdapter<T> adapter;

  s(JsonAdapter<T> adapter) {
    this.adapter = adapter;
  }

  public String a(T value) {
    return adapter.toJson(value);
  }

  public T a(String json) throws IOException {
    return adapter.fromJson(json);
  }
}
