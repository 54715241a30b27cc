/*
 * Holds one custom program: its texts, sharing and sync identifiers, scoring options and look, and
 * its drills, which are either grouped into chapters or kept in a flat list as withChapters
 * decides. The display getters show the creator the primary name and description, and show
 * everyone else the alternate one when it is present. The version field holds either a timestamp
 * or the deletion marker. Each star and progression getter builds on scoring being enabled. The
 * chapter and drill lists are created on first access, so their getters never return null.
 */
package com.zalberio.completemusicreadingtrainer;

import java.util.ArrayList;
import java.util.List;

public class CustomProgram {
  public final static int NEED_TO_SYNC = -1;
  public final static int MARKED_FOR_DELETION = -6;
  public final static int MAX_NUMBER_OF_CHAPTERS = 20;
  public final static int MAX_NUMBER_OF_DRILLS = 20;

  public final static String IMAGE_COMPLETE_MUSIC_READING_TRAINER =
      "completemusicreadingtrainer";
  public final static String IMAGE_LEVEL1 = "level1";
  public final static String IMAGE_LEVEL2 = "level2";
  public final static String IMAGE_LEVEL3 = "level3";
  public final static String IMAGE_ACHIEVEMENTS = "achievements";
  public final static String IMAGE_ARCADE = "arcade";
  public final static String IMAGE_CUSTOM_DRILLS = "customdrills";

  public final static int COLOR_RED = 1;
  public final static int COLOR_ORANGE = 2;
  public final static int COLOR_BLUE = 3;
  public final static int COLOR_GREEN = 4;
  public final static int COLOR_ARCADE = 5;

  /**
   * Compared against a viewer's user id to decide which name and description that viewer sees.
   */
  public int creator;

  public String name;
  public String altName;
  public String description;
  public String altDescription;
  public boolean isFreeToPlay = false;

  public String uid;

  // this is the uid that we use to share this program
  public String shareUID;

  /**
   * Holds a millisecond timestamp from setVersion(), or MARKED_FOR_DELETION once markForDeletion
   * has run; syncedVersion is tracked separately.
   */
  public long version;
  public long syncedVersion;

  public boolean withChapters = false;
  public List<CustomProgramChapter> chapters;
  public List<CustomProgramDrill> drills;

  public boolean scoring = true;
  public boolean leaderboards = true;

  public boolean stars = true;
  public int requiredStars = 3;

  public boolean progressiveUnlocking = false;

  public boolean displayProgression = true;

  public long scoresResetId;

  public long scoresSyncId;

  public int color = COLOR_BLUE;
  public String image = IMAGE_COMPLETE_MUSIC_READING_TRAINER;
  public boolean customImage = false;

  public String getName() {
    return name;
  }

  public String getAltName() {
    return this.altName;
  }

  /**
   * The creator always gets name; any other user gets altName unless it is null or empty. Example:
   * with creator 7 and userId 8, an altName of "" returns name, while an altName of "Scales"
   * returns "Scales".
   */
  public String getDisplayName(int userId) {
    if (userId == this.getCreator()) {
      return this.getName();
    }
    String altName = this.getAltName();
    if (altName != null && !altName.isEmpty()) {
      return altName;
    }
    return this.getName();
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setAltName(String altName) {
    this.altName = altName;
  }

  public String getDescription() {
    return description;
  }

  public String getAltDescription() {
    return this.altDescription;
  }

  public String getDisplayDescription(int userId) {
    if (userId == this.getCreator()) {
      return this.getDescription();
    }
    String altDescription = this.getAltDescription();
    if (altDescription != null && !altDescription.isEmpty()) {
      return altDescription;
    }
    return this.getDescription();
  }

  public int getCreator() { return this.creator; }

  public void setCreator(int creator) { this.creator = creator; }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setAltDescription(String altDescription) {
    this.altDescription = altDescription;
  }

  public boolean isFreeToPlay() { return this.isFreeToPlay; }

  public void setFreeToPlay(boolean isFreeToPlay) {
    this.isFreeToPlay = isFreeToPlay;
  }

  public String getUID() {
    return uid;
  }

  public void setUID(String uid) {
    this.uid = uid;
  }

  public String getShareUID() {
    return shareUID;
  }

  public void setShareUID(String shareUID) {
    this.shareUID = shareUID;
  }

  public long getVersion() {
    return version;
  }

  public long getSyncedVersion() {
    return this.syncedVersion;
  }

  /**
   * Overwrites the version with -6, so the previous timestamp is lost; a later setVersion()
   * replaces the marker with the current time.
   */
  public void markForDeletion() {
    this.version = MARKED_FOR_DELETION;
  }

  public boolean isMarkedForDeletion() {
    return this.version == MARKED_FOR_DELETION;
  }

  public void setVersion() {
    this.version = System.currentTimeMillis();
  }

  public void setSyncedVersion(long version) {
    this.syncedVersion = version;
  }

  public void setVersion(long version) {
    this.version = version;
  }

  public boolean isWithChapters() {
    return withChapters;
  }

  public void setWithChapters(boolean value) {
    this.withChapters = value;
  }

  /**
   * Created lazily and stored, so callers can add to the returned list directly.
   */
  public List<CustomProgramChapter> getChapters() {
    if (chapters == null) {
      chapters = new ArrayList<CustomProgramChapter>();
    }
    return chapters;
  }

  /**
   * Returns the 1-based position of the chapter, so the third chapter gives 3, or 0 when no
   * chapter has that UID. A null argument never matches, while a chapter with a null UID throws
   * when the loop reaches it.
   */
  public int getChapterNumber(String chapterUID) {
    for (int i = 0; i < getChapters().size(); i++) {
      if (getChapters().get(i).getUID().equals(chapterUID)) {
        return i + 1;
      }
    }
    return 0;
  }

  public CustomProgramChapter getChapter(String chapterUID) {
    for (CustomProgramChapter chapter : getChapters()) {
      if (chapter.getUID().equals(chapterUID)) {
        return chapter;
      }
    }
    return null;
  }

  public List<CustomProgramDrill> getDrills() {
    if (drills == null) {
      drills = new ArrayList<CustomProgramDrill>();
    }
    return drills;
  }

  /**
   * Searches only the flat drill list, whatever withChapters says, with the same 1-based and 0
   * rules as getChapterNumber.
   */
  public int getDrillNumber(String drillUID) {
    for (int i = 0; i < getDrills().size(); i++) {
      if (getDrills().get(i).getUID().equals(drillUID)) {
        return i + 1;
      }
    }
    return 0;
  }

  public CustomProgramDrill getDrill(String drillUID) {
    for (CustomProgramDrill drill : getDrills()) {
      if (drill.getUID().equals(drillUID)) {
        return drill;
      }
    }
    return null;
  }

  /**
   * With chapters, the total is the sum of every chapter's drill count, so chapters holding 2 and
   * 3 drills give 5, and the flat list is ignored; without chapters, only the flat list is
   * counted.
   */
  public int getNumberOfDrills() {
    int number = 0;
    if (this.isWithChapters()) {
      for (CustomProgramChapter chapter : this.getChapters()) {
        number += chapter.getDrills().size();
      }
    } else {
      number = this.getDrills().size();
    }
    return number;
  }

  /**
   * Looks through the chapters even when withChapters is false, and returns the first chapter
   * holding the drill, or null.
   */
  public CustomProgramChapter getDrillChapter(String drillUID) {
    for (CustomProgramChapter chapter : this.getChapters()) {
      if (chapter.getDrill(drillUID) != null) {
        return chapter;
      }
    }
    return null;
  }

  public boolean isScoringEnabled() {
    return this.scoring;
  }

  public void setScoringEnabled(boolean scoring) {
    this.scoring = scoring;
  }

  /**
   * Leaderboards and stars count as on only while scoring is on too, so switching scoring off
   * disables both without losing their own settings.
   */
  public boolean areLeaderboardsEnabled() {
    return this.isScoringEnabled() && this.leaderboards;
  }

  public void setLeaderboardsEnabled(boolean leaderboards) {
    this.leaderboards = leaderboards;
  }

  public boolean areStarsEnabled() {
    return this.isScoringEnabled() && this.stars;
  }

  public void setStarsEnabled(boolean stars) {
    this.stars = stars;
  }

  /**
   * Returns the stored count only when stars are enabled and the count lies in 2..5, else 0.
   * Example: 3 with scoring off gives 0; 1 or 6 gives 0; 4 with stars on gives 4.
   */
  public int getRequiredStars() {
    return this.areStarsEnabled() && this.requiredStars >= 2 &&
        this.requiredStars <= 5 ? this.requiredStars : 0;
  }

  public void setRequiredStars(int requiredStars) {
    this.requiredStars = requiredStars;
  }

  /**
   * Because getRequiredStars yields 0 or a value from 2 to 5, this is true exactly when it is
   * non-zero.
   */
  public boolean isProgressionEnabled() {
    return this.areStarsEnabled() && this.getRequiredStars() >= 2;
  }

  /**
   * Needs progressiveUnlocking as well as a non-zero required star count.
   */
  public boolean isProgressivelyUnlocked() {
    return this.areStarsEnabled() && this.getRequiredStars() > 0 &&
        this.progressiveUnlocking;
  }

  public void setProgressiveUnlocking(boolean progressiveUnlocking) {
    this.progressiveUnlocking = progressiveUnlocking;
  }

  /**
   * displayProgression only matters while progression itself is enabled.
   */
  public boolean isProgressionDisplayed() {
    return this.isProgressionEnabled() && this.displayProgression;
  }

  public void setDisplayProgression(boolean displayProgression) {
    this.displayProgression = displayProgression;
  }

  public long getScoresResetId() {
    return scoresResetId;
  }

  public void setScoresResetId(long scoresResetId) {
    this.scoresResetId = scoresResetId;
  }

  public long getScoresSyncId() {
    return scoresSyncId;
  }

  public void setScoresSyncId(long scoresSyncId) {
    this.scoresSyncId = scoresSyncId;
  }

  public int getColor() {
    return color;
  }

  public String getImage() {
    return image;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public void setImage(String image) {
    this.image = image;
  }

}
