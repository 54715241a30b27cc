/*
 * Dialog fragment that shows the share code of one custom program, identified by the
 * customProgramUID argument. If that program has no share UID yet, the dialog's program is synced
 * through the API client first. The code field and share button are filled only after a successful
 * sync and a fresh check of the program; otherwise they are filled at once. A note link opens an
 * email chooser for feedback, and the share button opens the activity's share chooser.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zalberio.completemusicreadingtrainer.R;

import support.tools.ContextUtils;

import com.zalberio.completemusicreadingtrainer.CustomProgram;
import com.zalberio.materialedittext.MaterialEditText;

import app.core.shared.DialogUtils;
import app.core.shared.ApiClient;

public class ShareCustomProgramFragment extends CustomProgramDialogFragment {
    /**
     * Key into helper.getCustomPrograms(); it is set from the arguments in setupContent and read
     * by every later lookup.
     */
    public String programUid;

    @Override
    public View createContentView(ViewGroup viewGroup) {
        return this.inflater.inflate(R.layout.custom_program_dialog_share, viewGroup, false);
    }

    @Override
    public void setupContent(Bundle bundle) {
        // Without arguments no program can be looked up, so the problem is logged and the screen
        // goes back.
        Bundle arguments = l();
        if (arguments == null) {
            ContextUtils.logException(new IllegalStateException("ShareCustomProgramFragment called without args"));
            this.activity.goBack();
            return;
        }
        this.programUid = arguments.getString("customProgramUID");
        // A failed check stops setup before any listener is wired or any code is shown.
        if (!this.helper.checkCustomProgram(this.activity, this.programUid, null, null)) {
            return;
        }
        this.contentView.findViewById(R.id.note_2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/email");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                intent.putExtra("android.intent.extra.SUBJECT", x().getString(R.string.feedback_subject));
                startActivity(Intent.createChooser(intent, x().getString(R.string.feedback_title)));
            }
        });
        final CustomProgram customProgram = (CustomProgram) this.helper.getCustomPrograms().get(this.programUid);
        // A null or empty share UID means no code exists yet, so a sync must run before one can be
        // displayed.
        if (customProgram.getShareUID() == null || customProgram.getShareUID().isEmpty()) {
            this.program.sync(this.activity, new ApiClient.Callback() {
                public void onError(int i) {
                    // The error dialog is shown only while F() returns true when the callback
                    // arrives.
                    if (F()) {
                        DialogUtils.showMessageDialog(ShareCustomProgramFragment.this.activity, R.string.error_title, R.string.error_api_general, 0, true, null);
                    }
                }

                public void onSuccess() {
                    // The program is checked again after the sync before its code is read.
                    if (F() && ShareCustomProgramFragment.this.helper.checkCustomProgram(ShareCustomProgramFragment.this.activity, ShareCustomProgramFragment.this.programUid, null, null)) {
                        populateShareCode();
                    }
                }
            }, false, new Runnable() {
                // Passed to sync; when run, it cancels this dialog.
                public void run() {
                    ShareCustomProgramFragment.this.onCancel();
                }
            }, true);
        } else {
            populateShareCode();
        }
    }

    @Override
    public void refresh() {
        this.helper.checkCustomProgram(this.activity, this.programUid, null, null);
    }

    @Override
    public void onCancel() {
        super.onCancel();
        this.activity.closeDialog();
    }

    @Override
    public String getSubtitle() {
        CustomProgram customProgram = (CustomProgram) this.helper.getCustomPrograms().get(this.programUid);
        // The format string receives the display name first and the share UID second.
        return String.format(x().getString(R.string.share_custom_program_creator), new Object[]{customProgram.getDisplayName(-1), customProgram.getShareUID()});
    }

    public final void populateShareCode() {
        CustomProgram customProgram = (CustomProgram) this.helper.getCustomPrograms().get(this.programUid);
        ((MaterialEditText) this.contentView.findViewById(R.id.code)).setText(customProgram.getShareUID());
        // The share button is wired only once a code has been shown, so sharing cannot start
        // before a code exists.
        this.contentView.findViewById(R.id.button_share).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                shareProgram();
            }
        });
    }

    public void shareProgram() {
        this.activity.startActivity(Intent.createChooser(this.activity.getShareIntent(), x().getString(R.string.share_chooser)));
    }
}
