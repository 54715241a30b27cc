package i;

/**
 * Holder of retrofit2's Call under the older version's (A's) obfuscated names: a(callback) =
 * enqueue, the answer handed to the callback's a(call, response) or a(call, error).
 */
public class b_2<T> {

  public final retrofit2.Call<T> call;

  public b_2(retrofit2.Call<T> call) {
    this.call = call;
  }

  public void a(d_2<T> callback) {
    call.enqueue(new retrofit2.Callback<T>() {
      @Override
      public void onResponse(retrofit2.Call<T> c, retrofit2.Response<T> response) {
        callback.a(b_2.this, new H<>(response));
      }

      @Override
      public void onFailure(retrofit2.Call<T> c, Throwable error) {
        callback.a(b_2.this, error);
      }
    });
  }
}
