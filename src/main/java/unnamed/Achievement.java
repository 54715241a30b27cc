package unnamed;

import com.zalberio.completemusicreadingtrainer.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The achievements. key names the achievement in the secure preferences
 * ("achievement_<key>_status", "achievement_<key>_lastUpdated") and in the resources: the title
 * string "achievement_<key>", the description "achievement_<key>_desc" and the icon drawable
 * "achievement_<key>" (the names the older versions' achievement screens used). A resource that is
 * not there gives the id 0. threshold is the progress that completes a counted achievement (0 for
 * one that is simply unlocked). The clef and cocktail achievements are the ones CardRules lists per
 * level card.
 */
public enum Achievement {
    EVERY_JOURNEY_HAS_A_BEGINNING("every_journey_has_a_beginning", 0),
    TO_ERR_IS_HUMAN_IM_NOT("to_err_is_human_im_not", 0),
    LUCKY_LUKE("lucky_luke", 0),
    EVERY_CHAPTER_HAS_AN_ENDING("every_chapter_has_an_ending", 0),
    PERFECTION_IS_OF_THIS_WORLD("perfection_is_of_this_world", 0),
    PRACTICE("practice", 100),
    ADDITIONAL_PRACTICE("additional_practice", 200),
    FURTHER_PRACTICE("further_practice", 500),
    AND_EVEN_FURTHER_PRACTICE("and_even_further_practice", 1000),
    MAKES_PERFECT("makes_perfect", 2000),
    THIS_IS_NOT_LUCK("this_is_not_luck", 0),
    TWO_HEADED_COIN("twoheaded_coin", 0),
    TREBLE_CLEF_APPRENTICE("treble_clef_apprentice", 0),
    TREBLE_CLEF_MASTER("treble_clef_master", 0),
    BASS_CLEF_APPRENTICE("bass_clef_apprentice", 0),
    BASS_CLEF_MASTER("bass_clef_master", 0),
    ALTO_CLEF_APPRENTICE("alto_clef_apprentice", 0),
    ALTO_CLEF_MASTER("alto_clef_master", 0),
    TENOR_CLEF_APPRENTICE("tenor_clef_apprentice", 0),
    TENOR_CLEF_MASTER("tenor_clef_master", 0),
    SOPRANO_CLEF_APPRENTICE("soprano_clef_apprentice", 0),
    SOPRANO_CLEF_MASTER("soprano_clef_master", 0),
    MEZZOSOPRANO_CLEF_APPRENTICE("mezzosoprano_clef_apprentice", 0),
    MEZZOSOPRANO_CLEF_MASTER("mezzosoprano_clef_master", 0),
    BARITONE_CLEF_APPRENTICE("baritone_clef_apprentice", 0),
    BARITONE_CLEF_MASTER("baritone_clef_master", 0),
    LIGHT_COCKTAIL_APPRENTICE("light_cocktail_apprentice", 0),
    LIGHT_COCKTAIL_MASTER("light_cocktail_master", 0),
    CLASSIC_COCKTAIL_APPRENTICE("classic_cocktail_apprentice", 0),
    CLASSIC_COCKTAIL_MASTER("classic_cocktail_master", 0),
    STRONG_COCKTAIL_APPRENTICE("strong_cocktail_apprentice", 0),
    STRONG_COCKTAIL_MASTER("strong_cocktail_master", 0);

    public static final EnumEntries<Achievement> all = EnumEntriesKt.enumEntries(values());

    public final String key;
    public final short threshold;
    public final int id;
    public final int titleRes;
    public final int descriptionRes;
    public final int iconRes;

    Achievement(String key, int threshold) {
        this.key = key;
        this.threshold = (short) threshold;
        this.id = ordinal();
        this.titleRes = resourceId(R.string.class, "achievement_" + key);
        this.descriptionRes = resourceId(R.string.class, "achievement_" + key + "_desc");
        this.iconRes = resourceId(R.drawable.class, "achievement_" + key);
    }

    /** The id aapt gave a resource name, read from the R class; 0 when there is none. */
    private static int resourceId(Class<?> type, String name) {
        try {
            return type.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
