package actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Clicks of the older version (B) (R8's group of click listeners; kind says which): kind 6 is the
 * invalid-installation screen's get-app button, which opens the app's page in the store (the
 * store's web page where no store app is installed).
 */
public final class CardClickListener implements View.OnClickListener {

  public final int kind;
  public final Object target;

  public CardClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    if (kind == 6) {
      Activity activity = (Activity) target;
      String packageName = activity.getPackageName();
      try {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
      } catch (ActivityNotFoundException e) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
      }
    }
  }
}
