/*
 * Turns a login view model into a one-argument callback. Each call casts the event to a provider
 * sign-in result, passes it to onLoginResult tagged with the provider picked by the byte given at
 * construction, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProviderLoginHandler implements Function1 {
    public final byte provider;
    public final LoginViewModel analytics;

    public ProviderLoginHandler(LoginViewModel analytics, byte it) {
        this.provider = it;
        this.analytics = analytics;
    }

    @Override
    public final Object invoke(Object event) {
        byte it = this.provider;
        Unit unit = Unit.INSTANCE;
        LoginViewModel analytics = this.analytics;
        ProviderSignInResult loginResult = (ProviderSignInResult) event;
        // 0 maps to Apple, 1 maps to Google, and any other byte maps to Facebook.
        switch (it) {
            case 0:
                // getClass() serves as a null check, throwing NullPointerException for a null
                // result before anything is forwarded.
                loginResult.getClass();
                analytics.onLoginResult(LoginProvider.APPLE, loginResult);
                break;
            case 1:
                loginResult.getClass();
                analytics.onLoginResult(LoginProvider.GOOGLE, loginResult);
                break;
            default:
                loginResult.getClass();
                analytics.onLoginResult(LoginProvider.FACEBOOK, loginResult);
                break;
        }
        return unit;
    }
}
