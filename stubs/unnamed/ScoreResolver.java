package unnamed;

/**
 * STAND-IN: the Facebook SDK's on-device model manager (ModelManager.predict). Its models are
 * downloaded by the SDK; none is here, so, as the SDK does without a model, nothing is predicted.
 */
public final class ScoreResolver {
    private ScoreResolver() {
    }

    public static String[] resolve(int task, float[][] denseFeatures, String[] texts) {
        return null;
    }
}
