/*
 * Gives full-screen dialogs about custom programs the app's program repository and local program
 * store, fetching both from app each time the view is created, before the parent class builds the
 * view.
 */
package com.zalberio.completetrainerapps.fragments.customtraining;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalberio.completetrainerapps.fragments.FullScreenDialogFragment;

import localdata.CustomProgramLocalRepository;
import programs.CustomProgramRepository;

public class CustomProgramDialogFragment extends FullScreenDialogFragment {
    public CustomProgramRepository programs;
    public CustomProgramLocalRepository programStore;

    /**
     * Declared final, so subclasses cannot override it, and both fields are always set before the
     * parent view exists.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        programs = app.getCustomProgramRepository();
        programStore = app.getCustomProgramLocalRepository(true);

        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
