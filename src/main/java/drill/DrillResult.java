package drill;

/**
 * The result of one drill run in the older version (B): score, stars and time bonus, the number of
 * questions and of correct answers, and the response times in milliseconds. A custom program's
 * score of a drill is copied from it. The drill screen keeps it with its saved state, with the
 * answers by clef and note (items: clef -> {"clef", "sortOrder", "right", "wrong", note name ->
 * {"note", "alteration", "octave", "sortOrder", "right", "wrong"}}).
 */
public class DrillResult implements java.io.Serializable {
  public int score;
  public int stars;
  public int timeBonus;
  public int numberOfQuestions;
  public int numberOfCorrectQuestions;
  public int averageResponseTime;
  public int minimumResponseTime;
  public int maximumResponseTime;
  public java.util.HashMap items;
}
