package unnamed;

/**
 * How the user signs in on the login screen (LoginViewModel). analyticsValue names the provider in
 * analytics and crash-report lines, and is the prefix of the user id the account is matched by
 * ("google" + id), as B's LoginFragment made its auth token.
 */
public enum LoginProvider {
    GOOGLE("google"),
    APPLE("apple"),
    FACEBOOK("facebook"),
    EMAIL("email"),
    CODE("code");

    public final String analyticsValue;

    LoginProvider(String analyticsValue) {
        this.analyticsValue = analyticsValue;
    }
}
