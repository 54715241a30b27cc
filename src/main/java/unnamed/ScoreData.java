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
}
