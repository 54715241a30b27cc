package drilldata;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The questions of a drill in the order they are asked; size counts the questions reached so far
 * (the one asked now is get(size - 1)).
 */
public class QuestionHistory implements Serializable {

  public final ArrayList<QuestionState> questions = new ArrayList<>();
  public int size;

  /** Question i; null when it was not made. */
  public QuestionState get(int i) {
    return i >= 0 && i < questions.size() ? questions.get(i) : null;
  }
}
