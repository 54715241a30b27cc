package com.zalberio.completemusicreadingtrainer;

import com.zalberio.completetrainerapps.api.data.CustomProgramSimpleUser;

import java.util.List;

import i.b_2;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The older version's (A's) web API: B's (its envelope and calls) and the two calls of a program's
 * members that only A makes, answered as A's calls (b_2, through i.CallAdapterFactory).
 */
public interface API extends com.zalberio.completetrainerapps.api.API {

  /** The users who joined the program. */
  @GET("customPrograms/users")
  b_2<Envelope<List<CustomProgramSimpleUser>>> getCustomProgramUsers(@Query("customProgramUID") String customProgramUid,
      @Query("uid") int uid, @Query("secret") String secret);

  /** Takes the users (by their uids) out of the program. */
  @POST("customPrograms/users/remove")
  b_2<Envelope<Object>> removeCustomProgramUsers(@Body List<String> userUids,
      @Query("customProgramUID") String customProgramUid, @Query("uid") int uid, @Query("secret") String secret);
}
