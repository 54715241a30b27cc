package unnamed;

/** STAND-IN: the names of the measurement SDK's upload eligibility values (see UploadJobScheduler). */
public final class UploadEligibility {
    private UploadEligibility() {
    }

    public static String describe(int eligibility) {
        switch (eligibility) {
            case 1:
                return "NOT_ELIGIBLE";
            case 2:
                return "ELIGIBLE";
            default:
                return "UNKNOWN";
        }
    }
}
