/*
 * Runs the sign-in screen with Facebook, Twitter and Google buttons and restores any sign-in that
 * was in progress when the fragment was recreated. n sets the description text, restores
 * loginType, loginId, loginName and the sync flag from saved state, then resumes the sync, retries
 * the signup or shows the buttons, and finally registers the login callbacks and click listeners.
 * The Google button starts the sign-in intent with RC_SIGN_IN_GOOGLE. onActivityResult turns that
 * result into a task that either sends a signup request or re-enables the buttons and shows an
 * error. Every other request code is forwarded to the Facebook callback manager and the Twitter
 * auth client.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import b.t.Q;

import com.zalberio.completemusicreadingtrainer.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import d.e.d.l;
import d.e.e.J;
import d.g.a.a.b.a.a.a.i_2;
import d.g.a.a.b.a.a.b_2;
import d.g.a.a.b.a.a.d_2;
import d.g.a.a.d.g.e_2;
import d.g.a.a.l.f_2;
import d.m.a.a.a.a.j;
import d.m.a.a.a.n;
import d.m.a.a.a.p;
import d.m.a.a.a.t;

public class LoginFragment extends LoginBaseFragment {

    /**
     * Created in n and used by the Google button listener, so it is null until n has run.
     */
    public b_2 googleSignInClient;
    /**
     * onActivityResult uses this request code to tell the Google sign-in result apart from the
     * results it forwards to the other login clients.
     */
    protected static final int RC_SIGN_IN_GOOGLE = 9001;

    @Override
    public void n(Bundle savedInstanceState) {
        // When there are no arguments, comingFromSignInButton keeps its inherited value.
        Bundle args = getArguments();
        if(args != null) {
            comingFromSignInButton = args.getBoolean("comingFromSignInButton", false);
        }

        if(comingFromSignInButton) {
            ((TextView)contentView.findViewById(R.id.description)).setText(R.string.sign_again_text);
        }
        else {
            ((TextView)contentView.findViewById(R.id.description)).setText(R.string.sign_in_text);
        }

        // Saved state means the fragment is being recreated, so the login fields, button state and
        // visible layout are restored instead of starting fresh.
        if(savedInstanceState != null) {
            // Restore the login state
            loginType = savedInstanceState.getInt("loginType", 0);
            loginId = savedInstanceState.getString("loginId", null);
            loginName = savedInstanceState.getString("loginName", null);

            // The buttons stay disabled if they were disabled when the state was saved, so a
            // request already under way can't be started twice.
            setButtonsEnabled(!savedInstanceState.getBoolean("loginButtonsDisabled", false));

            if(savedInstanceState.getBoolean("usernameLayoutDisplayed", false)) {
                contentView.findViewById(R.id.main_layout).setVisibility(View.GONE);
                contentView.findViewById(R.id.username_layout).setVisibility(View.VISIBLE);
            }
            else {
                contentView.findViewById(R.id.main_layout).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.username_layout).setVisibility(View.GONE);
            }

            // Check if the call to synchronize user data was already made
            syncDataCallMade = savedInstanceState.getBoolean("syncDataCallMade", false);

            // If the sync was already started, it runs again only when program is not running;
            // otherwise a listener is attached to the running program rather than starting a
            // second sync.
            if(syncDataCallMade) {
                // Sync again, or wait for the running program
                if(!program.isRunning) {
                    syncData();
                }
                else {
                    program.setListener(new LoginBaseFragment$1(this));
                }
            }
            else {
                // A positive loginType means a signup was pending; 0, the default, means none, so
                // nothing is retried.
                if(loginType > 0) {
                    // Try again the signup request
                    sendSignupRequest(loginType, loginId, loginName);
                }
            }
        }
        else {
            // Display the social login buttons
            setButtonsEnabled(true);
            contentView.findViewById(R.id.main_layout).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.username_layout).setVisibility(View.GONE);

            // On a fresh start, a non-null program.result sends the user straight to
            // CustomTrainingWizardFragment.
            if(program.result != null) {
                activity.showFragment(CustomTrainingWizardFragment.class, null);
            }
        }

        // A new callback manager is created and registered each time n runs; onActivityResult
        // casts callbackManager back to l to forward results to it.
        callbackManager = new l();
        J.a().a(callbackManager, new LoginBaseFragment$2(this));

        contentView.findViewById(R.id.login_button_facebook).setOnClickListener(new LoginBaseFragment$3(this));

        Context appContext = context.getApplicationContext();
        // Throws before any Twitter setup when the application context is null.
        if(appContext == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        Context twitterContext = appContext.getApplicationContext();
        d.m.a.a.a.e_2 twitterLogger = new d.m.a.a.a.e_2(3);
        p twitterAuthConfig = new p("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
        Boolean twitterDebug = true;
        n.a(new t(twitterContext, twitterLogger, twitterAuthConfig, null, twitterDebug, null));
        // This client receives every activity result that is not a Google sign-in result.
        twitterAuthClient = new j();
        contentView.findViewById(R.id.login_button_twitter).setOnClickListener(new LoginBaseFragment$4(this));

        contentView.findViewById(R.id.privacy_policy_text).setOnClickListener(new LoginBaseFragment$5(this));

        contentView.findViewById(R.id.button_save).setOnClickListener(new LoginBaseFragment$6(this));

        GoogleSignInOptions gso = new GoogleSignInOptions.a_2(GoogleSignInOptions.e)
                .a();
        googleSignInClient = Q.a(activity, gso);
        contentView.findViewById(R.id.login_button_google).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent signInIntent = googleSignInClient.c();
                // The result comes back to onActivityResult under RC_SIGN_IN_GOOGLE. The buttons
                // stay disabled until then and are re-enabled there only when the sign-in fails.
                startActivityForResult(signInIntent, RC_SIGN_IN_GOOGLE);
                setButtonsEnabled(false);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN_GOOGLE) {
            // A null result becomes a failed task built from Status.c. When result.a.Aa() holds
            // and an account is present, the task succeeds with that account; every other case
            // builds a failed task from result.a.
            d_2 result = i_2.a(data);
            f_2<GoogleSignInAccount> task;
            if(result == null) {
                task = e_2.a(Q.a(Status.c));
            }
            else if (result.a.Aa()) {
                GoogleSignInAccount acct = result.b;
                if(acct != null) {
                    task = e_2.b(acct);
                }
                else {
                    task = e_2.a(Q.a(result.a));
                }
            } else {
                task = e_2.a(Q.a(result.a));
            }

            if(task.d()) {
                GoogleSignInAccount acct = task.b();
                // A successful Google sign-in is sent as login type 2, with the account's c and f
                // fields as the id and name.
                sendSignupRequest(2, acct.c, acct.f);
            }
            else {
                setButtonsEnabled(true);

                // errorCode stays 0 when the failure is not an ApiException, so it falls to the
                // default branch, which passes the exception to Q.b and then shows the general
                // error.
                int errorCode = 0;
                if(task.a() instanceof ApiException) {
                    ApiException apiException = ((ApiException)task.a());
                    errorCode = apiException.a();
                }

                switch(errorCode) {
                    // Code 7 shows the general error without the Q.b call.
                    case 7:
                        showError(R.string.error_login_general);
                        break;
                    case 12501: // GoogleSignInStatusCodes.SIGN_IN_CANCELLED
                    case 16:    // CommonStatusCodes.CANCELED
                        // User cancelled, nothing to do
                        break;
                    default:
                        Q.b(task.a());

                        showError(R.string.error_login_general);
                }
            }
        }
        else {
            // Pass the result data to Facebook
            l cm = (l)callbackManager;
            // A non-Google result goes first to the callback registered for this request code in
            // cm.b, or, if there is none, to one found through l.a. It is then passed to
            // twitterAuthClient whether or not a callback handled it.
            l.a_2 callback = cm.b.get(Integer.valueOf(requestCode));
            if (callback != null) {
                callback.a(resultCode, data);
            }
            else {
                callback = l.a(Integer.valueOf(requestCode));
                if(callback != null) {
                    callback.a(resultCode, data);
                }
            }

            // Pass the result data to Twitter
            twitterAuthClient.a(requestCode, resultCode, data);
        }
    }

}
