package engine;

import android.content.Context;

import unnamed.AppContainer;
import unnamed.AudioEngineError;
import unnamed.AudioLog;
import unnamed.MiscHelper;

/**
 * The audio output's hooks into the app, as the shared AudioOutput_AudioTrack calls them: the
 * app's context, log lines under the engine's "audio" tag, and errors by AudioEngineError code,
 * reported as the newest engine reports them.
 */
public final class AppLog {
    private AppLog() {
    }

    public static Context getContext() {
        return AppContainer.getShared().context;
    }

    public static void log(String message) {
        AudioLog.warn(message);
    }

    public static void logException(int code, Exception exception) {
        MiscHelper.reportAudioEngineError(AudioEngineError.values()[code], exception);
    }
}
