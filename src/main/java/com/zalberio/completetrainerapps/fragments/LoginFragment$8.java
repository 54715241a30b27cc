/*
 * Callback for the sign-in call from signInWithProvider; it carries the login type, name, avatar
 * URL and e-mail captured at that call. Status 1201 opens the profile step through continueSignIn,
 * except for code logins (type 11), which show a specific error instead. Status 0 either finishes
 * login by storing the user and starting the data sync, or keeps the user in apiUser and opens the
 * profile step when details are missing. Any other status, an empty body or a transport failure
 * shows the generic error.
 */
package com.zalberio.completetrainerapps.fragments;

import android.text.TextUtils;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.api.API;
import com.zalberio.completetrainerapps.api.data.APIUser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginFragment$8 implements Callback<API.Envelope<APIUser>> {
    public final LoginFragment fragment;
    public final int type;
    public final String name;
    public final String avatarUrl;
    public final String email;

    public LoginFragment$8(LoginFragment loginFragment, int type, String name, String avatarUrl, String email) {
        this.fragment = loginFragment;
        this.type = type;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.email = email;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        this.fragment.showError(2131952222);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        LoginFragment loginFragment = this.fragment;
        if (!response.isSuccessful() || response.body() == null) {
            loginFragment.showError(2131952222);
            return;
        }
        int status = ((API.Envelope) response.body()).status;
        // 1201 is handled as needing the profile step, with the provider's own name, avatar and
        // e-mail.
        if (status == 1201) {
            if (type == 11) {
                loginFragment.showError(2131953066);
                return;
            }
            LoginFragment.continueSignIn(loginFragment, type, name, avatarUrl, email);
            return;
        }
        if (((API.Envelope) response.body()).status == 0) {
            // When y() is false, a status-0 response is dropped without any further action.
            if (loginFragment.y()) {
                APIUser user = (APIUser) ((API.Envelope) response.body()).data;
                // Code logins need both a name and an e-mail from the server. If either is blank,
                // the flow goes to the profile step with the server's values, and a blank server
                // e-mail makes continueSignIn set askingForEmail.
                if (type == 11
                        && (TextUtils.isEmpty(user.getName())
                        || TextUtils.getTrimmedLength(user.getName()) == 0
                        || TextUtils.isEmpty(user.getEmail())
                        || TextUtils.getTrimmedLength(user.getEmail()) == 0)) {
                    loginFragment.apiUser = user;
                    LoginFragment.continueSignIn(loginFragment, type, user.getName(), avatarUrl, user.getEmail());
                    return;
                }
                // A login finishes directly only with a non-blank name and, for types other than
                // 11, only while the shouldAskForUserInfoAtNextSignIn preference is unset;
                // completeLogin clears that preference. For example, type 2 with name "Ann" and
                // the preference unset signs in at once, while the same login with the preference
                // set goes to the profile step.
                if (!TextUtils.isEmpty(user.getName())
                        && TextUtils.getTrimmedLength(user.getName()) != 0
                        && (type == 11 || !App.getBooleanPreference("shouldAskForUserInfoAtNextSignIn", Boolean.FALSE))) {
                    loginFragment.userSession.setUser(user);
                    LoginFragment.syncUserData(loginFragment);
                    return;
                }
                // The remaining cases keep the server user but pass the server's name with the
                // provider's e-mail captured at sign-in, not the server's e-mail.
                loginFragment.apiUser = user;
                LoginFragment.continueSignIn(loginFragment, type, user.getName(), avatarUrl, email);
            }
            return;
        }
        loginFragment.showError(2131952222);
    }
}
