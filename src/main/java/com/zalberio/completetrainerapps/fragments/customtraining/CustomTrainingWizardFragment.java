/*
 * Serves as the start screen for custom training, with buttons to start a program, join a shared
 * program, close, and create a program, the last shown only when no user is logged in. Actions
 * that need a user open the login screen and record in clickedButton which one was asked for. When
 * onPrepared2 later arrives with reason 5 and a user present, that action is resumed. A "shareUID"
 * argument in v starts the join at once, and joinSharedProgram removes it after use.
 */
package com.zalberio.completetrainerapps.fragments.customtraining;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.R;

import navigation.EventBus;
import navigation.FragmentType;

public class CustomTrainingWizardFragment extends CustomProgramDialogFragment {

    /**
     * 0 means nothing is pending. startLoginOrProgram sets 1 and joinSharedProgram sets 2 before
     * opening login; onPrepared2 also handles 3 by going back. The value is saved across
     * recreation.
     */
    public int clickedButton = 0;


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("clickedButton", clickedButton);
    }


    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        // Records that the wizard has been shown.
        App.setPreference("customTrainingWizardDisplayed", true);

        rootView.findViewById(R.id.training_wizard_start_button).setOnClickListener(new WizardButtonListener(this, 0));
        rootView.findViewById(R.id.training_wizard_search_button).setOnClickListener(new WizardButtonListener(this, 1));
        rootView.findViewById(R.id.close_button).setOnClickListener(new WizardButtonListener(this, 2));

        // The create-program button and its message are shown only when no user is logged in.
        if (programs.user!=null) {
            contentContainer.findViewById(R.id.create_program_button).setVisibility(View.GONE);
            contentContainer.findViewById(R.id.create_program_button_message_container).setVisibility(View.GONE);
        } else {
            contentContainer.findViewById(R.id.create_program_button).setVisibility(View.VISIBLE);
            contentContainer.findViewById(R.id.create_program_button_message_container).setVisibility(View.VISIBLE);

            rootView.findViewById(R.id.create_program_button).setOnClickListener(new WizardButtonListener(this, 3));
        }

        // On recreation only the pending button is restored and the join is not started again.
        if (savedInstanceState!=null) {
            clickedButton = savedInstanceState.getInt("clickedButton", 0);
        } else {
            String shareUID = null;
            if (this.v != null) {
                shareUID = this.v.getString("shareUID", null);
            }

            if (shareUID!=null) {
                joinSharedProgram();
            }
        }
    }


    /**
     * Without a user, login is opened and 1 is recorded so the action resumes afterwards; with a
     * user, it switches straight to the program screen.
     */
    public final void startLoginOrProgram() {
        if (programs.user == null) {
            clickedButton = 1;

            EventBus.getInstance().showFragment(FragmentType.LOGIN, null);
        } else {
            clickedButton = 0;
            EventBus.getInstance().switchToFragment(FragmentType.CUSTOM_PROGRAM, null);
        }
    }


    public final void joinSharedProgram() {
        if (programs.user==null) {
            clickedButton = 2;

            EventBus.getInstance().showFragment(FragmentType.LOGIN, null);
        } else {
            String shareUID = null;
            if (this.v != null) {
                shareUID = this.v.getString("shareUID", null);
            }

            // The share code is passed on to the join screen and removed from v, so a later call
            // does not reuse it.
            Bundle args = null;
            if (shareUID!=null) {
                args = new Bundle();
                args.putString("shareUID", shareUID);
            }
            if (this.v != null) {
                this.v.remove("shareUID");
            }

            clickedButton = 0;
            EventBus.getInstance().switchToFragment(FragmentType.JOIN_CUSTOM_PROGRAM, args);
        }
    }


    @Override
    public final View createTopView(ViewGroup container) {
        return layoutInflater.inflate(R.layout.fragment_custom_training_wizard, container, false);
    }


    @Override
    public final void onPrepared2(int reason) {
        // Reason 5 with a user present hides the create button and resumes whatever was recorded;
        // 0 does nothing.
        if(reason == 5 && programs.user!=null) {
            contentContainer.findViewById(R.id.create_program_button).setVisibility(View.GONE);
            contentContainer.findViewById(R.id.create_program_button_message_container).setVisibility(View.GONE);

            if (clickedButton == 1) {
                startLoginOrProgram();
            } else if (clickedButton == 2) {
                joinSharedProgram();
            } else if (clickedButton == 3) {
                EventBus.getInstance().goBack(false);
            }
        }
    }

}
