package unnamed;

import android.util.Log;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * R8-merged helper class: the Compose runtime's structural-equality mutation policy of snapshot
 * states, the audio engine's log lines, and (kind 12) the Credential Manager's request.
 */
public final class AudioLog {
    public static final SnapshotMutationPolicy STRUCTURAL_EQUALITY = SnapshotStateKt.structuralEqualityPolicy();

    private static final LogTag TAG = new LogTag("audio");

    public AudioLog() {
    }

    /** Kind 12: the Credential Manager's request (CredentialSignInHandler). */
    public AudioLog(int kind) {
    }

    /** Kind 12: the credential the Credential Manager answers the request with. */
    public Object requestCredential(android.app.Activity activity, CredentialRequest request) {
        return androidx.credentials.CredentialManager.create(activity).getCredential(activity, request);
    }

    public static void warn(String message) {
        Log.w(TAG.tag, message);
    }

    public static void debug(String message) {
        Log.d(TAG.tag, message);
    }

    public static void error(String message) {
        Log.e(TAG.tag, message);
    }

    // The classic drills' tables (DrillConfig) by the drill's code: the lesson that introduces a
    // drill's notes reads its clefs and its notes by clef (QuestionState).

    public static java.util.List kinds(int drillCode) {
        return DrillConfig.forLevel(DrillType.NOTE_READING, ChapterLevel.fromId(drillCode)).clefs;
    }

    public static java.util.Map values(int drillCode) {
        return DrillConfig.forLevel(DrillType.NOTE_READING, ChapterLevel.fromId(drillCode)).notesByClef;
    }
    /**
     * The Facebook SDK's dense features of a clicked view (FeatureExtractor.getDenseFeatures): they
     * come from the SDK's downloaded rules, none of which are here, so, as the SDK does without
     * them, there are none.
     */
    public static float[] extractVector(String appName, org.json.JSONObject viewTree) {
        return null;
    }

    /** The Facebook SDK's text feature of a clicked view (FeatureExtractor.getTextFeature). */
    public static String buildText(String buttonText, String activityName, String appName) {
        return (appName + " | " + activityName + ", " + buttonText).toLowerCase();
    }
}
