/*
 * Holds a user-built training program: names and descriptions with alternates shown to
 * non-creators, an owner uid, sync identifiers and version, scoring options, a colour, an image
 * and its drills. withChapters decides where drills are counted, either in each
 * CustomProgramChapter's list or in the program's own flat list. The scoring options form a chain:
 * stars need scoring, progression needs stars and a required-star count of 2 to 5, and progressive
 * unlocking needs both plus its own flag. The version doubles as a deletion marker, and both list
 * getters create an empty list on first use.
 */
package com.zalberio.completetrainerapps.api.data;

import java.util.ArrayList;
import java.util.List;

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;

public class CustomProgram {
    public static final int MAX_NUMBER_OF_CHAPTERS = 20;
    public static final int MAX_NUMBER_OF_DRILLS = 20;
    public static final int NEED_TO_SYNC = -1;
    /**
     * Negative, so no wall-clock stamp from setVersion() can equal it; markForDeletion stores it
     * in version and isMarkedForDeletion checks for it.
     */
    public static final int MARKED_FOR_DELETION = -6;
    public static final String IMAGE_APP = "completemusicreadingtrainer";
    public static final String IMAGE_CUSTOM_DRILLS = "customdrills";
    public static final String IMAGE_ACHIEVEMENTS = "achievements";
    public static final String IMAGE_EASY = "easy";
    public static final String IMAGE_LEVEL1 = "level1";
    public static final String IMAGE_LEVEL2 = "level2";
    public static final String IMAGE_LEVEL3 = "level3";
    public static final String IMAGE_LEVEL4 = "level4";
    public static final String IMAGE_ARCADE = "arcade";
    public static final int COLOR_RED = 1;
    public static final int COLOR_ORANGE = 2;
    public static final int COLOR_BLUE = 3;
    public static final int COLOR_GREEN = 4;
    public static final int COLOR_ARCADE = 5;
    private String name;
    /**
     * Shown instead of name to anyone other than the creator when it is non-empty; see
     * getDisplayName.
     */
    private String altName;
    public String description;
    private String altDescription;
    private boolean isFreeToPlay = false;

    /**
     * Chooses whether getNumberOfDrills counts the chapters' drills or the program-level drills
     * list.
     */
    private boolean withChapters = false;
    /**
     * Uid of the owning user, compared with the caller's uid in the display getters.
     */
    private int creator;
    public String uid;
    private String shareUID;
    private long version;
    private long syncedVersion;

    private boolean scoring = true;
    private long scoresSyncId;
    private long scoresResetId;

    public boolean leaderboards = true;

    public boolean stars = true;
    /**
     * Only values 2 to 5 take effect; getRequiredStars turns any other value into 0.
     */
    public int requiredStars = 3;
    public boolean progressiveUnlocking = false;
    public boolean displayProgression = true;

    /**
     * Defaults are COLOR_BLUE and IMAGE_APP, with customImage false.
     */
    public int color = COLOR_BLUE;
    private String image = IMAGE_APP;
    private boolean customImage = false;

    public List<CustomProgramChapter> chapters;
    /**
     * Program-level drill list, counted by getNumberOfDrills when withChapters is false; it may be
     * null until getDrills creates it.
     */
    private List<CustomProgramDrill> drills;

    /** The companion object of the newest version's program class: serializer(). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public kotlinx.serialization.KSerializer<CustomProgram> serializer() {
            return unnamed.CustomProgramSerializer.INSTANCE;
        }
    }

    /** The JSON serializer of a program (its fields under their own names). */
    public static kotlinx.serialization.KSerializer<CustomProgram> serializer() {
        return unnamed.CustomProgramSerializer.INSTANCE;
    }

    // -------------------------------------------------------------------------------------------------------------------
    //
    // GETTERS -----------------------------------------------------------------------------------------------------------
    //
    // -------------------------------------------------------------------------------------------------------------------

    public String getAltDescription() {
        return altDescription;
    }

    public String getAltName() {
        return altName;
    }

    public CustomProgramChapter getChapter(String chapterUid) {
        List<CustomProgramChapter> chapters = getChapters();
        for(CustomProgramChapter chapter : chapters) {
            // Linear scan using equals on each chapter's UID; with duplicate uids the first one
            // wins, and null means no match.
            if(chapter.getUID().equals(chapterUid)) {
                return chapter;
            }
        }
        return null;
    }

    /**
     * @return The 1-based number of the chapter in the chapter list, or 0 if it is not found.
     * This number can be used to access the chapter in the chapter list with {@code get(index - 1)}
     */
    public int getChapterNumber(String chapterUid) {
        List<CustomProgramChapter> chapters = getChapters();
        for(int i = 0; i < chapters.size(); i++) {
            if(chapters.get(i).getUID().equals(chapterUid)) {
                return i + 1;
            }
        }
        return 0;
    }

    public List<CustomProgramChapter> getChapters() {
        // Creating and storing the empty list means the getter never returns null, and additions
        // to the returned list stay in the program.
        if(chapters == null) {
            chapters = new ArrayList<>();
        }
        return chapters;
    }

    public int getColor() {
        return color;
    }

    public int getCreator() {
        return creator;
    }

    public String getDescription() {
        return description;
      }

    public String getDisplayDescription(int uid) {
        // The creator always sees the main description; others get altDescription unless it is
        // null or empty, so with creator 5, caller 7 and an empty alternate the main description
        // is returned.
        if(uid == getCreator()) {
            return getDescription();
        }
        String altDescription = getAltDescription();
        return altDescription == null || altDescription.isEmpty() ?
                getDescription() : altDescription;
    }

    /**
     * Same rule as getDisplayDescription, applied to name and altName.
     */
    public String getDisplayName(int uid) {
        if(uid == getCreator()) {
            return getName();
        }
        String altName = getAltName();
        return altName == null || altName.isEmpty() ?
                getName() : altName;
    }

    public CustomProgramDrill getDrill(String drillUid) {
        // Searches only the program-level list, not the chapters' drills; getDrillChapter covers
        // those.
        List<CustomProgramDrill> drills = getDrills();
        for(CustomProgramDrill drill : drills) {
            if(drill.getUID().equals(drillUid)) {
                return drill;
            }
        }
        return null;
    }

    public CustomProgramChapter getDrillChapter(String drillUid) {
        List<CustomProgramChapter> chapters = getChapters();
        for(CustomProgramChapter chapter : chapters) {
            // Each chapter's own lookup is asked in list order, so the first chapter holding the
            // uid is returned.
            CustomProgramDrill drill = chapter.getDrill(drillUid);
            if(drill != null) {
                return chapter;
            }
        }
        return null;
    }

    /**
     * @return The 1-based number of the drill in the drill list, or 0 if it is not found.
     * This number can be used to access the drill in the drill list with {@code get(index - 1)}
     */
    public int getDrillNumber(String drillUid) {
        List<CustomProgramDrill> drills = getDrills();
        for(int i = 0; i < drills.size(); i++) {
            if(drills.get(i).getUID().equals(drillUid)) {
                return i + 1;
            }
        }
        return 0;
    }

    public List<CustomProgramDrill> getDrills() {
        if(drills == null) {
            drills = new ArrayList<>();
        }
        return drills;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getNumberOfDrills() {
        // Example: two chapters with 3 and 4 drills give 7, and the program-level list is ignored
        // while withChapters is set.
        if(isWithChapters()) {
            // Program with chapters, we have to count how many drills are in all the chapters
            int count = 0;
            List<CustomProgramChapter> chapters = getChapters();
            for(CustomProgramChapter chapter : chapters) {
                count += chapter.getDrills().size();
            }
            return count;
        } else {
          // Simple program, we have just to count the drills
          return getDrills().size();
        }
    }

    public boolean isFreeToPlay() {
        return isFreeToPlay;
    }

    public int getRequiredStars() {
        // Traced: with stars on, requiredStars 3 gives 3; requiredStars 1 or 6, or scoring or
        // stars off, gives 0.
        if(areStarsEnabled() && requiredStars >= 2 && requiredStars <= 5) {
            return requiredStars;
        } else {
            return 0;
        }
    }

    public long getScoresSyncId() {
        return scoresSyncId;
    }

    public long getScoresResetId() {
        return scoresResetId;
    }

    public String getShareUID() {
        return shareUID;
    }

    public long getSyncedVersion() {
        return syncedVersion;
    }

    public String getUID() {
        return uid;
    }

    public long getVersion() {
        return version;
    }

    public boolean isCustomImage() {
        return customImage;
    }

    public boolean isMarkedForDeletion() {
        return version == MARKED_FOR_DELETION;
    }

    public boolean isProgressivelyUnlocked() {
        // getRequiredStars returns 0 when stars are off, so this is true only for an effective
        // count of 2 to 5 together with the flag.
        return areStarsEnabled() && getRequiredStars() > 0 && progressiveUnlocking;
    }

    public boolean isProgressionDisplayed() {
        return isProgressionEnabled() && displayProgression;
    }

    public boolean isProgressionEnabled() {
        // Because getRequiredStars returns either 0 or a value from 2 to 5, this is the same as a
        // non-zero result.
        return areStarsEnabled() && getRequiredStars() >= 2;
    }

    public boolean areStarsEnabled() {
        // Stars count only while scoring is on, whatever the stars field holds.
        return isScoringEnabled() && stars;
    }

    public boolean isScoringEnabled() {
        return scoring;
    }

    public boolean areLeaderboardsEnabled() {
        // Leaderboards likewise depend on scoring being on.
        return isScoringEnabled() && leaderboards;
    }

    public boolean isWithChapters() {
        return withChapters;
    }

    // -------------------------------------------------------------------------------------------------------------------
    //
    // SETTERS -----------------------------------------------------------------------------------------------------------
    //
    // -------------------------------------------------------------------------------------------------------------------

    public void markForDeletion() {
        // The program stays marked until a setVersion call overwrites version.
        version = MARKED_FOR_DELETION;
    }

    public void setAltDescription(String altDescription) {
        this.altDescription = altDescription;
    }

    public void setAltName(String altName) {
        this.altName = altName;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayProgression(boolean displayProgression) {
        this.displayProgression = displayProgression;
    }

    public void setFreeToPlay(boolean isFreeToPlay) {
        this.isFreeToPlay = isFreeToPlay;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsCustomImage(boolean isCustomImage) {
        this.customImage = isCustomImage;
    }

    public void setLeaderboardsEnabled(boolean leaderboards) {
        this.leaderboards = leaderboards;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgressiveUnlocking(boolean progressiveUnlocking) {
        this.progressiveUnlocking = progressiveUnlocking;
    }

    public void setRequiredStars(int stars) {
        this.requiredStars = stars;
    }

    public void setScoresSyncId(long scoresSyncId) {
        this.scoresSyncId = scoresSyncId;
    }

    public void setScoresResetId(long scoresResetId) {
        this.scoresResetId = scoresResetId;
    }

    public void setScoringEnabled(boolean scoring) {
        this.scoring = scoring;
    }

    public void setShareUID(String shareUID) {
        this.shareUID = shareUID;
    }

    public void setStarsEnabled(boolean stars) {
        this.stars = stars;
    }

    public void setSyncedVersion(long syncedVersion) {
        this.syncedVersion = syncedVersion;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setVersion() {
        // Stamps the wall-clock time in milliseconds, which also clears a deletion mark.
        version = System.currentTimeMillis();
    }

    public void setWithChapters(boolean withChapters) {
        this.withChapters = withChapters;
    }

    public void setDrills(List<CustomProgramDrill> drills) {
        // The given list is stored as is, not copied; a null list is replaced by an empty one on
        // the next getDrills call.
        this.drills = drills;
    }
}
