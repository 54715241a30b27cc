package shared.base.core;

import com.zalberio.completetrainerapps.api.data.APIUser;

/**
 * The older version's (A's) session: the signed-in user (B's store's; null when signed out), A's
 * web API (null: nothing makes it yet, as B's ApiClient builds only B's API), and whether a score
 * changed since the last sync.
 */
public class Session {
  public APIUser user;
  public com.zalberio.completemusicreadingtrainer.API api;
  public boolean scoresModified;
}
