/*
 * Holds one note-reading drill's settings as a table of named Integer or int[] values plus an
 * optional name and description, read from and written back to a '|'-separated string whose first
 * part is the type number 31. The getters read that table with fixed defaults for missing keys,
 * and the title, icon, note-range and description helpers build on the "clefs", "keySignatures"
 * and "notePositions_<clef>" entries. calculateScore turns a run's answer counts and average
 * response time into points, stars and a time bonus, and computeScore feeds it a drill result.
 * Static helpers keep the last drill string per type in app settings and compare two drills.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import com.zalberio.completetrainerapps.api.data.CustomProgram;

import android.content.res.Resources;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Locale;

public final class CustomDrill {

    /**
     * Values are Integer or int[] for numeric keys and a String for drillConfig; the array helpers
     * copy on the way in and out, so arrays passed to or returned by them are not the stored ones.
     */
    public final Hashtable<String, Object> properties = new Hashtable<>();
    public String customName;
    public String customDescription;

    /**
     * Final and set by each constructor; the string constructor ends up with NOTE_READING or
     * fails.
     */
    public final DrillType drillType;

    // Creates a custom drill from a serialized string
    public CustomDrill(String drillCustomString) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();

        // Split the custom string into parts
        ArrayList<String> drillCustomStringParts = TextSplitter.split(drillCustomString, '|');

        // The first part is the drill type stored as a number
        if (drillCustomStringParts.isEmpty()) {
            Failures.fail("Not a valid custom drill string: ".concat(drillCustomString));
            // throw null only runs if Failures.fail returns, and then raises a
            // NullPointerException, so no drill is built from a bad string.
            throw null;
        }
        Integer drillType = IntParser.parseIntOrNull(drillCustomStringParts.get(0));
        if (drillType != null) {
            // Only the number 31 is accepted: "31|timeLimit=3000" gives NOTE_READING, while
            // "30|..." or "x|..." fails.
            this.drillType = drillType == 31 ? DrillType.NOTE_READING : null;
            if (this.drillType == null) {
                Failures.fail("Not a valid custom drill string: ".concat(drillCustomString));
                throw null;
            }
        } else {
            Failures.fail("Not a valid custom drill string: ".concat(drillCustomString));
            throw null;
        }

        // Fill the serial properties
        int partCount = drillCustomStringParts.size();
        // Every part after the first must be key=value; a later part with the same key replaces
        // the earlier value.
        for (int partIndex = 1; partIndex < partCount; partIndex++) {
            String keyValuePair = drillCustomStringParts.get(partIndex);
            // The custom properties are formatted like this:
            // <parameter>=<value>
            // or
            // <parameter>=<value1>,<value2>,<value3>
            int equalsIndex = CharSearch.indexOf(keyValuePair, '=', 0, 6);
            if (equalsIndex < 0) {
                Failures.fail(TextConcat.concat("Not a valid property string: ", keyValuePair, ". CustomDrill string was: ", drillCustomString));
                throw null;
            }

            String key = keyValuePair.substring(0, equalsIndex);
            String value = keyValuePair.substring(equalsIndex + 1);
            // The three text keys match in any letter case and keep their value as text;
            // drillConfig is stored under that exact spelling, so "DRILLCONFIG=a" is read back by
            // the key drillConfig.
            if (key.equalsIgnoreCase("customName")) {
                this.customName = value;
            } else if (key.equalsIgnoreCase("customDescription")) {
                this.customDescription = value;
            } else if (key.equalsIgnoreCase("drillConfig")) {
                this.properties.put("drillConfig", value);
            } else {
                // Every other key holds integers: "clefs=" becomes int[0], "keySignatures=0,2"
                // becomes int[]{0, 2}, and "timeLimit=3000" becomes the Integer 3000, so a single
                // value is stored as an Integer rather than a one-element array;
                // getIntArrayProperty accepts both.
                if (value.isEmpty()) {
                    this.putIntArrayProperty(key, new int[0]);
                } else if (CharSearch.contains(value, ',')) {
                    ArrayList<String> valueParts = TextSplitter.split(value, ',');
                    int[] intArray = new int[valueParts.size()];
                    int valueCount = valueParts.size();
                    for (int valueIndex = 0; valueIndex < valueCount; valueIndex++) {
                        // Any element that does not parse as an integer fails the whole string.
                        Integer p = IntParser.parseIntOrNull(valueParts.get(valueIndex));
                        if (p == null) {
                            Failures.fail(TextConcat.concat("Not a valid property array value: ", value, ". Custom drill string was: ", drillCustomString));
                            throw null;
                        }
                        intArray[valueIndex] = p;
                    }
                    this.putIntArrayProperty(key, intArray);
                } else {
                    Integer p = IntParser.parseIntOrNull(value);
                    if (p != null) {
                        this.properties.put(key, p);
                    } else {
                        Failures.fail(TextConcat.concat("Not a valid property value: ", value, ". Custom drill string was: ", drillCustomString));
                        throw null;
                    }
                }
            }
        }

    }

    public CustomDrill() {
        this(NoteTypes.READING_NOTE_TYPE);
    }

    /**
     * Starts with no properties and no name or description; serialize writes 31 as the type
     * whatever drillType holds.
     */
    public CustomDrill(DrillType drillType) {
        this.drillType = drillType;
    }

    public final void calculateScore(ScoreData newScore, CustomProgram program) {
        // -1 marks pointsPerAnswer as unset; the default spreads about 7200 points over the
        // answers in steps of 10: 20 answered gives roundToInt(7200 / 200) * 10 = 360.
        int pointsPerAnswer = this.getIntProperty(-1, "pointsPerAnswer");
        if (pointsPerAnswer == -1) {
            pointsPerAnswer = MathUtils.roundToInt((float)7200 / (float)(10 * newScore.answered)) * 10;
        }

        // Bonus points per millisecond of average response time saved against the limit, 1 unless
        // set.
        int bonusPointsPerMillisecond = this.getIntProperty(1, "bonusPointsPerMs");
        int timeLimit = this.getTimeLimit();
        // wrong counts answered questions that were not correct; timeLeft is negative when the
        // average response exceeds the limit, e.g. 2000 - 2300 = -300.
        int wrong = newScore.answered - newScore.correctAnswers;
        int timeLeft = timeLimit - newScore.averageResponseTime;
        // Base points count correct answers only; the time bonus or penalty is added at the end.
        newScore.points = newScore.correctAnswers * pointsPerAnswer;
        // Stars are set only when a program is given and it counts stars; otherwise newScore.stars
        // keeps the value it arrived with.
        if (program != null && program.areStarsEnabled()) {
            int maxWrongAnswers = this.getIntProperty(2, "maxWrongAnswers_4stars");
            int maxWrongAnswers_3stars = this.getIntProperty(4, "maxWrongAnswers_3stars");
            int maxWrongAnswers_2stars = this.getIntProperty(8, "maxWrongAnswers_2stars");
            // Default thresholds: 0 wrong gives 5 stars, 1-2 gives 4, 3-4 gives 3, 5-8 gives 2 and
            // more gives 1; each limit can be overridden by its maxWrongAnswers_<n>stars key.
            if (wrong <= 0) {
                newScore.stars = 5;
            } else if (wrong <= maxWrongAnswers) {
                newScore.stars = 4;
            } else if (wrong <= maxWrongAnswers_3stars) {
                newScore.stars = 3;
            } else if (wrong <= maxWrongAnswers_2stars) {
                newScore.stars = 2;
            } else {
                newScore.stars = 1;
            }
            newScore.maxStars = 5;

            int starCount = program.getRequiredStars();
            // When forcedTimeLimit is on (its default), a run that is slower than the limit on
            // average and reached the program's required stars is held to one star below them, and
            // its points are cut to what that lower rating could have earned.
            if (starCount > 1 && this.getIntProperty(1, "forcedTimeLimit") == 1 && timeLeft < 0 && newScore.stars >= starCount) {
                newScore.stars = starCount - 1;
                // Picks the wrong-answer limit of the required rating: 2 and 3 use their own keys,
                // 4 keeps the 4-star limit read above, and any other count, such as 5, allows 0.
                switch (starCount) {
                    case 2:
                        maxWrongAnswers = maxWrongAnswers_2stars;
                        break;
                    case 3:
                        maxWrongAnswers = maxWrongAnswers_3stars;
                        break;
                    case 4:
                        break;
                    default:
                        maxWrongAnswers = 0;
                }

                // Points for one more wrong answer than that limit; with 20 answered, 360 per
                // answer and 5 required stars, maxPoints = (20 - 0 - 1) * 360 = 6840, so a perfect
                // 7200 gets a time bonus of -360.
                int maxPoints = (newScore.answered - maxWrongAnswers - 1) * pointsPerAnswer;
                int points = newScore.points;
                if (points > maxPoints) {
                    newScore.timeBonus = maxPoints - points;
                }

                // Keeps the penalty from pushing the total below zero.
                if (newScore.timeBonus + points < 0) {
                    newScore.timeBonus = -points;
                }
            }
        }

        // Only a perfect run that beats the limit earns a bonus, which replaces any earlier
        // timeBonus: a 2000 ms limit, a 1500 ms average and 1 point per ms give 500. The forced
        // penalty above needs timeLeft < 0, so the two never both apply.
        if (timeLeft > 0 && newScore.answered == newScore.correctAnswers) {
            newScore.timeBonus = timeLeft * bonusPointsPerMillisecond;
        }

        // The total takes in the positive bonus or the negative penalty from above.
        newScore.points += newScore.timeBonus;
    }

    /**
     * Returns "" when there are no clefs, the mix title for several clefs, and the key-signature
     * title when a single clef has any key signature other than a lone 0. Otherwise it returns the
     * clef's name with its first letter upper-cased.
     */
    public final String getTitle(Resources res) {
        String drillTitle = "";
        int[] clefs = this.getIntArrayProperty("clefs");
        if (clefs != null && clefs.length != 0) {
            if (clefs.length > 1) {
                drillTitle = res.getString(R.string.drill_type_mix);
                return drillTitle;
            }

            int[] keySignatures = this.getIntArrayProperty("keySignatures");
            if (keySignatures != null && (keySignatures.length > 1 || keySignatures.length == 1 && keySignatures[0] != 0)) {
                drillTitle = res.getString(R.string.drill_type_key_signatures);
                return drillTitle;
            }

            // The clef number goes through ActionKind.fromNumber and the switch matches the
            // result's ordinal; a null result, ordinal 0 or 4, or any ordinal not listed leaves
            // the title empty.
            ActionKind clef = ActionKind.fromNumber(clefs[0]);
            if (clef != null) {
                switch (clef.ordinal()) {
                    case 1:
                        drillTitle = res.getString(R.string.clef_g2);
                        break;
                    case 2:
                        drillTitle = res.getString(R.string.clef_f3);
                        break;
                    case 3:
                        drillTitle = res.getString(R.string.clef_f4);
                        break;
                    case 5:
                        drillTitle = res.getString(R.string.clef_c1);
                        break;
                    case 6:
                        drillTitle = res.getString(R.string.clef_c2);
                        break;
                    case 7:
                        drillTitle = res.getString(R.string.clef_c3);
                        break;
                    case 8:
                        drillTitle = res.getString(R.string.clef_c4);
                        break;
                    default:
                        break;
                }

                if (drillTitle.length() > 0) {
                    // Upper-case the first letter
                    StringBuilder builder = new StringBuilder();
                    // Locale.ROOT keeps the case change independent of the device language.
                    return TextHelpers.capitalize(TextHelpers.charAsString(0, drillTitle), Locale.ROOT, builder, drillTitle, 1);
                }
            }
        }
        return drillTitle;
    }

    public final int getTimeLimit() {
        // Both a missing key and a stored -1 give the 2000 ms default, the unit calculateScore
        // compares against averageResponseTime.
        int timeLimit = this.getIntProperty(-1, "timeLimit");
        if (timeLimit == -1) {
            timeLimit = 2000;
        }

        return timeLimit;
    }

    /**
     * Uses the same defaults as calculateScore (8, 4 and 2 wrong answers for 2, 3 and 4 stars);
     * any other star count gets 0.
     */
    public final int getMaxWrongAnswers(int stars) {
        byte defaultMaxWrongAnswers;
        switch (stars) {
            case 2:
                defaultMaxWrongAnswers = 8;
                return this.getIntProperty(defaultMaxWrongAnswers, "maxWrongAnswers_2stars");
            case 3:
                defaultMaxWrongAnswers = 4;
                return this.getIntProperty(defaultMaxWrongAnswers, "maxWrongAnswers_3stars");
            case 4:
                defaultMaxWrongAnswers = 2;
                return this.getIntProperty(defaultMaxWrongAnswers, "maxWrongAnswers_4stars");
            default:
                return 0;
        }
    }

    /**
     * Missing keys return defaultValue; a present value must be an Integer, since the cast throws
     * ClassCastException for an int[] or the drillConfig String.
     */
    public final int getIntProperty(int defaultValue, String key) {
        int result;
        if (this.properties.containsKey(key)) {
            Object obj = this.properties.get(key);
            result = (Integer) obj;
        } else {
            result = defaultValue;
        }

        return result;
    }

    /**
     * Writes the type number, then one key=value part per Integer or int[] property in the table's
     * iteration order, then the name and description if non-empty; all parts are joined with '|'.
     */
    public final String serialize() {
        ArrayList<String> result = new ArrayList<>(this.properties.size() + 4);
        // Id of the NOTE_READING drill type
        result.add(String.valueOf(31));

        for (String key : this.properties.keySet()) {
            Object value = this.properties.get(key);
            String serialValue;
            // An int[] becomes a comma list: {0, 2} gives "keySignatures=0,2" and an empty array
            // gives "clefs=", and the string constructor reads both back unchanged. A one-element
            // array {5} writes "5" and comes back as an Integer. Values of any other type are left
            // out.
            if (value instanceof Integer) {
                serialValue = String.valueOf(((Number) value).intValue());
            } else if (value instanceof int[]) {
                int[] values = (int[]) value;
                StringBuilder builder = new StringBuilder();
                int count = 0;
                for (int item : values) {
                    if (++count > 1) {
                        builder.append(",");
                    }
                    builder.append(String.valueOf(item));
                }
                serialValue = builder.toString();
            } else {
                serialValue = null;
            }

            if (serialValue != null) {
                result.add(new StringBuilder(key).append("=").append(serialValue).toString());
            }
        }

        // Null and empty name and description are both omitted, so either reads back as null.
        if (this.customName != null && this.customName.length() != 0) {
            result.add("customName=".concat(this.customName));
        }

        if (this.customDescription != null && this.customDescription.length() != 0) {
            result.add("customDescription=".concat(this.customDescription));
        }

        return IterableJoiner.join(result, "|", null, null, null, 62);
    }

    public final void putIntArrayProperty(String key, int[] value) {
        // Stores a copy, so later changes to the caller's array do not reach the drill.
        int[] copy = Arrays.copyOf(value, value.length);
        this.properties.put(key, copy);
    }

    /**
     * A lone Integer comes back as a one-element array and a stored array as a fresh copy; a
     * missing key or any other value type gives null.
     */
    public final int[] getIntArrayProperty(String key) {
        Object value = this.properties.get(key);
        int[] result;
        if (value instanceof Integer) {
            result = new int[]{((Number) value).intValue()};
        } else if (value instanceof int[]) {
            int[] array = (int[]) value;
            result = Arrays.copyOf(array, array.length);
        } else {
            result = null;
        }

        return result;
    }

    // The older version's (B's) names for the members above, and what B's custom-drill screens
    // ask of a drill besides (its note range, its notes, its icon, the last settings of a type).

    public int getInt(String key, int defaultValue) { return getIntProperty(defaultValue, key); }
    /**
     * These wrappers take the key first and the default second, the reverse of getIntProperty.
     */
    public int getIntParameter(String key, int defaultValue) { return getIntProperty(defaultValue, key); }
    public int getIntParam(String key, int defaultValue) { return getIntProperty(defaultValue, key); }
    public Integer getInteger(String key, int defaultValue) { return getIntProperty(defaultValue, key); }
    /**
     * Stores an Integer, replacing any array kept under the key.
     */
    public void putInt(String key, int value) { properties.put(key, value); }
    public void setInt(String key, int value) { properties.put(key, value); }
    public void remove(String key) { properties.remove(key); }
    public String toDrillString() { return serialize(); }
    public String toCustomDrillString() { return serialize(); }
    public String asString() { return serialize(); }
    public String getSettings() { return serialize(); }
    public int getAllowedMistakes(int stars) { return getMaxWrongAnswers(stars); }
    public String getCustomName() { return customName; }
    public String getCustomDescription() { return customDescription; }
    public Integer[] getIntArray(String key) { return getIntegerArray(key); }
    public Integer[] getIntegers(String key) { return getIntegerArray(key); }
    public void putIntArray(String key, Integer[] values) { putIntegerArray(key, values); }

    /** The drill type's number (B's id and type): this edition's one type, DrillType.NOTE_READING. */
    public final int id = DrillType.NOTE_READING.id, type = DrillType.NOTE_READING.id;

    /**
     * Reads the id of the drill's actual drillType, unlike the fixed id and type fields.
     */
    public int getTemplateId() { return drillType.id; }

    /** A new drill without settings (B gave a type number; this edition has its one type). */
    public CustomDrill(int type) {
        this(DrillType.NOTE_READING);
    }

    /**
     * B set the type's number on a drill before keeping it as the type's last settings; here the
     * type is fixed when the drill is made (the one type, 31), so the number is already the drill's.
     */
    public void setDrillId(int id) { }
    public void setDrillType(int id) { }
    public void setId(int id) { }

    /**
     * Boxes the result of getIntArrayProperty, so a lone Integer becomes a one-element array and
     * an absent key returns null.
     */
    public Integer[] getIntegerArray(String key) {
        int[] values = getIntArrayProperty(key);
        if (values == null) {
            return null;
        }
        Integer[] boxed = new Integer[values.length];
        for (int i = 0; i < values.length; i++) {
            boxed[i] = values[i];
        }
        return boxed;
    }

    /**
     * Unboxes each element, so a null array or a null element throws NullPointerException before
     * anything is stored.
     */
    public void putIntegerArray(String key, Integer[] values) {
        int[] unboxed = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            unboxed[i] = values[i];
        }
        putIntArrayProperty(key, unboxed);
    }

    /**
     * The settings a new drill of the type starts from: the last ones kept for it (B's App
     * preferences, lastCustomDrill_<type> as the newest version names them), else none.
     */
    public static String loadString(int type) {
        // When nothing is kept, the default is just the type number, e.g. "31", which the string
        // constructor parses as a drill with no settings.
        return com.zalberio.completetrainerapps.App.getStringSetting("lastCustomDrill_" + type, String.valueOf(type));
    }

    public static void saveString(int type, String drill) {
        // Overwrites whatever string was kept for the type.
        com.zalberio.completetrainerapps.App.putStringSetting("lastCustomDrill_" + type, drill);
    }

    public static String loadSerialized(int type) { return loadString(type); }
    public static String loadSettings(int type) { return loadString(type); }
    public static void saveSerialized(int type, String drill) { saveString(type, drill); }
    public static void storeSettings(int type, String drill) { saveString(type, drill); }

    /**
     * How drill b differs from drill a: 0 not at all, 1 in its name or description only (what the
     * drill asks and how it scores stay), 2 in its settings.
     */
    public static int compare(CustomDrill a, CustomDrill b) {
        // Looks at the union of both drills' keys, so a key present in only one counts as a
        // difference.
        java.util.Set<String> keys = new java.util.HashSet<>(a.properties.keySet());
        keys.addAll(b.properties.keySet());
        boolean textsDiffer = !java.util.Objects.equals(a.customName, b.customName) || !java.util.Objects.equals(a.customDescription, b.customDescription);
        for (String key : keys) {
            Object va = a.properties.get(key), vb = b.properties.get(key);
            // If either side is an array, both are read through getIntArrayProperty, so an Integer
            // 5 and int[]{5} compare equal.
            if (va instanceof int[] || vb instanceof int[]) {
                va = a.getIntArrayProperty(key);
                vb = b.getIntArrayProperty(key);
            }
            if (!java.util.Objects.deepEquals(va, vb)) {
                // Differences under the property keys name or description count as text changes;
                // any other differing key makes the result 2 at once.
                if (!key.equals("name") && !key.equals("description")) {
                    return 2;
                }
                textsDiffer = true;
            }
        }
        return textsDiffer ? 1 : 0;
    }

    /** The notes the drill asks, by clef ("clefs", "notePositions_<clef>": staff positions). */
    public void getAvailableNotes(java.util.HashMap<Integer, ArrayList<com.zalberio.musictheory.Note>> notesByClef) {
        // The map is cleared first, then gets one list per clef in "clefs"; a clef without
        // notePositions_<clef> gets an empty list, and a drill without clefs leaves the map empty.
        notesByClef.clear();
        int[] clefs = getIntArrayProperty("clefs");
        for (int clef : clefs == null ? new int[0] : clefs) {
            ArrayList<com.zalberio.musictheory.Note> notes = new ArrayList<>();
            int[] positions = getIntArrayProperty("notePositions_" + clef);
            for (int position : positions == null ? new int[0] : positions) {
                notes.add(com.zalberio.musictheory.Clef.getNoteAt(clef, position));
            }
            notesByClef.put(clef, notes);
        }
    }

    public void collectNotes(java.util.HashMap<Integer, ArrayList<com.zalberio.musictheory.Note>> notesByClef) {
        getAvailableNotes(notesByClef);
    }

    /** Sets lowest and highest to the lowest and the highest note the drill asks (unchanged if none). */
    public void getNoteRange(com.zalberio.musictheory.Note lowest, com.zalberio.musictheory.Note highest) {
        java.util.HashMap<Integer, ArrayList<com.zalberio.musictheory.Note>> notesByClef = new java.util.HashMap<>();
        getAvailableNotes(notesByClef);
        ArrayList<com.zalberio.musictheory.Note> notes = new ArrayList<>();
        for (ArrayList<com.zalberio.musictheory.Note> clefNotes : notesByClef.values()) {
            notes.addAll(clefNotes);
        }
        noteRange(notes, lowest, highest);
    }

    private static void noteRange(ArrayList<com.zalberio.musictheory.Note> notes, com.zalberio.musictheory.Note lowest, com.zalberio.musictheory.Note highest) {
        com.zalberio.musictheory.Note low = null, high = null;
        for (com.zalberio.musictheory.Note note : notes) {
            // Notes are ordered by octave * 7 + note, so octave 4 note 2 ranks 30 and sits above
            // octave 3 note 6 at 27; on a tie the earlier note is kept.
            int step = note.getOctave() * 7 + note.getNote();
            if (low == null || step < low.getOctave() * 7 + low.getNote()) {
                low = note;
            }
            if (high == null || step > high.getOctave() * 7 + high.getNote()) {
                high = note;
            }
        }
        // high is set whenever low is, since both start from the first note; with no notes, lowest
        // and highest keep their contents.
        if (low != null) {
            low.cloneInto(lowest);
            high.cloneInto(highest);
        }
    }

    /** Notes between two clef changes: 4 at least and 6 at most unless the drill says (as B's options screen). */
    public int getMinimumNumberOfNotesBeforeClefChange() {
        // Any negative stored value, not only the -1 marker, falls back to the default.
        int notes = getIntProperty(-1, "minimumNumberOfNotesBeforeAClefChange");
        return notes < 0 ? 4 : notes;
    }

    public int getMaximumNumberOfNotesBeforeClefChange() {
        int notes = getIntProperty(-1, "maximumNumberOfNotesBeforeAClefChange");
        return notes < 0 ? 6 : notes;
    }

    /** The name a drill has when the user gives none: its title. */
    public String getDefaultName(android.content.Context context) {
        return getTitle(context.getResources());
    }

    /**
     * The description a drill has when the user gives none: each clef's name and the range of the
     * notes asked on it, the notes named in the naming scheme (Note.getName's).
     */
    public String getDefaultDescription(int noteNaming, android.content.Context context) {
        return getDefaultDescription(noteNaming, context.getResources());
    }

    /** The same description, read with the app's resources. */
    public String getDefaultDescription(int noteNaming, Resources resources) {
        // Builds "<clef name>: <low> - <high>" per clef, comma-separated, with note names from
        // getName(noteNaming, true).
        java.util.HashMap<Integer, ArrayList<com.zalberio.musictheory.Note>> notesByClef = new java.util.HashMap<>();
        getAvailableNotes(notesByClef);
        StringBuilder description = new StringBuilder();
        int[] clefs = getIntArrayProperty("clefs");
        for (int clef : clefs == null ? new int[0] : clefs) {
            // A clef with no note positions leaves low and high as newly made Note objects.
            com.zalberio.musictheory.Note low = new com.zalberio.musictheory.Note(), high = new com.zalberio.musictheory.Note();
            noteRange(notesByClef.get(clef), low, high);
            // Looks up the string resource named clef_name_<clef> in R's package; when none
            // exists, getIdentifier returns 0 and the name and colon are dropped.
            int nameId = resources.getIdentifier("clef_name_" + clef, "string", com.zalberio.completemusicreadingtrainer.R.class.getPackage().getName());
            description.append(description.length() == 0 ? "" : ", ").append(nameId == 0 ? "" : resources.getString(nameId) + ": ")
                    .append(low.getName(noteNaming, true)).append(" - ").append(high.getName(noteNaming, true));
        }
        return description.toString();
    }

    /** The drill's icon: mixed clefs, key signatures, or its clef's (as B's classic drills' icons). */
    public int getIconRes() {
        // Missing clefs, no clef or more than one clef all give the mixed icon, before key
        // signatures are checked.
        int[] clefs = getIntArrayProperty("clefs");
        int[] keySignatures = getIntArrayProperty("keySignatures");
        if (clefs == null || clefs.length != 1) {
            return R.drawable.b_drawable_00f9;
        } else if (keySignatures != null && (keySignatures.length > 1 || keySignatures.length == 1 && keySignatures[0] != 0)) {
            return R.drawable.b_drawable_00f8;
        }
        // Matches the raw clef number, unlike getTitle, which goes through ActionKind ordinals;
        // numbers not listed get the default icon.
        switch (clefs[0]) {
            case 3: return R.drawable.b_drawable_00f5;
            case 4: return R.drawable.b_drawable_00f6;
            case 6: return R.drawable.b_drawable_00f1;
            case 7: return R.drawable.b_drawable_00f2;
            case 8: return R.drawable.b_drawable_00f3;
            case 9: return R.drawable.b_drawable_00f4;
            default: return R.drawable.b_drawable_00f7;
        }
    }

    public int getIconResource() { return getIconRes(); }

    /**
     * Scores a run of the drill (B's drill screen's result, its names) as calculateScore does: its
     * points, stars (a program's, when it counts them) and time bonus are set on the result.
     */
    public void computeScore(drill.DrillResult result, CustomProgram program) {
        // Copies the result's counts, average time and current stars into a fresh ScoreData, so
        // stars stay as they were when the program does not count them, then copies points, stars
        // and timeBonus back.
        ScoreData score = new ScoreData();
        score.answered = result.numberOfQuestions;
        score.correctAnswers = result.numberOfCorrectQuestions;
        score.averageResponseTime = result.averageResponseTime;
        score.stars = result.stars;
        calculateScore(score, program);
        result.score = score.points;
        result.stars = score.stars;
        result.timeBonus = score.timeBonus;
    }
}
