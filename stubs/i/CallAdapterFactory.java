/*
 * Lets Retrofit service methods return b_2 by wrapping each retrofit2 Call in one.
 */
package i;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/** The call adapter that lets a retrofit2 service answer b_2 (A's Call) for its methods. */
public final class CallAdapterFactory extends CallAdapter.Factory {

  @Override
  public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    if (getRawType(returnType) != b_2.class) {
      return null;
    }
    Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
    return new CallAdapter<Object, b_2<Object>>() {
      @Override
      public Type responseType() {
        return body;
      }

      @Override
      public b_2<Object> adapt(retrofit2.Call<Object> call) {
        return new b_2<>(call);
      }
    };
  }
}
