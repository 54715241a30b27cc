package connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.zalberio.completetrainerapps.App;

/**
 * Whether the older version (B) is online: update reads the network state again (its screens ask
 * on the way in and out, and before a sync).
 */
public class ConnectionManager {

  private static final ConnectionManager INSTANCE = new ConnectionManager();

  public boolean connected;

  protected ConnectionManager() {
  }

  public static ConnectionManager getInstance() {
    return INSTANCE;
  }

  /** Whether the app was online when the state was last read (update). */
  public static boolean isConnected() {
    return INSTANCE.connected;
  }

  /** Reads the network state again (forced: before a sync; quiet: no message either way). */
  public void update(boolean forced, boolean quiet) {
    App app = App.instance;
    if (app == null) {
      return;
    }
    ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
    connected = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
  }

  /** Asks the store for a sync of the parts (0: the settings and scores kept on the server). */
  public void requestSync(int parts) {
    com.zalberio.completetrainerapps.App.instance.getRepository().requestSync(parts, null);
  }
}
