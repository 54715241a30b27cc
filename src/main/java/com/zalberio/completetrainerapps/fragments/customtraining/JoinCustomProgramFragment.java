/*
 * Lets the user join a shared custom program by share code, typed in or passed as the "shareUID"
 * argument. submitJoin sends the code to the API. Statuses 0 and 1301 start a data sync, after
 * which joinSharedProgram opens the matching local program or goes back. Status 1201 shows a
 * not-found dialog, and every other outcome shows a generic error. syncDataCallMade and the code
 * are saved, so that after recreation the fragment waits for a still-pending sync and then
 * finishes the join.
 */
package com.zalberio.completetrainerapps.fragments.customtraining;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zalberio.completetrainerapps.R;
import com.zalberio.completetrainerapps.api.API;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.materialedittext.MaterialEditText;
import com.google.android.gms.internal.measurement.c2_2;

import programs.CustomProgramRepository;
import navigation.EventBus;
import sync.LoadCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinCustomProgramFragment extends CustomProgramDialogFragment {

    /**
     * The code being joined; joinSharedProgram needs it to be non-null.
     */
    public String shareUID;
    /**
     * Becomes true once syncData has been started. After that, the failure paths no longer call
     * hideProgressDialog.
     */
    public boolean syncDataCallMade;


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (shareUID != null) {
            outState.putString("shareUID", shareUID);
        }

        if (syncDataCallMade) {
            outState.putBoolean("syncDataCallMade", true);
        }
    }


    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        CustomProgramRepository.refresh();

        contentContainer.findViewById(R.id.join_button).setOnClickListener(new CardClickListener(4, this));

        if (savedInstanceState!=null) {
            shareUID = savedInstanceState.getString("shareUID", null);
            if (shareUID!=null) {
                MaterialEditText shareUID_ET = (MaterialEditText) contentContainer.findViewById(R.id.join_program_code_edit);
                shareUID_ET.setText(shareUID);
            }

            syncDataCallMade = savedInstanceState.getBoolean("syncDataCallMade", false);
            // Resumes after recreation. If the sync is still pending, the join waits for it;
            // otherwise it finishes at once.
            if(syncDataCallMade) {
                if (programs.syncPending) {
                    programs.whenSynced(new LoadCallback() {
                        @Override
                        public void onSuccess() {
                            joinSharedProgram();
                        }

                        @Override
                        public void onFailure() {
                            if (!y()) {
                                return;
                            }

                            if(!syncDataCallMade) {
                                activity.hideProgressDialog();
                            }

                            c2_2.f(activity, 2131952239, R.string.error_dialog_message, null);
                        }
                    });
                } else {
                    joinSharedProgram();
                }
            }
        } else {
            // The argument is read into shareUID inside the condition. A task is then posted to
            // the root view, so it runs later on the UI thread.
            if (this.v != null && (shareUID = this.v.getString("shareUID", null)) != null) {
                rootView.post(new AvatarDownloadTask(JoinCustomProgramFragment.this, 1));
            }
        }
    }


    @Override
    public final View createTopView(ViewGroup container) {
        return layoutInflater.inflate(R.layout.fragment_join_custom_program, container, false);
    }


    public final void submitJoin() {
        MaterialEditText shareUID_ET = (MaterialEditText) contentContainer.findViewById(R.id.join_program_code_edit);
        //noinspection ConstantConditions
        shareUID = shareUID_ET.getText().toString();

        // An empty code does nothing, and no progress dialog is shown.
        if (shareUID.isEmpty()) {
            return;
        }

        activity.showProgressDialog(true, R.string.loading_message, false, null);

        // The opt-in setting is sent as 1 or 0.
        programs.api.joinCustomProgram(shareUID, programs.user.getUID(), programs.user.getSecret(), app.settings.optIn ? 1 : 0).enqueue(new Callback<API.Envelope<Object>>() {
            @Override
            public void onResponse(Call<API.Envelope<Object>> call, Response<API.Envelope<Object>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // 0 and 1301 both go on to sync. On 1301, the local program with the same
                    // share code, skipping "0", first has its version lowered by one.
                    if (response.body().status == 0 || response.body().status == 1301) {
                        if (response.body().status == 1301) {
                            CustomProgram program = null;
                            for (String id : programStore.getAllProgramIds()) {
                                if (id.equals("0")) {
                                    continue;
                                }
                                //noinspection ConstantConditions
                                if (shareUID.equals(programStore.getPrograms().get(id).getShareUID())) {
                                    program = programStore.getPrograms().get(id);
                                    break;
                                }
                            }

                            if (program != null) {
                                program.setVersion(program.getVersion() - 1);
                            }
                        }

                        // Checked after the version change but before the sync starts.
                        if (!y()) {
                            return;
                        }

                        programs.syncData(9, activity, new LoadCallback() {
                            @Override
                            public void onSuccess() {
                                joinSharedProgram();
                            }

                            @Override
                            public void onFailure() {
                                if (!y()) {
                                    return;
                                }

                                if (!syncDataCallMade) {
                                    activity.hideProgressDialog();
                                }

                                c2_2.f(activity, 2131952239, R.string.error_dialog_message, null);
                            }
                        }, false, null, false);

                        // Set after syncData is called, and saved in onSaveInstanceState so a
                        // recreated fragment resumes the join.
                        syncDataCallMade = true;
                        return;
                    } else if (response.body().status == 1201) {
                        if (!y()) {
                            return;
                        }

                        if(!syncDataCallMade) {
                            activity.hideProgressDialog();
                        }

                        c2_2.f(activity, R.string.custom_program_not_found_dialog_title, R.string.custom_program_not_found_dialog_message, null);
                        return;
                    }
                }

                // Reached for an unsuccessful response, a null body, or any status other than 0,
                // 1301 and 1201.
                if (!y()) {
                    return;
                }

                if(!syncDataCallMade) {
                    activity.hideProgressDialog();
                }

                c2_2.f(activity, 2131952239, R.string.error_dialog_message, null);
            }

            @Override
            public void onFailure(Call<API.Envelope<Object>> call, Throwable t) {
                if (!y()) {
                    return;
                }

                if(!syncDataCallMade) {
                    activity.hideProgressDialog();
                }

                c2_2.f(activity, 2131952239, R.string.error_dialog_message, null);
            }
        });
    }


    /**
     * Looks for the first program other than "0" whose share code equals shareUID. If one is found
     * it is opened; if none is found the fragment goes back.
     */
    public final void joinSharedProgram() {
        if(!y()) {
            return;
        }

        CustomProgram program = null;
        for (String id : programStore.getAllProgramIds()) {
            if(id.equals("0")) {
                continue;
            }
            //noinspection ConstantConditions
            if(shareUID.equals(programStore.getPrograms().get(id).getShareUID())) {
                program = programStore.getPrograms().get(id);
                break;
            }
        }

        if(program!=null) {
            EventBus.getInstance().openCustomProgram(program, null);
        } else {
            EventBus.getInstance().goBack(false);
        }
    }


    @Override
    public final void onPrepared2(int reason) {
        // Repository data is refreshed for reasons 0 and 7 only.
        if((reason==0 || reason==7) && y()) {
            CustomProgramRepository.refresh();
        }
    }

}
