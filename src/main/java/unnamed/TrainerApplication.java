package unnamed;

import android.app.Application;

/**
 * The application (named in the manifest): makes the app container when the process starts.
 */
public final class TrainerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContainer.shared = new AppContainer(this);
    }
}
