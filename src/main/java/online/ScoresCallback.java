package online;

import java.util.List;

/** What hears the players' scores on a custom program (B's program leaderboard), on the main thread. */
public interface ScoresCallback {
  void onSuccess(List scores);

  void onFailure();
}
