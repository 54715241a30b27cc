/*
 * Shows and edits the signed-in user's account in a full-screen dialog: avatar, name, email or
 * sign-in provider, access level, cloud synchronization, license expiry and school membership.
 * Screen refreshes go through updateViews, which reads only the repository's cached user plus
 * billing and settings state. fetchUserData reloads the user and calls updateViews again on
 * success. Edits and account actions reach the API either asynchronously (saveUserSettings) or
 * through inner Thread subclasses that block on Retrofit's execute. Name, settings and school
 * changes end by refetching or updating the cached user so the views are redrawn, and the avatar
 * UID seen at first open is kept across recreation through the saved-state bundle.
 */
package com.zalberio.completetrainerapps.fragments;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import billing.BillingManager;
import callbacks.ResultCallbackWrapper;
import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.R;
import com.zalberio.completetrainerapps.api.API;
import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.UserLicense;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.play_billing.q0_2;

import de.hdodenhof.circleimageview.CircleImageView;
import dialogs.AlertDialogBuilder;
import dialogs.MultiChoiceDialog;
import events.EventBus;
import helpers.ImageLoader;
import helpers.SkuLists;
import programs.CustomProgramRepository;
import repository.LoadCallback;
import tasks.BackgroundThread;
import text.TextFormatter;
import tint.ImageTintHelper;
import utils.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAccountFragment extends FullScreenDialogFragment {

  /**
   * Registered in E before any view exists; its results are routed through ResultCallbackWrapper
   * to MyAccountCallback in mode 3.
   */
  public androidx.fragment.app.m_2 avatarPickerLauncher;
  public CircleImageView avatarImage;
  public TextView nameText;
  /**
   * Remembered so K can close the name dialog if it is still showing; replaced each time
   * showNameEditDialog runs.
   */
  public MultiChoiceDialog nameEditDialog;
  public TextView emailText;
  public AppCompatImageView statusIcon;
  public Button unlockButton;
  public TextView fullAccessLabel;
  public TextView freeAccessLabel;
  public SwitchCompat syncSwitch;
  public TextView syncSwitchLabel;
  public TableLayout licenseTable;
  public TableRow lastSyncRow;
  public TableRow expirationRow;
  public TextView lastSyncText;
  public TextView syncModeText;
  public TextView expirationText;
  public TextView websiteText;
  public Button renewButton;
  public Button restoreButton;
  public AppCompatImageView schoolIcon;
  public TextView schoolLabel;
  public TextView schoolNameText;
  public Button leaveSchoolButton;
  public Button deleteAccountButton;
  public Button logoutButton;

  /**
   * Avatar UID as it was when the screen was first created, not after later changes. Restored from
   * the "originalAvatar" key on recreation and written under the same key in M, so both keys must
   * stay equal.
   */
  public String originalAvatarUid;

  @Override
  public final void E(Bundle savedInstanceState) {
    super.E(savedInstanceState);
    // The launcher's callback uses MyAccountCallback mode 3, distinct from mode 0 used by the name
    // dialog.
    avatarPickerLauncher =
        (androidx.fragment.app.m_2)
            S(
                new androidx.fragment.app.G_2(2),
                new ResultCallbackWrapper(10, new MyAccountCallback(this, 3)));
  }

  @Override
  public final View createTopView(ViewGroup container) {
    return layoutInflater.inflate(R.layout.fragment_my_account, container, false);
  }

  /**
   * Binds views, restores originalAvatarUid, decorates labels and wires listeners. It then draws
   * from cached data with updateViews before fetchUserData reloads from the server and redraws on
   * success.
   */
  @Override
  public final void onContentCreated(Bundle savedInstanceState) {
    avatarImage = contentContainer.findViewById(R.id.avatarImage);
    nameText = contentContainer.findViewById(R.id.nameText);
    emailText = contentContainer.findViewById(R.id.emailText);
    statusIcon = contentContainer.findViewById(R.id.statusIcon);
    unlockButton = contentContainer.findViewById(R.id.unlockButton);
    fullAccessLabel = contentContainer.findViewById(R.id.fullAccessLabel);
    freeAccessLabel = contentContainer.findViewById(R.id.freeAccessLabel);
    syncSwitch = contentContainer.findViewById(R.id.syncSwitch);
    syncSwitchLabel = contentContainer.findViewById(R.id.syncSwitchLabel);
    licenseTable = contentContainer.findViewById(R.id.licenseTable);
    lastSyncRow = contentContainer.findViewById(R.id.lastSyncRow);
    TableRow syncModeRow = contentContainer.findViewById(R.id.syncModeRow);
    TableRow licenseRow = contentContainer.findViewById(R.id.licenseRow);
    expirationRow = contentContainer.findViewById(R.id.expirationRow);
    lastSyncText = contentContainer.findViewById(R.id.lastSyncText);
    syncModeText = contentContainer.findViewById(R.id.syncModeText);
    expirationText = contentContainer.findViewById(R.id.expirationText);
    websiteText = contentContainer.findViewById(R.id.websiteText);
    renewButton = contentContainer.findViewById(R.id.renewButton);
    restoreButton = contentContainer.findViewById(R.id.restoreButton);
    schoolIcon = contentContainer.findViewById(R.id.schoolIcon);
    schoolLabel = contentContainer.findViewById(R.id.schoolLabel);
    schoolNameText = contentContainer.findViewById(R.id.schoolNameText);
    leaveSchoolButton = contentContainer.findViewById(R.id.leaveSchoolButton);
    deleteAccountButton = contentContainer.findViewById(R.id.deleteAccountButton);
    logoutButton = contentContainer.findViewById(R.id.logoutButton);
    // Reset first so that, without a saved value or a cached user, the field ends up null rather
    // than keeping an earlier value.
    originalAvatarUid = null;

    // On recreation the saved value wins over the current user's avatar, so an avatar changed
    // meanwhile does not replace the UID recorded at first open.
    if (savedInstanceState != null) {
      originalAvatarUid = savedInstanceState.getString("originalAvatar");
    } else {
      APIUser user = app.getCustomProgramRepository().user;
      if (user != null) {
        originalAvatarUid = user.getAvatarUid();
      }
    }

    // The layout texts are passed through TextFormatter at runtime, so text edited in the layout
    // still gets this formatting.
    TextView licenseDetailsLabel = contentContainer.findViewById(R.id.licenseDetailsLabel);
    licenseDetailsLabel.setText(
        TextFormatter.format(licenseDetailsLabel.getText().toString(), null));
    TextView licenseDetailsDescription =
        contentContainer.findViewById(R.id.licenseDetailsDescription);
    licenseDetailsDescription.setText(
        TextFormatter.format(licenseDetailsDescription.getText().toString(), null));

    // A colon is appended in code, so the layout strings for these four labels must not end with
    // one; e.g. "Last sync" is shown as "Last sync:".
    TextView lastSyncLabel = contentContainer.findViewById(R.id.lastSyncLabel);
    lastSyncLabel.setText(lastSyncLabel.getText() + ":");
    TextView syncModeLabel = contentContainer.findViewById(R.id.syncModeLabel);
    syncModeLabel.setText(syncModeLabel.getText() + ":");
    TextView licenseLabel = contentContainer.findViewById(R.id.licenseLabel);
    licenseLabel.setText(licenseLabel.getText() + ":");
    TextView expirationLabel = contentContainer.findViewById(R.id.expirationLabel);
    expirationLabel.setText(expirationLabel.getText() + ":");

    // Each MyAccountClickListener gets this fragment plus a mode number that selects its action.
    // The renew button instead uses CheckedChangeHandler built with a mode, and the delete button
    // one built with this fragment.
    contentContainer
        .findViewById(R.id.changeAvatarButton)
        .setOnClickListener(
            new MyAccountClickListener(this, 3));
    nameText.setOnClickListener(
        new MyAccountClickListener(this, 5));
    emailText.setOnClickListener(
        new MyAccountClickListener(this, 6));
    unlockButton.setOnClickListener(
        new MyAccountClickListener(this, 7));
    syncSwitchLabel.setOnClickListener(
        new MyAccountClickListener(this, 8));
    renewButton.setOnClickListener(
        new CheckedChangeHandler(3));
    restoreButton.setOnClickListener(
        new MyAccountClickListener(this, 0));
    leaveSchoolButton.setOnClickListener(
        new MyAccountClickListener(this, 1));
    deleteAccountButton.setOnClickListener(new CheckedChangeHandler(this));
    logoutButton.setOnClickListener(
        new MyAccountClickListener(this, 2));
    contentContainer
        .findViewById(R.id.toggleTimeSynchronization)
        .setOnClickListener(
            new MyAccountClickListener(this, 4));

    // Fills the screen from cached state at once, then reloads; a null cached user makes
    // updateViews post event 1 and return without touching views.
    updateViews();
    fetchUserData();
  }

  /**
   * Closes the name dialog only when it exists and is showing, then calls the superclass
   * implementation.
   */
  @Override
  public final void K() {
    if (nameEditDialog != null && nameEditDialog.isShowing()) {
      nameEditDialog.close();
    }
    super.K();
  }

  /**
   * Persists the first-seen avatar UID for onContentCreated to read back.
   */
  @Override
  public final void M(Bundle outState) {
    outState.putString("originalAvatar", originalAvatarUid);
    super.M(outState);
  }

  /**
   * Requires a non-null cached user, whose name prefills the input. The entered text goes to
   * MyAccountCallback mode 0, and the dialog is kept in nameEditDialog.
   */
  public final void showNameEditDialog() {
    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);

    alertDialogBuilder.title = u().getString(R.string.change_name_title);
    // Text input with capitalized words and auto-correct
    alertDialogBuilder.inputType = 40961;
    alertDialogBuilder.applyDefaults();
    alertDialogBuilder.positiveText(R.string.save);
    // Same length bounds that OnUserNameEditedThread checks again before sending, so both must
    // change together.
    alertDialogBuilder.inputRange(
        APIUser.NAME_MINIMUM_LENGTH,
        APIUser.NAME_MAXIMUM_LENGTH,
        ViewUtils.resolveColor(R.attr.alertDialogNote, activity));
    alertDialogBuilder.input(
        app.getCustomProgramRepository().user.getName(),
        new MyAccountCallback(
            this,
            0));
    MultiChoiceDialog dialog = new MultiChoiceDialog(alertDialogBuilder);
    dialog.show();
    nameEditDialog = dialog;
  }

  /**
   * Loads the user through the repository with argument 1. Success redraws via updateViews; an
   * error shows the retry message only when y() returns true.
   */
  public final void fetchUserData() {
    app.getCustomProgramRepository().loadUser(1, activity, new LoadCallback() {
      @Override
      public void onSuccess() {
        updateViews();
      }

      @Override
      public void onError() {
        if (y()) q0_2.f(R.string.unexpected_error_try_again);
      }
    });
  }

  /**
   * Only reads state and sets views, so calling it repeatedly just redraws. A null cached user
   * posts event 1 to the EventBus and returns early.
   */
  public final void updateViews() {
    APIUser user = app.getCustomProgramRepository().user;
    if (user == null) {
      EventBus.getInstance().post(1);
      return;
    }

    boolean hasEntitlement = app.billingManager.hasFullAccess;
    // Sync counts as on only with full access; students count as synchronized regardless of the
    // cloud sync setting.
    boolean isSynchronizationEnabled =
        hasEntitlement && (user.isAStudent() || app.settings.cloudSyncEnabled);
    boolean hasDirectLicense = app.billingManager.getDirectLicense() != null;
    // Avatar
    String avatarFilePath = CustomProgramRepository.getAvatarFilePath(user);
    if (avatarFilePath != null && new File(avatarFilePath).exists()) {
      ImageLoader.displayImage(
          "file://" + CustomProgramRepository.getAvatarFilePath(user), avatarImage);
    } else {
      avatarImage.setImageResource(R.drawable.default_avatar);
    }

    // Name
    nameText.setText(user.getNameOrDefaultName());

    // Email or sign-in provider
    emailText.setVisibility(View.VISIBLE);
    // Shows the email if present, else the sign-in provider through the pattern string, and hides
    // the row when both are empty or null.
    if (!TextUtils.isEmpty(user.getEmail())) {
      emailText.setText(user.getEmail());
    } else if (!TextUtils.isEmpty(user.hasSignedInVia())) {
      emailText.setText(
          String.format(
              u().getString(R.string.signed_in_using_pattern),
              user.hasSignedInVia()));
    } else {
      emailText.setVisibility(View.GONE);
    }

    // Status
    ImageTintHelper.setImageTintList(
        statusIcon,
        ColorStateList.valueOf(
            hasEntitlement
                ?
                ViewUtils.resolveColor(R.attr.myAccountPremium, activity)
                :
                -1));
    unlockButton.setVisibility(hasEntitlement ? View.GONE : View.VISIBLE);
    if (!hasEntitlement) {
      // The price is shown only when the billing manager returns one for this SKU; a null price
      // gives the plain unlock label.
      String appFullPriceString =
          App.instance.billingManager.getPrice("full_app_unlock_cmrt");
      if (appFullPriceString != null) {
        unlockButton.setText(
            String.format(u().getString(R.string.my_account_unlock_now_with_price_pattern), appFullPriceString));
      } else {
        unlockButton.setText(R.string.my_account_unlock_now);
      }
    }
    fullAccessLabel.setVisibility(hasEntitlement ? View.VISIBLE : View.GONE);
    freeAccessLabel.setVisibility(hasEntitlement ? View.GONE : View.VISIBLE);

    // Synchronization switch
    int visibility = hasEntitlement && !user.isAStudent() ? View.VISIBLE : View.GONE;
    syncSwitch.setVisibility(visibility);
    syncSwitchLabel.setVisibility(visibility);

    // Licenses and synchronization status
    int visibility2 =
        hasEntitlement && (isSynchronizationEnabled || user.isAStudent()) ? View.VISIBLE : View.GONE;
    licenseTable.setVisibility(visibility2);
    renewButton.setVisibility(visibility2);
    restoreButton.setVisibility(visibility2);
    // The website hint is hidden together with the table. It is also hidden when there is no
    // direct license but the user holds the cmt_lifetime_access license.
    websiteText.setVisibility(
        visibility2 == View.GONE
                || (!hasDirectLicense
                    && App.instance.billingManager.hasLicense(
                        "cmt_lifetime_access", App.instance.billingManager.licenses))
            ? View.GONE
            : View.VISIBLE);

    // Detaching the listener while setting the state keeps this programmatic change from firing
    // ClickHandler mode 1 as if the user had toggled it.
    syncSwitch.setOnCheckedChangeListener(null);
    syncSwitch.setChecked(isSynchronizationEnabled);
    syncSwitch.setOnCheckedChangeListener(new ClickHandler(this, 1));
    // Rows inside the table are updated only while it is visible; otherwise they keep their
    // previous values.
    if (visibility2 == View.VISIBLE) {
      lastSyncRow.setVisibility(user.isAStudent() ? View.GONE : View.VISIBLE);
      String lastSyncTimeString = "-";
      // The stored value is multiplied by 1000 because Date takes milliseconds, e.g. 1,700,000,000
      // becomes 1,700,000,000,000. A value of 0 or a missing preference leaves "-".
      long lastSyncTime = App.getLongPreference("lastSuccessfulCloudSync", 0L);
      if (lastSyncTime > 0) {
        Date date = new Date(lastSyncTime * 1000);
        lastSyncTimeString =
            DateFormat.getDateFormat(activity).format(date)
                + ", "
                + DateFormat.getTimeFormat(activity).format(date);
      }
      lastSyncText.setText(lastSyncTimeString);
      syncModeText.setText(
          u().getString(
              hasDirectLicense
                  ? R.string.direct_license_sync_mode
                  : R.string.web_account_mode));
      // Expiry is looked up only for direct licenses; web account mode hides the row.
      if (hasDirectLicense) {
        BillingManager billingManager = app.billingManager;
        long expirationTime = 0;
        long latestExpirationTime = 0;
        // Iterates under licensesLock. Only licenses whose SKU is in EXPIRING_SKUS and whose
        // expiry is positive are considered.
        synchronized (billingManager.licensesLock) {
          for (Object licenseObject : billingManager.licenses) {
            UserLicense license = (UserLicense) licenseObject;
            if (ViewUtils.indexOf(SkuLists.EXPIRING_SKUS, license.sku) == -1) {
              continue;
            }
            long licenseExpirationTime = license.expirationTime;
            // latestExpirationTime tracks every positive expiry; expirationTime only those whose
            // status is neither 10 nor 11. E.g. expiries 500 (status 10) and 300 (status 1) give
            // 300, while 500 alone leaves expirationTime at 0 for the fallback below.
            if (licenseExpirationTime > 0) {
              if (licenseExpirationTime > latestExpirationTime) {
                latestExpirationTime = licenseExpirationTime;
              }
              // Licenses with status 10 or 11 only count when no other license expires
              int status = license.status;
              if (status != 10 && status != 11 && licenseExpirationTime > expirationTime) {
                expirationTime = licenseExpirationTime;
              }
            }
          }
        }
        // Falls back to the latest expiry of any status when no other license qualified. With no
        // positive expiry at all, the row is hidden.
        if (expirationTime <= 0) {
          expirationTime = latestExpirationTime > 0 ? latestExpirationTime : 0;
        }
        if (expirationTime > 0) {
          expirationRow.setVisibility(View.VISIBLE);
          String expirationDateString =
              DateFormat.getDateFormat(activity).format(new Date(expirationTime));
          expirationText.setText(expirationDateString);
        } else {
          expirationRow.setVisibility(View.GONE);
        }
      } else {
        expirationRow.setVisibility(View.GONE);
      }
    }
    // Set from the license kind alone, even while the view is hidden, so it is already correct
    // when it becomes visible.
    if (!hasDirectLicense) {
      websiteText.setText(R.string.visit_website_for_direct_licenses2);
    } else {
      websiteText.setText(
          String.format(
              u().getString(R.string.visit_website_for_web_accounts2), "product-site.example"));
    }

    // School name
    visibility = user.isAStudent() ? View.VISIBLE : View.GONE;
    schoolIcon.setVisibility(visibility);
    schoolLabel.setVisibility(visibility);
    schoolNameText.setVisibility(visibility);
    leaveSchoolButton.setVisibility(visibility);
    // The text is replaced only when it differs from the school name, so repeated refreshes skip
    // an unneeded setText.
    if (user.isAStudent() && !schoolNameText.getText().equals(user.getSchoolName())) {
      schoolNameText.setText(user.getSchoolName());
    }
  }

  /**
   * Sends the given field changes asynchronously with the cached user's UID and secret, so a
   * cached user must exist. Success needs HTTP success, a body and envelope status 0, after which
   * the user is refetched and redrawn. Any other response or a network failure shows the retry
   * message.
   */
  public final void saveUserSettings(HashMap changes) {
    CustomProgramRepository programRepository = app.getCustomProgramRepository();
    programRepository
        .api
        .updateUser(changes, programRepository.user.getUID(), programRepository.user.getSecret())
        .enqueue(new Callback<API.Envelope<APIUser>>() {
          @Override
          public void onResponse(Call call, Response response) {
            boolean success = response.isSuccessful() && response.body() != null;
            if (success) {
              success = ((API.Envelope) response.body()).status == 0;
            }
            if (success) {
              fetchUserData();
            } else {
              q0_2.f(R.string.unexpected_error_try_again);
            }
          }

          @Override
          public void onFailure(Call call, Throwable t) {
            q0_2.f(R.string.unexpected_error_try_again);
          }
        });
  }

  /**
   * Ids 0 to 6 redraw the screen; any other id is ignored.
   */
  @Override
  public final void onPrepared2(int id) {
    switch (id) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
        updateViews();
        break;
    }
  }

  /**
   * Deletes the account through a blocking execute, hence its own thread. Success needs HTTP
   * success, a body and status 0; it then starts BackgroundThread mode 1, clears the EventBus and
   * reports the deletion. An IOException or any other response shows the failure message; a null
   * cached user returns silently.
   */
  public final class ReallyReallyDeleteAccountThread extends Thread {
    @Override
    public final void run() {
      CustomProgramRepository programRepository = app.getCustomProgramRepository();
      APIUser userObj = programRepository.user;
      if (userObj == null) return;
      Call<API.Envelope<Object>> c = programRepository.api
          .deleteAccount(userObj.getUID(), programRepository.user.getSecret());
      try {
        Response<API.Envelope<Object>> response = c.execute();
        if (response.isSuccessful()
            && response.body() != null
            && response.body().status == 0) {
          new BackgroundThread(1).start();
          EventBus.getInstance().clear();
          c2_2.f(activity, 0, R.string.account_deleted, null);
          return;
        }
      } catch (IOException e) {
        // Reported as a failure below
      }
      c2_2.f(activity, 0, R.string.account_deletion_failed, null);
    }
  }

  /**
   * Only a student sends a request, again blocking on execute. Status 0 shows the success message
   * and refetches the user; an IOException or any other response shows the generic error. A
   * non-student or a null user gets neither a request nor a message.
   */
  public final class LeaveSchoolThread extends Thread {
    @Override
    public final void run() {
      CustomProgramRepository programRepository = app.getCustomProgramRepository();
      APIUser userObj = programRepository.user;
      if (userObj == null) return;
      if (userObj.isAStudent()) {
        Call<API.Envelope<Object>> call = programRepository.api
            .leaveSchool(
                userObj.getSchoolUid(),
                programRepository.user.getUID(),
                programRepository.user.getSecret());
        try {
          Response<API.Envelope<Object>> response = call.execute();
          if (response.isSuccessful()
              && response.body() != null
              && response.body().status == 0) {
            q0_2.f(R.string.success_school_change_finished);
            fetchUserData();
            return;
          }
        } catch (IOException e) {
          // Reported as a failure below
        }
        q0_2.f(R.string.error_generic);
      }
    }
  }

  /**
   * Handles the text entered in the name dialog off the UI thread, since execute blocks.
   */
  public final class OnUserNameEditedThread extends Thread {
    public final CharSequence editedName;

    public OnUserNameEditedThread(CharSequence charSequence) {
      this.editedName = charSequence;
    }

    @Override
    public final void run() {
      // Null input, a trimmed name outside the length bounds, or one equal to the current name
      // sends nothing. E.g. "  Anna " is sent as "Anna" unless the name is already "Anna".
      if (this.editedName == null) {
        return;
      }
      String newName = this.editedName.toString().trim();
      CustomProgramRepository programRepository = app.getCustomProgramRepository();
      APIUser userObj = programRepository.user;
      if (userObj != null
          && newName.length() >= APIUser.NAME_MINIMUM_LENGTH
          && newName.length() <= APIUser.NAME_MAXIMUM_LENGTH
          && !newName.equals(userObj.getName())) {
        Call<API.Envelope<Object>> nameOrNull =
            programRepository.api.updateName(
                newName,
                programRepository.user.getUID(),
                programRepository.user.getSecret());
        Response<API.Envelope<Object>> teResponse = null;
        try {
          teResponse = nameOrNull.execute();
        } catch (IOException e) {
          q0_2.f(R.string.unexpected_error_try_again);
          return;
        }
        // A missing body, non-success status code or non-zero envelope status shows the retry
        // message and leaves the cached name unchanged.
        if (teResponse == null
            || !teResponse.isSuccessful()
            || teResponse.body() == null
            || teResponse.body().status != 0) {
          q0_2.f(R.string.unexpected_error_try_again);
          return;
        }
        // Cached user changes happen on the UI thread. Guests get the new name written into the
        // cached user and saved locally; other users reload from the server. The guest check uses
        // the user captured before the request, while the name is written to whatever user the
        // repository holds now.
        App.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (userObj.isAGuest()) {
              CustomProgramRepository repository = app.getCustomProgramRepository();
              APIUser user = repository.user;
              if (user != null) {
                user.setName(newName);
                repository.saveUser();
              }
            } else {
              fetchUserData();
            }
          }
        });
      }
    }
  }
}
