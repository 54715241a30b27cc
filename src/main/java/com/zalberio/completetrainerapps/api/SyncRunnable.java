package com.zalberio.completetrainerapps.api;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.api.data.APIUser;

import java.util.HashMap;
import java.util.Map;

import programs.CustomProgramRepository;
import retrofit2.Response;
import utils.APIRequestListener;

/**
 * The older version's (B's) sync of the user's leaderboard setting with the API server (run on its
 * own thread): the user's leaderboards on or off; the listener hears how it went on the main
 * thread.
 */
public final class SyncRunnable implements Runnable {

  private final boolean leaderboardsEnabled;
  private final APIRequestListener listener;

  public SyncRunnable(boolean leaderboardsEnabled, APIRequestListener listener) {
    this.leaderboardsEnabled = leaderboardsEnabled;
    this.listener = listener;
  }

  @Override
  public void run() {
    CustomProgramRepository store = App.instance.getRepository();
    APIUser user = store.user;
    boolean synced = false;
    if (user != null) {
      Map<String, Object> changes = new HashMap<>();
      changes.put("leaderboardsEnabled", leaderboardsEnabled);
      try {
        Response<API.Envelope<APIUser>> response = store.api.updateUser(changes, user.getUID(), user.getSecret()).execute();
        if (response.body() != null && response.body().status == 0 && response.body().data != null) {
          App.runLater(() -> store.setUser(response.body().data));
          synced = true;
        }
      } catch (Exception e) {
        logging.ErrorLogger.logException(e);
      }
    }
    boolean result = synced;
    App.runLater(() -> {
      if (result) {
        listener.onSuccess();
      } else {
        listener.onError();
      }
    });
  }
}
