/*
 * Holds a user record: numeric uid, secret, profile text, sign-in provider, avatar URL, licence
 * data, school membership, a JSON home customization string and per-mode school leaderboard flags.
 * Instances come from the no-argument constructor plus setters, or from the serializer, which goes
 * through the checking constructor. cloneInto copies every field into another instance, and equals
 * compares all of them. The other methods derive display values from the stored strings: the
 * avatar's last path segment, the home customization array, a fallback display name, and the
 * premium, guest and student flags.
 */
package com.zalberio.completetrainerapps.api.data;

import android.text.TextUtils;

import unnamed.EmptyArrays;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;

public class APIUser implements Serializable {

  public int uid;
  public String name;
  public String secret;
  public String email;
  public String signedInVia;
  public String avatarUrl = null; // URL of the avatar, null if not set
  public String licenseData = null;
  public boolean leaderboardsEnabled;
  public String schoolUid = null;
  public String schoolName = null;
  public String homeCustomization;
  public boolean easyModeSchoolLeaderboards, classicModeSchoolLeaderboards, arcadeModeSchoolLeaderboards;

  public static int NAME_MINIMUM_LENGTH = 3;
  public static int NAME_MAXIMUM_LENGTH = 32;
  public static int AVATAR_MAXIMUM_SIZE = 128;

  public APIUser() {
  }

  /**
   * The constructor the newest version's serializer (unnamed.APIUserSerializer) builds a user
   * with: seenFields has bit n set for each element n (0 to 13, in field order) found in the
   * input; absent elements come as their defaults. uid and secret are required.
   */
  public APIUser(int seenFields, int uid, String name, String secret, String email, String signedInVia,
                 String avatarUrl, boolean leaderboardsEnabled, String licenseData, String schoolUid,
                 String schoolName, String homeCustomization, boolean easyModeSchoolLeaderboards,
                 boolean classicModeSchoolLeaderboards, boolean arcadeModeSchoolLeaderboards) {
    // Mask 5 is bits 0 and 2, the uid and secret elements; seenFields 0b011 lacks bit 2 and
    // reports "secret", and when both are missing "uid" is reported.
    if ((seenFields & 5) != 5) {
      throw new kotlinx.serialization.MissingFieldException((seenFields & 1) == 0 ? "uid" : "secret",
          "com.zalberio.completetrainerapps.api.data.APIUser");
    }
    this.uid = uid;
    this.name = name;
    this.secret = secret;
    this.email = email;
    this.signedInVia = signedInVia;
    this.avatarUrl = avatarUrl;
    this.leaderboardsEnabled = leaderboardsEnabled;
    this.licenseData = licenseData;
    this.schoolUid = schoolUid;
    this.schoolName = schoolName;
    this.homeCustomization = homeCustomization;
    this.easyModeSchoolLeaderboards = easyModeSchoolLeaderboards;
    this.classicModeSchoolLeaderboards = classicModeSchoolLeaderboards;
    this.arcadeModeSchoolLeaderboards = arcadeModeSchoolLeaderboards;
  }

  /** The JSON serializer of a user (the API's "user" answers and the stored "apiUser"). */
  public static kotlinx.serialization.KSerializer<APIUser> serializer() {
    return unnamed.APIUserSerializer.INSTANCE;
  }

  /**
   * Overwrites every field of the target, which must be non-null, with this user's values; the
   * strings are shared, not copied.
   */
  public void cloneInto(APIUser user) {
    user.uid = uid;
    user.name = name;
    user.secret = secret;
    user.email = email;
    user.signedInVia = signedInVia;
    user.avatarUrl = avatarUrl;
    user.leaderboardsEnabled = leaderboardsEnabled;
    user.licenseData = licenseData;
    user.schoolUid = schoolUid;
    user.schoolName = schoolName;
    user.homeCustomization = homeCustomization;
    user.easyModeSchoolLeaderboards = easyModeSchoolLeaderboards;
    user.classicModeSchoolLeaderboards = classicModeSchoolLeaderboards;
    user.arcadeModeSchoolLeaderboards = arcadeModeSchoolLeaderboards;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass test means an instance of a subclass is never equal to an APIUser.
    if (o == null || getClass() != o.getClass()) return false;

    APIUser user = (APIUser) o;

    if (uid != user.uid) return false;
    // TextUtils.equals treats two nulls as equal, so unset optional fields match each other.
    if (!TextUtils.equals(name, user.name)) return false;
    if (!TextUtils.equals(secret, user.secret)) return false;
    if (!TextUtils.equals(email, user.email)) return false;
    if (!TextUtils.equals(signedInVia, user.signedInVia)) return false;
    if (!TextUtils.equals(avatarUrl, user.avatarUrl)) return false;
    if (!TextUtils.equals(licenseData, user.licenseData)) return false;
    if (leaderboardsEnabled != user.leaderboardsEnabled) return false;
    if (!TextUtils.equals(schoolUid, user.schoolUid)) return false;
    if (!TextUtils.equals(schoolName, user.schoolName)) return false;
    if (!TextUtils.equals(homeCustomization, user.homeCustomization)) return false;
    if (easyModeSchoolLeaderboards != user.easyModeSchoolLeaderboards) return false;
    if (classicModeSchoolLeaderboards != user.classicModeSchoolLeaderboards) return false;
    return arcadeModeSchoolLeaderboards == user.arcadeModeSchoolLeaderboards;
  }

  public String getAvatarUid() {
    // Everything after the last '/' is returned: "img/abc" gives "abc", a URL without '/' is
    // returned whole because lastIndexOf yields -1, and a null or empty URL gives null.
    return TextUtils.isEmpty(avatarUrl) ? null : avatarUrl.substring(avatarUrl.lastIndexOf('/') + 1);
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public String getEmail() {
    return email;
  }

  public String getHomeCustomization() {
    return homeCustomization;
  }

  public String[] getHomeCustomizationArray() {
    // A null or empty string, text that is not a JSON array, or any element getString rejects
    // gives EmptyArrays.EMPTY; '["a","b"]' gives {"a", "b"}.
    if(!TextUtils.isEmpty(homeCustomization)) {
      try {
        JSONArray homeCustomizationJSONArray = new JSONArray(homeCustomization);
        String[] homeCustomizationArray = new String[homeCustomizationJSONArray.length()];
        for(int i = 0; i < homeCustomizationJSONArray.length(); i++) {
          homeCustomizationArray[i] = homeCustomizationJSONArray.getString(i);
        }
        return homeCustomizationArray;
      } catch (JSONException ignored) {}
    }
    return EmptyArrays.EMPTY;
  }

  public String getLicenseData() {
    return licenseData;
  }

  public String getName() {
    return name;
  }

  public String getNameOrDefaultName() {
    // A name of only spaces counts as missing, though a usable name is returned untrimmed.
    if (name != null && !TextUtils.isEmpty(name.trim())) {
      return name;
    } else if (email != null && !TextUtils.isEmpty(email.trim())) {
      // parse email for something to display
      int atPosition = email.indexOf('@');
      // Traced: "abc.def@host" gives "abc", and "ab.cd@host" keeps "ab.cd" because its dot is at
      // 2. A part without a dot is returned whole because indexOf gives -1. An '@' at position 0,
      // or none at all, falls through to the full email.
      if (atPosition > 0) {
        // only look for a name to display in the part before the @
        String namePart = email.substring(0, atPosition);
        // find a dot in the name part
        int dotPosition = namePart.indexOf('.');
        // if there is a dot and at least 3 chars before the dot, display the part before that as name
        return (dotPosition < 3) ? namePart : namePart.substring(0, dotPosition);
      }
      return email;
    } else {
      return "Unnamed user";
    }
  }

  public String getSchoolName() {
    return schoolName;
  }

  public String getSchoolUid() {
    return schoolUid;
  }

  public String getSecret() {
    return secret;
  }

  public int getUID() {
    return uid;
  }

  public boolean hasLeaderboardsEnabled() {
    return leaderboardsEnabled;
  }

  /**
   * Returns the provider string itself; null or empty means a guest, as isAGuest checks.
   */
  public String hasSignedInVia() {
    return signedInVia;
  }

  /**
   * Whether the server's licence data holds the cloud sync subscription
   * (cloud_sync_and_web_access_cmrt or its yearly form).
   */
  public boolean isPremium() {
    // Null licence data means not premium; any licence text containing the marker counts.
    return licenseData != null && licenseData.contains("cloud_sync_and_web_access");
  }

  /** A user signed in by no provider (a guest). */
  public boolean isAGuest() {
    return TextUtils.isEmpty(signedInVia);
  }

  public boolean isAStudent() {
    // Any non-empty school uid marks a student, whether or not schoolName is set.
    return !TextUtils.isEmpty(schoolUid);
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setHomeCustomization(String homeCustomization) {
    this.homeCustomization = homeCustomization;
  }

  public void setLeaderboardsEnabled(boolean leaderboardsEnabled) {
    this.leaderboardsEnabled = leaderboardsEnabled;
  }

  public void setLicenseData(String licenseData) {
    this.licenseData = licenseData;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSchoolName(String schoolName) {
    this.schoolName = schoolName;
  }

  public void setSchoolUid(String schoolUid) {
    this.schoolUid = schoolUid;
  }

  public void setSecret(String secret) {
    this.secret = secret;
  }

  public void setSignedInVia(String signedInVia) {
    this.signedInVia = signedInVia;
  }

  public void setUID(int uid) {
    this.uid = uid;
  }

  public boolean areEasyModeSchoolLeaderboardsEnabled() {
    return easyModeSchoolLeaderboards;
  }

  public boolean areClassicModeSchoolLeaderboardsEnabled() {
    return classicModeSchoolLeaderboards;
  }

  public boolean areArcadeModeSchoolLeaderboardsEnabled() {
    return arcadeModeSchoolLeaderboards;
  }
}
