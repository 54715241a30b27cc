package online;

import java.util.Map;

/** What hears one player's scores on a custom program's drills, by drill uid, on the main thread. */
public interface UserScoresCallback {
  void onSuccess(Map scores);

  void onFailure();
}
