package programs;

import android.app.Activity;

import com.zalberio.completetrainerapps.api.data.APIUser;

/**
 * The older version's (B's) store of the signed-in user and their custom programs, kept in step
 * with B's web API. The sync talks to that API, whose client (api.API) is not in the build: a
 * requested sync is kept (pendingSync, the parts asked for: 1 the user's programs, 8 a school's)
 * until it can run.
 */
public class CustomProgramRepository {

  /** The signed-in user; null when no one is signed in. */
  public APIUser user;

  /** The parts a sync has been asked for and not done. */
  public int pendingSync;

  public void requestSync(int parts, Object callback) {
    pendingSync |= parts;
  }

  /** Asks for a sync of the parts for the activity's screen (flags of the request: unused here). */
  public void syncProgram(int parts, Activity activity, int flags) {
    pendingSync |= parts;
  }
}
