/*
 * Shows the share id of one custom program and lets the user pass it on. onContentCreated reads
 * the program uid, checks the program, and either shows the stored share id or first requests one
 * through programs.call, showing it only after a successful reply. showShareUid fills the id field
 * and wires the tell button. onPrepared2 reloads the program after states 0 or 7, and getSubtitle
 * formats the display name with the share id.
 */
package com.zalberio.completetrainerapps.fragments.customtraining;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.ApiCallback;
import navigation.EventBus;
import utils.ErrorLogger;

import com.google.android.gms.internal.measurement.c2_2;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.materialedittext.MaterialEditText;

public class ShareCustomProgramFragment extends CustomProgramDialogFragment {
    public String customProgramUid;

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        // When v is null the error is logged and the fragment goes back, so customProgramUid stays
        // unset.
        if(v ==null) {
            Exception e = new IllegalStateException("ShareCustomProgramFragment called without args");
            ErrorLogger.logException(e);

            EventBus.getInstance().goBack(false);
            return;
        }

        customProgramUid = v.getString("customProgramUID");

        // If the program check fails nothing is wired and no share id is requested.
        if(!programStore.checkProgram(0L, customProgramUid, null, null)) {
            return;
        }
        final TextView adviceText = (TextView)contentContainer.findViewById(2131362909);
        // The advice text is built from a format string with the portal host inserted.
        adviceText.setText(String.format(getResources().getString(2131952089), "portal.example"));
        adviceText.setOnClickListener(new ShareProgramClickListener(ShareCustomProgramFragment.this, 0));

        final CustomProgram customProgram = (CustomProgram) programStore.getPrograms().get(customProgramUid);
        // A null or empty share id triggers the request; otherwise the stored id is shown at once.
        if(customProgram.getShareUID() == null || customProgram.getShareUID().isEmpty()) {
            programs.call(9, activity, new ApiCallback() {
                @Override
                public final void onError() {
                    // The error dialog is shown only when y() is still true.
                    if(y()) {
                        c2_2.f(activity, 2131952239, 2131952222, null);
                    }
                }

                @Override
                public final void onSuccess() {
                    // Both y() and a fresh program check must pass, because showShareUid reads the
                    // program from the store.
                    if(y() && programStore.checkProgram(0L, customProgramUid, null, null)) {
                        showShareUid();
                    }
                }
            }, false, null, true);
        } else {
            showShareUid();
        }
    }

    @Override
    public final void onPrepared2(int stateBeforeCallback) {
        if((stateBeforeCallback == 0
            || stateBeforeCallback == 7)
                && y()) {
            // Only states 0 and 7 trigger a reload.
            programStore.reloadProgram(customProgramUid, null, null);
        }
    }

    @Override
    public final View createTopView(ViewGroup container) {
        return layoutInflater.inflate(2131558471, container, false);
    }

    @Override
    public final String getSubtitle() {

        CustomProgram customProgram = (CustomProgram) programStore.getPrograms().get(customProgramUid);
        String displayName = customProgram.getDisplayName(-1);

        return String.format(getResources().getString(2131953055), displayName, customProgram.getShareUID());
    }

    /**
     * Expects the program to be present in the store; both callers check it first.
     */
    public final void showShareUid() {
        final CustomProgram customProgram = (CustomProgram) programStore.getPrograms().get(customProgramUid);

        final MaterialEditText sharingUid = (MaterialEditText)contentContainer.findViewById(2131362050);
        sharingUid.setText(customProgram.getShareUID());

        final View buttonTell = contentContainer.findViewById(2131361956);
        buttonTell.setOnClickListener(new ShareProgramClickListener(ShareCustomProgramFragment.this, 1));
    }
}
