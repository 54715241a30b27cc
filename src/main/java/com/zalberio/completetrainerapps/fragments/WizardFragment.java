/*
 * Shows one page of a DrillCompletion wizard, chosen by pageNumber, and forwards selection changes
 * to that page. onCreateView first rebuilds the wizard from saved ids and a drill number when the
 * fragment is recreated without one. It then inflates either the page's own layout or a no-content
 * layout, binds the page, and keeps the view in pageView. M writes the same three values under the
 * keys onCreateView reads back. onSelected2 needs pageView, so it retries on the main handler
 * until onCreateView has stored it.
 */
package com.zalberio.completetrainerapps.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import logging.ErrorLogger;
import logging.Logger2;
import a1.ConfigUtils;
import common.LogTags;
import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.R;
import wizard.DrillCompletion;
import wizard.WizardPage;

import java.util.ArrayList;

public class WizardFragment extends Fragment {

    /**
     * Either set before the view is created or rebuilt from saved state; while it is null only the
     * no-content layout is shown.
     */
    public DrillCompletion wizard;

    /**
     * Index handed to wizard.getPage; it is saved and restored under the "pageNumber" key.
     */
    public int pageNumber;

    // We'll store the page view below after inflating it,
    // so that we can update it later
    public ViewGroup pageView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        String tag = LogTags.TAG;

        // A wizard that is already set takes precedence over saved data, so the rebuild only
        // happens for a recreated fragment that has none.
        if (savedInstanceState != null && wizard == null) {
            pageNumber = savedInstanceState.getInt("pageNumber", 0);
            ArrayList<String> wizardIDs = savedInstanceState.getStringArrayList("wizardIDs");
            int drillNumber = savedInstanceState.getInt("drillNumber", 0);
            // With no saved ids the wizard stays null. A constructor failure is reported and also
            // leaves it null, so the no-content path below handles both cases.
            if (wizardIDs != null && !wizardIDs.isEmpty()) {
                try {
                    wizard = new DrillCompletion(r(), wizardIDs, drillNumber);
                } catch (Exception e) {
                    ErrorLogger.report(new IllegalStateException("Failed to recreate wizard from saved data", e));
                    wizard = null;
                }
            }
        }

        if (wizard == null) {
            ConfigUtils.logError("Wizard is null in " +
                    "WizardFragment.onCreateView()");
        }

        WizardPage page = null;
        // page stays null when there is no wizard or the number is above the page count; getPage
        // may also return null.
        if (wizard != null && pageNumber <= wizard.getPageCount()) {
            page = wizard.getPage(pageNumber);
        }

        if (page == null) {
            return inflater.inflate(R.layout.wizard_no_content,
                    container, false);
        }

        ViewGroup pageView = (ViewGroup) inflater.inflate(
                page.getLayoutId(), container, false);

        // Only single-page wizards move the guideline to the single-card size; a layout without
        // wizard_guideline is left unchanged.
        if (wizard.getPageCount() == 1) {
            Guideline wizardGuideline = (Guideline)pageView.
                    findViewById(R.id.wizard_guideline);
            if (wizardGuideline != null) {
                wizardGuideline.setGuidelineEnd(
                        u().getDimensionPixelSize(
                                R.dimen.wizard_content_size_single_card));
            }
        }

        page.bindView(pageView);

        // Stored to update it later when selected
        this.pageView = pageView;

        return pageView;
    }

    @Override
    public final void M(Bundle outState) {
        String tag = LogTags.TAG;
        if (wizard != null) {
            //noinspection unchecked
            outState.putStringArrayList("wizardIDs", (ArrayList) wizard.wizardIds.clone());
            outState.putInt("drillNumber", wizard.drillNumber);
        }
        // pageNumber is written even when there is no wizard to save.
        outState.putInt("pageNumber", pageNumber);
    }

    public final void onDeselected() {
        String tag = LogTags.TAG;

        if (wizard == null) {
            ConfigUtils.logError("Wizard is null in " +
                    "WizardFragment.onDeselected()");
            return;
        }

        WizardPage page = null;
        if (pageNumber <= wizard.getPageCount()) {
            page = wizard.getPage(pageNumber);
        }

        if (page != null) {
            page.onDeselected();
        }
    }

    /**
     * attempts counts the retries already made. configurationChanged is passed unchanged to the
     * page on every retry.
     */
    public final void onSelected2(final int attempts, boolean configurationChanged) {
        String tag = LogTags.TAG;

        if (wizard == null) {
            ConfigUtils.logError("Wizard is null in " +
                    "WizardFragment.onSelected()");
            return;
        }

        WizardPage page = null;
        if (pageNumber <= wizard.getPageCount()) {
            page = wizard.getPage(pageNumber);
        }

        if (page != null) {
            if (pageView == null) {
                final int MAX_ATTEMPTS = 10;
                final int RETRY_DELAY_MS = 50;

                // At most 10 retries, 50 ms apart. Starting from 0, the call with attempts 9
                // schedules the tenth retry, and the call with attempts 10 gives up after about
                // 500 ms in total.
                if (attempts < MAX_ATTEMPTS) {
                    Logger2.log(getClass().getSimpleName() + " onSelected() deferred - view not ready yet," +
                            "retrying in " + RETRY_DELAY_MS + "ms");
                    // A final copy is kept so the anonymous Runnable can pass it on.
                    final boolean finalConfigurationChanged = configurationChanged;
                    App.instance.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onSelected2(attempts + 1, finalConfigurationChanged);
                        }
                    }, RETRY_DELAY_MS);
                } else {
                    Logger2.log(getClass().getSimpleName() + " onSelected() - giving up after " + MAX_ATTEMPTS + " attempts, view still not ready");
                }
                return;
            }
            page.onSelected(pageView, configurationChanged);
        }
    }
}
