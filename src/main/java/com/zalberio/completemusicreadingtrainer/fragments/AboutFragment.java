package com.zalberio.completemusicreadingtrainer.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import b.t.Q;

import com.zalberio.completemusicreadingtrainer.R;

import d.app.core.AppConstants;
import d.app.core.DialogUtils;

import java.util.Calendar;

public class AboutFragment extends BaseFragment {

	@Override
	public void stopBackgroundAnimation() {
		// The background image's animation is cleared before the base class does its own stopping.
		rootView.findViewById(R.id.background_image).clearAnimation();
		super.stopBackgroundAnimation();
	}

	@Override
	public void startBackgroundAnimation() {
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.drillresults_background);
		rootView.findViewById(R.id.background_image).startAnimation(animation);
		super.startBackgroundAnimation();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The about content is nested inside fragment_base, and rootView must be assigned before
		// any of the lookups below.
		rootView = inflateLayout(R.layout.fragment_base, R.layout.fragment_about, container);

		if(activity.screen.isLarge()) {
			// The scroll view is capped at about_maxHeight only when the screen height, less the
			// status bar height taken twice, is larger than that cap; otherwise the layout's own
			// height stays.
			int fullHeight = (activity.screen.getHeight() - activity.screen.getStatusBarHeight() - activity.screen.getStatusBarHeight());
			int maxHeight = getResources().getDimensionPixelSize(R.dimen.about_maxHeight);
			if(fullHeight > maxHeight) {
				ScrollView scrollView = (ScrollView)rootView.findViewById(R.id.scrollView);
				ViewGroup.LayoutParams params = scrollView.getLayoutParams();
				params.height = maxHeight;
				scrollView.setLayoutParams(params);
			}
		}

		// If the package lookup throws, the version text keeps whatever the layout gives it.
		try {
			((TextView)rootView.findViewById(R.id.version_number)).setText(activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException ignored) {}

		// The translator credit is shown for any language value other than 0 or 1.
		if(app.settings.language != 0 && app.settings.language != 1)
			rootView.findViewById(R.id.translated_by_layout).setVisibility(View.VISIBLE);

		int startYear = 2018;
		int endYear = Calendar.getInstance().get(Calendar.YEAR);
		String years = "" + startYear;
		if(endYear > startYear)
			years += "-" + endYear;
		((TextView)rootView.findViewById(R.id.copyright)).setText(
				String.format(getResources().getString(R.string.copyright), years)
		);

		// All six buttons share this fragment's onClick.
		rootView.findViewById(R.id.rate_the_app).setOnClickListener(this);
		rootView.findViewById(R.id.send_us_feedback).setOnClickListener(this);
		rootView.findViewById(R.id.changelog).setOnClickListener(this);
		rootView.findViewById(R.id.facebook_button).setOnClickListener(this);
		rootView.findViewById(R.id.twitter_button).setOnClickListener(this);
		rootView.findViewById(R.id.instagram_button).setOnClickListener(this);

		// A value of 0 leaves the image unfiltered; any other value recolours it with SRC_IN,
		// which keeps the image's alpha and replaces its colours.
		int bgImageColor = Q.c(activity, R.attr.App_DrillResultsBackgroundImageTint);
		if(bgImageColor != 0) {
			((ImageView)rootView.findViewById(R.id.background_image)).setColorFilter(bgImageColor, PorterDuff.Mode.SRC_IN);
		}

		return rootView;
	}

	@Override
	public void navigateBack() {
		super.navigateBack();
		// After the base handling, the activity pops this screen.
		activity.popFragment();
	}

	@Override
	public boolean shouldShowActionBar(){
		return false;
	}

	@Override
	public boolean shouldShowShareButton(){
		return false;
	}

	@Override
	public void onClick(View v) {
		// Taps that arrive while the fragment isn't active are ignored.
		if(!isActive()) return;

		switch(v.getId()) {
			case R.id.rate_the_app:
				DialogUtils.showRateTheAppDialog((Context) activity, AppConstants.RATE_THE_APP_TYPE);
				break;
			case R.id.send_us_feedback:
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				String subject = getResources().getString(R.string.feedback_subject);
				emailIntent.setType("text/email");
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"exampleapp@mail.example"});
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				// The chooser lets the user pick a mail app, and both the subject and the chooser
				// title come from string resources.
				startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.feedback_title)));
				break;
			case R.id.changelog:
				String url = "https://exampleapp.example/changelog/android/"
						+ (app.settings.language == 1 ? "fr" : "en") + ".html";
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				break;
			case R.id.facebook_button:
				String pageName = "exampleapp";
				String pageUrl = "https://www.facebook.com/" + pageName;
				try {
					int versionCode = 0;
					// getApplicationInfo throws NameNotFoundException when the app isn't
					// installed, which sends control to the web fallback in the catch.
					ApplicationInfo info = activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
					boolean facebookAppFound = info.enabled;
					if(facebookAppFound)
						versionCode = activity.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
					if(facebookAppFound) {
						// Newer versions of the Facebook app open pages through facewebmodal
						if(versionCode >= 3002850)
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + pageUrl)));
						else
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + pageName)));
					}
				} catch(Exception ignored) {
					// This runs after any exception above, including a missing handler for the fb:
					// URI.
					try {
						startActivity(Q.j(pageUrl));
					} catch (ActivityNotFoundException e) {
						DialogUtils.showToast("No valid app found");
					}
				}
				break;
			case R.id.twitter_button:
				try {
					// If nothing handles the twitter: scheme, startActivity throws
					// ActivityNotFoundException and the web profile is tried instead.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=ExampleAppNews")));
				} catch(Exception ignored) {
					try {
						startActivity(Q.j("https://twitter.com/ExampleAppNews"));
					} catch (ActivityNotFoundException e) {
						DialogUtils.showToast("No valid app found");
					}
				}
				break;
			case R.id.instagram_button:
				try {
					Intent instaIntent = new Intent(Intent.ACTION_VIEW);
					instaIntent.setData(Uri.parse("http://instagram.com/_u/examplestudio"));
					// This throws when the app isn't installed, which leads to the web fallback;
					// when the app is present, setPackage pins the intent to it.
					PackageInfo info = activity.getPackageManager().getPackageInfo("com.instagram.android",0);
					if(info != null) {
						instaIntent.setPackage("com.instagram.android");
						startActivity(instaIntent);
					}
				} catch(Exception ignored) {
					try {
						startActivity(Q.j("https://www.instagram.com/examplestudio/"));
					} catch (ActivityNotFoundException e) {
						DialogUtils.showToast("No valid app found");
					}
				}
				break;
			default:
				break;
		}
	}

}
