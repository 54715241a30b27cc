package com.zalberio.completetrainerapps.fragments.customtraining;

import sync.LoadCallback;

/**
 * After a sync started by toggleEditMode, this retries the toggle. On failure the error dialog is
 * shown and edit mode is entered directly. It does nothing unless y() returns true.
 */
class CustomProgramDrillsFragment$1 implements LoadCallback {
    public final CustomProgramDrillsFragment fragment;

    public CustomProgramDrillsFragment$1(CustomProgramDrillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        CustomProgramDrillsFragment fragment = this.fragment;
        if (fragment.y()) {
            fragment.showErrorDialog();
            if (!fragment.isInEditMode()) {
                fragment.setEditMode(true, true, true);
                fragment.programStore.editModeActive = fragment.isInEditMode();
            }
        }
    }

    @Override
    public final void onSuccess() {
        CustomProgramDrillsFragment fragment = this.fragment;
        if (fragment.y()) {
            fragment.toggleEditMode();
        }
    }
}
