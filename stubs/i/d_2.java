package i;

/** Holder of retrofit2's Callback under the older version's (A's) obfuscated names. */
public interface d_2<T> {

  /** onResponse */
  void a(b_2<T> call, H<T> response);

  /** onFailure */
  void a(b_2<T> call, Throwable error);
}
