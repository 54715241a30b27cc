package unnamed;

/**
 * The ways to sign in (LoginViewModel.startLogin; the sign-in screen's five buttons): Apple,
 * Google and Facebook accounts, an e-mail address that gets a code, and a class code. The
 * analytics value names the provider in logs and in the id hashed for the API user.
 */
public enum LoginProvider {
    APPLE("apple"),
    GOOGLE("google"),
    FACEBOOK("facebook"),
    CODE("code"),
    EMAIL("email");

    public final String analyticsValue;

    LoginProvider(String analyticsValue) {
        this.analyticsValue = analyticsValue;
    }

    public final String getAnalyticsValue() {
        return this.analyticsValue;
    }
}
