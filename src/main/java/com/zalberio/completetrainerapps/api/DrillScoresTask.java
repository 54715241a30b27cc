package com.zalberio.completetrainerapps.api;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgramSimpleScore;

import java.util.List;

import online.ScoresCallback;
import programs.CustomProgramRepository;
import retrofit2.Response;

/**
 * The players' scores on a custom program, or on its chapter or drill when given (null: not), from
 * the API server (run on its own thread); the callback hears them, best first, on the main thread,
 * or that they could not be had (no user signed in, no answer).
 */
public final class DrillScoresTask implements Runnable {

  private final String programUid;
  private final String chapterUid;
  private final String drillUid;
  private final ScoresCallback callback;

  public DrillScoresTask(String programUid, String chapterUid, String drillUid, ScoresCallback callback) {
    this.programUid = programUid;
    this.chapterUid = chapterUid;
    this.drillUid = drillUid;
    this.callback = callback;
  }

  @Override
  public void run() {
    CustomProgramRepository store = App.instance.getRepository();
    APIUser user = store.user;
    List<CustomProgramSimpleScore> scores = null;
    if (user != null) {
      try {
        Response<API.Envelope<List<CustomProgramSimpleScore>>> response =
            store.api.getProgramScores(programUid, chapterUid, drillUid, user.getUID(), user.getSecret()).execute();
        if (response.body() != null && response.body().status == 0) {
          scores = response.body().data;
        }
      } catch (Exception e) {
        logging.ErrorLogger.logException(e);
      }
    }
    List<CustomProgramSimpleScore> result = scores;
    App.runLater(() -> {
      if (result != null) {
        callback.onSuccess(result);
      } else {
        callback.onFailure();
      }
    });
  }
}
