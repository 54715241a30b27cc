package unnamed;

/**
 * One drill run's score: the answers given and right, the points (with the time bonus added),
 * the stars, and the response times in milliseconds. DrillState fills it as a drill ends;
 * CustomDrill.calculateScore scores a custom program's drill into it.
 */
public final class ScoreData {
    public int answered;
    public int correctAnswers;
    public int points;
    public int timeBonus;
    public int stars;
    public int maxStars;
    public int averageResponseTime;
    public int fastestResponseTime;
    public int slowestResponseTime;

    /**
     * The answers by clef and note, for the results' details: clef -> {"clef": the clef,
     * "entries": [{"note": packed note, "right": count, "wrong": count}, ...]} in the order the
     * notes were first asked.
     */
    public final java.util.LinkedHashMap items = new java.util.LinkedHashMap();

    /** Counts one answer to note, asked in clef. */
    public void recordAnswer(ActionKind clef, int note, boolean correct) {
        java.util.Map clefItems = (java.util.Map) items.get(clef);
        if (clefItems == null) {
            clefItems = new java.util.LinkedHashMap();
            clefItems.put("clef", clef);
            clefItems.put("entries", new java.util.ArrayList());
            items.put(clef, clefItems);
        }
        java.util.List entries = (java.util.List) clefItems.get("entries");
        java.util.Map entry = null;
        for (Object candidate : entries) {
            if (((Integer) ((java.util.Map) candidate).get("note")) == note) {
                entry = (java.util.Map) candidate;
            }
        }
        if (entry == null) {
            entry = new java.util.LinkedHashMap();
            entry.put("note", note);
            entry.put("right", 0);
            entry.put("wrong", 0);
            entries.add(entry);
        }
        String count = correct ? "right" : "wrong";
        entry.put(count, (Integer) entry.get(count) + 1);
    }

    /** The same score under the older version's names (B's DrillResult, which a custom program's score copies). */
    public drill.DrillResult toDrillResult() {
        drill.DrillResult result = new drill.DrillResult();
        result.score = points;
        result.stars = stars;
        result.timeBonus = timeBonus;
        result.numberOfQuestions = answered;
        result.numberOfCorrectQuestions = correctAnswers;
        result.averageResponseTime = averageResponseTime;
        result.minimumResponseTime = fastestResponseTime;
        result.maximumResponseTime = slowestResponseTime;
        return result;
    }
}
