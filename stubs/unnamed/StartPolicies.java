package unnamed;

/** STAND-IN: kotlinx's SharingStarted strategies as CommonUtilsKt.stateIn reads them: eager. */
public final class StartPolicies {
    private StartPolicies() {
    }

    public static final StartPolicy EAGER = new StartPolicy() {
        @Override
        public String toString() {
            return "SharingStarted.Eagerly";
        }
    };
}
