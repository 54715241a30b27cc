package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A sign-in button of the sign-in screen (SignInScreensKt.signInScreen): starts the login with
 * one provider, by kind in the order of the buttons: 0 Google, 1 Apple, 2 Facebook, 3 e-mail,
 * 4 class code.
 */
public final class SignInOptionAction implements Function0<Unit> {
    public final LoginViewModel loginViewModel;
    public final BaseActivity activity;
    public final byte kind;

    public SignInOptionAction(LoginViewModel loginViewModel, BaseActivity activity, byte kind) {
        this.loginViewModel = loginViewModel;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        LoginProvider provider;
        switch (this.kind) {
            case 0:
                provider = LoginProvider.GOOGLE;
                break;
            case 1:
                provider = LoginProvider.APPLE;
                break;
            case 2:
                provider = LoginProvider.FACEBOOK;
                break;
            case 3:
                provider = LoginProvider.EMAIL;
                break;
            default:
                provider = LoginProvider.CODE;
                break;
        }
        this.loginViewModel.startLogin(provider, this.activity);
        return Unit.INSTANCE;
    }
}
