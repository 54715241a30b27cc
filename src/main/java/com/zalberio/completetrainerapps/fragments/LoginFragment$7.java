/*
 * Retrofit callback that receives the user for a confirmation code. It first restores
 * user-controlled orientation and dismisses the waiting screen. On status 0, a user with a name is
 * signed in right away and the data sync starts. A user with a blank name is kept in apiUser and
 * sent to the avatar-picker profile step as login type 9. Statuses 1202 and 1104 get their own
 * messages, and any other status, an empty body or a transport failure gets the generic one.
 */
package com.zalberio.completetrainerapps.fragments;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.zalberio.completetrainerapps.api.API;
import com.zalberio.completetrainerapps.api.data.APIUser;
import com.google.android.gms.internal.play_billing.q0_2;

import logging.Logger2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginFragment$7 implements Callback<API.Envelope<APIUser>> {
    public final LoginFragment fragment;

    public LoginFragment$7(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onFailure(Call<API.Envelope<APIUser>> call, Throwable th) {
        BaseFragment baseFragment = this.fragment;
        baseFragment.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        baseFragment.activity.dismissWaitingScreen();
        q0_2.i("Unable to execute API call, please try again.");
    }

    @Override
    public final void onResponse(
            Call<API.Envelope<APIUser>> call,
            Response<API.Envelope<APIUser>> response) {
        LoginFragment loginFragment = this.fragment;
        loginFragment.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        loginFragment.activity.dismissWaitingScreen();
        if (!response.isSuccessful() || response.body() == null) {
            q0_2.i("Unable to execute API call, please try again.");
            return;
        }
        if (((API.Envelope) response.body()).status == 0) {
            APIUser user = (APIUser) ((API.Envelope) response.body()).data;
            // A null, empty or whitespace-only name such as "  " counts as missing;
            // getTrimmedLength ignores leading and trailing characters up to the space character.
            if (TextUtils.isEmpty(user.getName())
                    || TextUtils.getTrimmedLength(user.getName()) == 0) {
                // The user is kept in apiUser, which onSaveInstanceState saves, and type 9 is
                // stored in loginType so the attempt survives recreation.
                loginFragment.apiUser = user;
                loginFragment.loginType = 9;
                // The server's own e-mail is passed, and since type 9 is not 11, askingForEmail
                // stays false. The null avatar URL lets continueSignIn try a Gravatar image for
                // that e-mail.
                LoginFragment.continueSignIn(
                        loginFragment, loginFragment.loginType, user.getName(), null, user.getEmail());
                return;
            } else {
                Logger2.log("Successfully signed in via Email, email: " + user.getEmail());
                loginFragment.userSession.setUser(user);
                // syncUserData sets syncDataCallMade and ends in completeLogin through
                // LoginFragment$12.
                LoginFragment.syncUserData(loginFragment);
                return;
            }
        } else if (((API.Envelope) response.body()).status == 1202) {
            q0_2.i("Incorrect confirmation code, please try again.");
        } else if (((API.Envelope) response.body()).status == 1104) {
            q0_2.i("Too many attempts or expired confirmation code.");
        } else {
            q0_2.i("Unable to execute API call, please try again.");
        }
    }
}
