/*
 * Retrofit callback for a request that answers with a user in an API.Envelope. On status 0 it
 * stores the user in the session and starts the data sync through syncUserData, which later
 * reaches completeLogin through LoginFragment$12. On a rejected or empty response it first clears
 * the session user and then shows the error. A transport failure only shows the error.
 */
package com.zalberio.completetrainerapps.fragments;

import com.zalberio.completetrainerapps.api.API;
import com.zalberio.completetrainerapps.api.data.APIUser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginFragment$11 implements Callback<API.Envelope<APIUser>> {
    public final LoginFragment fragment;

    public LoginFragment$11(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onFailure(Call<API.Envelope<APIUser>> call, Throwable th) {
        this.fragment.showError(2131952222);
    }

    @Override
    public final void onResponse(
            Call<API.Envelope<APIUser>> call,
            Response<API.Envelope<APIUser>> response) {
        LoginFragment loginFragment = this.fragment;
        if (!response.isSuccessful() || response.body() == null) {
            // Clearing the user first means no user from an earlier attempt stays in the session
            // after a rejected response.
            loginFragment.userSession.setUser(null);
            loginFragment.showError(2131952222);
            return;
        }
        if (((API.Envelope) response.body()).status == 0) {
            APIUser user = (APIUser) ((API.Envelope) response.body()).data;
            loginFragment.userSession.setUser(user);
            LoginFragment.syncUserData(loginFragment);
            return;
        }
        loginFragment.userSession.setUser(null);
        loginFragment.showError(2131952222);
    }
}
