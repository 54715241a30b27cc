/*
 * Uploads the user's best scores to the API server, one entry per drill whose score is positive
 * and differs from what the server last accepted. The singleton's sent map links refresh and
 * clear: refresh adds to it only after a successful upload, and clear empties it.
 */
package leaderboard;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.api.API;
import com.zalberio.completetrainerapps.api.data.APIUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import scores.ScoreStore;
import utils.APIRequestListener;

/**
 * The older version's (B's) leaderboard scores on the API server: refresh sends the user's best
 * scores (the 19 arcade drills', ScoreStore, mode 5, and their total as node1 0) not sent yet; clear
 * forgets what was sent, so that the next refresh sends them all.
 */
public final class LeaderboardManager {

  private static final LeaderboardManager INSTANCE = new LeaderboardManager();
  /**
   * Drill number (0 for the total) to the score the server last accepted; a missing entry means it
   * was never sent.
   */
  private final Map<Integer, Integer> sent = new HashMap<>();

  public static LeaderboardManager getInstance() {
    return INSTANCE;
  }

  public void clear() {
    sent.clear();
  }

  public void refresh(APIRequestListener listener) {
    APIUser user = App.instance.getRepository().user;
    if (user == null) {
      listener.onError();
      return;
    }
    List<Map<String, Object>> scores = new ArrayList<>();
    // The bound is inclusive: 0 stands for the total and 1 to DRILLS for each drill.
    for (int drill = 0; drill <= ScoreStore.DRILLS; drill++) {
      int score = drill == 0 ? ScoreStore.getTotalScore() : ScoreStore.getDrillScore(drill);
      // A missing entry never equals the score, so a first score always goes. For example, if sent
      // holds 120 for drill 4, a score of 120 is skipped and 130 is sent.
      if (score > 0 && !Integer.valueOf(score).equals(sent.get(drill))) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("node0", 5);
        entry.put("node1", drill);
        entry.put("node2", 0);
        entry.put("node3", 0);
        entry.put("scoringVersion", 1);
        entry.put("score", score);
        entry.put("datetime", System.currentTimeMillis());
        scores.add(entry);
      }
    }
    App.instance.getRepository().api.uploadScores(scores, user.getUID(), user.getSecret()).enqueue(new Callback<API.Envelope<Object>>() {
      @Override
      public void onResponse(Call<API.Envelope<Object>> call, Response<API.Envelope<Object>> response) {
        // Only a status 0 envelope marks the entries as sent; an error or failure leaves the map
        // as it was, so the same scores go again on the next refresh.
        if (response.body() != null && response.body().status == 0) {
          for (Map<String, Object> entry : scores) {
            sent.put((Integer) entry.get("node1"), (Integer) entry.get("score"));
          }
          listener.onSuccess();
        } else {
          listener.onError();
        }
      }

      @Override
      public void onFailure(Call<API.Envelope<Object>> call, Throwable error) {
        listener.onError();
      }
    });
  }
}
