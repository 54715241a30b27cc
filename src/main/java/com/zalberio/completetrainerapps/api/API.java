package com.zalberio.completetrainerapps.api;

import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.LeaderboardEntry;
import com.zalberio.completetrainerapps.api.data.LeaderboardResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The older version's (B's) web API (a retrofit2 interface; ApiClient makes it): the calls its
 * screens make, on the endpoints of the app's API server (the newest version's ApiClient calls the
 * same). A call that acts for the user sends their uid and secret (ApiClient sends them as the
 * server's Basic credentials).
 */
public interface API {

  /** The answer of every call: status (0 success, the server's status codes), a message, the data. */
  final class Envelope<T> {
    public int status;
    public String message;
    public T data;
  }

  /** The user signed in by a provider's token (an e-mail and a name to go with a new one). */
  @GET("user")
  Call<Envelope<APIUser>> signIn(@Query("token") String token, @Query("email") String email, @Query("name") String name);

  /** The user as the server knows them now. */
  @GET("user")
  Call<Envelope<APIUser>> getUser(@Query("uid") int uid, @Query("secret") String secret);

  /** A new user: a provider's token (as <provider>Id) or an e-mail, a name, an avatar (avatarData, Base64). */
  @POST("user")
  Call<Envelope<APIUser>> createUser(@Body Map<String, Object> fields);

  /** Sends a sign-in code to the e-mail address. */
  @POST("emailAuthCode/create")
  Call<Envelope<Object>> createEmailAuthCode(@Body Map<String, String> emailBody);

  /** The user of the e-mail address (made the first time) when the code sent to it is given back. */
  @POST("emailAuthCode")
  Call<Envelope<APIUser>> postEmailAuthCode(@Body Map<String, String> emailAndCode);

  @POST("user/data")
  Call<Envelope<APIUser>> updateUser(@Body Map<String, Object> changes, @Query("uid") int uid, @Query("secret") String secret);

  @POST("user/name")
  Call<Envelope<Object>> updateName(@Query("name") String name, @Query("uid") int uid, @Query("secret") String secret);

  @POST("user/delete")
  Call<Envelope<Object>> deleteAccount(@Query("uid") int uid, @Query("secret") String secret);

  @POST("user/leaveSchool")
  Call<Envelope<Object>> leaveSchool(@Query("school") String schoolUid, @Query("uid") int uid, @Query("secret") String secret);

  /** The user's place on a public board (mode, node1, node2, node3). */
  @GET("leaderboards/rank/{user}/{mode}/{node1}/{node2}/{node3}/1")
  Call<Envelope<LeaderboardEntry>> getLeaderboardEntry(@Path("user") int user, @Path("mode") int mode, @Path("node1") int node1,
                                                        @Path("node2") int node2, @Path("node3") int node3, @Query("scoringVersion") int scoringVersion);

  /** The same on the user's school's board. */
  @GET("leaderboards/rank/{user}/{mode}/{node1}/{node2}/{node3}/0")
  Call<Envelope<LeaderboardEntry>> getSchoolLeaderboardEntry(@Path("user") int user, @Path("mode") int mode, @Path("node1") int node1,
                                                              @Path("node2") int node2, @Path("node3") int node3, @Query("scoringVersion") int scoringVersion,
                                                              @Query("uid") int uid, @Query("secret") String secret, @Query("school") int school);

  /** A page of a public board. */
  @GET("leaderboards/{mode}/{node1}/{node2}/{node3}/1")
  Call<Envelope<LeaderboardResult>> getPublicLeaderboard(@Path("mode") int mode, @Path("node1") int node1, @Path("node2") int node2,
                                                          @Path("node3") int node3, @Query("scoringVersion") int scoringVersion,
                                                          @Query("resultsPerPage") int perPage, @Query("page") int page);

  /** A page of the user's school's board. */
  @GET("leaderboards/{mode}/{node1}/{node2}/{node3}/0")
  Call<Envelope<LeaderboardResult>> getSchoolLeaderboard(@Path("mode") int mode, @Path("node1") int node1, @Path("node2") int node2,
                                                          @Path("node3") int node3, @Query("scoringVersion") int scoringVersion,
                                                          @Query("uid") int uid, @Query("secret") String secret, @Query("school") int school,
                                                          @Query("resultsPerPage") int perPage, @Query("page") int page);

  /** Sends the user's scores (each: node0 to node3, scoringVersion, score, datetime); the server keeps each board's best. */
  @POST("leaderboards")
  Call<Envelope<Object>> uploadScores(@Body java.util.List<Map<String, Object>> scores, @Query("uid") int uid, @Query("secret") String secret);

  /** Keeps a custom program's own picture (imageData: the image file, Base64); the answer is its uid. */
  @POST("customPrograms/images")
  Call<Envelope<String>> uploadImage(@Body Map<String, String> image, @Query("uid") int uid, @Query("secret") String secret);

  /** Keeps a program the user made on the server ("uid", "program": its JSON); the answer is its share code. */
  @POST("customPrograms")
  Call<Envelope<String>> sendProgram(@Body Map<String, String> program, @Query("uid") int uid, @Query("secret") String secret);

  /** The programs the user made or joined, as the server keeps them: each one's "uid", "program" (JSON) and "shareUID". */
  @GET("customPrograms")
  Call<Envelope<java.util.List<Map<String, String>>>> getPrograms(@Query("uid") int uid, @Query("secret") String secret);

  /** Joins the custom program shared under the code (optIn: the user's name shows to its teacher). */
  @POST("customPrograms/join")
  Call<Envelope<Object>> joinCustomProgram(@Query("shareUID") String shareUid, @Query("uid") int uid, @Query("secret") String secret, @Query("optIn") int optIn);

  /** The players ranked on a custom program, or on its chapter or drill when given (null: not), best first. */
  @GET("customPrograms/{program}/scores")
  Call<Envelope<java.util.List<com.zalberio.completetrainerapps.api.data.CustomProgramSimpleScore>>> getProgramScores(
      @Path("program") String programUid, @Query("chapter") String chapterUid, @Query("drill") String drillUid,
      @Query("uid") int uid, @Query("secret") String secret);

  /** A player's best scores on a custom program's drills, by drill uid (its scores). */
  @GET("customPrograms/{program}/scores/{user}")
  Call<Envelope<com.zalberio.completetrainerapps.api.data.CustomProgramScores>> getUserProgramScores(
      @Path("program") String programUid, @Path("user") int userUid, @Query("uid") int uid, @Query("secret") String secret);
}
