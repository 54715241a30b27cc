package unnamed;

/**
 * The app's languages (setting "language"; PreferenceKeys.appLanguage, Settings2). The order is
 * relied on: Settings2 derives the default note names from the ordinal (1 French solfege; 2, 11
 * and 13 Latin; 3, 5 and 7 German; 6 Portuguese; 9 Ukrainian; 10 Russian; 14 Dutch; the others
 * letters). The code names only fourteen of the fifteen, and which of a group sits at which of its
 * ordinals is not known; OTHER_LETTER_NAMES is a plain name for the fifteenth, a language with
 * letter note names (its tag "und" gives the root locale). tag is the language tag the screens
 * format with.
 */
public enum Language implements IntCodedEnum {
    ENGLISH("en"),
    FRENCH("fr"),
    SPANISH("es"),
    GERMAN("de"),
    ENGLISH_GB("en-GB"),
    NORWEGIAN("nb"),
    PORTUGUESE_BRAZIL("pt-BR"),
    POLISH("pl"),
    INDONESIAN("id"),
    UKRAINIAN("uk"),
    RUSSIAN("ru"),
    ITALIAN("it"),
    OTHER_LETTER_NAMES("und"),
    SPANISH_SPAIN("es-ES"),
    DUTCH("nl");

    public final String tag;

    Language(String tag) {
        this.tag = tag;
    }

    @Override
    public Integer getCode() {
        return ordinal();
    }

    public String getTag() {
        return tag;
    }
}
