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

/**
 * Drill settings read from or written to a '|'-separated string whose first part is the type id.
 * Properties hold Integer or int[] values, plus drillConfig as a String.
 */
public final class CustomDrill {

    public final Hashtable<String, Object> properties = new Hashtable<>();
    public String customName;
    public String customDescription;

    public final DrillType drillType;

    // Creates a custom drill from a serialized string
    public CustomDrill(String drillCustomString) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();

        // Split the custom string into parts
        ArrayList<String> drillCustomStringParts = TextSplitter.split(drillCustomString, '|');

        // The first part is the drill type stored as a number
        if (drillCustomStringParts.isEmpty()) {
            Failures.fail("Not a valid custom drill string: ".concat(drillCustomString));
            // If fail returns, throw null raises a NullPointerException, so construction never
            // completes with a bad string.
            throw null;
        }
        Integer drillType = IntParser.parseIntOrNull(drillCustomStringParts.get(0));
        if (drillType != null) {
            // Only type id 31 is accepted; any other number is rejected the same way as a
            // non-number.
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
        for (int partIndex = 1; partIndex < partCount; partIndex++) {
            String keyValuePair = drillCustomStringParts.get(partIndex);
            // The custom properties are formatted like this:
            // <parameter>=<value>
            // or
            // <parameter>=<value1>,<value2>,<value3>
            int equalsIndex = CharSearch.indexOf(keyValuePair, '=', 0, 6);
            // A part without '=' aborts the whole parse.
            if (equalsIndex < 0) {
                Failures.fail(TextConcat.concat("Not a valid property string: ", keyValuePair, ". CustomDrill string was: ", drillCustomString));
                throw null;
            }

            String key = keyValuePair.substring(0, equalsIndex);
            String value = keyValuePair.substring(equalsIndex + 1);
            // Keys are matched ignoring case. Name and description stay raw text and are not put
            // in properties.
            if (key.equalsIgnoreCase("customName")) {
                this.customName = value;
            } else if (key.equalsIgnoreCase("customDescription")) {
                this.customDescription = value;
            } else if (key.equalsIgnoreCase("drillConfig")) {
                // Stored as a String. serialize() writes only Integer and int[] values, so
                // drillConfig is not written back.
                this.properties.put("drillConfig", value);
            } else {
                // A comma makes an int[], and every element must parse or the whole parse fails. A
                // one-element array is written without a comma, so it reads back as an Integer;
                // getIntArrayProperty treats both alike.
                if (CharSearch.contains(value, ',')) {
                    ArrayList<String> valueParts = TextSplitter.split(value, ',');
                    int[] intArray = new int[valueParts.size()];
                    int valueCount = valueParts.size();
                    for (int valueIndex = 0; valueIndex < valueCount; valueIndex++) {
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
                        // Other keys keep their original case, so later lookups are
                        // case-sensitive.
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

    public CustomDrill(DrillType drillType) {
        this.drillType = drillType;
    }

    /**
     * Sets points, stars and bonus on newScore. Stars are only changed when the program uses them.
     */
    public final void calculateScore(ScoreData newScore, CustomProgram program) {
        int pointsPerAnswer = this.getIntProperty(-1, "pointsPerAnswer");
        if (pointsPerAnswer == -1) {
            // The default spreads about 7200 points over all questions, rounded to a multiple of
            // 10. For example, 20 questions give round(7200/200)*10 = 360 per answer.
            pointsPerAnswer = MathUtils.roundToInt((float)7200 / (float)(10 * newScore.answered)) * 10;
        }

        int bonusPointsPerMillisecond = this.getIntProperty(1, "bonusPointsPerMs");
        int timeLimit = this.getTimeLimit();
        int wrong = newScore.answered - newScore.correctAnswers;
        // Negative when the drill ran past its time limit.
        int timeLeft = timeLimit - newScore.averageResponseTime;
        newScore.points = newScore.correctAnswers * pointsPerAnswer;
        if (program != null && program.areStarsEnabled()) {
            int maxWrongAnswers = this.getIntProperty(2, "maxWrongAnswers_4stars");
            int maxWrongAnswers_3stars = this.getIntProperty(4, "maxWrongAnswers_3stars");
            int maxWrongAnswers_2stars = this.getIntProperty(8, "maxWrongAnswers_2stars");
            // With the default thresholds, 0 wrong gives 5 stars, up to 2 gives 4, up to 4 gives
            // 3, up to 8 gives 2, and more gives 1.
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

            int starCount = program.getRequiredStars();
            // When the time limit is exceeded and forcedTimeLimit is on (the default), the
            // program's top star count cannot be earned. Stars drop by one, and points are capped
            // at one more wrong answer than that level allows.
            if (starCount > 1 && this.getIntProperty(1, "forcedTimeLimit") == 1 && timeLeft < 0 && newScore.stars >= starCount) {
                newScore.stars = starCount - 1;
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

                // For example, with 20 questions, 360 per answer and starCount 5, the cap is
                // 19*360 = 6840, so a perfect 7200 gets a bonus of -360.
                int maxPoints = (newScore.answered - maxWrongAnswers - 1) * pointsPerAnswer;
                int points = newScore.points;
                if (points > maxPoints) {
                    newScore.timeBonus = maxPoints - points;
                }

                // The negative bonus never takes the total below zero.
                if (newScore.timeBonus + points < 0) {
                    newScore.timeBonus = -points;
                }
            }
        }

        // Only runs when time is left, so it never overwrites the cap above, which needs timeLeft
        // < 0. At exactly zero, neither applies.
        if (timeLeft > 0 && newScore.answered == newScore.correctAnswers) {
            newScore.timeBonus = timeLeft * bonusPointsPerMillisecond;
        }

        newScore.points += newScore.timeBonus;
    }

    /**
     * More than one clef gives the mix title. Otherwise, any key signature other than a single 0
     * gives the key signature title; failing that, the clef name is used. Returns an empty string
     * when there are no clefs or the clef has no case below.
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
                    return TextHelpers.capitalize(TextHelpers.charAsString(0, drillTitle), Locale.ROOT, builder, drillTitle, 1);
                }
            }
        }
        return drillTitle;
    }

    public final int getTimeLimit() {
        int timeLimit = this.getIntProperty(-1, "timeLimit");
        // -1 means unset, so an explicit -1 also falls back to 2000. calculateScore pairs this
        // limit with a per-millisecond bonus.
        if (timeLimit == -1) {
            timeLimit = 2000;
        }

        return timeLimit;
    }

    /**
     * The defaults match those used in calculateScore. Star counts other than 2 to 4 allow no
     * wrong answers.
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
     * The key must hold an Integer; an int[] or String value throws ClassCastException.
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
     * Always writes type id 31 first, the only id the parsing constructor accepts. Property order
     * follows Hashtable iteration, not insertion. Name and description come last, and only when
     * non-empty.
     */
    public final String serialize() {
        ArrayList<String> result = new ArrayList<>(this.properties.size() + 4);
        // Id of the NOTE_READING drill type
        result.add(String.valueOf(31));

        for (String key : this.properties.keySet()) {
            Object value = this.properties.get(key);
            String serialValue;
            if (value instanceof Integer) {
                serialValue = String.valueOf(((Number) value).intValue());
            } else if (value instanceof int[]) {
                int[] values = (int[]) value;
                StringBuilder builder = new StringBuilder();
                int count = 0;
                for (int item : values) {
                    // Adds a comma before every element except the first.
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

        if (this.customName != null && this.customName.length() != 0) {
            result.add("customName=".concat(this.customName));
        }

        if (this.customDescription != null && this.customDescription.length() != 0) {
            result.add("customDescription=".concat(this.customDescription));
        }

        return IterableJoiner.join(result, "|", null, null, null, 62);
    }

    /**
     * Stores a copy so later changes to the caller's array do not alter the drill.
     */
    public final void putIntArrayProperty(String key, int[] value) {
        int[] copy = Arrays.copyOf(value, value.length);
        this.properties.put(key, copy);
    }

    /**
     * Returns a copy and wraps a single Integer as a one-element array. Gives null when the key is
     * absent or holds another type.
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
}
