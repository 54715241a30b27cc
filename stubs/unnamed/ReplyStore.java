package unnamed;

import java.util.HashMap;
import java.util.Map;

/** STAND-IN: the Facebook SDK's prediction history (PredictionHistoryManager): the last label per view. */
public final class ReplyStore {
    private static final Map<String, String> predictions = new HashMap<>();

    private ReplyStore() {
    }

    public static synchronized void record(String pathId, String label) {
        predictions.put(pathId, label);
    }

    public static synchronized String get(String pathId) {
        return predictions.get(pathId);
    }
}
