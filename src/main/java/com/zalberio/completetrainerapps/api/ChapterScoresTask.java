package com.zalberio.completetrainerapps.api;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrillScore;

import java.util.Map;

import online.UserScoresCallback;
import programs.CustomProgramRepository;
import retrofit2.Response;

/**
 * One player's scores on a custom program's drills, by drill uid, from the API server (run on its
 * own thread); the callback hears them on the main thread, or that they could not be had.
 */
public final class ChapterScoresTask implements Runnable {

  private final int userUid;
  private final String programUid;
  private final UserScoresCallback callback;

  public ChapterScoresTask(int userUid, String programUid, UserScoresCallback callback) {
    this.userUid = userUid;
    this.programUid = programUid;
    this.callback = callback;
  }

  @Override
  public void run() {
    CustomProgramRepository store = App.instance.getRepository();
    APIUser user = store.user;
    Map<String, CustomProgramDrillScore> scores = null;
    if (user != null) {
      try {
        Response<API.Envelope<com.zalberio.completetrainerapps.api.data.CustomProgramScores>> response =
            store.api.getUserProgramScores(programUid, userUid, user.getUID(), user.getSecret()).execute();
        if (response.body() != null && response.body().status == 0 && response.body().data != null) {
          scores = response.body().data.getScores();
        }
      } catch (Exception e) {
        logging.ErrorLogger.logException(e);
      }
    }
    Map<String, CustomProgramDrillScore> result = scores;
    App.runLater(() -> {
      if (result != null) {
        callback.onSuccess(result);
      } else {
        callback.onFailure();
      }
    });
  }
}
