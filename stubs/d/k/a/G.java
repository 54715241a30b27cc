package d.k.a;

import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

/**
 * Holder of moshi's Moshi under the older version's (A's) obfuscated names: a_2 = its Builder,
 * a(type) = adapter(type), handing on to the real Moshi.
 */
public final class G {

  public static final class a_2 {
    final Moshi.Builder builder = new Moshi.Builder();
  }

  private final Moshi moshi;

  public G(a_2 builder) {
    moshi = builder.builder.build();
  }

  public <T> s<T> a(Type type) {
    return new s<>(moshi.<T>adapter(type));
  }
}
