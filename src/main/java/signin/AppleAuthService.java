package signin;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The older version's (B's) call to Apple's sign-in server (a retrofit2 interface; its Apple
 * sign-in, LoginFragment$3, makes it): the code its web page gave traded for the user's tokens.
 */
public interface AppleAuthService {

  @FormUrlEncoded
  @POST("auth/token")
  Call<Map<String, Object>> requestToken(@Field("grant_type") String grantType, @Field("code") String code,
      @Field("redirect_uri") String redirectUri, @Field("client_id") String clientId, @Field("client_secret") String clientSecret);
}
