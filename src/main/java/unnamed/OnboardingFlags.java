package unnamed;

/** Holder: whether a setup step or warning was done, as AppHelper asks it (PromptStore.isDone). */
public final class OnboardingFlags {
    private OnboardingFlags() {
    }

    public static boolean isDone(PromptHost step) {
        return PromptStore.isDone(step);
    }
}
