/*
 * Completes the load begun by onRefresh. Both outcomes call onRefreshComplete, so the refresh is
 * closed either way, and a failure also shows the error dialog afterwards. Neither outcome does
 * anything while the fragment's y() returns false.
 */
package com.zalberio.completetrainerapps.fragments.customtraining;

import sync.LoadCallback;

class CustomProgramDrillsFragment$4 implements LoadCallback {
    public final CustomProgramDrillsFragment fragment;

    public CustomProgramDrillsFragment$4(CustomProgramDrillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        CustomProgramDrillsFragment fragment = this.fragment;
        if (fragment.y()) {
            fragment.onRefreshComplete();
            fragment.showErrorDialog();
        }
    }

    @Override
    public final void onSuccess() {
        CustomProgramDrillsFragment fragment = this.fragment;
        if (fragment.y()) {
            fragment.onRefreshComplete();
        }
    }
}
