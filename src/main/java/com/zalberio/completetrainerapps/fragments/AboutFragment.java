/*
 * Builds the about screen: fills in the title, version and credit texts, makes the link texts and
 * icon images clickable with this fragment as their listener, tints and animates a background
 * image, and on tablets caps the scroll view height. onCreateView wires everything up and calls
 * onReset once the views exist. onResume starts the looping background animation and onPause
 * clears it, so it runs only while the fragment is resumed. onClick dispatches on the view id to
 * rating, sharing, or opening a web page through an intent, and logs when no activity can handle
 * that intent.
 */
package com.zalberio.completetrainerapps.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalberio.completetrainerapps.R;
import com.google.android.gms.internal.play_billing.q0_2;

import helpers.ImageLoader;
import helpers.ResourceUtils;
import util.ScreenInfo;
import helpers.SystemInfo;
import insets.ViewInsets;
import strings.StringUtils;
import ui.ViewUtils;

import java.util.Calendar;

public class AboutFragment extends BaseFragment {

    @Override
    public final boolean canRefresh() {
        // The about screen has nothing to reload, so refreshing is reported as unavailable.
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflateLayout(R.layout.fragment_about, R.layout.scroll_view, container);

        // The two-line app name is looked up by resource name at run time; a result of 0 means no
        // such resource, and the title from the layout stays.
        int titleRes = ResourceUtils.getResourceId("app_name_two_lines", "string");

        if (titleRes != 0) {
            ((TextView) rootView.findViewById(R.id.about_title_text_view))
                    .setText(titleRes);
        }

        // If the package lookup throws, the version view keeps whatever text the layout gives it.
        PackageInfo pkgInfo;
        TextView versionTextView = rootView.findViewById(R.id.about_version_text_view);
        try {
            pkgInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionTextView.setText(pkgInfo.versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        int firstYear = 2018;
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // When the current year is later than the first year, the text comes from buildYearRange
        // with the current year and the first year followed by a dash; otherwise only the first
        // year is shown.
        String dateFormatted = currentYear > firstYear ? StringUtils.buildYearRange(currentYear, firstYear + "-") : firstYear + "";

        // The credit string is used as a format pattern filled with the year text built above.
        String formatString = getResources().getString(R.string.credits_founder);
        ((TextView) rootView.findViewById(R.id.about_founder_text_view)).setText(
                String.format(formatString, dateFormatted));

        // Stylize links
        TextView linkTextView = rootView.findViewById(R.id.about_rate_text_view);
        ViewUtils.setLinkStyle(linkTextView);
        // All four link texts and the three icon images send clicks to onClick, which tells them
        // apart by view id.
        linkTextView.setOnClickListener(this);

        linkTextView = rootView.findViewById(R.id.about_share_text_view);
        ViewUtils.setLinkStyle(linkTextView);
        linkTextView.setOnClickListener(this);

        linkTextView = rootView.findViewById(R.id.about_changelog_text_view);
        ViewUtils.setLinkStyle(linkTextView);
        linkTextView.setOnClickListener(this);

        linkTextView = rootView.findViewById(R.id.about_policy_text_view);
        ViewUtils.setLinkStyle(linkTextView);
        linkTextView.setOnClickListener(this);

        rootView.findViewById(R.id.facebook_image_view).setOnClickListener(this);
        rootView.findViewById(R.id.bluesky_image_view).setOnClickListener(this);
        rootView.findViewById(R.id.instagram_image_view).setOnClickListener(this);

        // Background image
        ImageView backgroundImageView = rootView.findViewById(R.id.about_image_view);
        ImageLoader.loadAssetImage("drill_results_background.png",
                backgroundImageView);
        // The tint is applied only when the theme attribute resolves to a non-zero color;
        // otherwise the image keeps its own colors.
        int tintColor = ViewUtils.resolveThemeAttr(R.attr.autoHighlightTextColor, activity);
        if (tintColor != 0) {
            ViewUtils.setTint(backgroundImageView, tintColor);
        }

        // Applies the tablet height cap now that the scroll view has been inflated.
        onReset();

        return rootView;
    }

    @Override
    public final void onPause() {
        // Clearing the animation here pairs with startAnimation in onResume, so the background
        // loop does not keep running while the fragment is paused.
        rootView.findViewById(R.id.about_image_view).clearAnimation();
        super.onPause();
    }

    @Override
    public final void onResume() {
        // A fresh animation is loaded on every resume and started on the same image view that
        // onPause clears.
        Animation a = AnimationUtils.loadAnimation(activity, R.anim.background_loop);
        rootView.findViewById(R.id.about_image_view).startAnimation(a);
        super.onResume();
    }

    @Override
    public final void onReset() {
        // On tablets, limit the scroll view height when the screen leaves enough room
        if(activity.screenInfo.isTablet()) {
            ViewInsets insets = SystemInfo.getInstance().getViewInsets();
            ScreenInfo screenInfo = activity.screenInfo;
            // A screen height of 0 means it has not been measured yet; it is filled from the
            // default display's metrics so the available height below is not computed from zero.
            if (screenInfo.screenHeight == 0) {
                DisplayMetrics metrics = new DisplayMetrics();
                screenInfo.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                screenInfo.screenHeight = metrics.heightPixels;
            }
            // Example: a 2000 px screen with a 100 px navigation bar and insets of 60 top and 40
            // bottom leaves 1800 px; if the required height is 1500 px the scroll view is fixed at
            // 1500, and if it were 1900 the layout params stay unchanged.
            int maxAllowedViewHeight = screenInfo.screenHeight -
                    activity.screenInfo.getNavigationBarHeight() -
                    insets.top - insets.bottom;
            int requiredViewHeight = getResources()
                    .getDimensionPixelSize(R.dimen.on_site_fragment_tablet_height);
            if (maxAllowedViewHeight > requiredViewHeight) {
                ScrollView scrollView = rootView.findViewById(R.id.scroll_view_scroll_view);
                ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                layoutParams.height = requiredViewHeight;
                scrollView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // Clicks that arrive after the fragment is detached are dropped, since every branch needs
        // the activity or its resources.
        if(!isAttached()) {
            return;
        }
        int id = v.getId();
        String url = null;
        Intent intent;
        if (id == R.id.about_rate_text_view) {
            ResourceUtils.rateApp(activity);
        } else if (id == R.id.about_share_text_view) {
            // If the version lookup fails, shareText stays null and is passed on to shareApp as it
            // is.
            String shareText = null;
            try {
                shareText = String.format(getResources().getString(R.string.share_app_text),
                        activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            ResourceUtils.shareApp(activity, shareText);
        } else if (id == R.id.about_changelog_text_view) {
            url = "https://sampleapp.example/changelog/android/";
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // startIntent can throw ActivityNotFoundException when no installed app handles the
            // URL; it is caught and logged so the click does not crash the screen.
            try {
                startIntent(intent);
            } catch (ActivityNotFoundException ignored) {
                q0_2.i("No app found to handle intent");
            }
        } else if (id == R.id.about_policy_text_view) {
            url = "https://sampleapp.example/privacy_policy.html";
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startIntent(intent);
            } catch (ActivityNotFoundException ignored) {
                q0_2.i("No app found to handle intent");
            }
        } else if(id == R.id.facebook_image_view) {
            intent = ViewUtils.createUrlIntent(
                    "https://www.facebook.com/sampleapp");
            try {
                startIntent(intent);
            } catch (ActivityNotFoundException ignored) {
                q0_2.i("No app found to handle intent");
            }
        } else if(id == R.id.bluesky_image_view) {
            // The profile is first opened through a custom-scheme URI meant for the dedicated app;
            // any exception falls back to a browser URL, and if that also finds no handler it is
            // only logged.
            try {
                // Try to open the Bluesky app
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bluesky://profile/studio.example"));
                startIntent(intent);
            } catch (Exception ignored) {
                // Open in a browser instead
                intent = ViewUtils.createUrlIntent("https://bsky.app/profile/studio.example");
                try {
                    startIntent(intent);
                } catch (ActivityNotFoundException exception) {
                    q0_2.i("No app found to handle intent");
                }
            }
        } else if(id == R.id.instagram_image_view) {
            intent = ViewUtils.createUrlIntent(
                    "https://www.instagram.com/samplestudio");
            try {
                startIntent(intent);
            } catch (ActivityNotFoundException ignored) {
                q0_2.i("No app found to handle intent");
            }
        }
    }

}
