package i;

/**
 * Holder of retrofit2's Response under the older version's (A's) obfuscated names: b() =
 * isSuccessful, field b = the body.
 */
public class H<T> {

  public final retrofit2.Response<T> response;
  public final T b;

  public H(retrofit2.Response<T> response) {
    this.response = response;
    this.b = response.body();
  }

  public boolean b() {
    return response.isSuccessful();
  }
}
