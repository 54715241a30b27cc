/*
 * Wizard screen that offers three ways into custom training: a quick custom drill, creating a
 * program, or joining a program. It supplies the wizard layout as the header view of its parent
 * screen and wires the buttons in setupContent. Creating and joining a program require a signed-in
 * user, so while program.user is null those actions go to the login screen with a flag naming the
 * intended action, and a sign-in button and its description are shown. Going back leads to the
 * main screen or to the custom training screen, depending on a check through Q.d() and on whether
 * any programs exist.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import b.t.Q;

import com.zalberio.completemusicreadingtrainer.App;
import com.zalberio.completemusicreadingtrainer.CustomProgramHelper;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completemusicreadingtrainer.fragments.customdrills.ClefChooserFragment;

public class CustomTrainingWizardFragment extends CustomProgramDialogFragment {

    @Override
    public View createContentView(ViewGroup contentView) {
        // The parent class inserts this view at the top of contentView.
        return layoutInflater.inflate(R.layout.custom_program_dialog_wizard, contentView, false);
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        // Records that the wizard has been shown each time its content is set up.
        App.setPreference("customTrainingWizardDisplayed", true);

        // These lookups on rootView succeed because the wizard view was added into contentView
        // before setupContent runs.
        rootView.findViewById(R.id.create_quick_custom_drill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQuickDrill();
            }
        });

        rootView.findViewById(R.id.create_custom_program).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCreateProgram();
            }
        });

        rootView.findViewById(R.id.join_custom_program).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openJoinProgram();
            }
        });

        // A signed-in user has no need for the sign-in prompt, so both the button and its
        // description are hidden.
        if(program.user != null) {
            contentView.findViewById(R.id.sign_in).setVisibility(View.GONE);
            contentView.findViewById(R.id.custom_programs_signin_desc).setVisibility(View.GONE);
        }
        else {
            contentView.findViewById(R.id.sign_in).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.custom_programs_signin_desc).setVisibility(View.VISIBLE);
            // The sign-in listener is attached only in the signed-out case, where the button is
            // visible.
            rootView.findViewById(R.id.sign_in).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSignIn();
                }
            });
        }
    }

    public void openQuickDrill() {
        Bundle args = new Bundle();
        // The flag tells the clef chooser that it was opened from this wizard.
        args.putBoolean("comingFromCustomTrainingWizard", true);
        mainActivity.navigateTo(ClefChooserFragment.class, args);
    }

    public void openCreateProgram() {
        // Without a user, the login screen is opened with a createCustomProgram flag instead of
        // going straight to the program editor.
        if(program.user == null) {
            Bundle args = new Bundle();
            args.putBoolean("createCustomProgram", true);
            mainActivity.navigateTo(LoginFragment.class, args);
        }
        else {
            mainActivity.navigateTo(CustomProgramFragment.class, null);
        }
    }

    public void openJoinProgram() {
        // Follows the same pattern as openCreateProgram, but passes the joinCustomProgram flag.
        if(program.user == null) {
            Bundle args = new Bundle();
            args.putBoolean("joinCustomProgram", true);
            mainActivity.navigateTo(LoginFragment.class, args);
        }
        else {
            mainActivity.navigateTo(JoinCustomProgramFragment.class, null);
        }
    }

    public void openSignIn() {
        Bundle args = new Bundle();
        args.putBoolean("comingFromSignInButton", true);
        mainActivity.navigateTo(LoginFragment.class, args);
    }

    @Override
    public void goBack() {
        super.goBack();

        // The main screen is chosen only when Q.d() is null and there are no custom programs; in
        // every other case the custom training screen opens.
        if(Q.d() == null && !CustomProgramHelper.hasPrograms()) {
            mainActivity.navigateTo(MainFragment.class, null);
        }
        else {
            mainActivity.navigateTo(CustomTrainingFragment.class, null);
        }
    }

}
